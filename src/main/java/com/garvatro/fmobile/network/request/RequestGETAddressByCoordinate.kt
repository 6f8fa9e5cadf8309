/*
 * Defines a GET on endereco tagged ADDRESS_BY_COORDINATE and passes the given
 * ParamAddressCoordinates through to Request unchanged as params.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressCoordinates

class RequestGETAddressByCoordinate(params: ParamAddressCoordinates): Request(
    update = "endereco",
    params = params,
    method = RequestMethod.GET,
    type = RequestType.ADDRESS_BY_COORDINATE
)
