/*
 * Describes a POST to "token" carrying ParamAuthenticationGenerateToken. RequestPOSTRefreshToken
 * posts to the same path, so only the type tag AUTHENTICATION_GENERATE_TOKEN and the parameter
 * class tell the two apart.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationGenerateToken

class RequestPOSTGenerateToken(params: ParamAuthenticationGenerateToken) :
    Request(
        "token",
        params,
        RequestMethod.POST,
        RequestType.AUTHENTICATION_GENERATE_TOKEN
    )
