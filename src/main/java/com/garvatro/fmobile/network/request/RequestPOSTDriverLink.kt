/*
 * Defines a POST request to "motorista/vincular_carro" typed DRIVER_LINK, forwarding its required
 * ParamDriverLink argument; RequestGETDriverLink targets the neighbouring
 * "motorista/vinculo_carro" path.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamDriverLink

class RequestPOSTDriverLink(params: ParamDriverLink): Request("motorista/vincular_carro", params, RequestMethod.POST, RequestType.DRIVER_LINK)
