/*
 * Converts a whole JSON object from the server into one ModelLinkTemporary with Gson, matching the
 * object's top-level keys to the model's fields.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelLinkTemporary
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseLinkTemporary {
    companion object {
        fun linkTemporary(json: JSONObject?): ModelLinkTemporary {
            val modelLinkTemporary: ModelLinkTemporary = Gson().fromJson(json.toString(),
                    object : TypeToken<ModelLinkTemporary>() {}.type)

            return modelLinkTemporary
        }
    }
}
