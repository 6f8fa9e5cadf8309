/*
 * Summary of one tracked item over a period, mapped by Gson: the times, odometer, cost and fuel
 * are kept as String, while the stop and movement counts are Int.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * driverName, cost and fuelQuantity are the only nullable fields, and trackedId,
 * trackedDescription and trackedPlate identify the item.
 */
class ModelDetailPeriodResumeDay (
        @SerializedName("tempoLigado") val onTime:String,
        @SerializedName("tempoDesligado") val offTime:String,
        @SerializedName("tempoOcioso") val idleTime:String,
        @SerializedName("tempoMovimento") val movementTime:String,
        @SerializedName("odometro") val odometer:String,
        @SerializedName("nomeMotorista") val driverName:String?,
        @SerializedName("idRastreado") val trackedId:Int,
        @SerializedName("descricaoRastreado") val trackedDescription:String,
        @SerializedName("placaRastreado") val trackedPlate:String,
        @SerializedName("custo") val cost:String?,
        @SerializedName("quantidadeCombustivel") val fuelQuantity:String?,
        @SerializedName("quantidadeParada") val stopQuantity:Int,
        @SerializedName("quantidadeDeslocamento") val movementQuantity:Int
)
