/*
 * Builds a ModelConsolidated from the full reply object with Gson, matching top-level JSON keys
 * against the model's fields.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelConsolidated
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseConsolidated {
    companion object {
        fun consolidated(json: JSONObject?): ModelConsolidated {
            return Gson().fromJson(json.toString(), object : TypeToken<ModelConsolidated>(){}.type)
        }
    }
}
