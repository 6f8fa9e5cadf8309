/*
 * Carries five read-only, non-null strings: client_id, client_secret, grant_type, codigo and
 * numero.
 */
package com.garvatro.fmobile.network.parameter

class ParamAuthenticationGenerateToken(
    val client_id: String,
    val client_secret: String,
    val grant_type: String,
    val codigo: String,
    val numero: String
)
