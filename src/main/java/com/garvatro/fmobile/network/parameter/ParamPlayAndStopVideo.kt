/*
 * Holds two required, read-only Int values with no defaults.
 */
package com.garvatro.fmobile.network.parameter

class ParamPlayAndStopVideo(
    val rastreadorId: Int,
    val channelId: Int
)
