/*
 * Groups a tracked id, a fuel id, the price per litre and the average kilometres per litre.
 */
package com.garvatro.fmobile.network.parameter

class ParamTrackedFuelConsumption(
    val idRastreado: Int,
    val idCombustivel: Int,
    val valorPorLitro: Double,
    val mediaKmPorLitro: Double
)
