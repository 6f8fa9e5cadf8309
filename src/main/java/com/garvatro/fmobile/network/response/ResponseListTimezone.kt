/*
 * Converts a response's "list" array into timezone models by turning the array back into text and
 * letting Gson build the typed list.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelTimezone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListTimezone {

    companion object {

        fun listTimezone(json: JSONObject?): List<ModelTimezone> {
            if (json != null){
                if (json.has("list")) {
                    val list = json.getJSONArray("list").toString()
                    return Gson().fromJson(list, object : TypeToken<List<ModelTimezone>>() {}.type)
                }
            }
            // A null object, or one without a "list" key, gives a new empty ArrayList.
            return ArrayList()
        }

    }

}
