/*
 * Reads maintenance records from the "list" array and rescales their odometer values before
 * returning them.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelMaintenance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListMaintenance {
    companion object {
        fun maintenance(json: JSONObject?): List<ModelMaintenance> {
            val listMaintenance = getMaintenanceList(json)
            if (!listMaintenance.isNullOrEmpty()) {
                // map is used only for its side effect: each model is changed in place, so the
                // returned list holds the changed objects; for example, an odometerLimit of 15000
                // becomes 15.
                listMaintenance.map {
                    it.odometerLimit = it.odometerLimit / 1000
                    it.odometerFactor = it.odometerFactor / 1000
                }
                return listMaintenance
            }
            // Reached when the parsed list is null or empty.
            return ArrayList()
        }

        /**
         * Returns an empty ArrayList when json is null or lacks "list".
         */
        private fun getMaintenanceList(json: JSONObject?): List<ModelMaintenance>? {
            json?.let {
                if (it.has("list")) {
                    val list = it.getJSONArray("list")
                    return Gson().fromJson(list.toString(),
                            object : TypeToken<List<ModelMaintenance>>() {}.type)
                }
            }
            return ArrayList()
        }
    }
}
