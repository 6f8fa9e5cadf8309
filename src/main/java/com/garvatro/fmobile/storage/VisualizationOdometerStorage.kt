/*
 * Persists a single odometer visibility flag under its own key, reading false until a value is
 * saved.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class VisualizationOdometerStorage(context: Context) : PreferencesStorage(context) {

    private val keyOdometerStorage = "Odometer"

    fun saveOdometer(status: Boolean) {
        getEditor().putBoolean(keyOdometerStorage, status).apply()
    }

    fun getOdometer(): Boolean = getPreferences().getBoolean(keyOdometerStorage, false)

}
