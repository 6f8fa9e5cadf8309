/*
 * Fills the map fragment's day-summary section from a period detail model when invoked. A
 * trackedId of zero shows the empty state. Any other id is applied only when it matches the
 * fragment's current tracked item, so data for another item is ignored. Values go through
 * ModelHeaderResumeDay, are formatted into the binding's text views, then the skeleton gives way
 * to the real layout and newResumeDay is cleared.
 */
package com.garvatro.fmobile.ui.fragment

import android.view.View
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay
import com.garvatro.fmobile.model.ModelHeaderResumeDay

class ResumeDayResponseAction(
    private val dataPeriodResumeDay: ModelDetailPeriodResumeDay,
    private val fragment: FragmentGeneralMap
) : () -> Unit {
    override fun invoke() {
        // Atualização do day-Resume.
        if (dataPeriodResumeDay.trackedId == 0) fragment.showEmptyResumeDay()
        else if (fragment.tracked?.id == dataPeriodResumeDay.trackedId) {
            val fragmentMapItemEventsDistanceTraveled = fragment.binding.fragmentMapItemEventsDistanceTraveled
            val fragmentMapItemEventsOnTime = fragment.binding.fragmentMapItemEventsOnTime
            val fragmentMapItemEventsIdleTime = fragment.binding.fragmentMapItemEventsIdleTime
            val fragmentMapItemEventsQuantityFuel = fragment.binding.fragmentMapItemEventsQuantityFuel
            val fragmentMapItemEventsCostFuel = fragment.binding.fragmentMapItemEventsCostFuel
            val fragmentMapItemEventsQuantityEvents = fragment.binding.fragmentMapItemEventsQuantityEvents
            fragment.tracked?.also {
                val data = ModelHeaderResumeDay(
                    it,
                    dataPeriodResumeDay.odometer,
                    dataPeriodResumeDay.onTime,
                    dataPeriodResumeDay.idleTime,
                    dataPeriodResumeDay.fuelQuantity,
                    dataPeriodResumeDay.cost,
                    dataPeriodResumeDay.movementQuantity,
                    dataPeriodResumeDay.stopQuantity
                )
                fragmentMapItemEventsDistanceTraveled.text = "${data.distanceTraveled} Km"
                fragmentMapItemEventsOnTime.text = data.onTime
                fragmentMapItemEventsIdleTime.text = data.idleTime
                // A null fuel quantity or cost shows a dash; otherwise the unit is added, e.g.
                // 12.5 becomes "12.5 L".
                fragmentMapItemEventsQuantityFuel.text = if (data.quantityFuel != null) "${data.quantityFuel} L" else "-"
                fragmentMapItemEventsCostFuel.text = if (data.costFuel != null) "${fragment.context?.getString(R.string.unidadeMonetária)} ${data.costFuel}" else "-"
                // $1 and $3 receive the off and on counts, while $2 and $4 get "s" only when that
                // count exceeds one, e.g. 1 off and 3 on leave $2 empty and set $4 to "s".
                fragmentMapItemEventsQuantityEvents.text = fragment.context?.getString(R.string.totalizadoheaderEvents)
                    ?.replace("\$1", "${data.countOffState}")
                    ?.replace("\$2", if (data.countOffState > 1) "s" else "")
                    ?.replace("\$3", "${data.countOnState}")
                    ?.replace("\$4", if (data.countOnState > 1) "s" else "")
                fragmentMapItemEventsQuantityEvents.visibility = View.VISIBLE
                fragment.binding.skeletonResumeDay.showOriginal()
            }
            fragment.newResumeDay = false
        }
    }
}
