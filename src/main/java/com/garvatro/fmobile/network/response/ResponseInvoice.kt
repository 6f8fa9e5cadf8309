/*
 * Builds a ModelInvoiceFile from the full reply object with Gson, serializing it to text before
 * parsing.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.model.ModelInvoiceFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ResponseInvoice {
    companion object{
        fun invoiceFile(json: JSONObject?): ModelInvoiceFile {
            return Gson().fromJson(json.toString(), object : TypeToken<ModelInvoiceFile>(){}.type)
        }
    }
}
