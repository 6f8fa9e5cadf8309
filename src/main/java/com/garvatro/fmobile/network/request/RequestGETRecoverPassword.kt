/*
 * Defines a GET request to "v1/token_password/recover_password" typed
 * AUTHENTICATION_RECOVER_PASSWORD, forwarding its required ParamRecoverPassword argument to the
 * Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamRecoverPassword

class RequestGETRecoverPassword(params: ParamRecoverPassword): Request("v1/token_password/recover_password", params, RequestMethod.GET, RequestType.AUTHENTICATION_RECOVER_PASSWORD)
