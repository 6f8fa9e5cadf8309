package com.garvatro.fmobile.network.parameter

/**
 * Wraps a single tracked id, and no value is checked here.
 */
class ParamCustomCommands(
    val idRastreado: Int //id do rastreado
)
