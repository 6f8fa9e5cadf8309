/*
 * Gson model tying a tracked id to address text and a reference-point description.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelAddressAndPointReferenceDescription (
    @SerializedName("idRastreado") val idTracked: Int,
    @SerializedName("endereco") val address: String,
    @SerializedName("descricaoPontoReferencia") val pointReferenceDescription: String
)
