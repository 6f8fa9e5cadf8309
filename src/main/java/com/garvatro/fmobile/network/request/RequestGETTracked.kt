/*
 * Defines a GET request to "v1/rastreados" typed TRACKED_GET_LIST; ParamTrackedList defaults to
 * null, so the class can be built with no arguments.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedList

class RequestGETTracked(params: ParamTrackedList? = null): Request("v1/rastreados", params, RequestMethod.GET, RequestType.TRACKED_GET_LIST)
