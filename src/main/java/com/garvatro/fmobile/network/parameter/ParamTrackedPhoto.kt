/*
 * Pairs a tracked id string with an optional base64 string that may be null.
 */
package com.garvatro.fmobile.network.parameter

class ParamTrackedPhoto(
    val idRastreado: String,
    val base64: String?
)
