/*
 * Defines a GET request to "FView/channels" typed GET_VIDEO_CHANNEL; the path and
 * ParamVideoChannel are passed by position, while method and type are passed as named arguments.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamVideoChannel

class RequestGETVideoChannel(param: ParamVideoChannel): Request("FView/channels", param, method = RequestMethod.GET, type = RequestType.GET_VIDEO_CHANNEL)
