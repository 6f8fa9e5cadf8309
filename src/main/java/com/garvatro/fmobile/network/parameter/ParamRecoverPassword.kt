/*
 * Holds two required, read-only Strings, ddi and numero.
 */
package com.garvatro.fmobile.network.parameter

class ParamRecoverPassword(
    val ddi: String,
    val numero: String
)
