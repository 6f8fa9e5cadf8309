/*
 * Reads the array under the "list" key of a server response and maps each element to a
 * ModelAddress with Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListAddress {
    companion object {
        fun listAddress(json: JSONObject?): List<ModelAddress> {
            var listModelAddress: List<ModelAddress> = emptyList()

            // A null response or one without "list" leaves the result as the empty list instead of
            // throwing.
            if(json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelAddress = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelAddress>>() {}.type)
            }

            return listModelAddress
        }

    }
}
