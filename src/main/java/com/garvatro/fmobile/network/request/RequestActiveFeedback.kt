/*
 * Defines a GET on the manutencao path tagged ACTIVE_FEEDBACK and passes its ParamActiveFeedback
 * to Request unchanged. RequestDELETEMaintenance uses the same path, so only the method and the
 * type tell the two apart.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamActiveFeedback

class RequestActiveFeedback(params: ParamActiveFeedback): Request(
    update = "manutencao",
    params = params,
    method = RequestMethod.GET,
    type = RequestType.ACTIVE_FEEDBACK
)
