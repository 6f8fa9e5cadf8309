/*
 * Groups an idRastreado integer with a latitude and longitude pair of doubles as read-only
 * constructor properties.
 */
package com.garvatro.fmobile.network.parameter

class ParamAddressAndPointReference(
    val idRastreado: Int,
    val latitude: Double,
    val longitude: Double
)
