/*
 * Persists a ModelProtection as JSON under one key, with save, read and delete operations.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelProtection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProtectionStorage(val context: Context): PreferencesStorage(context) {

    private val keyProtection = "protection"

    fun getProtection(): ModelProtection {
        // With nothing saved, an empty JSON object is parsed into the returned ModelProtection.
        val object_json: String? = getPreferences().getString(keyProtection, "{}")
        return Gson().fromJson(object_json, object : TypeToken<ModelProtection>() {}.type)
    }

    fun saveProtetion(status: ModelProtection) {
        val object_json = Gson().toJson(status)
        // commit writes synchronously before returning.
        getEditor().putString(keyProtection, object_json).commit()
    }

    fun deleteProtection() {
        getEditor().remove(keyProtection).commit()
    }
}
