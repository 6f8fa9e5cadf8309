/*
 * Defines a GET request to "trajeto" typed GET_ROUTE_AND_EVENT, forwarding its required
 * ParamRouteAndEvent argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamRouteAndEvent

class RequestGETRoutesAndEvents(params: ParamRouteAndEvent): Request("trajeto", params, RequestMethod.GET, RequestType.GET_ROUTE_AND_EVENT)
