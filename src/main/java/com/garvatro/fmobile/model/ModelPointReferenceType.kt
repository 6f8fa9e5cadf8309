/*
 * Pairs a type id from idTipo with its descricao text.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelPointReferenceType(
    @SerializedName("idTipo")
    val id: Int,
    @SerializedName("descricao")
    val descriptiom: String
)
