/*
 * Turns an infraction position into a map marker. toBitmapMarker inflates the item layout, puts
 * the infraction type into the text, tints the icon with the record's colour string, and shows or
 * hides the description according to the preference. It then renders the view to a Bitmap with
 * toBitmap. toMapMarker wraps that bitmap as the marker image at the record's latitude and
 * longitude.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.garvatro.fmobile.databinding.ItemInfractionMapBinding
import com.garvatro.fmobile.model.ModelInfractionPosition
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker

fun ModelInfractionPosition.toMapMarker(
    context: Context, layoutInflater: LayoutInflater,
    preferenceMap: ModelPreferenceMap
): MapMarker {
    val geoCoordinates = GeoCoordinates(this.latitude, this.longitude)

    val image = MapImageFactory.fromBitmap(toBitmapMarker(context, layoutInflater, preferenceMap))

    var marker: MapMarker
    // With the description shown, the normalized anchor (0.5, 0.8) pins the point at the
    // horizontal centre, 80% of the way down the taller image; otherwise the SDK default anchor
    // applies.
    val anchor = if (preferenceMap.isDisplayInfractionDescription) {
        Anchor2D(0.5, 0.8)
    } else {
        null
    }
    marker = if (anchor != null) {
        MapMarker(geoCoordinates, image, anchor)
    } else {
        MapMarker(geoCoordinates, image)
    }

    // Stores the new marker's hashCode on the record, so each call overwrites it with the latest
    // marker's value.
    this.hash = marker.hashCode()

    return marker
}

fun ModelInfractionPosition.toBitmapMarker(
    context: Context,
    layoutInflater: LayoutInflater,
    preferenceMap: ModelPreferenceMap
): Bitmap {
    val binding = ItemInfractionMapBinding.inflate(layoutInflater)

    val view = binding.root
    val infractionLayout = binding.itemInfractionMapDescriptionLayout
    val infractionDescription = binding.itemInfractionMapDescription
    val image = binding.itemInfractionMapIcon

    infractionDescription.text = this.infractionType
    // Color.parseColor throws IllegalArgumentException when the colour string cannot be parsed; a
    // value like "#FF0000" is accepted.
    image.imageTintList = ColorStateList.valueOf(Color.parseColor(this.color))

    if (preferenceMap.isDisplayInfractionDescription) {
        infractionLayout.visibility = View.VISIBLE
    } else {
        infractionLayout.visibility = View.GONE
    }

    return view.toBitmap()
}
