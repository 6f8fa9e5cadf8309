/*
 * When a cluster gesture begins, zooms to the picked cluster's coordinates and keeps
 * freeZoomCluster false until timeAnimation has elapsed.
 */
package com.garvatro.fmobile.ui.fragment

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.gestures.GestureState
import kotlinx.coroutines.delay

suspend fun FragmentGeneralMap.runPickedClusterZoom(
        gestureState: GestureState,
        geoCoordinatePickedClusterList: MutableList<GeoCoordinates>
) {
    if (gestureState == GestureState.BEGIN) {
        freeZoomCluster = false
        getCenterAndZoomInCluster(geoCoordinatePickedClusterList)
        delay(timeAnimation)
        freeZoomCluster = true
    }
}
