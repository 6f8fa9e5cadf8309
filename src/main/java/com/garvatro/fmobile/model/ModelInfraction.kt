/*
 * Holds one infraction category that Gson parses from keys such as "descricao" and
 * "total_infracoes". It carries the category's totals, color and image, and its individual
 * position records in items.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * isExpanded has no SerializedName and is a var, so it is state that can change after parsing and
 * is not a renamed JSON key.
 */
data class ModelInfraction(
        @SerializedName("id") val id: Long,

        @SerializedName("descricao") val description: String,
        @SerializedName("total_infracoes") val totalInfractions: Long,
        @SerializedName("total_penalidades") val totalPenalties: Long,

        @SerializedName("cor") val color: String,
        @SerializedName("imagem") val image: String,

        @SerializedName("items") val items: List<ModelInfractionPosition>,
        var isExpanded: Boolean = false
)
