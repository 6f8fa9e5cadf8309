/*
 * Keeps the login phone as a ModelPhone JSON string and builds the strings callers send or display
 * from its ddi and number fields.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelPhone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NumberLoginStorage(context: Context) : PreferencesStorage(context) {
    private val keyNumberStorage = "numero"

    fun saveNumber(modelPhone: ModelPhone) {
        val object_json = Gson().toJson(modelPhone)
        getEditor().putString(keyNumberStorage, object_json).commit()
    }

    fun getNumber(): ModelPhone {
        val object_json: String? = getPreferences().getString(keyNumberStorage, "{}")
        return Gson().fromJson(object_json, object : TypeToken<ModelPhone>() {}.type)
    }

    fun deleteNumber() {
        getEditor().remove(keyNumberStorage).commit()
    }

    /**
     * An absent key falls back to the default, so this is false until saveNumber has run.
     */
    fun isSavedNumber(): Boolean = getPreferences().getString(keyNumberStorage, "") != ""

    fun numberForParams(): String = this.getNumber().ddi + this.getNumber().number

    /**
     * Reads and parses the preferences twice. With ddi 12 and number 345, it returns "+12 345".
     */
    override fun toString(): String = "+" +this.getNumber().ddi + " "+ this.getNumber().number
}
