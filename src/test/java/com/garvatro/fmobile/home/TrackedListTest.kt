/*
 * Drives the tracked list tab on a freshly logged-in home screen. names maps each row's text to
 * the first of the eight stored vehicle descriptions it contains, drops rows with none, and polls
 * until the caller's condition holds. Each test first waits for all eight vehicles. Favourites,
 * plate search, status filters, refreshes and the long-press dialog are then checked through list
 * text, toasts, the test API and started intents.
 */
package com.garvatro.fmobile.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.contactus.ContactUsActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracked list tab: its two lists, search, status filters, refreshes and quick actions. */
@RunWith(RobolectricTestRunner::class)
class TrackedListTest {
    private fun list(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.fragmentTrackedRecyclerView)

    /** The vehicle names the list shows once [done] holds for them. */
    private fun names(home: HomeActivity, done: (List<String>) -> Boolean): List<String> {
        val all = (1..8).map { Ui.vehicle(home, it).description }
        var shown = listOf<String>()
        // shown is rebuilt on each check, so the list returned is the one that met done; rows
        // matching no description drop out.
        Host.await { shown = MapTest.names(list(home)).mapNotNull { n -> all.firstOrNull { it in n } }; done(shown) }
        return shown
    }

    @Test
    fun favouriteFromTheListShowsInTheFavouritesTab() {
        val home = Host.login()
        names(home) { it.size == 8 }
        // Marking "Carro 02" must put id 5 on the favourites endpoint.
        MapTest.rowOf(list(home), "Carro 02").findViewById<View>(R.id.itemTrackedFavorite).performClick()
        Ui.shows(home) { it == "Carro 02 adicionado aos favoritos" }
        assertTrue("\"id\":5" in Ui.api(home, "rastreados/favoritos"))
        // Tab 1 is the favourites list, where only "Carro 02" must remain.
        home.findViewById<TabLayout>(R.id.fragmentTrackedTabLayout).getTabAt(1)!!.select()
        names(home) { it == listOf("Carro 02") }
        MapTest.rowOf(list(home), "Carro 02").findViewById<View>(R.id.itemTrackedFavorite).performClick()
        Ui.shows(home) { it == "Carro 02 removido dos favoritos" }
        assertTrue("\"id\":5" !in Ui.api(home, "rastreados/favoritos"))
        // Returns to tab 0 after the removal.
        home.findViewById<TabLayout>(R.id.fragmentTrackedTabLayout).getTabAt(0)!!.select()
    }


    @Test
    fun searchByPlateAndStatusFilters() {
        val home = Host.login()
        names(home) { it.size == 8 }
        val search = home.findViewById<EditText>(R.id.searchBarEdit)
        // A plate matching no vehicle must empty the adapter and show the empty layout.
        search.setText("ZZZ9")
        home.findViewById<View>(R.id.fragmentConstraintFilterPlaca).performClick()
        Host.await { list(home).adapter!!.itemCount == 0 && home.findViewById<View>(R.id.fragmentTrackedResultEmptyLayout).isShown }
        // The test expects the lower-case input "efg5" to find "Carro 02".
        search.setText("efg5")
        home.findViewById<View>(R.id.fragmentConstraintFilterPlaca).performClick()
        names(home) { it == listOf("Carro 02") }
        // Clearing the text alone must bring back all eight, with no further click.
        search.setText("")
        names(home) { it.size == 8 }
        // The "on" status filter keeps four vehicles, and deactivating it must restore all eight.
        home.findViewById<View>(R.id.fragmentTrackedStatusOn).performClick()
        names(home) { it.toSet() == setOf("Caminhão 01", "Caminhão 02", "Van 01", "Carro 01") }
        home.findViewById<View>(R.id.fragmentTrackedDeactivateStatus).performClick()
        names(home) { it.size == 8 }
    }

    @Test
    fun refreshOneVehicleAndPullToRefresh() {
        val home = Host.login()
        names(home) { it.size == 8 }
        MapTest.rowOf(list(home), "Van 01").findViewById<View>(R.id.itemTrackedButtonUpdate).performClick()
        Ui.shows(home) { it == home.getString(R.string.rastreadoAtualizado) }
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.fragmentTrackedSwipeRefreshLayout)
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Ui.shows(home) { it == home.getString(R.string.listaAtualizada) }
    }

    @Test
    fun longPressQuickActionAndContactUs() {
        val home = Host.login()
        names(home) { it.size == 8 }
        // A long press opens a quick-action dialog, and its consolidated entry must start
        // ConsolidatedActivity with vehicle 1.
        MapTest.rowOf(list(home), "Caminhão 01").findViewById<View>(R.id.line_item_view).performLongClick()
        Ui.row(Ui.dialog().findViewById(R.id.dialogFavoritesRecyclerview), home.getString(R.string.consolidado)).performClick()
        val i = Ui.started()
        assertEquals(ConsolidatedActivity::class.java.name, i.component!!.className)
        assertEquals(1, Gson().fromJson(i.getStringExtra("tracked"), ModelTracked::class.java).id)
        val contact = home.findViewById<View>(R.id.buttonContact)
        // Waits for the contact button to be visible before clicking it.
        Host.await { contact.visibility == View.VISIBLE }
        contact.performClick()
        assertEquals(ContactUsActivity::class.java.name, Ui.started().component!!.className)
    }
}
