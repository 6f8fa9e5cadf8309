/*
 * Flattens a two-level favorites response into one list of ModelTracked. The whole JSON object is
 * mapped to ModelDataTracked, whose rastreados holds ModelDataTrackedClient entries. Each of those
 * entries has its own rastreados list, and all of those lists are appended in order into a single
 * result.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDataTracked
import com.garvatro.fmobile.model.ModelDataTrackedClient
import com.garvatro.fmobile.model.ModelTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListFavorites {

    companion object {
        fun listFavorites(json: JSONObject?): List<ModelTracked> {
            var listTracked: List<ModelTracked> = ArrayList()
            // A null or empty outer rastreados leaves the empty list as the result.
            responseModelDataTracked(json).rastreados?.let {
                list -> if (list.isNotEmpty())
                            listTracked = responseModelDataTrackedClient(list)
            }
            return listTracked
        }


        private fun responseModelDataTracked(json: JSONObject?): ModelDataTracked {
            val modelDataTracked: ModelDataTracked = Gson().fromJson(json.toString(),
                    object : TypeToken<ModelDataTracked>() {
                    }.type)
            return modelDataTracked
        }


        private fun responseModelDataTrackedClient(list: List<ModelDataTrackedClient>): List<ModelTracked> {
            val listModelTracked = ArrayList<ModelTracked>()
            // Clients whose rastreados is null are skipped, and the same tracked item appearing
            // under two clients is kept twice.
            list.forEach { listModels -> listModels.rastreados?.let{listModelTracked.addAll(it) } }

            return listModelTracked
        }
    }
}
