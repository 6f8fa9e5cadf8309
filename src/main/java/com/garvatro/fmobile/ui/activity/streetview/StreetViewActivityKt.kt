/*
 * Defines the log tag used by StreetViewActivity's Log.e calls.
 */
@file:JvmName("StreetViewActivityKt")

package com.garvatro.fmobile.ui.activity.streetview

internal const val TAG = "StreetViewActivity"
