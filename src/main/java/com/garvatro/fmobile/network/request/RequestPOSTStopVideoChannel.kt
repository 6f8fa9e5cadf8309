/*
 * Describes a POST to "FView/stop" tagged STOP_VIDEO_CHANNEL. It uses the same
 * ParamPlayAndStopVideo body as the play and heartbeat requests.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPlayAndStopVideo

class RequestPOSTStopVideoChannel(param: ParamPlayAndStopVideo) : Request(
    "FView/stop",
    param,
    RequestMethod.POST,
    RequestType.STOP_VIDEO_CHANNEL
)
