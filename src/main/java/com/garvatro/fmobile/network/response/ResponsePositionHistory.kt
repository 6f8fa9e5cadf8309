/*
 * Reads the "list" array of a position history response and lets Gson turn its JSON text into
 * route position models.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPositionRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponsePositionHistory {

    companion object {

        fun list(json: JSONObject?): List<ModelPositionRoute> {
            if (json != null) {
                if (json.has("list")) {
                    val list = json.getJSONArray("list").toString()
                    return Gson().fromJson(list, object : TypeToken<List<ModelPositionRoute>>() {}.type)
                }
            }
            // With no object or no "list" key, an empty ArrayList is returned.
            return ArrayList()
        }

    }

}
