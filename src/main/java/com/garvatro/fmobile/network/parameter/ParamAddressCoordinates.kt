/*
 * Holds one latitude and longitude pair, both as Double values.
 */
package com.garvatro.fmobile.network.parameter

class ParamAddressCoordinates(
    val latitude: Double,
    val longitude: Double
)
