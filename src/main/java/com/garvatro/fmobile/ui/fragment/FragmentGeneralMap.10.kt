package com.garvatro.fmobile.ui.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.showPopupPoint
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.ui.activity.pointreference.DetailPointReferenceActivity
import com.garvatro.fmobile.util.getTodaySimpleDate
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapview.MapCameraAnimation
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.PickMapItemsResult
import com.here.sdk.search.SearchCallbackExtended
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchOptions
import com.here.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable

class FragmentGeneralMap : Fragment(),  GuideTourManager.GuideTourListener, LocationListener {


    private var isPointReference = false
    private var mapShowPopupPointReference = false
    internal lateinit var mapView: MapView
    internal lateinit var mapArrow: MapPolyline
    internal var tracked: ModelTracked? = null
    internal lateinit var pointReferenceStorage: PointReferenceStorage
    private lateinit var frozenLayout: FrameLayout
    private var pointReference: ModelPointReference? = null
    private val addressSearchCallback: SearchCallbackExtended

    val trackedList = mutableListOf<ModelTracked>()
    val lastEventsMarkerList = mutableListOf<MapMarker>()
    val timeAnimation : Long
    private var mapPopupPointReference: View? = null
    private var showAndHideLastPosition = false
    internal var newResumeDay: Boolean = false
    internal var startAnimation: Boolean = false
    private var searchEngine: SearchEngine? = null
    internal var lastPolilyne = 0


    fun disablePopupLastPosition() {
        showAndHideLastPosition = false
        clearPinViewMap()
    }

    private fun pickMapClusterTracked(clusterResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapClusterTracked: $clusterResult")
        val geoCoordinatePickedClusterList = mutableListOf<GeoCoordinates>()
        for (cluster in clusterResult.clusteredMarkers) {
            Log.e("FragmentGeneralMap", "pickMapClusterTracked: Size: ${cluster.markers.size} \n${cluster.markers}")
        }

        // Only the first picked cluster is used.
        if (clusterResult.clusteredMarkers.isNotEmpty()) {
            val clusteredMarkerList: MutableList<MapMarker> = clusterResult.clusteredMarkers[0].markers
            for (marker in clusteredMarkerList) {
                geoCoordinatePickedClusterList.add(
                    GeoCoordinates(
                        marker.coordinates.latitude,
                        marker.coordinates.longitude
                    )
                )
            }

            // A single marker gives nothing to zoom into. This check also keeps first() in
            // getCenter from running on an empty list.
            if (clusteredMarkerList.size > 1) getCenterAndZoomInCluster(geoCoordinatePickedClusterList)


        }


    }

    private fun pickMapClusterPointReference(clusterResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapClusterPointReference: $clusterResult")
        if(clusterResult.clusteredMarkers.isEmpty()) return
        val clusteredMarkerList: MutableList<MapMarker> = clusterResult.clusteredMarkers[0].markers

        // The point is found by matching the first marker's hashCode against the stored points'
        // hashCode.
        getPointReferenceOfClusterByHash(clusteredMarkerList[0].hashCode())
    }


    fun getCenterAndZoomInCluster(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>){
        CoroutineScope(Dispatchers.Main).launch {
            getCenter(geoCoordinatePickedClusterList)
            // Waits for the fly-to started by getCenter to finish before reading the zoom level,
            // so the zoom-in starts from the cluster's new center.
            delay(timeAnimation)

            val distanceInMeters: Double = mapView.camera.state.zoomLevel
            // Zooms in 1.5 levels from the current level, e.g. level 10.0 becomes 11.5.
            val mapMeasureZoom: MapMeasure =  MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, distanceInMeters + 1.5)


            val animation: MapCameraAnimation = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(null, null),
                mapMeasureZoom,
                1000.toDouble(),
                Duration.ofMillis(timeAnimation))

            mapView.camera.startAnimation(animation)

