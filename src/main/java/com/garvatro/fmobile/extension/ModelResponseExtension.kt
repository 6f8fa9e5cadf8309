/*
 * Turns a failed network response into a map from message to alert type for the UI, and adds Gson
 * pretty-print helpers for logging. toResponseFailure logs every field and then applies the first
 * rule that matches: a non-blank msg with no tag, a no-connection tag, a canceled or unknown-error
 * tag, and finally a fallback chosen by request type in handleRequestType. Each path adds at most
 * one entry, so the map holds zero or one message.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.util.Log

import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.response.ModelResponse
import com.google.gson.GsonBuilder

import java.util.Locale

internal fun ModelResponse.toResponseFailure(context: Context): HashMap<String, EnumAlertType> {
    val status = this.status
    val requestType = this.requestType
    val data = this.data
    val tag = this.tag
    val msg = this.msg

    Log.e(
        "MADS",
        "toResponseFailure: " +
                " \nStatus: $status" +
                " \nRequest: $requestType" +
                " \nData: $data" +
                " \nTag: $tag" +
                " \nMessage: $msg"
    )

    val map: HashMap<String, EnumAlertType> = hashMapOf()
    // The tag and the constants below are lowercased with the same default locale, so matching
    // ignores case.
    val standardTag = tag?.lowercase(Locale.getDefault())

    val canceled = TagResponse.CANCELED.toString().lowercase(Locale.getDefault())
    val noConnection = TagResponse.NO_CONNECTION.toString().lowercase(Locale.getDefault())
    val unknownError = TagResponse.UNKNOWN_ERROR.toString().lowercase(Locale.getDefault())

    when {
        // When both tag and msg are blank or null, the code falls through. A null or blank tag
        // then matches no branch below and reaches handleRequestType.
        standardTag.isNullOrBlank() -> msg?.let {
            if (it.isNotBlank()) {
                map[it] = EnumAlertType.ERROR
                return map
            }
        }
    }
    when (standardTag) {
        noConnection -> {
            map[context.getString(R.string.semConexao)] = EnumAlertType.NO_CONNECTION
            return map
        }
        // Canceled and unknown-error tags return an empty map, so no message is produced for them.
        canceled -> return map
        unknownError -> return map
        else -> {}
    }

    this.handleRequestType(map, context)

    return map
}

private fun ModelResponse.handleRequestType(
    map: HashMap<String, EnumAlertType>,
    context: Context,
) {
    when (requestType) {
        RequestType.COMMAND_BLOCK_UNBLOCK ->
            map[context.getString(R.string.falhaEnvioComando)] = EnumAlertType.WARNING
        // Fence creation and command cancel show the server's msg. A null msg leaves the map
        // empty.
        RequestType.FENCE_CREATE -> msg?.let { map[it] = EnumAlertType.ERROR }
        RequestType.COMMAND_CANCEL -> msg?.let { map[it] = EnumAlertType.ERROR }
        else -> map[context.getString(R.string.erroDesconhecido)] = EnumAlertType.ERROR
    }
}

// Gera uma string formatada (pretty-print) dos dados contidos no ModelResponse.
fun ModelResponse.prettyPrintData(): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(data)
}

// Gera uma string formatada (pretty-print) do ModelResponse completo.
fun ModelResponse.prettyPrint(): String {
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(this)
}
