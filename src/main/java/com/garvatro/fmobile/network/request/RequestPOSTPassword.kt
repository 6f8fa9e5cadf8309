/*
 * Describes a POST to "v1/token_password" tagged AUTHENTICATION_PASSWORD. Unlike most sibling
 * requests, it also keeps the ParamUserPasswordGenerateToken readable as a public params property.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamUserPasswordGenerateToken

class RequestPOSTPassword(val params: ParamUserPasswordGenerateToken

) : Request(
    "v1/token_password",
    params,
    RequestMethod.POST,
    RequestType.AUTHENTICATION_PASSWORD
) {

}
