/*
 * Defines a POST request to "comando/cancelar" typed COMMAND_CANCEL, forwarding its required
 * ParamCommandCancelCommand argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCommandCancelCommand

class RequestPOSTCancelCommand(params: ParamCommandCancelCommand): Request("comando/cancelar", params, RequestMethod.POST, RequestType.COMMAND_CANCEL)
