package com.garvatro.fmobile.ui.activity.infractions

/**
 * File-private, so each file can declare its own TAG without clashing.
 */
private const val TAG: String = "InfractionsMapActivity"
