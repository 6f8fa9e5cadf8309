/*
 * Pairs a ddi string with a numero string as two immutable, non-null properties.
 */
package com.garvatro.fmobile.network.parameter

class ParamAuthenticationValidateNumber(
    val ddi: String,
    val numero: String
)
