/*
 * Holds one vehicle's row in an infraction ranking; Gson fills board from placa and the totals as
 * Long.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelInfractionRankingVehicle (
    @SerializedName("descricao")
    val description    : String,
    @SerializedName("placa")
    val board          : String,
    @SerializedName("total_infracoes")
    val infractionsTotal  : Long,
    @SerializedName("total_penalidade")
    val penaltiesTotal    : Long
)
