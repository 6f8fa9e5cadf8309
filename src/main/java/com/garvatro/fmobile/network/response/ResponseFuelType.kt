/*
 * Reads the "list" array of a reply as ModelFuelType entries with Gson, and falls back to
 * emptyList() when the reply is null or has no "list".
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelFuelType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseFuelType {
    companion object{
        fun fuelTypes(json: JSONObject?): List<ModelFuelType> {
            if(json != null){
                if(json.has("list")){
                    // getJSONArray throws JSONException if "list" holds a non-array value.
                    val fuelArrayList =json.getJSONArray("list").toString()

                    return Gson().fromJson(fuelArrayList, object : TypeToken<List<ModelFuelType>>(){}.type)
                }
            }
            return emptyList()
        }
    }
}
