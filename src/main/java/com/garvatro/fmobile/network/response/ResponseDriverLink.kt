/*
 * Parses the reply into ModelDriverLink only when it has a "codigo_qrcode" key, and returns null
 * otherwise or for a null reply.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDriverLink
import com.google.gson.Gson
import org.json.JSONObject

class ResponseDriverLink {
    companion object {
        fun responseDriverLink(json: JSONObject?): ModelDriverLink? {
            if(json != null){
                if(json.has("codigo_qrcode")){
                    // A plain class literal is enough here because ModelDriverLink is not generic.
                    return Gson().fromJson(json.toString(), ModelDriverLink::class.java)
                }
            }

            return null
        }
    }
}
