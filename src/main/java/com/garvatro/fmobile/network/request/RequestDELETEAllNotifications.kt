/*
 * Defines a fixed DELETE on notificacao/deleteAll tagged NOTIFICATION_DELETE_ALL with null params.
 * The constructor takes no arguments, so every instance is identical.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestDELETEAllNotifications: Request(
    update = "notificacao/deleteAll",
    params = null,
    method = RequestMethod.DELETE,
    type = RequestType.NOTIFICATION_DELETE_ALL
)
