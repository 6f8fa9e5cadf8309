/*
 * Holds two required, read-only Ints, idCustom and idRastreado.
 */
package com.garvatro.fmobile.network.parameter

class ParamSendCustomCommand(
    val idCustom: Int,
    val idRastreado: Int
)
