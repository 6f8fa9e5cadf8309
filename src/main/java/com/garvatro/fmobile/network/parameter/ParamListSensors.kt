/*
 * Holds one required Int. As a plain class, it compares by identity.
 */
package com.garvatro.fmobile.network.parameter

class ParamListSensors(
    val idRastreado: Int
)
