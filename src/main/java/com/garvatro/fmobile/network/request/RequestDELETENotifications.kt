/*
 * Defines a DELETE on notificacao tagged NOTIFICATION_DELETE_LIST. It takes a whole list of
 * ParamObjectId, so several ids go in one request. The list is handed to Request as it is, even
 * when it is empty.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamObjectId

class RequestDELETENotifications(
    params: List<ParamObjectId>
): Request(
    update = "notificacao",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.NOTIFICATION_DELETE_LIST
)
