/*
 * Maps the "list" array of a server response to ModelDDI objects with Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDDI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListDDI {
    companion object {
        fun listDDI(json: JSONObject?): List<ModelDDI> {
            var listModelDDI: List<ModelDDI> = emptyList()

            // Without json or the "list" key the result stays empty; getJSONArray throws a
            // JSONException if "list" holds a value that is not an array.
            if(json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelDDI = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelDDI>>() {}.type)
            }

            return listModelDDI
        }

    }
}
