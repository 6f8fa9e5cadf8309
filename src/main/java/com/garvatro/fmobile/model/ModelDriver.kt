/*
 * Maps a driver JSON object for Gson; only the name is non-null.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelDriver(
    @SerializedName("id")
    val idDriver: Int?,
    @SerializedName("nome")
    val nome: String,
    @SerializedName("idCliente")
    val clienteId: Int?,
)
