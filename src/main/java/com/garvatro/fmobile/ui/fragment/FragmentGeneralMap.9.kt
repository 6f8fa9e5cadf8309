package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.extension.toViewLastPosition
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.LongPressListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.PickMapItemsResult
import com.here.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Map screen showing tracked markers, point references and a last-position popup. Gesture handling
 * below re-requests point references two seconds after the map stops moving.
 */
class FragmentGeneralMap() : Fragment(), GuideTourManager.GuideTourListener, LocationListener {
    lateinit var mapView: MapView
    private var onGetPointReference: ((Double, Double, Double, Double) -> Unit?)? = null
    var tracked: ModelTracked? = null
    private val listActions = mutableListOf<Int>()
    var statusTeste = false
    private var isPointReference: Boolean = false
    private var showAndHideLastPosition: Boolean = false
    private var lastPosition: ModelLastPosition? = null
    private var popupLastPosition: View? = null
    var freeZoomCluster: Boolean = false
    private var isClustered: Boolean = false
    val trackedList = mutableListOf<ModelTracked>()

    private fun centerBoundMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            // withResumed runs the block only while the fragment is resumed. mapView is lateinit,
            // so it is checked before any use.
            withResumed {
                launch {
                    if (!this@FragmentGeneralMap::mapView.isInitialized) return@launch
                    // When listActions holds 4 the camera is left where it is and no
                    // point-reference request follows.
                    if (listActions.contains(4) && context != null) {
                        return@launch
                    }
                    val listCoordinate = ArrayList<GeoCoordinates>()

                    for (t in trackedList) {
                        listCoordinate.add(GeoCoordinates(t.last_latitude, t.last_longitude))
                    }

                    // The current camera target joins the marker coordinates, so the list is never
                    // empty, even with no tracked items, and the bounds keep the present view
                    // centre.
                    listCoordinate.add(
                        GeoCoordinates(
                            mapView.camera.state.targetCoordinates.latitude,
                            mapView.camera.state.targetCoordinates.longitude
                        )
                    )
                    val boundRect = getMapMarkerBoundRec(listCoordinate, mapView)

                    try {
                        Log.e("FragmentGeneralMap", "centerBoundMap: Zoom =>>> $boundRect")
                        if (boundRect != null) {
                            mapView.camera.lookAt(boundRect)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    executeRequestPointReference()
                }
            }
        }
    }


    private fun centerMap(coordinates: GeoCoordinates) {
        if (this::mapView.isInitialized) {
            // One-second camera flight. Does nothing until mapView is initialised.
            val flyTo = MapCameraAnimationFactory.flyTo(GeoCoordinatesUpdate(coordinates), 1_000.0, Duration.ofSeconds(1))
            mapView.camera.startAnimation(flyTo)
        }
    }

    private fun executeRequestPointReference() {
        if (context == null || !listActions.contains(10)) {
            return
        }
        if (!this::mapView.isInitialized) return
        // Above zoom 5 the visible area is sent to onGetPointReference. At 5 or below, the point
        // references are cleared with an empty list instead.
        if (mapView.camera.state.zoomLevel > 5) {
            statusTeste = false
            // A missing bounding box or corner skips the request silently.
            val boundingBox = mapView.camera.boundingBox ?: return
            val latNorthEst = boundingBox.northEastCorner?.latitude ?: return
            val lngNorthEst = boundingBox.northEastCorner?.longitude ?: return
            val latCenter = mapView.camera.state.targetCoordinates.latitude
            val lngCenter = mapView.camera.state.targetCoordinates.longitude
            // Argument order is centre latitude, centre longitude, then north-east corner latitude
            // and longitude.
            this.onGetPointReference?.invoke(latCenter, lngCenter, latNorthEst, lngNorthEst)
        } else {
            statusTeste = true
            populateMapWithPointReference(ArrayList())
        }
    }

