/*
 * Opens the consolidated report for the fragment's tracked item. Start and end dates are filled
 * from the fragment calendar only when still empty, then sent with the item as JSON.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Intent
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.util.getDateFromTimestamp
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openConsolidatedLastHours(fragment: FragmentGeneralMap) {
    withContext(Dispatchers.Main) {
        // Only empty dates are filled, so dates the user already chose are kept.
        if (fragment.dateStartLastHours == "") fragment.dateStartLastHours = getDateFromTimestamp(fragment.calendar.timeInMillis, true)
        if (fragment.dateEndLastHours == "") fragment.dateEndLastHours = getDateFromTimestamp(fragment.calendar.timeInMillis, false)
    }
    fragment.activity?.let {
        it.startActivityFromFragment(fragment, Intent(fragment.requireContext(), ConsolidatedActivity::class.java).apply {
            putExtra("tracked", Gson().toJson(fragment.tracked))
            putExtra("resumeDayToReportLastHours_dateStart", fragment.dateStartLastHours)
            putExtra("resumeDayToReportLastHours_dateEnd", fragment.dateEndLastHours)
        }, 1234)
    }
    // Set after the launch, even when no activity is attached.
    FragmentGeneralMap.keepOpen = true
}
