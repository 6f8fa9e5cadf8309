/*
 * Keeps three survey settings in shared preferences: an ask-later timestamp, an already-shown flag
 * and an activated flag. Each is written with apply and read back with its own default.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class SurveyStorage(context: Context) : PreferencesStorage(context) {

    private val keySurveyAskLaterTimestamp = "keySurveyAskLaterTimestamp"
    private val keySurveyAlreadyShow = "keySurveyAlreadyShow"
    private val keySurveyActivated = "keySurveyActivated"

    fun saveAskLaterTimestamp(timestamp: Long) {
        getEditor().putLong(keySurveyAskLaterTimestamp, timestamp).apply()
    }

    fun getAskLaterTimestamp(): Long {
        // Returns 0 when nothing was saved or after deleteAskLaterTimestamp.
        return getPreferences().getLong(keySurveyAskLaterTimestamp, 0L)
    }

    fun deleteAskLaterTimestamp() {
        getEditor().remove(keySurveyAskLaterTimestamp).apply()
    }

    fun saveAlreadyShow(isAlreadyShow: Boolean) {
        getEditor().putBoolean(keySurveyAlreadyShow, isAlreadyShow).apply()
    }

    fun getAlreadyShowSurvey(): Boolean {
        // False until saveAlreadyShow(true) has been stored.
        return getPreferences().getBoolean(keySurveyAlreadyShow, false)
    }

    fun saveActiveSurvey(isActivated: Boolean) {
        getEditor().putBoolean(keySurveyActivated, isActivated).apply()
    }

    fun getActiveSurvey(): Boolean {
        // Defaults to true, so the survey counts as active until saveActiveSurvey(false) is
        // stored.
        return getPreferences().getBoolean(keySurveyActivated, true)
    }

}
