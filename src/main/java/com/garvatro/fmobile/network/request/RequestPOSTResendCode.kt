/*
 * Describes a POST to "v1/auth/reenviarCodigo" tagged AUTHENTICATION_RESEND_CODE. It uses the same
 * ParamAuthenticationValidateNumber body as RequestPOSTValidateNumber but a different path.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationValidateNumber

class RequestPOSTResendCode(params: ParamAuthenticationValidateNumber) :
    Request(
        "v1/auth/reenviarCodigo",
        params,
        RequestMethod.POST,
        RequestType.AUTHENTICATION_RESEND_CODE
    )
