/*
 * Parses the whole reply object into a ModelContact with Gson, by way of its JSON text form.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseContact {
    companion object{
        fun contact(json: JSONObject?):ModelContact{
            return Gson().fromJson(json.toString(), object : TypeToken<ModelContact>(){}.type)
        }
    }
}
