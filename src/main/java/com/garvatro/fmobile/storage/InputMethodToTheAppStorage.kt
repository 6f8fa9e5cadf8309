/*
 * Stores one string naming how the user entered the app, using apply so the disk write finishes in
 * the background.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class InputMethodToTheAppStorage(context: Context): PreferencesStorage(context) {
    private val keyInputMethodToTheAppStorage = "keyInputMethodToTheAppStorage"

    fun saveMethodInput(method: String) {
        getEditor().putString(keyInputMethodToTheAppStorage, method).apply()
    }

    /**
     * Returns the empty default when nothing has been saved.
     */
    fun getMethodInput(): String? =
        getPreferences().getString(keyInputMethodToTheAppStorage, "")

    fun deleteMethodInput() {
        getEditor().remove(keyInputMethodToTheAppStorage).apply()
    }
}
