/*
 * Builds the driver list from the "list" array of a server response, letting Gson create each
 * ModelDriver.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDriver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListDriver {
    companion object {

        fun listDriver(json: JSONObject?): List<ModelDriver> {
            // Starts as an empty ArrayList, which is returned unchanged when json is null or has
            // no "list" key.
            var listDriver: List<ModelDriver> = ArrayList()

            if(json != null && json.has("list")) {
                val jsonArrayList = json.getJSONArray("list")
                // The anonymous TypeToken subclass keeps the generic List<ModelDriver> type at
                // runtime, so Gson can build typed elements.
                listDriver = Gson().fromJson(jsonArrayList.toString(),
                        object : TypeToken<List<ModelDriver>>() {
                        }.type)
            }

            return listDriver
        }

    }
}
