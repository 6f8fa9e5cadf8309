/*
 * Debounces double taps: each tap cancels the pending runnable and reposts it, so the runnable
 * runs once, timeDebounce milliseconds after the last tap.
 */
package com.garvatro.fmobile.ui.activity.map

import android.os.Handler
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.DoubleTapListener

internal class DoubleTapDebounceListener(
    private val handler: Handler,
    private val runnable: Runnable,
    private val timeDebounce: Long
) : DoubleTapListener {
    override fun onDoubleTap(it: Point2D) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, timeDebounce)
    }
}
