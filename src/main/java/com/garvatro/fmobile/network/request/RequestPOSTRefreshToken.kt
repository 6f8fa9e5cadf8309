/*
 * Describes a POST to "token" carrying ParamAuthenticationRefreshToken. It has the same path as
 * RequestPOSTGenerateToken, so AUTHENTICATION_REFRESH_TOKEN is what tells the two apart.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationRefreshToken

class RequestPOSTRefreshToken(params: ParamAuthenticationRefreshToken) :
    Request(
        "token",
        params,
        RequestMethod.POST,
        RequestType.AUTHENTICATION_REFRESH_TOKEN
    )
