/*
 * Maps a response for video at a position onto ModelVideoFromPosition, passing the object's JSON
 * text to Gson without checking keys.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelVideoFromPosition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseVideoFromPosition {

    companion object {

        fun getVideoFromPosition(json: JSONObject?): ModelVideoFromPosition {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelVideoFromPosition>() {}.type
            )
        }

    }
}
