/*
 * Moves the fragment's location indicator to a new location on the map view, creating the
 * indicator first if its lateinit property is still unset. The centering flag goes into this
 * update and is then cleared, so it affects later updates only if set again.
 */
package com.garvatro.fmobile.ui.fragment

import android.location.Location
import com.garvatro.fmobile.extension.onLocationChanged
import com.here.sdk.mapview.LocationIndicator

suspend fun updateLocationIndicator(fragment: FragmentGeneralMap, location: Location) {
    // The indicator is created lazily on the first location update.
    val indicatorInitialized = try {
        fragment.locationIndicator
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
    if (!indicatorInitialized) fragment.locationIndicator = LocationIndicator()
    fragment.locationIndicator.onLocationChanged(
        location,
        fragment.mapView, fragment.centerLocationIndicator)
    fragment.centerLocationIndicator = false
}
