/*
 * Defines a GET request to "notificacao" typed NOTIFICATION_GET_LIST, passing the required
 * ParamNotificationList straight through as the request's parameter object.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamNotificationList

class RequestGETNotification(paramNotificationList: ParamNotificationList):
    Request("notificacao", paramNotificationList, RequestMethod.GET, RequestType.NOTIFICATION_GET_LIST)
