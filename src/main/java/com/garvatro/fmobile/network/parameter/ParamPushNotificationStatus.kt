/*
 * Holds a required pushId String and an Int status.
 */
package com.garvatro.fmobile.network.parameter

class ParamPushNotificationStatus(
    val pushId: String,
    val status: Int
)
