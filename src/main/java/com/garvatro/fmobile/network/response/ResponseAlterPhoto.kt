/*
 * Reads the "fotoPerfil" string from a reply object, and returns null when the object is null or
 * the key is absent.
 */
package com.garvatro.fmobile.network.response

import org.json.JSONObject

class ResponseAlterPhoto {
    companion object {
        fun urlPhoto(json: JSONObject?): String? {
            return if (json != null) {
                if(json.has("fotoPerfil")){
                    return json.getString("fotoPerfil")
                }

                null
            }else
                null
        }
    }
}
