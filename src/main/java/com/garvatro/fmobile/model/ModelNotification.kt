/*
 * Holds one alert as Gson reads it from JSON, each key bound to a property by @SerializedName.
 * Gson sets fields by reflection, so a missing key can leave even a non-null property such as
 * eventType null at runtime.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use all thirteen properties. speedAlert is the only
 * var.
 */
data class ModelNotification(
    @SerializedName("id")
    val id: String,
    @SerializedName("descricao")
    val description: String?,
    @SerializedName("idVeiculo")
    val idTracked: Int,
    @SerializedName("placaVeiculo")
    val boardTracked: String?,
    @SerializedName("descricaoVeiculo")
    val descriptionVehicles: String?,
    @SerializedName("nomeMotorista")
    val nameDriver: String?,
    @SerializedName("tipoDeEvento")
    val eventType: String,
    @SerializedName("cliente")
    val descriptionClient: String,
    @SerializedName("timestampAlerta")
    val alertTimestamp: Long,
    @SerializedName("idTipoAlerta")
    val typeAlert: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("velocidade_maxima")
    var speedAlert: Int?
)
