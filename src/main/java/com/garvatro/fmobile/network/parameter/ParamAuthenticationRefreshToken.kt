/*
 * Holds four non-null strings, client_id, client_secret, grant_type and refresh_token, all fixed
 * at construction.
 */
package com.garvatro.fmobile.network.parameter

class ParamAuthenticationRefreshToken(
    val client_id: String,
    val client_secret: String,
    val grant_type: String,
    val refresh_token: String
)
