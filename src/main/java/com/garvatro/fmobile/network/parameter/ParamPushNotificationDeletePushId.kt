/*
 * Holds one required, read-only String, pushId, and nothing else.
 */
package com.garvatro.fmobile.network.parameter

class ParamPushNotificationDeletePushId(
    val pushId: String
)
