/*
 * Wraps a video response: one access token and one socket URL shared by the whole list of
 * channels.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelVideoData(
    @SerializedName("token")
    val token: ModelVideoToken,
    @SerializedName("channels")
    val channels: List<ModelVideoChannel>,
    @SerializedName("url_socket")
    val urlSocket: String
)
