/*
 * Wraps one idRastreado integer as an immutable property and holds no other state.
 */
package com.garvatro.fmobile.network.parameter

class ParamFenceTracked(
    val idRastreado: Int
)
