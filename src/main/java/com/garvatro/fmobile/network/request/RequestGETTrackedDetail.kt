/*
 * Defines a GET request to "rastreados/detalhe" typed TRACKED_DETAIL, forwarding its required
 * ParamTrackedDetail argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail

class RequestGETTrackedDetail(params: ParamTrackedDetail): Request("rastreados/detalhe",params, RequestMethod.GET, RequestType.TRACKED_DETAIL)
