/*
 * Reads reference points from the "list" array of a response, mapping each element to a
 * ModelPointReference through Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPointReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListPointReference {
    companion object {
        fun listPointReference(json: JSONObject?): List<ModelPointReference> {
            var listModelPointReference: List<ModelPointReference> = ArrayList()

            if(json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                // The array is turned back into text because this Gson call parses a string, not
                // an org.json object.
                listModelPointReference = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelPointReference>>() {}.type)
            }

            return listModelPointReference
        }

    }
}
