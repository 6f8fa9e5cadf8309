/*
 * Defines a DELETE on util/deletarPushId tagged PUSH_NOTIFICATION_DELETE_PUSH_ID. It passes its
 * ParamPushNotificationDeletePushId through to Request as params, with no other arguments.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPushNotificationDeletePushId

class RequestDELETEPushNotificationPushId(params: ParamPushNotificationDeletePushId): Request(
    update = "util/deletarPushId",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.PUSH_NOTIFICATION_DELETE_PUSH_ID
)
