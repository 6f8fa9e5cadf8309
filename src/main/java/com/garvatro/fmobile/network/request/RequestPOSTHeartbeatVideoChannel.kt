/*
 * Describes a POST to "FView/heartbeat" tagged HEARTBEAT_VIDEO_CHANNEL. It takes the same
 * ParamPlayAndStopVideo body as the play and stop requests for "FView".
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPlayAndStopVideo

class RequestPOSTHeartbeatVideoChannel(param: ParamPlayAndStopVideo) : Request(
    "FView/heartbeat",
    param,
    RequestMethod.POST,
    RequestType.HEARTBEAT_VIDEO_CHANNEL
)