    private fun getMapGestureListener() {
        lifecycleScope.launch {
            if (!this@FragmentGeneralMap::mapView.isInitialized) return@launch

            val runnable = Runnable {
                executeRequestPointReference()
            }

            // Request the point references again 2 seconds after the last map movement
            val handlerShowBtnList = Handler(Looper.getMainLooper())
            handlerShowBtnList.removeCallbacks(runnable)
            handlerShowBtnList.postDelayed(runnable, 2000)

            mapView.gestures.longPressListener =
                LongPressListener { gestureState, touchPoint ->
                    Log.e("FragmentGeneralMap", "getMapGestureListener: freeZoomCluster: $freeZoomCluster gestureState: ${gestureState} | touchPoint2D: ${touchPoint}.")
                    if (!freeZoomCluster) {
                        return@LongPressListener
                    }
                    pickMapMarkerClusterWithLongPress(gestureState, touchPoint)
                }

            mapView.gestures.tapListener =
                TapListener {
                    Log.e("FragmentGeneralMap", "setTapListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    pickMapMarkerOrClusterWithTap(it)
                }

            mapView.gestures.panListener =
                PanListener { _, _, _, _ ->
                    Log.e("FragmentGeneralMap", "setPanListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }

            mapView.gestures.doubleTapListener =
                DoubleTapListener {
                    Log.e("FragmentGeneralMap", "setDoubleTapListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }

            mapView.gestures.pinchRotateListener =
                PinchRotateListener { _, _, _, _, _ ->
                    Log.e("FragmentGeneralMap", "setPinchRotateListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }
        }
    }


    private fun pickMapMarkerOrClusterWithTap(touchPoint2D: Point2D) {
        // The pick area is an 8x8 pixel rectangle whose origin is the touch point.
        val rectangle2D = Rectangle2D(touchPoint2D, Size2D(8.0, 8.0))
        mapView.pick(
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS)),
            rectangle2D
        ) {
            if (it == null) return@pick
            // A tap on empty map collapses the sheet and closes both popups.
            if (it.mapItems?.markers.isNullOrEmpty() && it.mapItems?.clusteredMarkers.isNullOrEmpty()) {
                BottomSheetBehavior.from(binding.sheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED)
                disablePopupPointReference()
                disablePopupLastPosition()
                return@pick
            }

            val mapItemResultScan = it.mapItems
            if (mapItemResultScan != null) {
                // All four handlers get the same result. Each one checks for itself whether the
                // hit applies to it.
                pickMapMarkerTracked(mapItemResultScan)
                pickMapClusterTracked(mapItemResultScan)
                pickMapClusterPointReference(mapItemResultScan)
                pickMapMarkerLastPosition(mapItemResultScan)
            }
        }
    }

    private fun pickMapMarkerLastPosition(pickMapItemsResult: PickMapItemsResult) {
        if (pickMapItemsResult.markers.isEmpty()) return
        // Only the first picked marker is used. It is matched by hashCode against
        // ModelLastPosition.hash.
        getPositionOfMarkerHash(pickMapItemsResult.markers[0].hashCode())
    }

    private fun pickMapMarkerClusterWithLongPress(
        gestureState: GestureState,
        touchPoint2D: Point2D
    ) {
        val rectangle2D = Rectangle2D(touchPoint2D, Size2D(8.0, 8.0))
        mapView.pick(
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS)),
            rectangle2D
        ) {
            if (it == null) return@pick
            if (it.mapItems?.markers.isNullOrEmpty() && it.mapItems?.clusteredMarkers.isNullOrEmpty()) {
                BottomSheetBehavior.from(binding.sheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED)
                disablePopupPointReference()
                return@pick
            }
            val mapItemResultScan = it.mapItems
            if (mapItemResultScan != null) {
                pickMapClusterTrackedLongPress(mapItemResultScan, gestureState)
            }
        }
    }

    private fun pickMapClusterTrackedLongPress(
        pickMapItemsResult: PickMapItemsResult,
        gestureState: GestureState
    ) {
        val listClusterCoordinates = pickMapItemsResult.clusteredMarkers
        if (listClusterCoordinates.isEmpty())
            return
        val listCoordinates = listClusterCoordinates[0].markers
                .map { mapMarker -> GeoCoordinates(mapMarker.coordinates.latitude, mapMarker.coordinates.longitude) }
                .toMutableList()
        // Long press acts only on a cluster of two or more markers. The coordinates come from the
        // first cluster hit.
        if (listCoordinates.size <= 1)
            return
        CoroutineScope(Dispatchers.Main).launch {
            pickMapClusterTrackedLongPressAsync(gestureState, this@FragmentGeneralMap, listCoordinates)
        }
    }

    private fun pickMapMarkerTracked(pickMapItemsResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapMarkerTracked: $pickMapItemsResult")

        // Unclustered, exactly one plain marker must be hit. Clustered, the first cluster must
        // hold exactly one marker.
        if (isClustered.not()) {
            if (pickMapItemsResult.markers.size != 1) {
                return
            }

            getTrackedOfMarkerHash(pickMapItemsResult.markers[0].hashCode())

        } else {
            val listClusterCoordinates = pickMapItemsResult.clusteredMarkers
            if (listClusterCoordinates.isEmpty())
                return

            if (listClusterCoordinates[0].markers.size != 1) {
                return
            }

            getTrackedOfMarkerHash(listClusterCoordinates[0].markers[0].hashCode())
        }
    }

    private fun getPositionOfMarkerHash(hash: Int) {
        // Last positions are searched only in the trackedList entry whose id matches the selected
        // tracked item.
        tracked?.let { trackedHere ->
            val tracked = trackedList.find { it.id == trackedHere.id }
            tracked?.let { listEventPosition ->
                listEventPosition.lastEvents?.let { listLastPosition ->
                    val lastPosition = listLastPosition.find { it.hash == hash }
                        lastPosition?.let {
                            prepareLastEventPopup(it)
                        }
                }
            }
        }
    }

    private fun prepareLastEventPopup(lastPosition: ModelLastPosition) {
        // An open popup is removed before a new one is prepared.
        if (popupLastPosition !=null) {
            clearPinViewMap()
        }
        this.lastPosition = lastPosition
        val coordinates = GeoCoordinates(lastPosition.latitude, lastPosition.longitude)
        isPointReference = false

        // This flag toggles on every last-position tap, whichever marker was tapped. The first tap
        // loads the address and closes the other popup and the sheet, and the next tap hides the
        // pin.
        showAndHideLastPosition = !showAndHideLastPosition
        if (showAndHideLastPosition) {
            getAddressCoordinate(coordinates)
            //Fecha o Popup
            disablePopupPointReference()
            BottomSheetBehavior.from(binding.sheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            clearPinViewMap()
        }

    }

    // Popup monstrando a informação do Last Position
    private fun showPopupLastPosition(textAddress: String) {
        // Depends on lastPosition set by prepareLastEventPopup. Without it, no popup is shown.
        val lastPosition = this.lastPosition ?: return
        popupLastPosition = lastPosition.toViewLastPosition(requireContext(),textAddress, false)
        val coordinates = GeoCoordinates(lastPosition.latitude, lastPosition.longitude)
        val pinPopUp = mapView.pinView(
            popupLastPosition!!,
            coordinates
        )
        // Horizontally centred, with its bottom edge placed slightly past the coordinate so the
        // popup sits above the marker.
        pinPopUp?.anchorPoint = Anchor2D(0.5, 1.09)
        centerMap(coordinates)
    }
}
