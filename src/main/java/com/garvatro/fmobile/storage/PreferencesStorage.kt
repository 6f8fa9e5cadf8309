/*
 * Base for the storage classes. Every subclass reads and writes the same private preferences file,
 * so all their keys share one namespace.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import android.content.SharedPreferences

open class PreferencesStorage(private val context: Context) {
    private val keyPreferences = "preferences"

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(keyPreferences, Context.MODE_PRIVATE)

    /**
     * Each call returns a fresh Editor, and callers chain commit or apply onto it.
     */
    fun getEditor(): SharedPreferences.Editor = getPreferences().edit()
}
