/*
 * Pan listener that debounces: every pan event cancels the queued runnable and posts it again, so
 * with timeDebounce 300 and events at 0 and 100 ms it runs at 400 ms.
 */
package com.garvatro.fmobile.ui.activity.map

import android.os.Handler
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener

internal class PanDebounceListener(
    private val handler: Handler,
    private val runnable: Runnable,
    private val timeDebounce: Long
) : PanListener {

    override fun onPan(gestureState: GestureState, point2D: Point2D, point2D2: Point2D, distance: Double) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, timeDebounce)
    }
}
