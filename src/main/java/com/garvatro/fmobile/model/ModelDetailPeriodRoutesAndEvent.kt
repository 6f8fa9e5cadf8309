/*
 * Holds one period's totals for a tracked item as Gson reads them from JSON, mapping Portuguese
 * keys to English property names; times, odometer, cost and fuel arrive as text, while stop and
 * movement counts are integers.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * Cost, fuel quantity and the route list are nullable, so readers must handle their absence.
 */
class ModelDetailPeriodRoutesAndEvent(
    @SerializedName("tempoLigado")
    val onTime: String,
    @SerializedName("tempoDesligado")
    val offTime: String,
    @SerializedName("tempoOcioso")
    val idleTime: String,
    @SerializedName("tempoMovimento")
    val movementTime: String,
    @SerializedName("odometro")
    val odometer: String,
    @SerializedName("custo")
    val cost: String?,
    @SerializedName("quantidadeCombustivel")
    val fuelQuantity: String?,
    @SerializedName("quantidadeParada")
    val stopQuantity: Int,
    @SerializedName("quantidadeDeslocamento")
    val movementQuantity: Int,
    @SerializedName("trajetosPercorridos")
    val routeAndEvents: List<ModelRouteAndEvents>?
)
