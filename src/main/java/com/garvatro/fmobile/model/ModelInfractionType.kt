/*
 * Describes an infraction type with its colour and total count; as a data class it compares by
 * value.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInfractionType (
    @SerializedName("id")
    val id   : Int,
    @SerializedName("cor")
    val color : String,
    @SerializedName("descricao")
    val description     : String,
    @SerializedName("total_infracoes")
    val totalInfractions : Long
)
