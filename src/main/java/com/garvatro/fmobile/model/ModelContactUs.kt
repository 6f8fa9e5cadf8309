/*
 * Being a data class, equality and copy cover all seven Gson-mapped fields; only information is
 * nullable, and idType and nameType carry the type.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelContactUs(
    @SerializedName("id") val id: Int,
    @SerializedName("nome") val name: String,
    @SerializedName("descricao") val description: String,
    @SerializedName("informacaoExtra") val extraInformation: String,
    @SerializedName("tipoId") val idType: Int,
    @SerializedName("tipoNome") val nameType: String,
    @SerializedName("informacao") val information: String?
)
