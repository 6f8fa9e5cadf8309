/*
 * Groups infractions by driver: Gson fills the name and totals from Portuguese keys, and
 * infractions nests ModelInfraction entries. isExpanded is a mutable var with no JSON key.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInfractionDriver(
        @SerializedName("id") val id: Long,

        @SerializedName("motorista") val driver: String,
        @SerializedName("total_infracoes") val totalInfractions: Long,
        @SerializedName("total_penalidades") val totalPenalties: Long,

        @SerializedName("infracoes") val infractions: List<ModelInfraction>,
        var isExpanded: Boolean = false
)
