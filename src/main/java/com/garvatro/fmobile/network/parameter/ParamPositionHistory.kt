/*
 * Holds nine values, and only order has a default ("ASC"). Because filtro_agrupado follows it
 * without one, leaving out order needs named arguments.
 */
package com.garvatro.fmobile.network.parameter

class ParamPositionHistory(
    val idRastreado: Int,
    val dataInicial: String,
    val dataFinal: String,
    val timezone: String,
    val limit: Int,
    val offset: Int,
    val pontoReferencia: Int,
    val order: String = "ASC",
    val filtro_agrupado: Int,
)
