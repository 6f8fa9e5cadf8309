/*
 * Defines a GET request to "v1/permanenciaEmPonto" typed PERMANENCE_POINT_LIST, forwarding its
 * required ParamPermanencePoint argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPermanencePoint

class RequestGETPermanencePoint(params: ParamPermanencePoint): Request("v1/permanenciaEmPonto", params, RequestMethod.GET, RequestType.PERMANENCE_POINT_LIST)
