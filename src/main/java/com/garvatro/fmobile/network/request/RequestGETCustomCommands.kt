/*
 * Defines a GET on comando/personalizado tagged CUSTOM_COMMANDS and sends the paramCustomCommands
 * argument to Request as params, without changing it.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCustomCommands

class RequestGETCustomCommands(paramCustomCommands: ParamCustomCommands): Request(
    update = "comando/personalizado",
    params = paramCustomCommands,
    method = RequestMethod.GET,
    type = RequestType.CUSTOM_COMMANDS
)
