/*
 * Defines a DELETE on pontoReferencia tagged POINT_REFERENCE_DELETE. It takes a list of ParamId,
 * so several ids travel in one request, and the list is passed to Request unchanged.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamId

class RequestDELETEPointReference(params: List<ParamId>): Request(
    update = "pontoReferencia",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.POINT_REFERENCE_DELETE
)
