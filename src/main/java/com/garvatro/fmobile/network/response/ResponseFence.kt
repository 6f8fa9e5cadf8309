/*
 * Maps the whole reply object onto ModelFence with Gson, by way of its JSON text.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelFence
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseFence {
    companion object{
        fun fence(json: JSONObject?):ModelFence{
            return Gson().fromJson(json.toString(), object : TypeToken<ModelFence>(){}.type)
        }
    }
}
