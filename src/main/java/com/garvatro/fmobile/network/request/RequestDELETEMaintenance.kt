/*
 * Defines a DELETE on manutencao tagged MAINTENANCE_DELETE that takes a ParamId.
 * RequestActiveFeedback uses the same path with GET, so the method and the type tell them apart.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamId

class RequestDELETEMaintenance(params: ParamId) : Request(
    update = "manutencao",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.MAINTENANCE_DELETE
)
