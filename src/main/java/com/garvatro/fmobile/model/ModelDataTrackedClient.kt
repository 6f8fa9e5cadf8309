/*
 * Client grouping: idCliente and description identify the client, and rastreados holds its
 * ModelTracked entries.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelDataTrackedClient(
        @SerializedName("idCliente") val idCliente: Int,
        @SerializedName("descricao") val description: String,
        @SerializedName("rastreados") val rastreados: List<ModelTracked>
)
