/*
 * Wraps the single tracked id used for a video channel request.
 */
package com.garvatro.fmobile.network.parameter

class ParamVideoChannel(
    val rastreadoId: Int
)
