/*
 * Moves a HERE SDK location indicator to a new Android location fix. It copies latitude, longitude
 * and bearing into a HERE Location stamped with the current time, updates the indicator and
 * enables it on the map view, and can optionally pass that single coordinate to mapView.bound.
 */
package com.garvatro.fmobile.extension

import android.location.Location
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapView
import java.util.Date

suspend fun LocationIndicator.onLocationChanged(location: Location, mapView: MapView, centerLocationIndicator: Boolean) {
    this.setLocationIndicatorStyle(LocationIndicator.IndicatorStyle.PEDESTRIAN)
    val geoCoordinate = GeoCoordinates(location.latitude, location.longitude)
    val locationHere = com.here.sdk.core.Location(geoCoordinate).apply {
        this.time = Date()
        this.bearingInDegrees = location.bearing.toDouble()
    }
    this.updateLocation(locationHere)
    this.enable(mapView)
    if (centerLocationIndicator) mapView.bound(mutableListOf(geoCoordinate))
}
