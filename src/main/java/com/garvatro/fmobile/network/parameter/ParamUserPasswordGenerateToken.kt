/*
 * Bundles the grant type, dialing code, credentials, client id and client secret for a token
 * request.
 */
package com.garvatro.fmobile.network.parameter

class ParamUserPasswordGenerateToken(
    val grant_type: String,
    val ddi: String,
    val username: String,
    val password: String,
    val client_id: String,
    val client_secret: String
)
