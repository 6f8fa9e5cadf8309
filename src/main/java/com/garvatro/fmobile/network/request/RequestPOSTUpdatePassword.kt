/*
 * Describes a POST to "v1/password/update" that passes Request the ParamUpdatePassword body, the
 * POST method and the AUTHENTICATION_UPDATE_PASSWORD type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamUpdatePassword

class RequestPOSTUpdatePassword(params: ParamUpdatePassword) :
    Request(
        "v1/password/update",
        params,
        RequestMethod.POST,
        RequestType.AUTHENTICATION_UPDATE_PASSWORD
    )
