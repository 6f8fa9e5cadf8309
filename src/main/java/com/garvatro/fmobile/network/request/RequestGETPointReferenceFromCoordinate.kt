/*
 * Defines a GET request to "pontoReferencia/coordenada" typed POINT_REFERENCE_FROM_COORDINATE,
 * forwarding its required ParamPointReferenceFromCoordinate argument as the request's parameter
 * object.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPointReferenceFromCoordinate

class RequestGETPointReferenceFromCoordinate(params: ParamPointReferenceFromCoordinate): Request("pontoReferencia/coordenada", params, RequestMethod.GET, RequestType.POINT_REFERENCE_FROM_COORDINATE)
