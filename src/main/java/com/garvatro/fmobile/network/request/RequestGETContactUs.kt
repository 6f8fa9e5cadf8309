/*
 * Defines a GET on monitoramento/canaisDeAtendimento tagged CONTACT_US with null params, so every
 * instance is identical.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETContactUs: Request(
    update = "monitoramento/canaisDeAtendimento",
    params = null,
    method = RequestMethod.GET,
    type = RequestType.CONTACT_US
)
