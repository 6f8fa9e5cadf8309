/*
 * Maps the entire reply object onto ModelInfractionData with Gson, so top-level keys must match
 * the model's fields.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelInfractionData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseDriveBehavior {
    companion object{
        fun infractionData(json: JSONObject?):ModelInfractionData{
            return Gson().fromJson(json.toString(), object : TypeToken<ModelInfractionData>(){}.type)
        }
    }
}
