/*
 * Timezone entry read from JSON, where key id maps to id_timezone and offset stays a String.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelTimezone(
    @SerializedName("id")
    val id_timezone: Int,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("offset")
    val offset: String,
)
