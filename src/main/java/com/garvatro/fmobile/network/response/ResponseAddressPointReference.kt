/*
 * Maps the whole reply object onto ModelAddressAndPointReferenceDescription with Gson, so its
 * top-level keys must match the model's field names or annotations; no nested key is unwrapped
 * first.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseAddressPointReference {
    companion object {
        fun address(json: JSONObject?): ModelAddressAndPointReferenceDescription {
            return Gson().fromJson(json.toString(), object : TypeToken<ModelAddressAndPointReferenceDescription>() {}.type)
        }
    }
}
