/*
 * Produces the ModelPointReferenceClient entries carried in a response's "list" array, using Gson
 * to map each element.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPointReferenceClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListPointReferenceClientsTypes {
    companion object {
        fun clientsTypes(json: JSONObject?): List<ModelPointReferenceClient> {
            var listModelPointReferenceClient: List<ModelPointReferenceClient> = emptyList()

            // A null response or a missing "list" key returns emptyList() rather than null, and
            // the array elements are neither filtered nor deduplicated.
            if(json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelPointReferenceClient = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelPointReferenceClient>>() {}.type)
            }

            return listModelPointReferenceClient
        }

    }
}
