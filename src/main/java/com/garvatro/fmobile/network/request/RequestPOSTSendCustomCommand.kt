/*
 * Describes a POST to "comando/enviarComandoPersonalizado" that passes Request the
 * ParamSendCustomCommand body, the POST method and the SEND_CUSTOM_COMMAND type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamSendCustomCommand

class RequestPOSTSendCustomCommand(paramSendCustomCommand: ParamSendCustomCommand) :
    Request(
        "comando/enviarComandoPersonalizado",
        paramSendCustomCommand,
        RequestMethod.POST,
        RequestType.SEND_CUSTOM_COMMAND
    )
