/*
 * Snapshot of one tracked unit as Gson parses it. It holds identity, position, status, meters,
 * fuel, battery and telemetry lists, command outputs, and input and output lists. The val fields
 * are fixed once parsed, while var fields such as latitude, longitude, speed, on and
 * lastCommunication can be reassigned on the same instance. Because the class is Serializable,
 * Java serialization of an instance also requires the elements of its non-null lists to be
 * Serializable.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ModelTracked(
    @SerializedName("id")
    val id: Int,
    @SerializedName("descricao")
    val description: String,
    @SerializedName("placa")
    val board: String,
    @SerializedName("tipo")
    val type: Int,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("idCliente")
    val idClient: Int,
    @SerializedName("descricaoCliente")
    val descriptionClient: String,
    @SerializedName("nomeMotorista")
    var nameMotorist: String?,
    @SerializedName("ultimosEventos")
    var lastEvents: MutableList<ModelLastPosition>?,
    @SerializedName("ligado")
    var on: Boolean,
    @SerializedName("ultimaComunicacao")
    var lastCommunication: Long,
    @SerializedName("velocidade")
    var speed: Int,
    @SerializedName("bloqueado")
    var isBlocked: Boolean?,
    @SerializedName("cercado")
    var fenced: Boolean?,
    @SerializedName("imagem")
    var image: String?,
    @SerializedName("horimetro")
    var hourMeter: Long,
    @SerializedName("odometro")
    var odometer: Long,
    @SerializedName("endereco")
    var address: String?,
    @SerializedName("pontoReferencia")
    var pointReference: String?,
    @SerializedName("tipoCombustivel")
    var typeFuel: Int?,
    @SerializedName("descricaoTipoCombustivel")
    var descriptionFuel: String?,
    @SerializedName("valorPorLitro")
    var valuePerLiterFuel: Double?,
    @SerializedName("mediaKmPorLitro")
    var kmPerLiterFuel: Double?,
    @SerializedName("quantidadeEntrada")
    var quantityInput: Int,
    @SerializedName("quantidadeSaida")
    var quantityOutput: Int,
    @SerializedName("porcentagemDeBateria")
    val batteryPercent: Int?,
    @SerializedName("voltagem_bateria")
    val batteryVoltage: String?,
    @SerializedName("valores_temperatura")
    val temperatureValues: List<ModelTrackedTelemetryValues>?,
    @SerializedName("valores_combustivel")
    val fuel_values: List<ModelTrackedTelemetryValues>?,
    @SerializedName("saidas")
    val outputCommand: MutableList<ModelTrackedCommandItem>,
    @SerializedName("preferenciaVoltagemDaBateria")
    val isBatteryVoltagePreference: Boolean,
    @SerializedName("favorito")
    var isFavorite: Boolean,
    @SerializedName("inputs")
    val inputs: List<ModelInputAndOutput>,
    @SerializedName("outputs")
    val outputs: List<ModelInputAndOutput>,
    var hash: Int?,
    var showLayoutUpdate : Boolean? = false
) :Serializable
