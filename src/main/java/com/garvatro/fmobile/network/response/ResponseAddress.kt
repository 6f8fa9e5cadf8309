/*
 * Maps the whole reply object onto ModelAddress with Gson by writing it out as JSON text and
 * parsing that text back.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseAddress {
    companion object {
        fun address(json: JSONObject?):ModelAddress{
            return Gson().fromJson(json.toString(), object : TypeToken<ModelAddress>(){}.type)
        }
    }
}
