/*
 * Builds invoice data models from a response's "list" array, turning the array back into JSON text
 * so Gson can map it to a typed list.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelInvoiceData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseMyInvoices {

    companion object {

        fun listMyInvoices(json: JSONObject?): List<ModelInvoiceData> {
            if (json != null){
                if (json.has("list")) {
                    val list = json.getJSONArray("list").toString()
                    return Gson().fromJson(list, object : TypeToken<List<ModelInvoiceData>>() {}.type)
                }
            }
            // A null object or a missing "list" key gives an empty list.
            return emptyList()
        }

    }

}
