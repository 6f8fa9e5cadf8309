/*
 * Subclass that adds a String id and passes null for both inherited fields.
 */
package com.garvatro.fmobile.network.parameter

class ParamNotificationId(
    val id: String
): ParamNotificationList(null, null)
