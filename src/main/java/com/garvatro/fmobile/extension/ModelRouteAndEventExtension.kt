package com.garvatro.fmobile.extension

import android.content.Context

import androidx.core.content.ContextCompat

import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.RenderSize

/**
 * This extension function transforms a [ModelRouteAndEvents] object into a [MapPolyline] object.
 * It creates a polyline representation for the route.
 *
 * The resulting [MapPolyline] object can be used to display the route on a map view.
 *
 * @return A [MapPolyline] instance that represents the route on a map view, or null when the
 * route has fewer than two positions.
 */
internal fun ModelRouteAndEvents.toPolylineRoute(context: Context): MapPolyline? {

    // A polyline needs at least two vertices, so a route with zero or one position returns null
    // instead.
    return if (this.getListGeoCoordinateRoute().size > 1) {

        val routeGeoPolyline = GeoPolyline(getListGeoCoordinateRoute())

        // The width stays a fixed 10 pixels at every zoom level.
        val widthInPixels = 10.0
        val polylineColor: Color =
            Color.valueOf(ContextCompat.getColor(context, R.color.colorMapPolyline))
        MapPolyline(
            routeGeoPolyline,
            MapPolyline.SolidRepresentation(
                MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, widthInPixels),
                polylineColor,
                LineCap.ROUND
            )
        )
    } else
        null
}

/**
 * This extension function transforms a [ModelRouteAndEvents] object into a [List] object.
 * It creates the list of coordinates of the route positions.
 *
 * @return A [List] of [GeoCoordinates] of the route positions.
 */
internal fun ModelRouteAndEvents.getListGeoCoordinateRoute(): List<GeoCoordinates> {
    val list: MutableList<GeoCoordinates> = arrayListOf()

    // A null positionRoute yields an empty list, which makes toPolylineRoute return null.
    this.positionRoute?.forEach {
        list.add(GeoCoordinates(it.latitude, it.longitude))
    }

    return list
}
