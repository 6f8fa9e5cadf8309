/*
 * Resumes the map view once a scene load finishes, calling onResume whether or not error is null.
 */
package com.garvatro.fmobile.ui.activity.map

import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView

internal class HybridDayLoadSceneCallback(private val map: MapView) : MapScene.LoadSceneCallback {
    override fun onLoadScene(error: MapError?) {
        map.onResume();
    }
}