            // The map stays locked from getCenter until after this zoom, and touches are blocked
            // by frozenLayout meanwhile.
            lockMap(false)
        }

    }

    private fun getCenter(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>) {

        // Criar animação de transição
        val animation = MapCameraAnimationFactory.flyTo(
            GeoCoordinatesUpdate(geoCoordinatePickedClusterList.first()),
            2.0,
            Duration.ofMillis(timeAnimation))

        lockMap(true)

        mapView.camera.startAnimation(animation)

    }

    private fun lockMap(lock: Boolean) {

        if(lock){
            mapView.lock()
            frozenLayout.visibility = View.VISIBLE
        }
        else{
            CoroutineScope(Dispatchers.Main).launch {
                // Unlocking waits one animation time so the zoom started just before can finish
                // without user input.
                delay(timeAnimation)
                mapView.unlock()
                frozenLayout.visibility = View.GONE
            }

        }
    }



    private fun getPointReferenceOfClusterByHash(hashCode: Int){
        // A pick before the storage is set is ignored.
        if (!::pointReferenceStorage.isInitialized) return
        pointReferenceStorage.list.toMutableList().firstOrNull { it.hashCode == hashCode }?.let{
            checkPopupPointReference(it)
        }
    }

    private fun checkPopupPointReference(modelPointReference: ModelPointReference) {
            if(!::mapView.isInitialized) return
        // Toggles, so picking a point while its popup is shown hides it instead.
        mapShowPopupPointReference = !mapShowPopupPointReference

            if (!mapShowPopupPointReference) {
                disablePopupPointReference()
                return
            }
            isPointReference = true
            getAddressCoordinate(GeoCoordinates(modelPointReference.latitude, modelPointReference.longitude), modelPointReference)
            // Clears pins such as the last-position popup, so it does not stay shown next to the
            // point popup.
            disablePopupLastPosition()
    }

    private fun getAddressCoordinate(touchCoordinate: GeoCoordinates, modelPointReference: ModelPointReference? = null) {
        // Kept so the popup can later be built for this point.
        pointReference = modelPointReference
        val searchOptions = SearchOptions()

        try {
            searchEngine = SearchEngine()
            searchEngine!!.search(touchCoordinate, searchOptions, addressSearchCallback)
        } catch (e: InstantiationErrorException) {
            Log.e("FMOBILE", "error searchEngine $e")
        }
    }


    private fun showMapPopupPointReference() {
        context?.let {
            pointReference?.showPopupPoint(it){ open ->
                openDetailPointReference(open)
                clearPinViewMap()
            }?.also {
                mapPopupPointReference = it
            }?.run {

                val coordinates = GeoCoordinates(pointReference!!.latitude, pointReference!!.longitude)
                mapView.pinView(this, coordinates)?.run {
                   // Puts the popup's bottom edge on the coordinate, 35.5% of its width from the
                   // left.
                   anchorPoint = Anchor2D(0.355, 1.0)
                }
                centerMap(coordinates)
            }
        }

    }

    private fun openDetailPointReference(modelPointReference: ModelPointReference) {
        context?.let {
            startActivity(Intent(it, DetailPointReferenceActivity::class.java).apply {
                putExtra("requestByID", modelPointReference.id as Serializable)
            })
        }

    }


    private fun getTrackedOfMarkerHash(hash: Int) {
        // Percorre a lista de trackedList para encontrar o ModelTracked correspondente ao hash
        val tracked = trackedList.firstOrNull { it.hash == hash }

        if (tracked != null) {
            setTheCenterPointWithTheSheetOpen()
            addMapMarkers()
            // Picking the tracked that is already selected only recenters it and refreshes its
            // last positions. A different one resets the map.
            if (this.tracked?.id != tracked.id) setTrackedOfMarker(tracked) else {
                centerOpenTracked()
                setupLastPositions(true)
            }
            // The sheet is opened only when collapsed, so a sheet that is already open keeps its
            // state.
            if (BottomSheetBehavior.from(binding.sheet).state == BottomSheetBehavior.STATE_COLLAPSED) {
                showBottomSheet()
            }
        }

    }

    private fun setTrackedOfMarker(it: ModelTracked) {
        tracked = it
        // Removes the previous tracked's event markers and arrow before drawing the new one's. The
        // arrow may not exist yet.
        if(::mapView.isInitialized){
            for (lastEventsMarker in lastEventsMarkerList) {
                mapView.mapScene.removeMapMarker(lastEventsMarker)
            }
            lastEventsMarkerList.clear()
            if(::mapArrow.isInitialized)
                mapView.mapScene.removeMapPolyline(mapArrow)
            lastPolilyne = 0
        }
        setupLastPositions(true)
        populateView()
        centerMapAndZoom(GeoCoordinates(it.latitude, it.longitude))
        setNewResumeToday()
    }


    private fun setNewResumeToday() {
        newResumeDay = true
        binding.fragmentMapResumeDayTextDate.text = getTodaySimpleDate()
    }
    fun centerMapAndZoom(
        geoCoordinates: GeoCoordinates) {
        lifecycleScope.launch(Dispatchers.Main) {
        if (::mapView.isInitialized) {

                val distance = mapView.camera.state.distanceToTargetInMeters
                var zoomDistance = 250000.0

                // Snap the camera distance to a zoom step; short distances are kept as they are
                zoomDistance = when {
                    distance > 250000.0 -> zoomDistance

                    distance <= 250000.0 && distance > 50000.0 -> 50000.0

                    distance <= 50000.0 && distance > 10000.0 -> 10000.0

                    else -> distance
                }



            val range1 = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, zoomDistance)
            val animation = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(geoCoordinates),
                range1,
                1000.toDouble(),
                Duration.ofSeconds(1))


            mapView.camera.startAnimation(animation)
        }
        }
    }


    fun disablePopupPointReference() {
        // Does nothing when no point popup is open.
        if (mapPopupPointReference != null) {
            mapShowPopupPointReference = false
            clearPinViewMap()
            pointReference = null
            mapPopupPointReference = null
        }
    }


    private fun clearPinViewMap() {
        // Removes every pinned view, both the point popup and the last-position popup.
        mapView.viewPins.forEach {
            it.unpin()
        }
    }


}
