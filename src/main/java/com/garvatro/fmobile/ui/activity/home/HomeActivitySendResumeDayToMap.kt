/*
 * Passes a resume-day result from HomeActivity straight on to mapFragment's response handler.
 */
package com.garvatro.fmobile.ui.activity.home

import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay

internal fun HomeActivity.sendResumeDayToMap(day: ModelDetailPeriodResumeDay) {
    mapFragment.onResponseRequestResumeDay(day)
}
