/*
 * Decodes the "list" array of a reply into ModelCustomCommand items with Gson; a null reply or a
 * missing "list" gives emptyList().
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelCustomCommand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseCustomCommands {
    companion object {
        fun listCommands(jsonObject: JSONObject?): List<ModelCustomCommand>? {
            if (jsonObject != null) {
                if(jsonObject.has("list")){
                    // The array is turned back into text because Gson parses strings, not org.json
                    // objects.
                    val responseArray = jsonObject.getJSONArray("list").toString()
                    return Gson().fromJson(responseArray, object : TypeToken<List<ModelCustomCommand>>(){}.type)
                }
            }

            return emptyList()
        }
    }
}
