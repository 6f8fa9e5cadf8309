package com.garvatro.fmobile.ui.fragment

/**
 * Log tag for this file only; private, so other files can declare their own TAG.
 */
private const val TAG = "FragmentDriverLink"
