/*
 * Turns the whole reply object into a ModelToken with Gson, matching top-level keys to its fields.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseGenerateToken {
    companion object{
        fun token(json: JSONObject?): ModelToken {
            return Gson().fromJson(json.toString(), object : TypeToken<ModelToken>(){}.type)
        }
    }
}
