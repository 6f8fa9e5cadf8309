/*
 * Animates a HERE MapView camera so that it frames one or more coordinates. A single point gets a
 * one-second fly-to at distance 1000. Several points are reduced to their enclosing GeoBox and
 * handed to the box overload. That overload runs a 1300 ms lookAt into an inset viewport, suspends
 * until it should be finished, then eases the zoom back to level 19 if it went past that.
 * Coroutine cancellation is always rethrown, while other exceptions are only logged.
 */
package com.garvatro.fmobile.extension

import android.util.Log
import com.here.sdk.animation.Easing
import com.here.sdk.animation.EasingFunction
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapCameraUpdateFactory
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun MapView.bound(listCoordinates: List<GeoCoordinates>) {
    try {
        // An empty list matches neither branch, so the camera is left untouched.
        if (listCoordinates.size == 1) {
            val coordinates = listCoordinates[0]
            camera.startAnimation(MapCameraAnimationFactory.flyTo(GeoCoordinatesUpdate(coordinates),1000.0, Duration.ofSeconds(1)))
        } else if (listCoordinates.size > 1) {
            // If GeoBox.containing returns null, the !! throws; the Exception catch below logs it
            // and the camera stays where it was.
            bound(GeoBox.containing(listCoordinates)!!)
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Log.e("ROQUE", "deu ruim mapview.bound $exception")
    }
}

suspend fun MapView.bound(boundingBox: GeoBox) {
    try {
        val orientation = GeoOrientationUpdate(null, null)
        val origin = Point2D(100.0, 100.0)
        // The viewport keeps a 100 px margin on every side. For example, a 1080x1920 view gives an
        // 880x1720 rectangle starting at (100, 100).
        val sizeInPixels = Size2D((this.width - 200).toDouble(), (this.height - 200).toDouble())
        val mapViewport = Rectangle2D(origin, sizeInPixels)
        val cameraUpdate = MapCameraUpdateFactory.lookAt(boundingBox, orientation, mapViewport)
        val animation = MapCameraAnimationFactory.createAnimation(
            cameraUpdate,  Duration.ofMillis(1300), Easing(EasingFunction.IN_CUBIC))
        camera.startAnimation(animation)
        // Suspending 100 ms longer than the animation lets the zoom check below read the camera
        // after the first animation ends.
        delay(1400)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Log.e("ROQUE", "deu ruim mapview.bound $exception")
        // Returning here skips the zoom cap whenever the first animation could not be started.
        return
    }
    try {
        // A very tight box, for example one that zooms to 21, is animated back to 19 over 600 ms.
        if (camera.state.zoomLevel > 19) {
            val cameraUpdate2 = MapCameraUpdateFactory.zoomTo(19.0)
            val animation2 = MapCameraAnimationFactory.createAnimation(
                cameraUpdate2, Duration.ofMillis(600), Easing(EasingFunction.IN_CUBIC))
            camera.startAnimation(animation2)
        }
    } catch (exception: Exception) {
        Log.e("ROQUE", "deu ruim mapview.bound $exception")
    }
}
