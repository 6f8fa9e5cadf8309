/*
 * Groups the permanence points listed under pontos beneath one point id and description.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelPermanencePointTimeline (
    @SerializedName("idPonto")
    val idPonto: Long,
    @SerializedName("descricao")
    val description: String,
    @SerializedName("pontos")
    val listPoint: List<ModelPermanencePoint>
)
