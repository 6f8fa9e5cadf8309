/*
 * Defines a DELETE on the versioned v1/cerca path tagged FENCE_DELETE and passes the
 * ParamFenceTracked it receives straight through to Request as params.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFenceTracked

class RequestDELETEFence(
    params: ParamFenceTracked
): Request(
    update = "v1/cerca",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.FENCE_DELETE
)
