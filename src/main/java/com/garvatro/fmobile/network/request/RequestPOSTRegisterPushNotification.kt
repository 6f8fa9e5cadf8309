/*
 * Describes a POST to "configuracao/pushNotification" that passes Request the
 * ParamPushNotificationRegister body, the POST method and the PUSH_NOTIFICATION_REGISTER type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPushNotificationRegister

class RequestPOSTRegisterPushNotification(params: ParamPushNotificationRegister) :
    Request(
        "configuracao/pushNotification",
        params,
        RequestMethod.POST,
        RequestType.PUSH_NOTIFICATION_REGISTER
    )
