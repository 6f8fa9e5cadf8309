/*
 * Holds a single required, read-only String, listaCoordenada.
 */
package com.garvatro.fmobile.network.parameter

class ParamPointReferenceNextToCoordinate(
    val listaCoordenada: String
)
