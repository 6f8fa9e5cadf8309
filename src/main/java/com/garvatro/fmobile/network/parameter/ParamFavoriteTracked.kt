/*
 * Wraps a single idRastreado integer as one immutable, non-null property.
 */
package com.garvatro.fmobile.network.parameter

class ParamFavoriteTracked(
    val idRastreado: Int
)
