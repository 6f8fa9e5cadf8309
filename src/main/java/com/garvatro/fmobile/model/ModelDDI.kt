/*
 * Country description and ddi, both Strings that Gson maps from JSON.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelDDI(
        @SerializedName("descricaoPais") val country:String,
        @SerializedName("ddi") val ddi:String
)
