/*
 * Has the same five required fields as ParamRouteAndEvent, but is a separate type.
 */
package com.garvatro.fmobile.network.parameter

class ParamResumeDay(
    val idRastreado: Int,
    val dataInicial: String,
    val dataFinal: String,
    val timezone: String,
    val clienteVeiculo: Int
)
