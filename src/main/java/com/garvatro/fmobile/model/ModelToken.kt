/*
 * Token response model whose Gson keys follow OAuth 2.0 names such as access_token, expires_in and
 * refresh_token.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    var expiresIn: Long,
    @SerializedName("token_type")
    val typeToken: String,
    @SerializedName("scope")
    var scope: String?,
    @SerializedName("refresh_token")
    val refreshToken: String
) {
    /**
     * Overwrites scope on this same instance, and accepts null, since scope is a var.
     */
    fun updateScopePermissions(scopePermissions: String?) {
        this.scope = scopePermissions
    }

    fun isAuthenticate(): Boolean {
        return (this.accessToken != null || this.refreshToken != null)
    }
}
