/*
 * Holds one position record that Gson reads from JSON, each annotation mapping a Portuguese JSON
 * key onto an English-named property, with groupOff nesting further records of this same type.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * latitude, longitude and speed are non-null while the other annotated fields are nullable;
 * isSelected, hash and start have no key annotation and default to false, 0 and false.
 */
data class ModelPositionRoute(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("velocidade") val speed: Int,
    @SerializedName("timestamp") var timestamp: Long?,

    @SerializedName("endereco") val address: String?,
    @SerializedName("cidade") val city: String?,

    @SerializedName("idPontoReferencia") var idPointReference: Int?,
    @SerializedName("pontoReferencia") var pointReference: String?,
    @SerializedName("ignicao") var ignition: Boolean?,
    @SerializedName("alerta") val alert: String?,

    @SerializedName("ultimoTimestamp") var lastTimestamp: Long?,
    @SerializedName("nomeMotorista") var driver: String?,
    @SerializedName("grupo") var groupOff: List<ModelPositionRoute>?,

    var isSelected: Boolean = false,
    var hash: Int = 0,
    var start: Boolean = false
)
