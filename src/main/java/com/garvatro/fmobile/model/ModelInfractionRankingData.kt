/*
 * Ranking payload: "motorista" fills drivers and "ativos" fills trackeds, and either list stays
 * null when its key is absent.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelInfractionRankingData(
        @SerializedName("motorista") val drivers: List<ModelInfractionRankingDriver>?,
        @SerializedName("ativos") val trackeds: List<ModelInfractionRankingVehicle>?
)
