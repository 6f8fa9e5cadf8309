/*
 * Holds one latitude and longitude pair, both as Double values.
 */
package com.garvatro.fmobile.network.parameter

class ParamPointReferenceFromCoordinate(
    val latitude: Double,
    val longitude: Double
)
