/*
 * Describes one video channel parsed by Gson from snake_case JSON keys; it is Serializable, so
 * Java serialization can write the whole object.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * token and urlSocket have no SerializedName, so Gson matches them only by their exact field
 * names; otherwise they stay null and, being var, can be set after parsing.
 */
data class ModelVideoChannel(
    @SerializedName("channel_name")
    val nameChannel: String,
    @SerializedName("channel_id")
    val idChannel: Int,
    @SerializedName("simulcast")
    val simulcast: Int,
    @SerializedName("low_latency")
    val lowLatency: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("transmission_alvarix")
    val transmissionAlvarix: Int,
    var token: String? = null,
    var urlSocket: String? = null
) : Serializable
