/*
 * Defines a GET request to "v1/cerca" typed FENCE_DETAIL, carrying a required, non-null
 * ParamFenceTracked object that is handed to the Request base.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFenceTracked

class RequestGETFence(params: ParamFenceTracked): Request("v1/cerca", params, RequestMethod.GET, RequestType.FENCE_DETAIL)
