/*
 * Converts the entire reply object into ModelCheckActivePassword through Gson, going from
 * JSONObject to text and then to the model type named by the TypeToken.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelCheckActivePassword
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseCheckActivePassword {
    companion object{
        fun checkActive(jsonObject: JSONObject?): ModelCheckActivePassword {
            return Gson().fromJson(jsonObject.toString(), object : TypeToken<ModelCheckActivePassword>(){}.type)
        }
    }
}
