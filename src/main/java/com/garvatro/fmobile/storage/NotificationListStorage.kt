/*
 * Saves the notification list as one JSON array under a single key. Every save replaces the whole
 * stored list, so appending means reading with getList, adding the item and saving again.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationListStorage(context: Context) : PreferencesStorage(context) {
    private val keyNotificationList = "notificationList"

    fun saveList(listNotification: List<ModelNotification>) {
        val object_json = Gson().toJson(listNotification)
        getEditor().putString(keyNotificationList, object_json).commit()
    }

    fun getList(): List<ModelNotification> {
        // An absent key yields "[]", which parses to an empty list.
        val object_json: String? = getPreferences().getString(keyNotificationList, "[]")
        return Gson().fromJson(
            object_json, object : TypeToken<List<ModelNotification>>() {}.type
        )
    }

    fun deleteList() {
        getEditor().remove(keyNotificationList).commit()
    }
}
