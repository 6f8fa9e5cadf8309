/*
 * Holds four required Double values as read-only properties.
 */
package com.garvatro.fmobile.network.parameter

class ParamPointReferenceList(
    val latitudeCentro: Double,
    val longitudeCentro: Double,
    val latitudeLimite: Double,
    val longitudeLimite: Double
)
