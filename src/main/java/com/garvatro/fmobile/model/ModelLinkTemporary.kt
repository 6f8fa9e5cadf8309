/*
 * Holds a temporary link; url and message map by their own names.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelLinkTemporary (
    val url : String,
    val message : String,
    @SerializedName("tempo_restante")
    val tempoRestante: String
)
