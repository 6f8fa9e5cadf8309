package com.garvatro.fmobile.network.parameter

/**
 * Both dates and timezone are free strings, so their format goes unchecked here.
 */
class ParamConsolidated(
    val idRastreado: Int, //id of tracked
    val dataInicial: String, //date start String
    val dataFinal: String, //date end String
    val timezone: String
)
