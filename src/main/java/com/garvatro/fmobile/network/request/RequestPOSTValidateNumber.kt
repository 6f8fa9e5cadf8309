/*
 * Describes a POST to "v1/auth" tagged AUTHENTICATION_VALIDATE_NUMBER. It shares
 * ParamAuthenticationValidateNumber with RequestPOSTResendCode, which uses
 * "v1/auth/reenviarCodigo" instead.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationValidateNumber

class RequestPOSTValidateNumber(params: ParamAuthenticationValidateNumber) :
    Request(
        "v1/auth",
        params,
        RequestMethod.POST,
        RequestType.AUTHENTICATION_VALIDATE_NUMBER
    )
