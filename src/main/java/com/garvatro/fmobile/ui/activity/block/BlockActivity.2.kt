package com.garvatro.fmobile.ui.activity.block

/**
 * File-private log tag, so other files can declare their own TAG.
 */
private const val TAG: String = "BlockActivity"
