/*
 * Compares one consolidated item's current value with its previous value and their difference, all
 * three kept as strings rather than numbers.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelItemConsolidated (
    @SerializedName("descricao")
    val description       : String,
    @SerializedName("valorAtual")
    val currentValue      : String,
    @SerializedName("valorAnterior")
    val pastValue         : String,
    @SerializedName("diferenca")
    val difference        : String
)
