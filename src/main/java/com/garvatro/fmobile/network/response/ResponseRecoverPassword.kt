/*
 * Turns a password recovery response into ModelRecoverPassword by passing the object's full JSON
 * text to Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelRecoverPassword
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseRecoverPassword {

    companion object {

        fun recoverPassword(jsonObject: JSONObject?): ModelRecoverPassword {
            return Gson().fromJson(jsonObject.toString(), object : TypeToken<ModelRecoverPassword>() {}.type)
        }

    }

}
