/*
 * Describes a stay at a point, read from JSON: coordinates, optional address, duration text, entry
 * and exit timestamps, driver, and the positions recorded there. The marker extension reads only
 * its latitude and longitude.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * posicoes is declared non-null, but Gson leaves it null when the key is absent rather than giving
 * an empty list.
 */
class ModelPermanencePoint(
    @SerializedName("idPonto")
    val idPoint: Long,
    @SerializedName("descricaoPonto")
    val descriptionPoint: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("endereco")
    val address: String?,
    @SerializedName("tempoPermanencia")
    val timePermanence: String?,
    @SerializedName("timestampEntrada")
    val timestampEntrada: Long?,
    @SerializedName("timestampSaida")
    val timestampSaida: Long?,
    @SerializedName("motorista")
    val motorista: String?,
    @SerializedName("posicoes")
    val posicoes: List<ModelPositionRoute>
)
