/*
 * Analytics event whose screen, menu, navigation and command fields start null and can be set
 * later; OS, device and app-version fields are fixed at construction.
 */
package com.garvatro.fmobile.model

import android.os.Build

data class ModelAnalyticsEvent (
    var screenName: String? = null,
    var screenClass: String? = null,
    var itemMenuSelected: String? = null,
    var itemNavigationSelected: String? = null,
    var commandUsed: String? = null,
    var commandType: String? = null,
    val os : String = "Android",
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturerDevice: String = Build.MANUFACTURER,
    val modelDevice: String = Build.MODEL,
    val appVersion: String = "6.66.2"
)
