/*
 * Pinch-rotate listener that restarts a delayed runnable on every event and ignores all gesture
 * arguments.
 */
package com.garvatro.fmobile.ui.activity.map

import android.os.Handler
import com.here.sdk.core.Angle
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PinchRotateListener

internal class PinchRotateDebounceListener(
    private val handler: Handler,
    private val runnable: Runnable,
    private val timeDebounce: Long
) : PinchRotateListener {
    override fun onPinchRotate(
        gestureState: GestureState,
        point2D: Point2D,
        point2D2: Point2D,
        rotation: Double,
        angle: Angle
    ) {
        // Removing before posting leaves one queued copy from these posts; with a 250 ms debounce
        // and events at 0 and 200 ms, the runnable runs at 450 ms.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, timeDebounce)
    }
}
