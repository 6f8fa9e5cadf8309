/*
 * Stores only a boolean under keyPasswor, not any password text. It writes with apply and reads
 * false when nothing has been saved.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class PasswordStorage(context: Context) : PreferencesStorage(context) {
    private val keyPassword = "keyPasswor"

    fun savePassword(password: Boolean) {
        getEditor().putBoolean(keyPassword, password).apply()
    }

    fun getPassword(): Boolean {
        return getPreferences().getBoolean(keyPassword, false)
    }

    fun deletePassword() {
        getEditor().remove(keyPassword).apply()
    }
}
