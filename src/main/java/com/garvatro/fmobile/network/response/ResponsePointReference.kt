/*
 * Maps a whole response object onto one ModelPointReference with Gson. The JSONObject is turned
 * into text first, and no keys are checked beforehand.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPointReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponsePointReference {

    companion object {

        fun pointReference(json: JSONObject?): ModelPointReference {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelPointReference>() {}.type
            )
        }

    }
}
