/*
 * Keeps one integer fence setting stored as its JSON text, so 15 is saved as the string "15".
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PermanenceFenceStorage(context: Context) : PreferencesStorage(context){

    private val keyFencePermanence = "keyFencePermanence"

    fun saveParamFence(valor: Int) {
        val object_json = Gson().toJson(valor)
        getEditor().putString(keyFencePermanence, object_json).commit()
    }

    fun getParamFence(): Int {
        // When nothing is saved, the default "0" parses to 0.
        val object_json: String? = getPreferences().getString(keyFencePermanence, "0")
        return Gson().fromJson(object_json, object : TypeToken<Int>() {}.type)
    }
}
