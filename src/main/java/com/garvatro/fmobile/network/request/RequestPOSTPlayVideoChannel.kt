/*
 * Describes a POST to "FView/play" tagged PLAY_VIDEO_CHANNEL. It shares ParamPlayAndStopVideo with
 * the stop and heartbeat requests for "FView".
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPlayAndStopVideo

class RequestPOSTPlayVideoChannel(param: ParamPlayAndStopVideo) : Request(
    "FView/play",
    param,
    RequestMethod.POST,
    RequestType.PLAY_VIDEO_CHANNEL
)
