/*
 * Configures a HERE MapView. initMap loads the scene style saved in MapStorage preferences, and
 * once loading reports no error it places the camera by priority: first the coordinate list (one
 * point at 500 m, several framed by their GeoBox), then a single coordinate with an optional
 * distance, and otherwise a fixed wide view. Building features are enabled right after loadScene
 * is called, without waiting for its callback. lock and unlock turn the same five default gesture
 * actions off and on, so they work as a pair.
 */
package com.garvatro.fmobile.extension

import android.util.Log
import com.garvatro.fmobile.storage.MapStorage
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.gestures.GestureType
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import java.util.HashMap

/**
 * North-up, untilted orientation shared by the lookAt calls below.
 */
private val orientation = GeoOrientationUpdate(0.0, 0.0)

/**
 * Wraps a length in meters as a camera distance measure.
 */
private fun mapMeasureDistance(distance: Double): MapMeasure {
    return MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, distance)
}

/**
 * The receiver supplies the context, scene and camera; the mapView argument is used only for
 * enableFeatures at the end.
 */
fun MapView.initMap(mapView: MapView, geoCoordinatesMutableList: List<GeoCoordinates>?,
                    geoCoordinates: GeoCoordinates?,
                    zoomMap: Double?) {

    val mapStorage = MapStorage(context)

    val layerSelected = mapStorage.getPreferenceMap().layerSelected

    // Camera placement happens inside this asynchronous callback, so it runs only after the scene
    // has loaded.
    mapScene.loadScene(layerSelected) { mapError: MapError? ->
        if (mapError == null) {
            if (geoCoordinatesMutableList != null && geoCoordinatesMutableList.isNotEmpty()) {
                // Because empty lists are excluded above, size < 2 here means exactly one point.
                if (geoCoordinatesMutableList.size < 2) {
                    camera.lookAt(
                        geoCoordinatesMutableList.first(),
                        mapMeasureDistance(500.0)
                    )
                } else {
                    val bound = GeoBox.containing(geoCoordinatesMutableList)!!
                    camera.lookAt(bound, orientation)
                }
            } else if (geoCoordinates != null) {
                // Without zoomMap the camera falls back to 500 m and the lookAt overload that
                // takes no orientation.
                if (zoomMap != null) {
                    camera.lookAt(geoCoordinates, orientation, mapMeasureDistance(zoomMap))
                } else {
                    camera.lookAt(geoCoordinates, mapMeasureDistance(500.0))
                }
            } else {
                // Used when neither a list nor a coordinate is given: the fixed point is viewed
                // from 20,000,000 m.
                camera.lookAt(
                    GeoCoordinates(10.800387, -69.147674),
                    mapMeasureDistance(20000000.0)
                )
            }

        } else {
            Log.e("FMOBILE", "Map não inicializado $mapError")
        }
    }

    // Feature keys map to mode values; "all" is requested for both building layers.
    val featureStates = HashMap<String, String>()

    // Show extruded buildings and their footprints.
    featureStates["building extruded"] = "all"
    featureStates["building footprints"] = "all"

    mapView.mapScene.enableFeatures(featureStates)
}

/**
 * Only these default actions are disabled; any gesture type not listed keeps its default
 * behaviour.
 */
fun MapView.lock() {
    this.gestures.disableDefaultAction(GestureType.PINCH_ROTATE)
    this.gestures.disableDefaultAction(GestureType.DOUBLE_TAP)
    this.gestures.disableDefaultAction(GestureType.PAN)
    this.gestures.disableDefaultAction(GestureType.TWO_FINGER_PAN)
    this.gestures.disableDefaultAction(GestureType.TWO_FINGER_TAP)
}

fun MapView.unlock() {
    this.gestures.enableDefaultAction(GestureType.PINCH_ROTATE)
    this.gestures.enableDefaultAction(GestureType.DOUBLE_TAP)
    this.gestures.enableDefaultAction(GestureType.PAN)
    this.gestures.enableDefaultAction(GestureType.TWO_FINGER_PAN)
    this.gestures.enableDefaultAction(GestureType.TWO_FINGER_TAP)
}
