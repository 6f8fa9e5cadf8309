/*
 * Produces a day summary. A response whose "result" is "OK" is replaced by a placeholder of dashes
 * and zeros, and any other response is mapped by Gson onto ModelDetailPeriodResumeDay.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseResumeDay {

    companion object {

        fun resumeDay(json: JSONObject?): ModelDetailPeriodResumeDay {
            // has() runs first, so getString() is called only when the key exists.
            if (json != null && json.has("result") && json.getString("result") == "OK") {
                return empty()
            } else {
                return Gson().fromJson(
                    json.toString(),
                    object : TypeToken<ModelDetailPeriodResumeDay>() {}.type
                )
            }
        }

        fun empty(): ModelDetailPeriodResumeDay {
            return ModelDetailPeriodResumeDay("-", "-", "-", "-", "-", "-", 0, "-", "-", "-", "-", 0, 0)
        }
    }
}
