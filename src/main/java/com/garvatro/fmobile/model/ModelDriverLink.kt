/*
 * Carries one driver-to-vehicle link record as Gson reads it, joining driver, tracker, vehicle and
 * product ids with display text and a link flag.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class ModelDriverLink(
    @SerializedName("codigo_qrcode")
    val qrCode: Int?,
    @SerializedName("motorista_id")
    val driverId: Int?,
    @SerializedName("motorista_nome")
    val driverName: String?,
    @SerializedName("rastreador_id")
    val trackerId: Int?,
    @SerializedName("veiculo_id")
    val trackedId: Int?,
    @SerializedName("produto_id")
    val productId: Int?,
    @SerializedName("aparelho")
    val device: String?,
    @SerializedName("veiculo_descricao")
    val trackedDescription: String?,
    @SerializedName("veiculo_placa")
    val trackedBoard: String?,
    @SerializedName("vincular")
    val linked: Boolean?,
)
