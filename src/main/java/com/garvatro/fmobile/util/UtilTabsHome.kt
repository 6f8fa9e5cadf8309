/*
 * Builds the list of Home tabs from the numeric scopes kept in TokenStorage. Each check appends at
 * most one tab, in fixed order with ids 1 to 5. Scopes 31 and 30 remove tabs, while 24, 2 and 18
 * add them.
 */
package com.garvatro.fmobile.util

import android.content.Context
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelTabBarContent
import com.garvatro.fmobile.storage.TokenStorage

class UtilTabsHome(
    val context: Context
) {

    //Monta as abas da Home de acordo com os escopos do usuário
    fun getArrayTabsHome(): List<ModelTabBarContent>{
        val tabs = arrayListOf<ModelTabBarContent>()
        val storage = TokenStorage(context)
        val scopes = storage.getStringScopes()//Lista de permissões do usuário
   // Scope 31 hides the tracked tab. A user with no scopes therefore gets tabs 1, 2 and 5.
   if (!scopes.contains(31)) {
            tabs.add(
                ModelTabBarContent(
                    id = 1,
                    title = context.getString(R.string.tituloRastreado),
                    drawableResources = R.drawable.ic_tab_tracked
                )
            )
        }
        // Here the scope's presence removes the map tab, unlike the checks below.
        if (!scopes.contains(30)) {
            tabs.add(
                ModelTabBarContent(
                    id = 2,
                    title = context.getString(R.string.tituloMapa),
                    drawableResources = R.drawable.ic_tab_map
                )
            )
        }
        if (scopes.contains(24)) {
            tabs.add(
                ModelTabBarContent(
                    id = 3,
                    title = context.getString(R.string.vinculo),
                    drawableResources = R.drawable.ic_tab_driver_link
                )
            )
        }
        // Either scope 2 or 18 is enough, and having both still adds only one notifications tab.
        if (scopes.contains(2) || scopes.contains(18)) {
            tabs.add(
                ModelTabBarContent(
                    id = 4,
                    title = context.getString(R.string.tituloNotificacoes),
                    drawableResources = R.drawable.ic_tab_notifications
                )
            )
        }
        // The "more" tab is always added last, so the returned list is never empty.
        tabs.add(
            ModelTabBarContent(
                id = 5,
                title = context.getString(R.string.tituloMais),
                drawableResources = R.drawable.ic_tab_more
            )
        )
        return tabs
    }
}
