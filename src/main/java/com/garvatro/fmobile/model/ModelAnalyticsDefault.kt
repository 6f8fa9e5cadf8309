/*
 * Device and app details for analytics, filled by default from android.os.Build at construction;
 * the app version is a fixed string.
 */
package com.garvatro.fmobile.model

import android.os.Build

data class ModelAnalyticsDefault(
    val os : String = "Android",
    val osVersion: String = Build.VERSION.RELEASE,
    val appVersion: String = "6.66.2",
    val modelDevice: String = Build.MODEL,
    val manufacturerDevice: String = Build.MANUFACTURER,
    val mainBoard: String = Build.BOARD,
    val hardware: String = Build.HARDWARE
)
