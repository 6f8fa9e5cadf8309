/*
 * Defines a GET request to "pontoReferencia/tipos" with no parameter object, typed
 * POINT_REFERENCE_CLIENT_TYPE.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETPointReferenceClientsTypes: Request("pontoReferencia/tipos", null, RequestMethod.GET, RequestType.POINT_REFERENCE_CLIENT_TYPE)
