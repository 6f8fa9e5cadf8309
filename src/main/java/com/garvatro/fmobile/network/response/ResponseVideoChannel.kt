/*
 * Builds ModelVideoData from a video channel response by handing the whole object's JSON text to
 * Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelVideoData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseVideoChannel {

    companion object {

        fun videoChannelList(json: JSONObject?): ModelVideoData {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelVideoData>() {}.type
            )
        }

    }
}
