/*
 * Stores a list of route-and-event models as one Gson JSON string under a single preferences key.
 * Every save replaces the whole list, and writes use apply.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RouteAndEventStorage(context: Context) : PreferencesStorage(context) {

    private val keyRouteAndEvents = "KeyRoutes"

    fun saveRoute(listRoute: List<ModelRouteAndEvents>) {
        val json = Gson().toJson(listRoute)
        getEditor().putString(keyRouteAndEvents, json).apply()
    }

    fun getRoute(): List<ModelRouteAndEvents> {
        // A missing key falls back to "[]", so an empty list comes back before any save or after
        // deleteRoute.
        val preferences = getPreferences().getString(keyRouteAndEvents, "[]")
        return Gson().fromJson(preferences, object : TypeToken<List<ModelRouteAndEvents>>() {}.type)
    }

    fun deleteRoute() {
        getEditor().remove(keyRouteAndEvents).apply()
    }

}
