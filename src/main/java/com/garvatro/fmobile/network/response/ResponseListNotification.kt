/*
 * Accepts either a list response or a single notification. A "list" array is mapped to
 * ModelNotification entries; otherwise an object carrying an "id" key is parsed as one
 * notification and wrapped in a one-element list.
 */
package com.garvatro.fmobile.network.response

import android.util.Log
import com.garvatro.fmobile.model.ModelNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListNotification {
    companion object {
        fun listNotifications(json: JSONObject?): List<ModelNotification> {
            var listModelNotification: List<ModelNotification> = ArrayList()

            if (json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelNotification = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelNotification>>() {}.type)
            }else {
                // Each fallback branch logs the raw response at error level, showing which shape
                // arrived.
                Log.e("LISTNOTIFICATION","n list " + json)
                if(json != null && json.has("id")){
                    Log.e("LISTNOTIFICATION","tem id "  + json)
                    val notification: ModelNotification = Gson().fromJson(json.toString(),object : TypeToken<ModelNotification>() {}.type)
                    // mutableListOf makes the single notification look like a one-item list
                    // response to callers.
                    listModelNotification = mutableListOf(notification)
                }else{
                    // With neither "list" nor "id", the empty list is returned.
                    Log.e("LISTNOTIFICATION","n tem id "  + json)
                }
            }

            return listModelNotification
        }

    }
}
