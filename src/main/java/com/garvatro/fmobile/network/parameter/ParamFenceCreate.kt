/*
 * Holds idRastreado, latitude and longitude, with raio, temporaria and ignicaoLigada typed as
 * plain Ints rather than Booleans.
 */
package com.garvatro.fmobile.network.parameter

class ParamFenceCreate(
    val idRastreado: Int,
    val latitude: Double,
    val longitude: Double,
    val raio: Int,
    val temporaria: Int,
    val ignicaoLigada: Int
)
