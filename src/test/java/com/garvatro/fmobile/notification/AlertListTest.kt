/*
 * Checks the alerts tab on home. It must show a first page of 150 alerts with the newest on top,
 * load more after scrolling to the last row, and reset to 150 after a pull to refresh. A search by
 * plate must show the empty view for an unknown plate and list only the matching vehicle's alerts
 * for a known one. Tapping a search result must open a detail with the same description.
 */
package com.garvatro.fmobile.notification

import android.view.View
import android.widget.EditText
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.notification.DetailNotificationActivity
import com.garvatro.fmobile.ui.activity.notification.SearchNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertListTest {
    @Test
    fun tabListsAlertsNewestFirstPagesOnScrollAndRefreshesOnPull() {
        val home = Host.login()
        val list = home.openAlerts()
        assertEquals(150, list.adapter!!.itemCount)
        assertEquals(newestAlert(home)["descricao"].asString, list.text(0))
        // Index 149 is the last of the 150, and reaching it must load a further page.
        list.scrollToPosition(149)
        alerts(list) { it > 150 }
        list.scrollToPosition(0)
        // The pull only counts as a refresh when the list is already at its top, so the test waits
        // until it can no longer scroll up.
        Host.await { !list.canScrollVertically(-1) }
        pull(home.findViewById(R.id.fragNotificationSwipeContainer))
        alerts(list) { it == 150 }
    }

    @Test
    fun searchListsTheAlertsOfTheTypedVehicleAndOpensOne() {
        val home = Host.login()
        home.openAlerts()
        home.findViewById<View>(R.id.fragNotificationToolbar).tapRight()
        val search = Host.follow(SearchNotificationActivity::class.java)
        val field = search.findViewById<EditText>(R.id.searchBarEdit)
        val empty = search.findViewById<View>(R.id.searchNotificationEmptyList)
        // An unknown plate must show the empty view before a real plate is typed.
        field.setText("XYZ9Z99")
        Host.await { empty.visibility == View.VISIBLE }
        field.setText("GHI7J89")
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchNotificationRecyclerView)
        alerts(list)
        val n = list.adapter!!.itemCount
        // Every description must end with "Ônibus 01", the vehicle the test expects for plate
        // GHI7J89.
        assertTrue((0 until n).all { list.text(it).endsWith("Ônibus 01") })
        assertEquals(View.GONE, empty.visibility)
        list.row(0).performClick()
        val detail = Host.follow(DetailNotificationActivity::class.java)
        assertEquals(list.text(0), detail.findViewById<android.widget.TextView>(R.id.detailNotificationDescription).text.toString())
    }
}
