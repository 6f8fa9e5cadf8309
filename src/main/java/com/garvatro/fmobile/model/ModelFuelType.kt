/*
 * Maps one fuel-type JSON entry to its numeric id and description.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelFuelType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("descricao")
    val description: String
)
