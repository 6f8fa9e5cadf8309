/*
 * Maps an entire ranking response onto ModelInfractionRankingData through Gson, using the object's
 * JSON text as input with no key checks beforehand.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelInfractionRankingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseRankingDriveBehavior {

    companion object {

        fun rankingDriveBehavior(json: JSONObject?): ModelInfractionRankingData {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelInfractionRankingData>() {}.type
            )
        }

    }
}
