/*
 * Feeds touch events to a GestureDetector and turns accepted vertical flings into onSwipeTop or
 * onSwipeBottom, which do nothing unless overridden.
 */
package com.garvatro.fmobile.events

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports vertical swipes on the view it is set on; subclasses override the directions they need.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes onTouch claim the down event, so the view keeps delivering the
        // gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffY = e2.y - e1.y
            // A fling must be mostly vertical and cover at least 100 px at 100 px/s; e.g. 150 px
            // down with 40 px sideways calls onSwipeBottom.
            if (abs(diffY) <= abs(e2.x - e1.x) || abs(diffY) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
            if (diffY > 0) onSwipeBottom() else onSwipeTop()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
