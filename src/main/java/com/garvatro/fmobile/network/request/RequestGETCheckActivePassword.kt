/*
 * Defines a GET on v1/token_password/check_password tagged AUTHENTICATION_ACTIVE_PASSWORD. The
 * argument is named validator, but its only use here is as the params passed to Request.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationValidateNumber

class RequestGETCheckActivePassword(validator: ParamAuthenticationValidateNumber): Request(
    update = "v1/token_password/check_password",
    params = validator,
    method = RequestMethod.GET,
    type = RequestType.AUTHENTICATION_ACTIVE_PASSWORD
)
