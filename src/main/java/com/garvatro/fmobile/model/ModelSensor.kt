/*
 * Sensor record parsed by Gson, with each property bound to a JSON key such as porta, tipo_porta
 * or tipo.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelSensor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("descricao")
    val description: String,
    @SerializedName("porta")
    val inputOutput: Int,
    @SerializedName("tipo_porta")
    val descriptionType: String,
    @SerializedName("tipo")
    val sensor_type: String
)
