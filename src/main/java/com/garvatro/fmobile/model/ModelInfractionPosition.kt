/*
 * One recorded infraction event with its time, speed, penalty, coordinates and address, read by
 * Gson. videoCamera is nullable, so a missing or null "video_camera" key leaves it null.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * infractionType, infractionDriver and hash have no JSON keys and are vars that default to null,
 * so they can be set after parsing.
 */
data class ModelInfractionPosition(
        @SerializedName("data") val date: String,

        @SerializedName("cor") val color: String,
        @SerializedName("imagem") val image: String,

        @SerializedName("velocidade") val speed: Long,
        @SerializedName("penalidade") val penalty: Long,

        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,

        @SerializedName("video_camera") val videoCamera: String?,
        @SerializedName("endereco") val address: String,

        var infractionType: String? = null,
        var infractionDriver: String? = null,
        var hash: Int? = null
)
