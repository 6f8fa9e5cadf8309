/*
 * Turns a ModelLocation into a HERE SDK MapMarker at its latitude and longitude, marking the start
 * or end of a position history. The image is built by inflating map_marker_position_history,
 * setting the start or end timeline icon from the start flag, and rendering that view to a bitmap
 * with toBitmap.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelLocation
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker

fun ModelLocation.toMarkerEventStart(context: Context, layoutInflater: LayoutInflater, start: Boolean): MapMarker {
    val geoCoordinate = GeoCoordinates(
        latitude,
        longitude
    )

    val viewMarker = layoutInflater.inflate(R.layout.map_marker_position_history, null)
    if (start) {
        viewMarker.findViewById<ImageView>(R.id.markerPositionHistoryPosition).setImageResource(R.drawable.ic_timeline_start_big)
    } else {
        viewMarker.findViewById<ImageView>(R.id.markerPositionHistoryPosition).setImageResource(R.drawable.ic_timeline_end_big)
    }

    val image = MapImageFactory.fromBitmap(viewMarker.toBitmap())
    return MapMarker(geoCoordinate, image)
}
