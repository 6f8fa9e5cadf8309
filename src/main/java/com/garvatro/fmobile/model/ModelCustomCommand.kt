/*
 * Pairs a tracked id with a custom command id and description, using snake_case JSON keys.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelCustomCommand(
    @SerializedName("ativo_id") val idTracked: Int,
    @SerializedName("custom_id") val idCustomCommand: Int,
    @SerializedName("description") val descriptionCommand: String
)
