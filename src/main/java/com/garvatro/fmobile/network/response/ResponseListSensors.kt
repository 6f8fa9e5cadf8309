/*
 * Turns a response object into a list of sensor models by reading its "list" array and passing
 * that array's JSON text to Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelSensor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListSensors {

    companion object {

        fun listSensors(json: JSONObject?): List<ModelSensor> {
            if (json != null){
                if (json.has("list")) {
                    val list = json.getJSONArray("list").toString()
                    return Gson().fromJson(list, object : TypeToken<List<ModelSensor>>() {}.type)
                }
            }
            // This line is reached when json is null or has no "list" key, so callers get an empty
            // list.
            return emptyList()
        }

    }

}
