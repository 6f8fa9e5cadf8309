/*
 * Parses the "list" array of a peripheral response into ModelPeripheral objects through Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPeripheral
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListPeripheral {
    companion object {
        fun listPeripheral(json: JSONObject?): List<ModelPeripheral> {
            var listModelPeripheral: List<ModelPeripheral> = emptyList()

            // Both conditions must hold; otherwise the initial empty list is returned, so a null
            // json never reaches getJSONArray.
            if (json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelPeripheral = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelPeripheral>>() {}.type)
            }

            return listModelPeripheral
        }

    }
}
