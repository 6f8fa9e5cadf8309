/*
 * Keeps one timezone model as JSON in preferences and builds a text parameter from its timezone
 * and offset fields. Writes use commit, so they finish before the call returns.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelTimezone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TimezoneStorage(context: Context) : PreferencesStorage(context) {

    private val keyTimezone = "Timezone"

    fun saveTimezone(timezone: ModelTimezone) {
        val json = Gson().toJson(timezone)
        getEditor().putString(keyTimezone, json).commit()
    }

    fun getTimezone(): ModelTimezone {
        val preferences = getPreferences().getString(keyTimezone, "{}")
        // With nothing stored, "{}" is parsed, so no field is filled from storage.
        return Gson().fromJson(preferences, object : TypeToken<ModelTimezone>() {}.type)
    }

    fun deleteTimezone() {
        getEditor().remove(keyTimezone).commit()
    }

    fun isSavedTimezone() = getPreferences().getString(keyTimezone, "") != ""

    /**
     * Calls getTimezone twice, parsing the stored JSON each time, and joins both fields with no
     * separator; toString below builds the same text.
     */
    fun timezoneParams(): String = "${getTimezone().timezone}${getTimezone().offset}"

    override fun toString(): String {
        return "${getTimezone().timezone}${getTimezone().offset}"
    }
}
