/*
 * Persists the auth token model as JSON, turning its relative expiry into an absolute time on
 * normal saves. Granted scopes are kept as a space-separated string, which updateStringScopes
 * writes and getStringScopes parses back into integers.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelToken
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TokenStorage(val context: Context) : PreferencesStorage(context) {

    private val keyToken = "token"

    fun getToken(): ModelToken? {
        val preferences = getPreferences().getString(keyToken, "{}")
        return Gson().fromJson(preferences, object : TypeToken<ModelToken>() {}.type)
    }

    fun saveToken(modelToken: ModelToken, isUpdateScopePermissions: Boolean = false) {
        // Adds the current timestamp to the lifetime, e.g. expiresIn 3600 at time T becomes
        // T+3600. Scope updates skip this step because the stored value is already absolute.
        if (!isUpdateScopePermissions) modelToken.expiresIn = modelToken.expiresIn + getCurrentTimestamp()
        val json = Gson().toJson(modelToken)
        getEditor().apply {
            putString(keyToken, json)
            commit()
        }
    }

    fun deleteToken() {
        getEditor().remove(keyToken).apply()
    }

    fun getAccessToken() = getToken()?.accessToken

    fun updateStringScopes(list: List<Int>) {
        val token = getToken()
        token?.apply {
            // Example: [1, 2, 3] prints as "[1, 2, 3]" and becomes "1 2 3", the form
            // getStringScopes splits on spaces.
            val scopesChanged = list.toString().replace(",", "").replace("[", "").replace("]", "")
            if (list.isNotEmpty()) {
                updateScopePermissions(scopesChanged)
            } else updateScopePermissions(null)

            // Passing true keeps the expiry from being shifted a second time.
            saveToken(modelToken = this, isUpdateScopePermissions = true)
        }
    }

    fun getStringScopes(): List<Int> {
        return getToken()?.let { modelToken ->
            modelToken.scope?.let { scopes ->
                return scopes.split(" ").map { it.toInt() }
            }
        } ?: emptyList()
    }

    fun isAuthenticatedUser(): Boolean = getToken()?.isAuthenticate() ?: false

}
