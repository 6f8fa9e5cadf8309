/*
 * Holds the log tag that AdapterPositionHistory uses when notifyGroupOff fails.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

internal const val TAG = "AdapterPositionHistory"
