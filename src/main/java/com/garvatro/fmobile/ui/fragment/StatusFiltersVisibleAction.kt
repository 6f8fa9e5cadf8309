/*
 * Resets the status filter row when invoked. It hides the cancel button and restores the default
 * background on the On and Off buttons, making both visible. It also sets the start margin of the
 * Off and no-communication buttons to 5 times the integer screen density. As a () -> Unit, it can
 * be passed wherever a plain callback is expected.
 */
package com.garvatro.fmobile.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.garvatro.fmobile.R

class StatusFiltersVisibleAction(private val tracked: FragmentTracked)  : () -> Unit{
    override fun invoke() {
        tracked.binding.fragmentTrackedDeactivateStatus.visibility = View.GONE
        tracked.binding.fragmentTrackedBackgroundStatusOn.setImageResource(R.drawable.background_button_filter_indicator)
        tracked.binding.fragmentTrackedBackgroundStatusOff.setImageResource(R.drawable.background_button_filter_indicator)
        tracked.binding.fragmentTrackedStatusOn.visibility = View.VISIBLE
        tracked.binding.fragmentTrackedStatusOff.visibility = View.VISIBLE
        tracked.binding.fragmentTrackedStatusOff.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = tracked.resources.displayMetrics.density.toInt() * 5 }
        tracked.binding.fragmentTrackedStatusNoCommunication.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = tracked.resources.displayMetrics.density.toInt() * 5 }
    }
}
