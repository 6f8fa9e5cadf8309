package com.garvatro.fmobile.ui.fragment

import com.garvatro.fmobile.extension.bound
import com.here.sdk.core.GeoOrientationUpdate

suspend fun centerBoundMapBound(fragment: FragmentGeneralMap) {
    // Nothing to center while the map view has not been initialized yet.
    val mapView = try {
        fragment.mapView
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    mapView?.let {
        // Bearing and tilt are reset to zero so the bounds are fitted to a north-up, untilted
        // view.
        val geoOrientationUpdate = GeoOrientationUpdate(0.0, 0.0)
        it.camera.setOrientationAtTarget(geoOrientationUpdate)
        it.bound(fragment.geoCoordinatesList)
    }
}
