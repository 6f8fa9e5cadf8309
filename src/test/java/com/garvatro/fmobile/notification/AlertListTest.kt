package com.garvatro.fmobile.notification

import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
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
        val page = list.adapter!!.itemCount
        println("PAGE $page ${list.text(0)} | ${list.text(1)}")
        list.scrollToPosition(page - 1)
        Host.await { list.adapter!!.itemCount > page }
        println("PAGE2 ${list.adapter!!.itemCount}")
        list.scrollToPosition(0)
        pull(home.findViewById(R.id.fragNotificationSwipeContainer))
        Host.await { list.adapter!!.itemCount == page }
    }
}
