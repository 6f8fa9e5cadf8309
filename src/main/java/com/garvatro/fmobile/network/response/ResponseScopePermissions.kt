/*
 * Extracts the "permissions" array from a response as a list of integers through Gson. A null
 * object or a missing key gives an empty list.
 */
package com.garvatro.fmobile.network.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseScopePermissions {

    companion object {

        fun listPermissions(jsonObject: JSONObject?): List<Int> {
            if (jsonObject != null && jsonObject.has("permissions")) {
                val permission = jsonObject.getJSONArray("permissions").toString()
                return Gson().fromJson(permission, object : TypeToken<List<Int>>() {}.type)
            }
            return emptyList()
        }

    }

}
