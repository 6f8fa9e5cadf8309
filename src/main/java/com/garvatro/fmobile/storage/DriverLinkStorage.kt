/*
 * Persists a single ModelDriverLink as JSON under driverLink. Reading returns null when nothing
 * usable is stored, and deleting removes the key.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelDriverLink
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DriverLinkStorage(context: Context) : PreferencesStorage(context) {

    private val keyDriverLink = "driverLink"

    fun saveDriverLink(modelDriverLink: ModelDriverLink) {
        val json = Gson().toJson(modelDriverLink)
        getEditor().putString(keyDriverLink, json).commit()
    }

    fun getDriverLink(): ModelDriverLink? {
        val driverLink = getPreferences().getString(keyDriverLink, "{}")
        // Covers both the absent-key default and a stored blank or empty object, so callers get
        // null rather than an object with unset fields.
        if(driverLink.isNullOrBlank() || driverLink == "{}") return null
        return Gson().fromJson(driverLink, object : TypeToken<ModelDriverLink?>() {}.type)
    }

    fun deleteDriverLink() {
        getEditor().remove(keyDriverLink).commit()
    }
}
