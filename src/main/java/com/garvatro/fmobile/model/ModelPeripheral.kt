/*
 * Maps a JSON object with id, descricao and image keys onto three properties.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelPeripheral(
    @SerializedName("id")
    val id: Int,
    @SerializedName("descricao")
    val description: String,
    @SerializedName("image")
    val image: String
)
