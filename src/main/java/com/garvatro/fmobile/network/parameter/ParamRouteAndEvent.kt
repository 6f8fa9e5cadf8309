/*
 * Has the same five required fields as ParamResumeDay, but is declared as its own type.
 */
package com.garvatro.fmobile.network.parameter

class ParamRouteAndEvent(
    val idRastreado: Int,
    val dataInicial: String,
    val dataFinal: String,
    val timezone: String,
    val clienteVeiculo: Int
)
