/*
 * Stores a list of ModelContactUs as a single JSON string under ContactUs. Writes use commit, so
 * each one finishes before the method returns.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelContactUs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContactUsStorage(context: Context): PreferencesStorage(context) {
    private val keyContactUs = "ContactUs"

    fun saveContactUs(contactUs: List<ModelContactUs>) {
        val json = Gson().toJson(contactUs)
        getEditor().putString(keyContactUs, json).commit()
    }

    fun getContactUs(): List<ModelContactUs> {
        // The default [] yields an empty list when nothing was saved, or after deleteContactUs.
        val contactUs = getPreferences().getString(keyContactUs, "[]")
        return Gson().fromJson(contactUs, object : TypeToken<List<ModelContactUs>>(){}.type)
    }

    fun deleteContactUs() {
        getEditor().remove(keyContactUs).commit()
    }
}
