/*
 * Holds the settings for asking the user for feedback: whether it was already shown, whether it is
 * active, when a later ask was requested, and the interval. All writes use apply, so they return
 * before the data reaches disk.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.util.FeedbackManager

class FeedbackStorage(context: Context) : PreferencesStorage(context) {

    private val keyFeedbackAlreadyShow = "keyFeedbackAlreadyShow"
    private val keyFeedbackActivated = "keyFeedbackActivated"
    private val keyFeedbackAskLaterTimestamp = "keyFeedbackAskLaterTimestamp"
    private val keyFeedbackInterval = "keyFeedbackFeedbackInterval"

    fun saveAskLaterTimestamp(timestamp: Long) {
        getEditor().putLong(keyFeedbackAskLaterTimestamp, timestamp).apply()
    }

    fun getAskLaterTimestamp(): Long {
        // Returns 0 when no ask-later time was ever saved.
        return getPreferences().getLong(keyFeedbackAskLaterTimestamp, 0)
    }

    fun saveFeedbackInterval(interval: Int) {
        getEditor().putInt(keyFeedbackInterval, interval).apply()
    }

    fun getFeedbackInterval(): Int {
        // Falls back to FeedbackManager.threeDays until an interval is saved.
        return getPreferences().getInt(keyFeedbackInterval, FeedbackManager.threeDays)
    }

    fun saveAlreadyShow(isAlreadyShow: Boolean) {
        getEditor().putBoolean(keyFeedbackAlreadyShow, isAlreadyShow).apply()
    }

    fun getAlreadyShowFeedback(): Boolean {
        return getPreferences().getBoolean(keyFeedbackAlreadyShow, false)
    }

    fun saveActiveFeedback(isActivated: Boolean) {
        getEditor().putBoolean(keyFeedbackActivated, isActivated).apply()
    }

    fun getActiveFeedback(): Boolean {
        // Feedback counts as active by default until saveActiveFeedback(false) is stored.
        return getPreferences().getBoolean(keyFeedbackActivated, true)
    }
}
