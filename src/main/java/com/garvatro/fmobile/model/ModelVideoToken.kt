/*
 * Maps an OAuth-style token response; expires_in is kept as a String, so it must be converted
 * before doing any time arithmetic.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelVideoToken(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("token_type")
    val type: String,
    @SerializedName("scope")
    val scope: String
)
