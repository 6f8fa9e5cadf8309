/*
 * Builds a view intent for a coordinate and starts it from the given context. The map methods go
 * through open, which pins the intent to an app package only for Waze and HERE. Street View
 * instead passes the position to its own activity as JSON.
 */
package com.garvatro.fmobile.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.ui.activity.streetview.StreetViewActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

/**
 * Opens a position in an external map app or in StreetViewActivity. NEW_TASK is set because some
 * callers pass the application context.
 */
object MapOutUtil {

    /**
     * Coordinates are formatted by Double.toString, so -23.5 and -46.6 always give -23.5,-46.6
     * with a dot, whatever the device locale.
     */
    fun openInMapOut(context: Context, latitude: Double, longitude: Double) =
        open(context, "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")

    fun openInMapDirections(context: Context, latitude: Double, longitude: Double) =
        open(context, "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude")

    fun openInMapDirections(context: Context, originLatitude: Double, originLongitude: Double, latitude: Double, longitude: Double) =
        open(context, "https://www.google.com/maps/dir/?api=1&origin=$originLatitude,$originLongitude&destination=$latitude,$longitude")

    fun openInMapWaze(context: Context, latitude: Double, longitude: Double) =
        open(context, "https://waze.com/ul?ll=$latitude,$longitude&navigate=yes", SelectorMap.ADDRESS_WAZE)

    fun openHereWeGo(context: Context, latitude: Double, longitude: Double) =
        open(context, "here.directions://v1.0/mylocation/$latitude,$longitude", SelectorMap.ADDRESS_HERE)

    fun openInMapStreetView(context: Context, latitude: Double, longitude: Double) {
        val intent = Intent(context, StreetViewActivity::class.java)
        // StreetViewActivity must read this extra back as LatLng JSON under the same key.
        intent.putExtra(Constants.STREET_VIEW_LAT_LONG, Gson().toJson(LatLng(latitude, longitude)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun open(context: Context, uri: String, packageName: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // A null package leaves the choice of app to the system.
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
