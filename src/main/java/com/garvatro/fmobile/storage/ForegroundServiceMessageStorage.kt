/*
 * Tracks whether the foreground-service message still needs to be shown; reads return true until
 * setFirstView stores another value.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class ForegroundServiceMessageStorage(context: Context) : PreferencesStorage(context) {

    private val keyShowMessage = "keyShowForegroundServiceMessage"

    fun setFirstView(enabled: Boolean) {
        getEditor().putBoolean(keyShowMessage, enabled).apply()
    }

    fun isFirstView(): Boolean {
        return getPreferences().getBoolean(keyShowMessage, true)
    }

}
