/*
 * Pulls the "message" string out of a reply object, and returns null when the object is null or
 * has no such key.
 */
package com.garvatro.fmobile.network.response

import org.json.JSONObject

class ResponseAddAndDeleteFavorite {
    companion object {
        fun getMessage(jsonObject:JSONObject?):String?{
            if (jsonObject != null) {
                if(jsonObject.has("message")){
                    return jsonObject.getString("message").toString()
                }
            }

            return null
        }
    }
}
