/*
 * Pairs an app name with a link, and both default to empty strings.
 */
package com.garvatro.fmobile.ui.activity.feedback

data class FeedbackLink(
    val appName: String = "",
    val link: String = "",
)
