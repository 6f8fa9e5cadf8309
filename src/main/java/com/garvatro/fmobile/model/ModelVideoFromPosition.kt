/*
 * Holds a single nullable video URL and is Serializable, so it can be written whole.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelVideoFromPosition(
    @SerializedName("url")
    val url: String?
) : Serializable
