/*
 * Describes a POST to "comando/enviarComando" that carries ParamCommandBlockUnblockTracked and is
 * tagged COMMAND_BLOCK_UNBLOCK.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCommandBlockUnblockTracked

class RequestPOSTSendCommand(params: ParamCommandBlockUnblockTracked) :
    Request(
        "comando/enviarComando",
        params,
        RequestMethod.POST,
        RequestType.COMMAND_BLOCK_UNBLOCK
    ) {

    /**
     * Two companion constants that callers can reference as RequestPOSTSendCommand.SEND_BLOCK and
     * SEND_UNBLOCK. They hold distinct values, 1 and 2.
     */
    companion object {
        const val SEND_BLOCK = 1
        const val SEND_UNBLOCK = 2
    }
}
