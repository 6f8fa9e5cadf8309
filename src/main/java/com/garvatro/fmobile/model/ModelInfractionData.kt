/*
 * Top-level result for one plate, read from "placa" into board, with its totals. Infractions are
 * grouped per driver, each driver nests ModelInfraction entries, and each of those nests position
 * records.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInfractionData(
        @SerializedName("descricao") val description: String,
        @SerializedName("placa") val board: String,
        @SerializedName("total_infracoes") val totalInfractions: Long,
        @SerializedName("total_penalidades") val totalPenalties: Long,
        @SerializedName("motoristas_infracoes") val driversInfractions: List<ModelInfractionDriver>,
        @SerializedName("infracoes") val infractions: List<ModelInfractionType>
)
