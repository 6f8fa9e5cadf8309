/*
 * Open base class with two nullable Strings. ParamNotificationId extends it.
 */
package com.garvatro.fmobile.network.parameter

open class ParamNotificationList(
    val search: String?,
    val timestampInicial: String?
)
