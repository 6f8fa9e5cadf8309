/*
 * Redraws the recent-movement trail of the selected tracked item on the map. It finds the item's
 * latest data in the fragment's list and its map marker by stored hash, then removes the old event
 * markers, 3D markers and polyline. When the map preference allows, it rebuilds up to three event
 * markers and a line through the current position and those events, and may fit the camera to them
 * after a delay. It then refreshes the item's own marker and stores the marker's new hash so the
 * next run can find it again.
 */
package com.garvatro.fmobile.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMarker3dStateIgnition
import com.garvatro.fmobile.extension.toMarkerClickEffect
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.extension.updateHash
import com.garvatro.fmobile.storage.MapStorage
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.RenderSize
import com.here.sdk.core.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs as a plain function object; isUpdate only decides whether the camera may be refitted to the
 * trail.
 */
internal class LastPositionsUpdate(private val fragment: FragmentGeneralMap, private val isUpdate: Boolean): () -> Unit {
    override fun invoke() {
        fragment.context?.let { context ->
            val preferenceMap = MapStorage(context).preferenceMap
            // fragment.tracked supplies only the id; position and events are read from the
            // matching trackedList entry.
            fragment.tracked?.let { trackedToUpdate ->
                fragment.trackedList.firstOrNull { itemTracked -> itemTracked.id == trackedToUpdate.id }?.let { tracked ->
                    val listCoordinates: MutableList<GeoCoordinates> = mutableListOf()
                    fragment.trackedMarkerList.firstOrNull { marker -> marker.hashCode() == tracked.hash }
                        ?.let { currentMarker ->
                            // mapView and mapArrow are lateinit and are skipped while not initialized yet
                            val initializedMapView = try { fragment.mapView } catch (e: UninitializedPropertyAccessException) { null }
                            initializedMapView?.let { mapView ->
                                fragment.disablePopupLastPosition()
                                // Old markers and the line are removed even when the preference is
                                // off, so turning it off clears the trail.
                                for (markerLastPosition in fragment.lastEventsMarkerList) mapView.mapScene.removeMapMarker(markerLastPosition)
                                for (marker3dLastPosition in fragment.lastEventsMarker3DList) mapView.mapScene.removeMapMarker3d(marker3dLastPosition)
                                val initializedArrow = try { fragment.mapArrow } catch (e: UninitializedPropertyAccessException) { null }
                                initializedArrow?.let {
                                    mapView.mapScene.removeMapPolyline(it)
                                }
                                if (preferenceMap.isDisplayLastPosition) {
                                    // Emptying the lists here is what makes the size check below
                                    // cap each run at three markers.
                                    fragment.lastEventsMarkerList.clear()
                                    fragment.lastEventsMarker3DList.clear()
                                    // The current position comes first, so the line starts at the
                                    // item and runs back through its events.
                                    listCoordinates.add(GeoCoordinates(tracked.latitude, tracked.longitude))

                                    tracked.lastEvents?.let { lastEvents ->
                                        for (lastEvent in lastEvents) {
                                            // Each event is paired with the point before it in the
                                            // chain: with events [A, B, C], A gets the current
                                            // position, B gets A, and C gets B.
                                            var nextCoordinate = GeoCoordinates(tracked.latitude, tracked.longitude)
                                            val index = lastEvents.indexOf(lastEvent)

                                            if (index > 0) nextCoordinate = GeoCoordinates(lastEvents[index - 1].latitude, lastEvents[index - 1].longitude)
                                            // The check uses the 2D list size, so only the first
                                            // three events get markers, and listCoordinates holds
                                            // at most four points.
                                            if (fragment.lastEventsMarkerList.size < 3) {
                                                fragment.lastEventsMarker3DList.add(
                                                    lastEvent.toMarker3dStateIgnition(fragment.layoutInflater, nextCoordinate)
                                                )
                                                fragment.lastEventsMarkerList.add(lastEvent.toMarkerClickEffect(fragment.layoutInflater))
                                                listCoordinates.add(GeoCoordinates(lastEvent.latitude, lastEvent.longitude))
                                            }
                                            // Counts every event, including those past the cap,
                                            // and is never reset in this method.
                                            fragment.lastPolilyne++
                                        }
                                    }

                                    // `none { … } != true` also holds when lastEvents is null. The
                                    // fit runs on update when there is no event list, or when some
                                    // event has ignition on and nonzero speed.
                                    if (isUpdate && tracked.lastEvents?.none { it.ignition && it.speed != 0 } != true) {
                                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                                            // The box is taken before the two-second wait, and a
                                            // null box skips the fit.
                                            val box = GeoBox.containing(listCoordinates)
                                            delay(2000)
                                            box?.let{ geoBounds -> mapView.bound(geoBounds) }
                                        }
                                    }
                                    if (fragment.lastPolilyne > 1) {
                                        try {
                                            fragment.geoPolilyne = GeoPolyline(listCoordinates)
                                            val widthArrowInPixels = fragment.resources.getDimension(R.dimen.widthPolylineRouteEvents).toDouble()
                                            val arrowColor = Color.valueOf(0f, 0.57f, 114f / 255f, 238f / 255f)
                                            val solidRepresentationArrow = MapPolyline.SolidRepresentation(
                                                MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, widthArrowInPixels),
                                                arrowColor,
                                                LineCap.ROUND
                                            )
                                            fragment.mapArrow = MapPolyline(fragment.geoPolilyne!!, solidRepresentationArrow)
                                            mapView.mapScene.addMapPolyline(fragment.mapArrow!!)
                                        } catch (e: InstantiationErrorException) {
                                            // Leaves invoke entirely, so no markers are added and
                                            // the tracked marker and its hash are not refreshed.
                                            return@invoke
                                        }
                                    }
                                    for (marker3dLastPosition in fragment.lastEventsMarker3DList) mapView.mapScene.addMapMarker3d(marker3dLastPosition)
                                    for (markerLastPosition in fragment.lastEventsMarkerList) mapView.mapScene.addMapMarker(markerLastPosition)
                                }
                                currentMarker.update(
                                    tracked.toMapMarker(
                                        context,
                                        fragment.layoutInflater,
                                        preferenceMap
                                    )
                                )
                                tracked.updateHash(currentMarker.hashCode())
                            }
                        }
                }
            }
        }
    }
}
