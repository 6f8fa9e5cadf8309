/*
 * Two-tab pager with the infractions chart on page 0 and the table on page 1. Each public method
 * forwards data or state checks to one or both of the stored fragment instances.
 */
package com.garvatro.fmobile.ui.tab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvatro.fmobile.extension.restoredPage
import com.garvatro.fmobile.model.ModelInfractionData
import com.garvatro.fmobile.model.ModelInfractionRankingData
import com.garvatro.fmobile.ui.fragment.FragmentInfractionsGraphic
import com.garvatro.fmobile.ui.fragment.FragmentInfractionsTable

class TabPagerAdapterInfractions(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Both fragments are built once, or taken from the fragment manager when the pager restored
     * them, and createFragment always returns these same instances, so the setters below reach
     * the pages on screen.
     */
    private val fragmentGraphic = fragmentActivity.restoredPage(0) { FragmentInfractionsGraphic() }
    private val fragmentTable = fragmentActivity.restoredPage(1) { FragmentInfractionsTable() }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position other than 1 falls back to the chart page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> fragmentGraphic
            1 -> fragmentTable
            else -> fragmentGraphic
        }
    }

    /**
     * Both pages get the same data, but only the chart page gets onHideLoading, so hiding the
     * loader depends on the chart fragment calling it.
     */
    fun setInfractionsData(infractionData: ModelInfractionData?, onHideLoading: () -> Unit) {
        fragmentGraphic.setInfractionsData(infractionData, onHideLoading)
        fragmentTable.setInfractionsData(infractionData)
    }

    /**
     * Only the table page supplies a position id for a video, so the callback is registered there.
     */
    fun getVideoFromPosition(onGetVideoFromPosition: (idPosition: String) -> Unit) {
        fragmentTable.getVideoFromPosition(onGetVideoFromPosition)
    }

    fun setInfractionsRanking(infractionsRanking: ModelInfractionRankingData?) {
        fragmentGraphic.setInfractionsRanking(infractionsRanking)
    }

    fun showLoadingRankings() {
        fragmentGraphic.showLoadingRankings()
    }

    /**
     * Checks both pages, the chart and the table list.
     */
    fun checkEmptyChat() {
        fragmentGraphic.checkEmptyChart()
        fragmentTable.checkEmptyList()
    }

    /**
     * Both rankings live on the chart page, so the table page is not checked.
     */
    fun checkEmptyRankings() {
        fragmentGraphic.checkEmptyDriverRanking()
        fragmentGraphic.checkEmptyVehiclesRanking()
    }
}
