package com.garvatro.fmobile.ui.fragment

/**
 * Log tag shared by every log call in this file, so all its messages carry the same name.
 */
private const val TAG = "FragmentPositionHistoryMap"
