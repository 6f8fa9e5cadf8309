/*
 * Maps a single tracked-item detail response onto ModelTracked by feeding the object's JSON text
 * to Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseTrackedDetail {

    companion object {

        fun trackedDetail(json: JSONObject?): ModelTracked {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelTracked>() {}.type
            )
        }

    }
}
