/*
 * Describes a POST to "FView/view" that passes Request the ParamVideoFromPosition body, the POST
 * method and the VIDEO_FROM_POSITION type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamVideoFromPosition

class RequestPOSTVideoFromPosition(params: ParamVideoFromPosition) : Request(
    "FView/view",
    params,
    RequestMethod.POST,
    RequestType.VIDEO_FROM_POSITION
)
