/*
 * Records a last known position with coordinates, timestamp, ignition state and speed from JSON;
 * hash has no SerializedName and is a var that can change after parsing.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelLastPosition (
    @SerializedName("latitude")
    val latitude         : Double,
    @SerializedName("longitude")
    val longitude        : Double,
    @SerializedName("timestamp")
    val timestamp        : Long,
    @SerializedName("ignicao")
    val ignition        : Boolean,
    @SerializedName("velocidade")
    val speed            : Int,
    var hash             : Int
)
