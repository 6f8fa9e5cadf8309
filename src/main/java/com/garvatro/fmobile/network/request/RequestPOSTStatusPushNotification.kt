/*
 * Describes a POST to "configuracao/statusPushNotification" that passes Request the
 * ParamPushNotificationStatus body, the POST method and the PUSH_NOTIFICATION_STATUS type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPushNotificationStatus

class RequestPOSTStatusPushNotification(params: ParamPushNotificationStatus) :
    Request(
        "configuracao/statusPushNotification",
        params,
        RequestMethod.POST,
        RequestType.PUSH_NOTIFICATION_STATUS
    )
