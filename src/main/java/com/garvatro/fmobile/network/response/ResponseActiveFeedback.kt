package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelActiveFeedback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class ResponseActiveFeedback {
    companion object{
        /**
         * getJSONArray throws JSONException when "list" is present but is not an array. Feedback
         * stays active unless an entry of the list says it is not.
         */
        @Throws(JSONException::class)
        fun listActiveFeedback(json: JSONObject?): Boolean {
            if(json != null && json.has("list")){
                val feedbackArray = json.getJSONArray("list").toString()
                return Gson().fromJson<List<ModelActiveFeedback>>(feedbackArray, object : TypeToken<List<ModelActiveFeedback>>(){}.type).all { it.active }
            }
            // A null json or a missing "list" key yields true.
            return true
        }
    }
}
