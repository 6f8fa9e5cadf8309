/*
 * Maps a period's routes-and-events response onto ModelDetailPeriodRoutesAndEvent by giving the
 * whole object's JSON text to Gson.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseRouteAndEvent {

    companion object {

        fun routeEvents(json: JSONObject?): ModelDetailPeriodRoutesAndEvent {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelDetailPeriodRoutesAndEvent>() {}.type
            )
        }

    }
}
