/*
 * Groups a client's reference point types, read from descricaoCliente, idCliente and tipos.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelPointReferenceClient(
    @SerializedName("descricaoCliente")
    val clientDescription: String,
    @SerializedName("idCliente")
    val clientId: Int,
    @SerializedName("tipos")
    val types: List<ModelPointReferenceType>
)
