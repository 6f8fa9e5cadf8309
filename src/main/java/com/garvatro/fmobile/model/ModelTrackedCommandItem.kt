/*
 * Holds one command output number and its description, read by Gson from the "porta" and
 * "descricao" keys.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelTrackedCommandItem(
    @SerializedName("porta")
    val output: Int,
    @SerializedName("descricao")
    val outputDescription: String
)
