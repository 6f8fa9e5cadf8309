/*
 * Defines a GET request to "motorista/vinculo_carro" with no parameter object, passing
 * RequestType.GET_DRIVER_LINK to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETDriverLink: Request("motorista/vinculo_carro", null, RequestMethod.GET, RequestType.GET_DRIVER_LINK)
