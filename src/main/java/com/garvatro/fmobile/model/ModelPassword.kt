/*
 * Carries one Boolean that Gson binds by field name, lacking @SerializedName.
 */
package com.garvatro.fmobile.model

class ModelPassword(
    val password: Boolean
)
