/*
 * Turns the "list" array of a reply into ModelContactUs objects with Gson, and returns a new empty
 * list for a null reply or when "list" is missing.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelContactUs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseContactUs {
    companion object{
        fun getContacts(jsonObject: JSONObject?): List<ModelContactUs>{
            if(jsonObject != null) {
                if(jsonObject.has("list")){
                    // getJSONArray throws JSONException when "list" exists but is not an array.
                    val jsonArray = jsonObject.getJSONArray("list")
                    return Gson().fromJson(jsonArray.toString(), object : TypeToken<List<ModelContactUs>>(){}.type)
                }
            }

            return arrayListOf()
        }
    }
}
