/*
 * Wraps a total count and the ModelCommand list read from the data key.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelDataListCommand (
        @SerializedName("total") val totalCommands: Int,
        @SerializedName("data") val listCommands: List<ModelCommand>
)
