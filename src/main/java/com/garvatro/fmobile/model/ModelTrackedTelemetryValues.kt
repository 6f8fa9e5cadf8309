/*
 * Holds one telemetry reading parsed by Gson; every field is nullable, so an absent or null JSON
 * value leaves null here.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelTrackedTelemetryValues(
    @SerializedName("descricao")
    val telemetryDescription: String?,
    @SerializedName("valor")
    val dataTelemetry: Float?,
    @SerializedName("tipo_porta")
    val telemetryDoorType: String?
)
