/*
 * Describes a reference point from JSON with its coordinates, type, client and optional distance
 * and address. latitude, longitude and address are vars, so they can be changed after parsing.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelPointReference(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("descricao")
    val description: String?,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("icone")
    val icon: String?,
    @SerializedName("idTipo")
    val typeId: Int,
    @SerializedName("tipo")
    val type: String?,
    @SerializedName("codigoSolicitacao")
    val codeRequest: Long?,
    @SerializedName("distancia")
    val distance: Double?,
    @SerializedName("endereco")
    var address: String?,
    @SerializedName("idCliente")
    val clientId: Int?,
    @SerializedName("descricaoCliente")
    val descriptionClient: String?,
    var hashCode: Int
)
