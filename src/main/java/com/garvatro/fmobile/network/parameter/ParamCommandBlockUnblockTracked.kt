package com.garvatro.fmobile.network.parameter

/**
 * comando is a bare Int, so any value passes through unchanged.
 */
class ParamCommandBlockUnblockTracked(
    val idRastreado: Int, //id of tracked
    val comando: Int
)
