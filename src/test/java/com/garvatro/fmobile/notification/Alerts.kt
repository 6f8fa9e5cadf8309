package com.garvatro.fmobile.notification

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterNotification
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Taps the notifications tab of home and waits for its list to show alerts. */
fun Activity.openAlerts(): RecyclerView {
    findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 4
    Host.await { (findViewById<RecyclerView?>(R.id.fragNotificationRecyclerView)?.adapter as? AdapterNotification)?.itemCount ?: 0 > 0 }
    return findViewById(R.id.fragNotificationRecyclerView)
}

fun RecyclerView.row(i: Int): View { scrollToPosition(i); Host.await { findViewHolderForAdapterPosition(i) != null }; return findViewHolderForAdapterPosition(i)!!.itemView }

/** What row [i] shows: description and time. */
fun RecyclerView.text(i: Int) = row(i).let { it.findViewById<TextView>(R.id.itemNotificationDescription).text.toString() + " " + it.findViewById<TextView>(R.id.itemNotificationPastTime).text }

/** The user's pull-down gesture on [v]. */
fun pull(v: View) {
    val t = SystemClock.uptimeMillis()
    fun ev(a: Int, y: Float) = MotionEvent.obtain(t, t, a, 100f, y, 0).also { v.dispatchTouchEvent(it) }
    ev(MotionEvent.ACTION_DOWN, 10f)
    for (y in 1..20) ev(MotionEvent.ACTION_MOVE, 10f + y * 50)
    ev(MotionEvent.ACTION_UP, 1010f)
}

fun Activity.message(): String? = window.decorView.findViewById<TextView?>(R.id.snackBarTitle)?.text?.toString()
