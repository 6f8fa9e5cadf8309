/*
 * Turns a ModelPermanencePoint into a HERE SDK map marker drawn from a layout. The layout is
 * inflated into a view, rendered to a bitmap and wrapped as a map image. JvmName sets the Java
 * class name for this top-level function.
 */
@file:JvmName("ModelPermanencePointKt")

package com.garvatro.fmobile.model

import android.graphics.Bitmap
import android.view.LayoutInflater
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.toBitmap
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker

fun ModelPermanencePoint.toMapMarkerFence(layoutInflater: LayoutInflater): MapMarker {
    val coordinates = GeoCoordinates(latitude, longitude)
    // The view is inflated with a null parent, so it is detached and only drawn to a bitmap.
    val view = layoutInflater.inflate(R.layout.map_marker_fence_tracked, null)
    val bitmap: Bitmap = view.toBitmap()
    val mapImage = MapImageFactory.fromBitmap(bitmap)
    // Every point gets the same layout image, so markers differ only in position.
    return MapMarker(coordinates, mapImage)
}
