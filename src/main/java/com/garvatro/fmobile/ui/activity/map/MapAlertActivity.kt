/*
 * Shows one alert on a HERE map: the tracked item's marker, the notification's fence and nearby
 * point references. Both items arrive as JSON extras and are parsed in onCreate before the map
 * starts. The map's ready listener then draws the markers, turns traffic features on or off from
 * the stored preference, installs the gesture listeners and fits the camera. Pans, pinches and
 * double taps restart a 2-second timer that asks the shared request queue for point references.
 * The response listener registered in onStart sends that list to populateMapWithPointReference,
 * which samples it by zoom level, draws it and saves what is shown to PointReferenceStorage.
 */
package com.garvatro.fmobile.ui.activity.map

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityMapAlertBinding
import com.garvatro.fmobile.extension.addAlertFence
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMapOverlay
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelNotification
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPointReferenceList
import com.garvatro.fmobile.network.request.RequestGETPointReferenceMap
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.util.MapOutUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import java.lang.reflect.Type
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Nearly every map-touching method first checks that mapView is initialized, because button clicks
 * and stored-list redraws can run before startMap has assigned it.
 */
class MapAlertActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMapAlertBinding
    private lateinit var pointReferenceStorage: PointReferenceStorage
    private var statusNewRequest: Boolean = false
    private var tracked: ModelTracked? = null
    private var notification: ModelNotification? = null
    /**
     * Holds one marker per model in the last list passed to populateMapWithPointReference, built
     * in the same order, so index i here matches index i of that list.
     */
    private val listMarkerPointReference: MutableList<MapMarker> = mutableListOf()
    /**
     * Holds the models for the markers in listPointFiltered, in the order they were picked; this
     * subset is what gets written to PointReferenceStorage.
     */
    private val pointReferenceFiltered: MutableList<ModelPointReference> = mutableListOf()
    /**
     * When true, setupTrackedMarker pins the detail overlay above the tracked marker; each marker
     * tap flips it, and the center button sets it back to false.
     */
    private var showAndHidePopup: Boolean = false
    private var mapOverlayVisible: View? = null
    /**
     * Kept so the next setupTrackedMarker call can remove the old marker before adding a new one,
     * which leaves at most one tracked marker in the scene.
     */
    private var trackedMapMarker: MapMarker? = null
    private lateinit var mapView: MapView
    private var zoomStart: Double = 0.0
    /**
     * Rebuilt by setupBound from the notification and tracked positions; setupAlignMarker fits the
     * camera to it after its delay.
     */
    private val listGeoCoordinate: MutableList<GeoCoordinates> = mutableListOf()
    /**
     * Markers currently added to the map scene for point references; each redraw removes them
     * before picking new ones.
     */
    private val listPointFiltered: MutableList<MapMarker> = mutableListOf()
    private var mapAlertImageViewSelectorMap: View? = null
    private lateinit var mapAlertLayoutImageviewSelector: SelectorMap
    /**
     * Tracks whether the external-map selector panel is open, so openOthersMap knows whether to
     * slide it in or out.
     */
    private var openSelectorMap: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        // Must run before startMap, which reads tracked and notification to build the initial
        // coordinates and the markers.
        setupIntent()
        setupShowLoading()
        // Runs before the map is ready, so pointReferenceStorage is in place before any populate
        // call deletes or saves the stored list.
        getPointReferenceStorage()
        setupToolbar()
        setupButtonCenterMap()
        setupButtonMapLayer()
        startMap(savedInstanceState = savedInstanceState)
    }

    private fun startMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.mapAlertMap)
        mapView.onCreate(savedInstanceState)
        val listGeneric = mutableListOf<GeoCoordinates>()
        // At most two coordinates are passed to initMap: the tracked position and the notification
        // position, each only if its extra was present.
        tracked?.let { listGeneric.add(GeoCoordinates(it.latitude, it.longitude)) }
        notification?.let { listGeneric.add(GeoCoordinates(it.latitude, it.longitude)) }
        mapView.initMap(mapView, listGeneric, null, null)
        // The drawing steps wait for this callback because they use the map scene, camera and
        // gestures. setupBound runs after setupAlignMarker has only scheduled its delayed work, so
        // listGeoCoordinate is already filled when that work runs 3 s later.
        mapView.setOnReadyListener {
            mapView.onResume()
            verifyInfoMapTraffic()
            setupTrackedMarker()
            setupMapCircle()
            getMapGestureListener()
            setupAlignMarker()
            setupBound()
        }
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Mapa de Alertas")
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
    }

    private fun setupToolbar() {
        binding.mapAlertToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.mapAlertToolbar.onIconRightClickListener { openOthersMap() }
    }

    private fun setupIntent() {
        // Each extra is a JSON string; a missing key leaves its field null, and later code then
        // skips that item's marker, fence, bounds and external-map links.
        intent?.let {
            if (it.hasExtra("tracked")) {
                val typeClass: Type = object : TypeToken<ModelTracked>() {}.type
                val string = it.getStringExtra("tracked")
                tracked = Gson().fromJson(string, typeClass)
            }
            if (it.hasExtra("notification")) {
                val typeClass: Type = object : TypeToken<ModelNotification>() {}.type
                val string = it.getStringExtra("notification")
                notification = Gson().fromJson(string, typeClass)
            }
        }
    }

    private fun getPointReferenceStorage() {
        pointReferenceStorage = PointReferenceStorage(this)
    }

    private fun setupMapCircle() {
        if (::mapView.isInitialized) {
            notification?.let {
                // The fence built from the notification is added as a map marker; it is added only
                // once, when the map becomes ready.
                val layoutTrackerPlate = it.addAlertFence(layoutInflater)
                mapView.mapScene.addMapMarker(layoutTrackerPlate)
            }
        }
    }

    /**
     * withResumed holds the block until the activity is resumed, so the map is not touched while
     * paused. Each call replaces the tracked marker with a fresh one. It runs on map ready, after each
     * point-reference pass and on each marker tap.
     */
    private fun setupTrackedMarker() {
        lifecycleScope.launch {
            lifecycle.withResumed {
                if (::mapView.isInitialized) {
                    tracked?.let {
                        val currentPreferenceMap = MapStorage(this@MapAlertActivity).getPreferenceMap()
                        val mapMarker = it.toMapMarker(this@MapAlertActivity, layoutInflater, currentPreferenceMap)
                        val getGeoCoordinate = GeoCoordinates(it.latitude, it.longitude)
                        // Removing the previous marker first stops each refresh from stacking
                        // another copy of the tracked marker.
                        trackedMapMarker?.let { previous -> mapView.mapScene.removeMapMarker(previous) }
                        mapView.mapScene.addMapMarker(mapMarker)
                        trackedMapMarker = mapMarker
                        if (showAndHidePopup) {
                            // Any overlay already pinned is unpinned before a new one is made, so
                            // only one detail popup is shown.
                            mapOverlayVisible?.let {
                                hideMapOverlay()
                            }
                            // Tapping the overlay opens the tracked item's detail screen through
                            // openDetailTracked.
                            mapOverlayVisible = it.toMapOverlay(this@MapAlertActivity, layoutInflater, false) {
                                openDetailTracked()
                            }
                            val pin = mapView.pinView(mapOverlayVisible!!, getGeoCoordinate)
                            pin?.anchorPoint = Anchor2D(0.5, 1.28)
                        } else {
                            hideMapOverlay()
                        }
                    }
                }
            }
        }
    }

    private fun hideMapOverlay() {
        if (::mapView.isInitialized) {
            // Unpins every view pinned to the map; in this activity the only pinned view is the
            // tracked-item overlay.
            mapView.viewPins.forEach {
                it.unpin()
            }
        }
    }

    private fun showAndHideMapOverlay() {
        if (::mapView.isInitialized) {
            // Flipping the flag and then rebuilding the marker either pins the overlay or removes
            // it.
            showAndHidePopup = !showAndHidePopup
            setupTrackedMarker()
        }
    }

    private fun openDetailTracked() {
        tracked?.let {
            val intentDetail = Intent(this, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK clears the current task, so HomeActivity starts as
            // the new root rather than on top of this map.
            intentDetail.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intentDetail.putExtra("idTracked", it.id)
            intentDetail.putExtra("hideButtonViewInMap", "")
            startActivity(intentDetail)
        }
    }

    private fun executeRequestPointReference() {
        if (::mapView.isInitialized) {
            // Requests are sent only above zoom 5. At zoom 5 or lower, an empty list is drawn
            // instead, which removes the shown point references and clears the stored list.
            if (mapView.camera.state.zoomLevel > 5.0) {
                statusNewRequest = false
                // Requests the point references between the map center and the north-east corner of the visible area
                mapView.camera.boundingBox?.northEastCorner?.let { northEast ->
                    val initialLatitude = mapView.camera.state.targetCoordinates.latitude
                    val initialLongitude = mapView.camera.state.targetCoordinates.longitude
                    val finalLatitude = northEast.latitude
                    val finalLongitude = northEast.longitude
                    val paramsPointReference =
                        ParamPointReferenceList(initialLatitude, initialLongitude, finalLatitude, finalLongitude)
                    val requestGETMapPointReference =
                        RequestGETPointReferenceMap(paramsPointReference)
                    // The request is queued and the answer comes back asynchronously through the
                    // listener set in setupListenerResponseRequest.
                    applicationQueueRequest?.addRequest(requestGETMapPointReference.getRequest())
                }
            } else {
                statusNewRequest = true
                populateMapWithPointReference(mutableListOf())
            }
        }
    }

    private fun onResponseListPointReference(listPointReference: List<ModelPointReference>) {
        populateMapWithPointReference(listPointReference)
    }

    private fun populateMapWithPointReference(listPointReference: List<ModelPointReference>) {
        if (::mapView.isInitialized) {
            // Everything from the previous pass is cleared first, including the stored list, so
            // storage only ever holds what this pass shows.
            listMarkerPointReference.clear()
            pointReferenceFiltered.clear()
            pointReferenceStorage.deleteList()
            listPointReference.forEach {
                val mapCoordinate = GeoCoordinates(it.latitude, it.longitude)
                // A bitmap is rendered for every point, even those the sampling below drops,
                // because indices must line up with listPointReference.
                val mapImagePointReference = MapImageFactory.fromBitmap(createBitmapPointReference(it))
                val mapMarker = MapMarker(mapCoordinate, mapImagePointReference)
                listMarkerPointReference.add(mapMarker)
            }
            // The old markers are removed from the scene before listPointFiltered is refilled;
            // otherwise markers from earlier passes would stay on the map.
            listPointFiltered.forEach { mapMarker ->
                mapView.mapScene.removeMapMarker(mapMarker)
            }
            listPointFiltered.clear()
            // The number of markers shown grows with the zoom level; above the limit a random sample is taken
            if (mapView.camera.state.zoomLevel > 5.0 && mapView.camera.state.zoomLevel < 8.0) {
                if (listPointReference.size > 10) {
                    // An index already picked is drawn again, so the loop counts distinct points.
                    while (listPointFiltered.size < 10) {
                        // The same random index is used in both lists, which keeps each picked
                        // marker paired with its model.
                        val newIndex = Random.nextInt(listPointReference.size)
                        if (listPointFiltered.contains(listMarkerPointReference[newIndex])) continue
                        listPointFiltered.add(listMarkerPointReference[newIndex])
                        pointReferenceFiltered.add(listPointReference[newIndex])
                    }

                } else {
                    listPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 8.0 && mapView.camera.state.zoomLevel < 11.0) {
                if (listPointReference.size > 15) {
                    while (listPointFiltered.size < 15) {
                        val newIndex = Random.nextInt(listPointReference.size)
                        if (listPointFiltered.contains(listMarkerPointReference[newIndex])) continue
                        listPointFiltered.add(listMarkerPointReference[newIndex])
                        pointReferenceFiltered.add(listPointReference[newIndex])
                    }
                } else {
                    listPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 11.0 && mapView.camera.state.zoomLevel < 15.0) {
                if (listPointReference.size > 20) {
                    while (listPointFiltered.size < 20) {
                        val newIndex = Random.nextInt(listPointReference.size)
                        if (listPointFiltered.contains(listMarkerPointReference[newIndex])) continue
                        listPointFiltered.add(listMarkerPointReference[newIndex])
                        pointReferenceFiltered.add(listPointReference[newIndex])
                    }
                } else {
                    listPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 15.0) {
                // From zoom 15 on there is no cap: every point in the list is drawn.
                listPointFiltered.addAll(listMarkerPointReference)
                pointReferenceFiltered.addAll(listPointReference)
            } else {
                // This branch covers zoom 5 or below. It returns before markers are added or the
                // tracked marker is refreshed, and storage stays empty because deleteList already
                // ran above.
                listPointFiltered.forEach { mapMarker ->
                    mapView.mapScene.removeMapMarker(mapMarker)
                }
                listPointFiltered.clear()
                pointReferenceFiltered.clear()
                return
            }
            listPointFiltered.forEach {
                mapView.mapScene.addMapMarker(it)
            }
            runOnUiThread {
                // The tracked marker is re-added after the point-reference markers, so it is
                // placed last in the scene.
                setupTrackedMarker()
            }
            // An empty result is not saved, so storage stays cleared after the earlier deleteList.
            if (pointReferenceFiltered.isNotEmpty()) {
                pointReferenceStorage.saveList(pointReferenceFiltered)
            }
        }
    }

    private fun createBitmapPointReference(pointReference: ModelPointReference): Bitmap {
        // The marker layout holds two styled variants. Both get the same title, and the current
        // map scheme picks which one is visible.
        val view = layoutInflater.inflate(R.layout.map_marker_point_reference, null)
        view.findViewById<TextView>(R.id.mapMarkerLayoutPointReferenceTitle).text =
            pointReference.description
        view.findViewById<TextView>(R.id.mapMarkerLayoutPointReferenceTitleTwo).text =
            pointReference.description
        val currentPreferenceMap = MapStorage(this).getPreferenceMap()
        // HYBRID_DAY shows the second variant and every other scheme shows the first. INVISIBLE
        // keeps the hidden variant's space, so the bitmap size is the same either way.
        when (currentPreferenceMap.layerSelected) {
            MapScheme.HYBRID_DAY -> {
                view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.INVISIBLE
                view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.VISIBLE
            }

            else -> {
                view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.INVISIBLE
            }
        }
        return view.toBitmap()
    }

    private fun getMapGestureListener() {
        // The same runnable and handler are shared by all gesture listeners. Each gesture cancels
        // the pending request and schedules a new one 2 s later, so only the last gesture in a
        // burst sends a request.
        val runnableRequest = Runnable { lifecycleScope.launch { executeRequestPointReference() } }
        val handler = Handler(Looper.getMainLooper())
        handler.removeCallbacks(runnableRequest)
        // This first post sends a request 2 s after the map is ready, even before any gesture.
        handler.postDelayed(runnableRequest, 2000)
        if (::mapView.isInitialized) {
            mapView.gestures.panListener =
                PanListener { _, _, _, _ ->
                    handler.removeCallbacks(runnableRequest)
                    handler.postDelayed(runnableRequest, 2000)
                }
            mapView.gestures.doubleTapListener =
                DoubleTapListener {
                    handler.removeCallbacks(runnableRequest)
                    handler.postDelayed(runnableRequest, 2000)
                }
            mapView.gestures.pinchRotateListener =
                PinchRotateListener { _, _, _, _, _ ->
                    handler.removeCallbacks(runnableRequest)
                    handler.postDelayed(runnableRequest, 2000)
                }
            // Taps go to pickMapMarker instead of restarting the request timer.
            mapView.gestures.tapListener = TapListener { pickMapMarker(it) }
        }
    }

    private fun setupAlignMarker() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                launch {
                    // Waits 3 s after the map is ready before fitting the camera and hiding the
                    // loading view that was shown in onCreate.
                    delay(3000)
                    zoomStart = mapView.camera.state.zoomLevel
                    if (listGeoCoordinate.isNotEmpty()) {
                        // listGeoCoordinate is filled by setupBound, which runs in the ready
                        // listener right after this coroutine is started.
                        mapView.bound(listGeoCoordinate)
                    }
                    setupHideLoading()
                }
            }
        }
    }

    private fun setupShowLoading() {
        binding.mapAlertLoading.visibility = View.VISIBLE
    }

    private fun setupHideLoading() {
        binding.mapAlertLoading.visibility = View.GONE
    }

    private fun pickMapMarker(touchPoint: Point2D) {
        val radiusInPixel = 8.0
        // The pick area is an 8 by 8 pixel rectangle whose origin is the touch point.
        val rectangle2D = Rectangle2D(touchPoint, Size2D(radiusInPixel, radiusInPixel))
        val listFilter =
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS))
        mapView.pick(listFilter, rectangle2D) { result ->
            val listMapMarker = result?.mapItems?.markers
            if (!listMapMarker.isNullOrEmpty()) {
                // Only the first picked marker is used. Any marker, whether the tracked marker,
                // the fence or a point reference, centers the camera on itself and toggles the
                // tracked-item popup.
                val mapMarker = listMapMarker[0]
                mapView.camera.lookAt(mapMarker.coordinates)
                showAndHideMapOverlay()
            }
        }
    }

    private fun setupButtonMapLayer() {
        binding.mapAlertLayerMap.setOnClickListener {
            if (::mapView.isInitialized) {
                val dialog = DialogMapSelectLayer(this)
                // The dialog reports a layer number or a detail number; changeLayer and
                // changeDetail turn those numbers into actions.
                dialog.setOnClickLayer { changeLayer(it) }
                dialog.setOnClickDetail { changeDetail(it) }
                dialog.show()
            }
        }
    }

    private fun changeDetail(detail: Int) {
        when (detail) {
            // Only detail 3 is handled; it updates the traffic setting in MapStorage and then
            // applies whatever the stored preference now says.
            3 -> setLayerTrafficDay()
        }
    }

    private fun changeLayer(layer: Int) {
        when (layer) {
            // Layer 1 loads the normal day scheme and layer 2 the hybrid day scheme; any other
            // value is ignored.
            1 -> setLayerNormalDay()
            2 -> setLayerHybridDay()
        }
    }

    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            // loadScene runs asynchronously, and the map is resumed in its completion callback.
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                mapView.onResume()
            }
            // The scheme is stored before callPointReferenceMap runs, so
            // createBitmapPointReference reads the new scheme and redraws markers in the matching
            // style.
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        }
        callPointReferenceMap()
    }

    private fun setLayerHybridDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) {
                mapView.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        }
        callPointReferenceMap()
    }

    private fun setLayerTrafficDay() {
        MapStorage(this).updateDetailTransito()
        verifyInfoMapTraffic()
    }

    private fun verifyInfoMapTraffic() {
        val currentPreferenceMap = MapStorage(this).getPreferenceMap()
        // Also runs on map ready, so the stored traffic preference is applied each time the screen
        // opens.
        if (currentPreferenceMap.isDisplayTrafficMap) {
            enableTrafficInfoMap()
        } else {
            disableTrafficInfoMap()
        }
    }

    private fun enableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            val parameters = mutableMapOf<String, String>()
            parameters["traffic flow"] = "with free flow"
            parameters["traffic incidents"] = "all"
            parameters["environmental zones"] = "all"
            parameters["congestion zones"] = "all"
            // Enabled with feature names mapped to mode values; disableTrafficInfoMap lists the
            // same four names, so the two methods must stay in sync.
            mapView.mapScene.enableFeatures(parameters)
        }
    }

    private fun disableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            val listFeatures = mutableListOf<String>()
            listFeatures.add("traffic flow")
            listFeatures.add("traffic incidents")
            listFeatures.add("environmental zones")
            listFeatures.add("congestion zones")
            mapView.mapScene.disableFeatures(listFeatures)
        }
    }

    private fun callPointReferenceMap() {
        if (::pointReferenceStorage.isInitialized) {
            // toMutableList copies the stored list before populateMapWithPointReference deletes
            // storage. The redraw samples from the previously shown subset, not from a fresh
            // request.
            populateMapWithPointReference(pointReferenceStorage.getList().toMutableList())
        }
    }

    private fun setupButtonCenterMap() {
        binding.mapAlertCenterMap.setOnClickListener {
            if (::mapView.isInitialized) {
                setupBound()
                // Resetting the flag before unpinning means the next marker tap opens the popup
                // again.
                showAndHidePopup = false
                hideMapOverlay()
            }
        }
    }

    private fun setupBound() {
        listGeoCoordinate.clear()
        notification?.let {
            val latitudeNotification = it.latitude
            val longitudeNotification = it.longitude
            listGeoCoordinate.add(GeoCoordinates(latitudeNotification, longitudeNotification))
        }
        tracked?.let {
            it?.let {
                val latitudePoint = it.latitude
                val longitudePoint = it.longitude
                listGeoCoordinate.add(GeoCoordinates(latitudePoint, longitudePoint))
            }
        }
        // setBound waits until the activity is resumed before moving the camera, so a call made
        // while paused runs later.
        setBound(listGeoCoordinate)
    }

    private fun setBound(listCoordinates: List<GeoCoordinates>) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                if (::mapView.isInitialized) {
                    launch { mapView.bound(listCoordinates) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart so the shared queue delivers point-reference responses to this
        // activity while it is visible.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            when (it.status) {
                true -> {
                    when (it.requestType) {
                        // Only point-reference list responses are handled; successful responses of
                        // any other type are ignored.
                        RequestType.POINT_REFERENCE_MAP_LIST -> {
                            val data = it.data
                            val listPointReference =
                                ResponseListPointReference.listPointReference(data)
                            onResponseListPointReference(listPointReference)
                        }

                        else -> {}
                    }
                }

                false -> {
                    // A failed response is turned into a map from message to type, and each entry
                    // is shown as a message.
                    val mapFailure = it.toResponseFailure(this)
                    for (message in mapFailure.keys) {
                        mapFailure[message]?.let { type -> showMessage(message, type) }
                    }
                }
            }

        }
    }

    private fun openOthersMap() {
        val mapAlertBinding = binding.mapAlertViewSelectorMap
        // Tapping the backdrop view closes the selector. The handlers are set again on every
        // toolbar click, replacing the earlier ones.
        mapAlertBinding.setOnClickListener { setupHideSelectorMap() }
        mapAlertImageViewSelectorMap = mapAlertBinding
        val mapAlertLayoutSelectorMap = binding.mapAlertLayoutSelectorMap
        mapAlertLayoutSelectorMap.apply {
            setOnClickOpenGoogleMaps { openGoogle() }
            setOnCLickOpenStreetView { openStreet() }
            setOnClickOpenWaze { openWaze() }
            setOnClickOpenHereWeGo { openHere() }
        }
        mapAlertLayoutImageviewSelector = mapAlertLayoutSelectorMap
        // The toolbar's right icon toggles the panel: it closes when open and opens when closed.
        when (openSelectorMap) {
            true -> setupHideSelectorMap()
            false -> setupOpenSelectorMap()
        }
    }

    private fun setupHideSelectorMap() {
        openSelectorMap = false
        binding.mapAlertViewSelectorMap.visibility = View.GONE
        val height = resources.getDimension(R.dimen.heightLayoutSelectorImage)
        mapAlertLayoutImageviewSelector.apply {
            // The panel slides down by the selector height dimension to hide, and
            // setupOpenSelectorMap slides it back to zero.
            animate().apply { translationX(0F).translationY(height).duration = 300 }
        }
        binding.mapAlertCenterMap.visibility = View.VISIBLE
        binding.mapAlertLayerMap.visibility = View.VISIBLE
    }

    private fun setupOpenSelectorMap() {
        openSelectorMap = true
        binding.mapAlertViewSelectorMap.visibility = View.VISIBLE
        mapAlertLayoutImageviewSelector.apply {
            animate().apply { translationX(0F).translationY(0F).duration = 300 }
        }
        // The center and layer buttons are hidden while the selector is open and shown again when
        // it closes.
        binding.mapAlertCenterMap.visibility = View.GONE
        binding.mapAlertLayerMap.visibility = View.GONE
    }

    private fun openGoogle() {
        // The external map opens only if a tracked item was passed in; the selector closes in
        // every case.
        tracked?.let { MapOutUtil.openInMapDirections(this, it.latitude, it.longitude) }
        setupHideSelectorMap()
    }

    private fun openStreet() {
        tracked?.let { MapOutUtil.openInMapStreetView(this, it.latitude, it.longitude) }
        setupHideSelectorMap()
    }

    private fun openWaze() {
        tracked?.let { MapOutUtil.openInMapWaze(this, it.latitude, it.longitude) }
        setupHideSelectorMap()
    }

    private fun openHere() {
        tracked?.let { MapOutUtil.openHereWeGo(this, it.latitude, it.longitude) }
        setupHideSelectorMap()
    }

    override fun onPause() {
        super.onPause()
        // Queued requests are cancelled on pause, so a request sent just before leaving does not
        // update the map in the background.
        cancelRequests()
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
    }

    private fun cancelRequests() {
        applicationQueueRequest?.setCancelRequests()
    }

}
