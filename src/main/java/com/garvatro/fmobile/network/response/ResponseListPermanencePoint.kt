/*
 * Converts the "list" array of a server response into ModelPermanencePointTimeline entries with
 * Gson, keeping the array's order.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelPermanencePointTimeline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListPermanencePoint {
    companion object {
        fun listPermanencePoint(json: JSONObject?): List<ModelPermanencePointTimeline> {
            // Stays an empty ArrayList when json is null or has no "list" key, so callers can
            // iterate over the result without a null check.
            var listModelPermanencePoint: List<ModelPermanencePointTimeline> = ArrayList()

            if(json != null && json.has("list")) {
                val list = json.getJSONArray("list")
                listModelPermanencePoint = Gson().fromJson(list.toString(),
                        object : TypeToken<List<ModelPermanencePointTimeline>>() {}.type)
            }

            return listModelPermanencePoint
        }

    }
}
