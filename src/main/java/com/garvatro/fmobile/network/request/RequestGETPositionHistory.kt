/*
 * Defines a GET request to "v1/historicoPosicao" typed POSITION_HISTORY, forwarding its required
 * ParamPositionHistory argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPositionHistory

class RequestGETPositionHistory(params: ParamPositionHistory): Request("v1/historicoPosicao", params, RequestMethod.GET, RequestType.POSITION_HISTORY)
