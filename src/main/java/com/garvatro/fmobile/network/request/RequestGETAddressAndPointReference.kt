/*
 * Defines a GET on endereco/enderecoPontoReferencia tagged ADDRESS_POINT_REFERENCE and hands its
 * ParamAddressAndPointReference to Request unchanged as the params.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressAndPointReference

class RequestGETAddressAndPointReference(params: ParamAddressAndPointReference): Request(
    update = "endereco/enderecoPontoReferencia",
    params = params,
    method = RequestMethod.GET,
    type = RequestType.ADDRESS_POINT_REFERENCE
)
