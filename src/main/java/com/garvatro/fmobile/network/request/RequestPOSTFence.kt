/*
 * Describes a POST to "v1/cerca" by passing Request the ParamFenceCreate body, the POST method and
 * the FENCE_CREATE type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFenceCreate

class RequestPOSTFence(params: ParamFenceCreate) :
    Request(
        "v1/cerca",
        params,
        RequestMethod.POST,
        RequestType.FENCE_CREATE
    )
