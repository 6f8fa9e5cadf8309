/*
 * Turns a command-history response into a list of ModelCommand. The private helper maps the whole
 * JSON object to ModelDataListCommand with Gson, and historicCommand then takes that wrapper's
 * listCommands field.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelCommand
import com.garvatro.fmobile.model.ModelDataListCommand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseListCommand {

    companion object {
        fun historicCommand(json: JSONObject?): List<ModelCommand> {
            // A null json, a null wrapper, or a null or empty listCommands all end in an empty
            // list, so callers never receive null.
            return responseModelDataListCommand(json)?.let { data ->
                if (data.listCommands.isNullOrEmpty()) {
                    emptyList()
                } else {
                    data.listCommands
                }
            } ?: run { emptyList() }
        }

        /**
         * Returns null only when json is null.
         */
        private fun responseModelDataListCommand(json: JSONObject?): ModelDataListCommand? {
            var modelDataListCommand: ModelDataListCommand? = null
            json?.let {
                modelDataListCommand =  Gson()
                .fromJson(json.toString(), object : TypeToken<ModelDataListCommand>() {}.type)
            }
            return modelDataListCommand
        }
    }

}
