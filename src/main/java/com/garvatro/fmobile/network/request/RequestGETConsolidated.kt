/*
 * Defines a GET on consolidado tagged CONSOLIDATED and passes its ParamConsolidated to Request as
 * params, without changing it.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamConsolidated

class RequestGETConsolidated(params: ParamConsolidated): Request(
    update = "consolidado",
    params = params,
    method = RequestMethod.GET,
    type = RequestType.CONSOLIDATED
)
