/*
 * Turns vertical swipes on the detail activity into its verifyClick toggle. A downward swipe acts
 * only while expand is false, and an upward swipe acts only while it is true.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import com.garvatro.fmobile.events.OnSwipeTouchListener

class EventSwipeListener(private val activity: RoutesAndEventsDetailActivity) :
    OnSwipeTouchListener(activity) {

    override fun onSwipeBottom() {
        super.onSwipeBottom()
        if (!activity.expand) {
            activity.verifyClick()
        }
    }

    override fun onSwipeTop() {
        super.onSwipeTop()
        if (activity.expand) {
            activity.verifyClick()
        }
    }

}
