package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMapMarkerPoint
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.util.GuideTourManager
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener,
    LocationListener {

    var tracked: ModelTracked? = null
    private var isHighlight = false
    private lateinit var preferenceMap: ModelPreferenceMap
    private var zoomStart: Double = 0.0
    var openTracked = false

    val trackedList = mutableListOf<ModelTracked>()

    lateinit var pointReferenceImageCluster: MapImage
    lateinit var pointReferenceCluster: MapMarkerCluster

    lateinit var pointReferenceStorage: PointReferenceStorage

    var trackedMarkerList = mutableListOf<MapMarker>()

    var statusTeste = false

    lateinit var mapView: MapView

    private lateinit var loadingLayout: FrameLayout

    val geoCoordinatesList = mutableListOf<GeoCoordinates>()

    private var onGetListTracked: (() -> Unit)? = null

    private fun setupAlignMarkers() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Waits 2500 ms before aligning. An opened tracked is aligned on the IO dispatcher.
            // Otherwise, with two or more positions, the camera zooms out by 0.4 from its current
            // level.
            delay(2500L)
            if (openTracked) {
                launch(Dispatchers.IO) {
                    alignOpenedTracked(this@FragmentGeneralMap)
                }
            } else if (geoCoordinatesList.size > 1) {
                zoomStart = mapView.camera.state.zoomLevel
                mapView.camera.zoomTo(zoomStart - 0.4)
            }
            getMapGestureListener()
        }
    }

    fun setTheCenterPointWithTheSheetOpen() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (::mapView.isInitialized && isAdded) {
                // The principal point goes to the horizontal middle and 35% down from the top,
                // e.g. 1080x1920 gives (540, 672), so the target sits above an open sheet.
                val halfWidth = mapView.width.toDouble()
                val halfHeight = mapView.height.toDouble() * 0.35
                val center = Point2D(halfWidth / 2, halfHeight)
                mapView.camera.principalPoint = center
            }
        }
    }

    private fun setupManualUpdate() {
        binding.fragmentGeneralMapMapUpdate.setOnClickListener {
            refreshItems()
        }
    }

    private fun refreshItems() {
        // While pagination runs, no loading is shown and no fetch starts, but the automatic-update
        // check still runs.
        if (!FragmentTracked.RUNNING_PAGINATION) {
            showLoading()
            onGetListTracked?.invoke()
        }
        verifyAutomaticUpdate()
    }


    fun updateMapItens() {
        Log.i("FragmentGeneralMap", "updateMapItens: aqui")
        // With no activity attached, nothing is read or drawn and the loading stays visible.
        if (activity != null) {
            getAllTrackedStorage()
            addMapMarkers()
            hideLoading()
        }
    }

    private fun showLoading() {
        activity?.runOnUiThread {
            loadingLayout.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        activity?.let { activity ->
            activity.runOnUiThread {
                loadingLayout.visibility = View.GONE
            }
            // The automatic-update check runs only while an activity is attached.
            verifyAutomaticUpdate()
        }
    }

    fun populateMapWithPointReference(listPointReference: List<ModelPointReference>) {
        lifecycleScope.launch {
            // The block runs only while the fragment is resumed, and suspends until it is, so no
            // markers are added to a map that is not on screen.
            lifecycle.withResumed {
                if (::mapView.isInitialized) {
                    val limitedReferenceList = mutableListOf<ModelPointReference>()
                    val mapView = this@FragmentGeneralMap.mapView
                    CoroutineScope(Dispatchers.Main).launch {
                        launchPointReferenceRefresh(this@FragmentGeneralMap)
                    }
                    // The old cluster must leave the scene before the field is replaced, or it
                    // would stay drawn with no reference left to remove it.
                    if (::pointReferenceCluster.isInitialized) {
                        mapView.mapScene.removeMapMarkerCluster(pointReferenceCluster)
                    }
                    val preferenceMap = MapStorage(requireContext()).getPreferenceMap()
                    // The hybrid layer uses a different cluster icon from the other schemes.
                    pointReferenceImageCluster = if (preferenceMap.layerSelected == MapScheme.HYBRID_DAY) {
                        MapImageFactory.fromResource(
                            requireContext().resources,
                            R.drawable.ic_cluster_point_reference_two
                        )
                    } else {
                        MapImageFactory.fromResource(
                            requireContext().resources,
                            R.drawable.ic_cluster_point_reference
                        )
                    }

                    pointReferenceCluster = MapMarkerCluster(
                        MapMarkerCluster.ImageStyle(pointReferenceImageCluster)
                    )



                    mapView.mapScene.addMapMarkerCluster(pointReferenceCluster)

                    // Below zoom 5.0 neither branch matches, so the list stays empty, no markers
                    // are added and the stored list is left unchanged.
                    when {
                        mapView.camera.state.zoomLevel >= 5.0 -> {
                            if (listPointReference.size > 15) {
                                // Seleciona aleatoriamente 15 elementos da lista original
                                while (limitedReferenceList.size < 15) {
                                    val randomIndex = Random.nextInt(listPointReference.size)
                                    limitedReferenceList.add(listPointReference[randomIndex])
                                }
                            } else {
                                limitedReferenceList.addAll(listPointReference)
                            }
                        }

                        mapView.camera.state.zoomLevel >= 10.0 -> {
                            if (listPointReference.size > 20) {
                                // Seleciona aleatoriamente 20 elementos da lista original
                                while (limitedReferenceList.size < 20) {
                                    val randomIndex = Random.nextInt(listPointReference.size)
                                    limitedReferenceList.add(listPointReference[randomIndex])
                                }
                            } else {
                                limitedReferenceList.addAll(listPointReference)
                            }
                        }
                    }

                    for (reference in limitedReferenceList) {
                        // When statusTeste is set, the loop returns from the whole withResumed
                        // block. Markers already added stay on the cluster, but the storage save
                        // and setupLastPositions are skipped.
                        if (!statusTeste) {
                            val mapMarker = reference.toMapMarkerPoint(requireContext())
                            pointReferenceCluster.addMapMarker(mapMarker)
                        }else{
                            return@withResumed
                        }
                    }

                    // Storage is overwritten only when something was shown. An empty selection
                    // keeps the previously saved references.
                    if (limitedReferenceList.isNotEmpty()) {
                        pointReferenceStorage.deleteList()
                        pointReferenceStorage.saveList(limitedReferenceList)
                    }
                    setupLastPositions(false)
                }
            }
        }
    }

    private fun startBottomSheetAnimation(justExpand: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            animateBottomSheet(justExpand, this@FragmentGeneralMap)
        }
    }

    private fun cleanUpMapMarkersAndGeoCoordinates() {
        // Markers are removed from the scene before the list is cleared, since a cleared reference
        // could no longer be removed.
        for (marker in trackedMarkerList) {
            mapView.mapScene.removeMapMarker(marker)
        }
        trackedMarkerList.clear()
        geoCoordinatesList.clear()
    }

    private fun addMapMarkers() {
        context?.let { context ->
            lifecycleScope.launch {
                // Clearing first makes the markers and coordinates match only the current
                // trackedList.
                cleanUpMapMarkersAndGeoCoordinates()
                val preferenceMap = MapStorage(context).getPreferenceMap()

                for (tracked in trackedList) {
                    // In highlight mode, only items whose id matches the selected tracked get a
                    // marker and a coordinate.
                    if (isHighlight && this@FragmentGeneralMap.tracked != null) {
                        if (tracked.id == this@FragmentGeneralMap.tracked!!.id) {
                            val mapMarker = tracked.toMapMarker(
                                context,
                                layoutInflater,
                                preferenceMap
                            )
                            trackedMarkerList.add(mapMarker)
                            val geoCoordinate =
                                GeoCoordinates(tracked.latitude, tracked.longitude)
                            geoCoordinatesList.add(geoCoordinate)
                        }
                    } else {
                        val mapMarker = tracked.toMapMarker(
                            context,
                            layoutInflater,
                            preferenceMap
                        )
                        trackedMarkerList.add(mapMarker)
                        val geoCoordinate = GeoCoordinates(tracked.latitude, tracked.longitude)
                        geoCoordinatesList.add(geoCoordinate)
                    }
                }
                resetAndPopulateMapWithClusterTrackeds()
                setupLastPositions(true)
                populateView()
            }
        }
    }
}
