/*
 * Stores integer favorite ids under keys chosen by the caller and returns 0 for a key never saved;
 * writes are asynchronous through apply.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class FavoriteFunctionalitiesStorage(context: Context) : PreferencesStorage(context) {
    fun saveDefaultFavoriteId(key: String, favorite: Int) {
        getEditor().putInt(key, favorite).apply()
    }

    fun getDefaultFavoriteId(key: String): Int {
        return getPreferences().getInt(key, 0)
    }
}
