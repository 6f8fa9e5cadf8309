package com.garvatro.fmobile.network.parameter

/**
 * Holds the position's video_camera value, sent under the same name.
 */
class ParamVideoFromPosition(
    val video_camera: String
)
