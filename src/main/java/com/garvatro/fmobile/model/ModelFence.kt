/*
 * Describes a circular fence as a latitude and longitude centre with a radius, tied to one tracked
 * id and flagged as temporary or ignition-on.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelFence(
    @SerializedName("id")
    val id: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("raio")
    val radius: Int,
    @SerializedName("idRastreado")
    val trackedId: Int,
    @SerializedName("temporaria")
    val temporary: Boolean,
    @SerializedName("ignicaoLigada")
    val ignitionOn: Boolean
)
