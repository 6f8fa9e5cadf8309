/*
 * Opens a Street View panorama at a coordinate passed in as JSON. onCreate reads the string extra,
 * parses it into a LatLng with Gson, then waits for the layout's panorama fragment to hand over
 * its panorama asynchronously before positioning it.
 */
package com.garvatro.fmobile.ui.activity.streetview

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StreetViewActivity : AppCompatActivity() {

    var latitude : String = ""
    var longitude : String = ""

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_view)

        // The extra must hold a JSON object whose fields map onto LatLng, such as
        // {"latitude":1.5,"longitude":2.0}.
        val intentMap = intent?.getStringExtra("StreetViewLatLng")
        val gson = Gson()
        // The anonymous TypeToken subclass captures LatLng as the target type for Gson's
        // reflective parsing.
        val gsonLatLong = gson.fromJson<LatLng>(intentMap, object : TypeToken<LatLng>() {}.type)

        Log.e(TAG, "gsonLatLong: $gsonLatLong")
        Log.e(TAG, "saveInstanceState: $savedInstanceState ")
        // The cast needs fragment_street_view in the layout to be a
        // SupportStreetViewPanoramaFragment; any other fragment type throws here.
        val streetViewPanoramaFragment =
            supportFragmentManager
                .findFragmentById(R.id.fragment_street_view) as SupportStreetViewPanoramaFragment
        // The callback runs once the panorama is ready, which can be after onCreate has returned.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync { streetViewPanorama ->
            // Only set the initial position on a fresh start; a restored panorama keeps its state
            if (savedInstanceState == null) {
                streetViewPanorama.setPosition(gsonLatLong)
            }
        }
    }
}
