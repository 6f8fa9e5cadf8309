/*
 * Holds one driver's row in an infraction ranking, mapped by Gson from Portuguese JSON keys to
 * English property names.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelInfractionRankingDriver (
    @SerializedName("id")
    val id          : String,
    @SerializedName("nome")
    val name        : String,
    @SerializedName("total_infracoes")
    val infractionsTotal  : Long,
    @SerializedName("total_penalidade")
    val penaltiesTotal    : Long
)
