/*
 * Carries a dialing code, a number, a new password and its confirmation.
 */
package com.garvatro.fmobile.network.parameter

class ParamUpdatePassword(
    val ddi: String,
    val numero: String,
    val senha: String,
    val confirmar_senha: String
)
