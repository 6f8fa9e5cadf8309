/*
 * One command record whose JSON keys Gson maps to English property names; timestamp,
 * categoryCommand and descriptionCommand are nullable, and the rest are non-null.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelCommand (
        @SerializedName("idComando") val id: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("timestamp") val timestamp: Long?,
        @SerializedName("categoriaComando")val categoryCommand: Int?,
        @SerializedName("descricaoStatus")val statusDescription: String,
        @SerializedName("descricao")val descriptionCommand: String?
)
