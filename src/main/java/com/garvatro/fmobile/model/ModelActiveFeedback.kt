/*
 * Gson model for a JSON object with a single boolean active field.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelActiveFeedback (
    @SerializedName("active") val active: Boolean
)
