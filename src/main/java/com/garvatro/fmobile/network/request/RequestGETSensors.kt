/*
 * Defines a GET request to "rastreado/sensores" typed LIST_SENSORS, forwarding its required
 * ParamListSensors argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamListSensors

class RequestGETSensors(paramList: ParamListSensors): Request("rastreado/sensores", paramList, RequestMethod.GET, RequestType.LIST_SENSORS)
