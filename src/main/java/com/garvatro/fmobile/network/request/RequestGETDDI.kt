/*
 * Defines a GET on the versioned v1/auth/listaDDI path tagged AUTHENTICATION_GET_DDI with null
 * params, so every instance is identical.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETDDI: Request(
    update = "v1/auth/listaDDI",
    params = null,
    method = RequestMethod.GET,
    type = RequestType.AUTHENTICATION_GET_DDI
)
