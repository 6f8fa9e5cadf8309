/*
 * Keeps whether push notifications are on, treating them as on until setActive stores false.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class PushNotificationStorage(val context: Context): PreferencesStorage(context) {

    private val keyPushNotification = "pushNotification"

    fun isActive(): Boolean =
        getPreferences().getBoolean(keyPushNotification, true)

    fun setActive(isActive: Boolean) {
        // This apply is Kotlin's scope function, which returns the editor, and commit then writes
        // synchronously.
        getEditor().apply {
            putBoolean(keyPushNotification, isActive)
        }.commit()
    }
}
