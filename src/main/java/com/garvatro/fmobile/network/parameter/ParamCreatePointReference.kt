/*
 * Requires idCliente, idTipo, descricao, latitude and longitude. The id and the address strings,
 * endereco through pais, are nullable.
 */
package com.garvatro.fmobile.network.parameter

class ParamCreatePointReference(
    val id: Int?,
    val idCliente: Int,
    val idTipo: Int,
    val descricao: String,
    val latitude: Double,
    val longitude: Double,
    val endereco: String?,
    val numero: String?,
    val bairro: String?,
    val cidade: String?,
    val uf: String?,
    val pais: String?
)
