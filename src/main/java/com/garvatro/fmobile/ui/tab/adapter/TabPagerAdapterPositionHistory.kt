/*
 * Two-tab pager for position history, with the list on page 0 and the map on page 1. Routes and
 * events are sent to both pages, but position data goes only to the list page. The map gets
 * position data through the observer set up in init, so it follows what the list page reports.
 * Loading and filter state are forwarded to one or both pages.
 */
package com.garvatro.fmobile.ui.tab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvatro.fmobile.extension.restoredPage
import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.ui.fragment.FragmentPositionHistoryList
import com.garvatro.fmobile.ui.fragment.FragmentPositionHistoryMap

class TabPagerAdapterPositionHistory(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Built once, or taken from the fragment manager when the pager restored them, and returned by
     * createFragment every time, so the calls below reach the pages on screen.
     */
    private val fragmentList = fragmentActivity.restoredPage(0) { FragmentPositionHistoryList() }
    private val fragmentMap = fragmentActivity.restoredPage(1) { FragmentPositionHistoryMap() }

    /**
     * No method here passes position history to the map directly; this observer is its only
     * source, and it hands over a mutable copy each time.
     */
    init {
        fragmentList.observeListPositionHistory { listPositionRoute ->
            fragmentMap.setListPositionHistory(listPositionRoute.toMutableList())
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position other than 1 falls back to the list page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> fragmentList
            1 -> fragmentMap
            else -> fragmentList
        }
    }

    /**
     * Only the list page receives the tracked item; the map gets the routes and events alone.
     */
    fun setListRouteAndEvents(dataPeriodRoutesAndEvent: ModelDetailPeriodRoutesAndEvent, tracked: ModelTracked) {
        fragmentList.setListRoutesAndEvents(dataPeriodRoutesAndEvent, tracked)
        fragmentMap.setListRoutesAndEvents(dataPeriodRoutesAndEvent)
    }

    /**
     * Passes the list as given, while addListPositionHistory below passes a mutable copy of what
     * it receives.
     */
    fun setListPositionHistory(listPositionRoute: List<ModelPositionRoute>) {
        fragmentList.setListPositionHistory(listPositionRoute)
    }

    fun addListPositionHistory(listPositionRoute: List<ModelPositionRoute>) {
        fragmentList.addListPositionHistory(listPositionRoute.toMutableList())
    }

    /**
     * The list page triggers this callback when it needs more positions.
     */
    fun setOnGetMorePositionList(onGetMorePositionList: () -> Unit) {
        fragmentList.setOnGetMorePositionList(onGetMorePositionList)
    }

    fun hideLoading() {
        fragmentList.hideLoading()
    }

    /**
     * Loading routes passes true to the list page and loading positions passes false; the map is
     * set to loading in both cases.
     */
    fun setLoadingRoutes() {
        fragmentList.showLoading(true)
        fragmentMap.setLoading(true)
    }

    fun setLoadingPosition() {
        fragmentList.showLoading(false)
        fragmentMap.setLoading(true)
    }

    fun isRunningRequest(isRunning: Boolean) {
        fragmentList.isRunningRequest(isRunning)
    }

    fun openFilter(open: Boolean) {
        fragmentList.openFilter(open)
    }

    fun isShowPath(isShow: Boolean) {
        fragmentList.isShowPath(isShow)
    }
}
