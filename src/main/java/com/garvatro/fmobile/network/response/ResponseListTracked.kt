/*
 * Parses a tracked-items response into ModelDataTracked, may store its status indicators, then
 * flattens the per-client groups in rastreados into one list of ModelTracked. Whether indicators
 * are stored depends on the shared FragmentTracked.FILTERING_BY_STATUS flag, read at call time.
 */
package com.garvatro.fmobile.network.response

import android.content.Context
import com.garvatro.fmobile.model.ModelDataTracked
import com.garvatro.fmobile.model.ModelDataTrackedClient
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.IndicatorsByStatusStorage
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListTracked {

    companion object {

        fun listTracked(context: Context, json: JSONObject?): List<ModelTracked> {
            val modelDataTracked = responseModelDataTracked(json)

            // Indicators are stored only when that flag is false, and before the list check, so
            // they are saved even when no tracked items come back.
            if (!FragmentTracked.FILTERING_BY_STATUS) {
                IndicatorsByStatusStorage(context).saveIndicators(modelDataTracked)
            }

            val lastList = modelDataTracked.rastreados
            if (lastList != null && lastList.isNotEmpty()) {
                return responseModelDataTrackedClient(lastList)
            }
            return ArrayList()
        }

        private fun responseModelDataTracked(json: JSONObject?): ModelDataTracked {
            return Gson().fromJson(
                json.toString(),
                object : TypeToken<ModelDataTracked>() {}.type
            )
        }

        private fun responseModelDataTrackedClient(json: List<ModelDataTrackedClient>): List<ModelTracked> {
            val returnList: MutableList<ModelTracked> = mutableListOf()
            // Each client's items are appended in order. For example, two clients holding 3 and 2
            // items give 5 items, with the first client's items first.
            for (item in json) {
                returnList.addAll(item.rastreados)
            }
            return returnList
        }

    }

}
