/*
 * Defines a GET on contato tagged CONTACT_DETAIL with null params, so every instance is identical.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETContact: Request(
    update = "contato",
    params = null,
    method = RequestMethod.GET,
    type = RequestType.CONTACT_DETAIL
)
