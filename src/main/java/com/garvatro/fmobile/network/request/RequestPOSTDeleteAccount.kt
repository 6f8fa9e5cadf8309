/*
 * Defines a POST request to "configuracao/deletarContato" with no parameter object, typed
 * DELETE_ACCOUNT.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestPOSTDeleteAccount: Request("configuracao/deletarContato", null, RequestMethod.POST, RequestType.DELETE_ACCOUNT)
