/*
 * Declares a log tag constant that is private to this file.
 */
package com.garvatro.fmobile.ui.fragment

private const val TAG = "FragmentInfractionsGraphic"
