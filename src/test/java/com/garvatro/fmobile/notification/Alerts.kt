package com.garvatro.fmobile.notification

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterNotification
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Taps the notifications tab of home and waits for its list to show alerts. */
fun Activity.openAlerts(): RecyclerView {
    findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 4
    Host.await { findViewById<RecyclerView?>(R.id.fragNotificationRecyclerView) != null }
    return findViewById<RecyclerView>(R.id.fragNotificationRecyclerView).also { alerts(it) }
}

fun RecyclerView.row(i: Int): View { scrollToPosition(i); Host.await { findViewHolderForAdapterPosition(i) != null }; return findViewHolderForAdapterPosition(i)!!.itemView }

fun RecyclerView.text(i: Int) = row(i).findViewById<TextView>(R.id.itemNotificationDescription).text.toString()

/** Waits for [list] to show alerts (not its loading skeleton) that satisfy [done]. */
fun alerts(list: RecyclerView, done: (Int) -> Boolean = { it > 0 }) = Host.await { (list.adapter as? AdapterNotification)?.itemCount?.let(done) == true }

fun View.tapRight() = findViewById<View>(R.id.toolbarIconRight).performClick()

/** The user's pull-down gesture on [v]; then the end of its spinner's animation, which the draw pass reports. */
fun pull(v: ViewGroup) {
    val t = SystemClock.uptimeMillis()
    fun ev(a: Int, y: Float) = MotionEvent.obtain(t, t, a, 100f, y, 0).also { v.dispatchTouchEvent(it) }
    ev(MotionEvent.ACTION_DOWN, 10f)
    for (y in 1..20) ev(MotionEvent.ACTION_MOVE, 10f + y * 50)
    ev(MotionEvent.ACTION_UP, 1010f)
    val spinner = (0 until v.childCount).map { v.getChildAt(it) }.first { it.animation != null }
    Host.await { spinner.animation?.hasEnded() != false }
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
}

fun Activity.message(): String? = window.decorView.findViewById<TextView?>(R.id.snackBarTitle)?.text?.toString()

/** Taps the row of an action list that reads [label]. */
fun RecyclerView.tap(label: String) {
    Host.await { (0 until childCount).any { getChildAt(it).findViewById<TextView>(R.id.subItemTrackedDescription)?.text == label } }
    (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.subItemTrackedDescription).text == label }.performClick()
}

/** The newest alert the stand-in holds for the logged-in contact (its alerts follow the time of day). */
fun newestAlert(a: Activity): com.google.gson.JsonObject =
    com.google.gson.JsonParser.parseString(com.garvatro.fmobile.manage.Ui.api(a, "notificacao")).asJsonObject["data"].asJsonArray[0].asJsonObject

/** Starts the [type] the app asked for while the backend holds its answers, as a network slower than an activity start would. */
fun <T : Activity> open(type: Class<T>): T = synchronized(Host.backend.state) { Host.follow(type) }
