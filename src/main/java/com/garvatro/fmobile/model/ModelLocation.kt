package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * A point of a route event (localizacaoParada, localizacaoOrigem, localizacaoDestino).
 */
data class ModelLocation(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
