/*
 * Defines a GET on comando/historico tagged COMMAND_LIST_HISTORIC and forwards its
 * ParamCommandHistoric to Request as params, without changing it.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCommandHistoric

class RequestGETCommandHistoric(
    params: ParamCommandHistoric
) : Request(
    update = "comando/historico",
    params = params,
    method = RequestMethod.GET,
    type = RequestType.COMMAND_LIST_HISTORIC
)
