/*
 * Shows one tracked item from the "tracked" intent extra on a map view and keeps its marker and
 * recent path current. onCreate parses the extra, sets up the toolbar and map, and defers scene
 * work to the map's ready callback: traffic layers, the tracked marker with up to three earlier
 * positions joined by a polyline, and gesture listeners. Those listeners debounce a
 * point-reference request for the visible area; the reply comes back through the shared request
 * queue listener that onResume installs, is thinned by zoom level, drawn, and saved to
 * PointReferenceStorage. onResume also subscribes to automatic tracked updates; onPause cancels
 * queued requests and disconnects that subscription. A slide-up selector passes coordinates to
 * MapOutUtil to open them outside the app.
 */
package com.garvatro.fmobile.ui.activity.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMarkerStateIgnition
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamPointReferenceList
import com.garvatro.fmobile.network.request.RequestGETPointReferenceMap
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.ui.activity.tracked.DetailTrackedActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.component.TextViewOutline
import com.garvatro.fmobile.ui.component.TextViewOutlineTwo
import com.garvatro.fmobile.ui.component.Toolbar
import com.garvatro.fmobile.util.MapOutUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Angle
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.Point2D
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.properties.Delegates

/**
 * Holds all map, marker and selector state for one screen; most methods below read or rebuild the
 * same marker lists, so their call order matters.
 */
class MapActivity : AppCompatActivity() {

    /**
     * Assigned in startMap during onCreate; most methods touch it directly, and the detail setters
     * check isInitialized before using it.
     */
    lateinit var mapView: MapView

    /**
     * Device position, written only by updateLocation from the fused provider; Delegates.notNull
     * throws if read first, so openDirections runs only after both values are set.
     */
    var latitude: Double by Delegates.notNull()
    var longitude: Double by Delegates.notNull()

    /**
     * True while the map selector is shown; openChooseMap reads it to decide whether to open or
     * hide.
     */
    private var openLayoutSelectMaps: Boolean = false

    /**
     * Bound the first time openChooseMap runs; the open and hide helpers use both views, so they
     * can only run after the toolbar's right icon was tapped.
     */
    private lateinit var mapActivityMapConstraintSelectorMap: SelectorMap
    private lateinit var mapActivityMapImageViewSelectorMap: View

    /**
     * Set only when the intent carries a "tracked" extra; most uses check isInitialized first.
     */
    lateinit var tracked: ModelTracked

    /**
     * Polyline through the current and earlier positions; removed before each redraw so only one
     * exists on the scene.
     */
    private lateinit var mapArrow: MapPolyline
    private var lastEventsPolyline: MapPolyline? = null

    private var currentMapOverlay: View? = null
    /**
     * Grows by one per last event on every setupTrackedMap call and is not reset in this class, so
     * it counts across redraws; for example, one event per call gives 1 (no polyline) and then 2
     * (polyline drawn).
     */
    private var lastPolilyne: Int = 0
    private var heightMarker: Float = 0f
    /**
     * Kept so the previous tracked marker can be taken off the scene before a new one is added.
     */
    private var currentMarkerVisible: MapMarker? = null

    /**
     * Holds the last filtered point references; callUpdatePointReference redraws from it after a
     * layer change.
     */
    lateinit var pointReferenceStorage: PointReferenceStorage
    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        setStatusBarTransparent()
        // Must exist before any populate call, which deletes and saves through it.
        getPointReferenceStorage()
        // Runs before the toolbar and map setup because both read tracked for the title and the
        // starting coordinates.
        setupParams()
        setupToolbar()
        startMap(savedInstanceState)
        setupMapLayerClick()
        setupMapCenterClick()
    }

    /**
     * onPause cancels requests and disconnects updates, so the response listener and the update
     * subscription are registered again on every resume.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        sendTrackerScreenNameAnalytics("Mapa Rastreado Individual")
        setupListenerResponseRequest()
        setupUpdateTracked()
    }

    /**
     * mapView.onCreate gets the saved state before initMap; the starting coordinates are passed
     * only when a tracked item was parsed, otherwise null.
     */
    private fun startMap(savedInstanceState: Bundle?) {
        mapView = findViewById<MapView>(R.id.mapMap)!!
        mapView.onCreate(savedInstanceState)

        val initCoordinates = if (::tracked.isInitialized) GeoCoordinates(tracked.latitude, tracked.longitude) else null
        mapView.initMap(mapView, null, initCoordinates, null)

        // Traffic layers, markers and gestures need a loaded scene, so they wait for the ready
        // callback.
        mapView.setOnReadyListener {
            mapView.onResume()
            verifyInfoTrafficMap()
            setupTrackedMap()
            getGestureListener()
        }
    }

    private fun setupUpdateTracked() {
        MyApplication.setupAutomaticUpdate(applicationContext)

        // Each update for the same id saves the old position into history, merges the new data and
        // redraws.
        applicationAutomaticUpdate?.setOnTrackedUpdated { updated ->
            if (tracked.id == updated.id) {
                // The current position goes in at index 0 before update overwrites it, so
                // lastEvents stays newest first and setupTrackedMap takes its first three entries
                // as the latest.
                tracked.lastEvents?.add(0, ModelLastPosition(tracked.latitude, tracked.longitude, tracked.lastCommunication, tracked.on, tracked.speed, 0))
                tracked.update(updated)
                setupTrackedMap()
            }
        }
    }

    private fun disconnectUpdate() {
        applicationAutomaticUpdate?.disconnect()
    }

    private fun getPointReferenceStorage() {
        pointReferenceStorage = PointReferenceStorage(this)
    }

    /**
     * The tracked item arrives as JSON and is decoded with Gson; for "hideMoreDetail" only the
     * key's presence matters, not its value.
     */
    private fun setupParams() {
        intent?.let {
            if (it.hasExtra("tracked"))
                tracked = Gson().fromJson(it.getStringExtra("tracked"), ModelTracked::class.java)
            if (it.hasExtra("hideMoreDetail"))
                hideMoreDetail = true
        }
    }

    private fun setupToolbar() {
        with(findViewById<Toolbar>(R.id.mapToolbar)!!) {
            onIconLeftClickListener { finish() }
            onIconRightClickListener { openChooseMap() }
            if (::tracked.isInitialized)
                setTitle("${tracked.description} - ${tracked.board}")
            setTextSize(15f)
        }
    }

    /**
     * Rebinds the backdrop and the selector's click handlers each time, then toggles the selector
     * by openLayoutSelectMaps.
     */
    private fun openChooseMap() {
        mapActivityMapImageViewSelectorMap = findViewById<View>(R.id.mapActivityHideLayout)!!.apply {
            setOnClickListener {
                setupHideSelectorMap()
            }
        }

        mapActivityMapConstraintSelectorMap = findViewById<SelectorMap>(R.id.mapActivitySelectorMaps)!!.apply {
            // The first option goes through the location permission and lookup path and ends in
            // openDirections.
            setOnClickOpenGoogleMaps {
                getLocationForNavigation()
            }
           setOnCLickOpenStreetView {
               openStreetView()
           }
            setOnClickOpenWaze {
                openWaze()
            }
            setOnClickOpenHereWeGo {
                openHereWeGo()
            }
        }

        if (openLayoutSelectMaps) {
            setupHideSelectorMap()
        } else {
            setupOpenSelectorMap()
        }
    }

    /**
     * animate() starts on its own; translating back to 0 slides the selector into its layout
     * position, and the layer and center buttons are hidden while it is open.
     */
    private fun setupOpenSelectorMap() {
        openLayoutSelectMaps = true
        mapActivityMapImageViewSelectorMap.visibility = View.VISIBLE
        mapActivityMapConstraintSelectorMap
            .animate()
            .translationX(0F)
            .translationY(0F)
            .setDuration(300)

        findViewById<CardView>(R.id.mapLayerMap)!!.visibility = View.GONE
        findViewById<CardView>(R.id.mapCenterMap)!!.visibility = View.GONE
    }

    /**
     * Pushes the selector down by heightLayoutSelectorImage so it slides out of view, and shows
     * the layer and center buttons again.
     */
    private fun setupHideSelectorMap() {
        openLayoutSelectMaps = false

        mapActivityMapImageViewSelectorMap.visibility = View.GONE

        val distance = resources.getDimension(R.dimen.heightLayoutSelectorImage)
        mapActivityMapConstraintSelectorMap
            .animate()
            .translationX(0F)
            .translationY(distance)
            .setDuration(300)

        findViewById<CardView>(R.id.mapLayerMap)!!.visibility = View.VISIBLE
        findViewById<CardView>(R.id.mapCenterMap)!!.visibility = View.VISIBLE
    }

    private fun openGoogleMaps() {
        if (::tracked.isInitialized)
            MapOutUtil.openInMapOut(this, tracked.latitude, tracked.longitude)
    }

    /**
     * The selector closes even when there is no tracked item to open.
     */
    private fun openStreetView() {
        if (::tracked.isInitialized)
            MapOutUtil.openInMapStreetView(this, tracked.latitude, tracked.longitude)

        setupHideSelectorMap()
    }

    /**
     * Origin is the device position in latitude/longitude and destination is the tracked item;
     * reached from updateLocation after both fields are written.
     */
    private fun openDirections() {
        if (::tracked.isInitialized)
            MapOutUtil.openInMapDirections(
                this,
                latitude,
                longitude,
                tracked.latitude,
                tracked.longitude
            )
        setupHideSelectorMap()
    }

    private fun openWaze() {
        if (::tracked.isInitialized)
            MapOutUtil.openInMapWaze(this, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    private fun openHereWeGo() {
        if (::tracked.isInitialized)
            MapOutUtil.openHereWeGo(this, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    private fun checkPermission(): Boolean {
        val permissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses KEY_NAVIGATION as the request code so onRequestPermissionsResult can match the answer.
     */
    private fun setupVerifyAcessPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionService(KEY_NAVIGATION).verifyPermissions(this, permissions)
    }

    /**
     * Shows the Play services error dialog only for the disabled, update-required and missing
     * statuses; any other status returns without a dialog. 5229 is the request code passed to
     * getErrorDialog.
     */
    private fun validatePlayService() {
        val google = GoogleApiAvailability.getInstance()
        val agora = google.isGooglePlayServicesAvailable(this)
        if (agora == ConnectionResult.SERVICE_DISABLED || agora == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || agora == ConnectionResult.SERVICE_MISSING) {
            val dialog = google.getErrorDialog(this, agora, 5229) { }
            dialog?.show()
        }
    }

    /**
     * Only one permission is requested, so only the first grant result is checked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == KEY_NAVIGATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateLocation()
            }
        }
    }

    private fun getLocationForNavigation() {
        if (checkPermission()) {
            updateLocation()
        } else {
            setupVerifyAcessPermission()
        }
    }

    /**
     * lastLocation can complete with null when no fix is cached; then nothing happens and the
     * selector stays open.
     */
    private fun updateLocation() {
        validatePlayService()
        if (checkPermission()) {
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    this.latitude = location.latitude
                    this.longitude = location.longitude
                    openDirections()
                }
            }
        }
    }

    /**
     * Centers the camera on the stored tracked position, not on any newer camera target.
     */
    private fun setupMapCenterClick() {
        findViewById<CardView>(R.id.mapCenterMap)!!.setOnClickListener {
            if (::tracked.isInitialized)
                mapView.camera.lookAt(GeoCoordinates(tracked.latitude, tracked.longitude))
        }
    }

    /**
     * This button always passes 1, which switches to the normal day scheme.
     */
    private fun setupMapLayerClick() {
        findViewById<CardView>(R.id.mapLayerMap)!!.setOnClickListener {
            changeLayer(1)
        }
    }

    /**
     * Codes 1, 2, 3, 11 and 12 each toggle one stored map preference; any other code is ignored.
     */
    internal fun changeDetail(detail: Int) {
        when(detail) {
            1 -> setDetailBoard()
            2 -> setDetailSpeed()
            3 -> setDetailTrafic()
            11 -> setDetailIgnition()
            12 -> changePreferenceDisplayLastPosition()
        }
    }

    private fun changePreferenceDisplayLastPosition() {
        MapStorage(this).updateLastPosition()
        setupTrackedMap()
    }

    /**
     * Guarded because setupTrackedMap uses the scene; the preference is not written when the map
     * is missing.
     */
    private fun setDetailBoard() {
        if (::mapView.isInitialized) {
            MapStorage(this).updateDetailBoard()
            setupTrackedMap()
        }
    }

    private fun setDetailSpeed() {
        if (::mapView.isInitialized) {
            MapStorage(this).updateDetailSpeed()
            setupTrackedMap()
        }
    }

    private fun setDetailIgnition() {
        if (::mapView.isInitialized) {
            MapStorage(this).updateDetailSIgnitionStatus()
            setupTrackedMap()
        }
    }

    internal fun changeLayer(layer: Int) {
        when(layer) {
            1 -> setLayerNormalDay()
            2 -> setLayerHybridDay()
        }
    }

    /**
     * The scene loads asynchronously with an empty callback while the preference is stored at
     * once; point references are redrawn because createBitmapPointReference picks its layout from
     * the stored layer.
     */
    private fun setLayerNormalDay() {
        mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { }
        MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        callUpdatePointReference()
    }

    private fun setLayerHybridDay() {
        mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) { }
        MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        callUpdatePointReference()
    }

    private fun setDetailTrafic() {
        MapStorage(this).updateDetailTransito()
        verifyInfoTrafficMap()
    }

    private fun verifyInfoTrafficMap() {
        if (MapStorage(this).getPreferenceMap().isDisplayTrafficMap)
            enableTrafficInfoMap()
        else
            disableTrafficInfoMap()
    }

    /**
     * Redraws from the saved list, so a layer change needs no new request.
     */
    private fun callUpdatePointReference() {
        if (::pointReferenceStorage.isInitialized)
            populateMapWithPointReference(pointReferenceStorage.getList().toMutableList())
    }

    /**
     * These are the SDK's traffic flow and incident layer names; both are switched together.
     */
    private fun disableTrafficInfoMap() {
        mapView.mapScene.setLayerState("heresdk_layer_traffic_flow", MapScene.LayerState.HIDDEN)
        mapView.mapScene.setLayerState("heresdk_layer_traffic_incidents", MapScene.LayerState.HIDDEN)
    }

    private fun enableTrafficInfoMap() {
        mapView.mapScene.setLayerState("heresdk_layer_traffic_flow", MapScene.LayerState.VISIBLE)
        mapView.mapScene.setLayerState("heresdk_layer_traffic_incidents", MapScene.LayerState.VISIBLE)
    }

    /**
     * Markers for earlier positions currently on the scene; each redraw removes them before
     * building new ones.
     */
    private val listLastEvents = mutableListOf<MapMarker>()

    /**
     * Rebuilds the tracked marker and history from scratch with preferences read fresh each call;
     * without tracked it does nothing.
     */
    private fun setupTrackedMap() {
        val context = this@MapActivity
        val mapStorage = MapStorage(context)
        val preferenceMap = mapStorage.getPreferenceMap()

        if (::tracked.isInitialized) {
            if (currentMarkerVisible != null) {
                mapView.mapScene.removeMapMarker(currentMarkerVisible!!)
            }

            val coordinates = GeoCoordinates(tracked.latitude, tracked.longitude)
            // Built before the old markers are removed, so the new marker reflects the current
            // preferences.
            currentMarkerVisible = tracked.toMapMarker(context, layoutInflater, preferenceMap)

            listLastEvents.forEach {
                mapView.mapScene.removeMapMarker(it)
            }

            if (::mapArrow.isInitialized) {
                mapView.mapScene.removeMapPolyline(mapArrow)
            }

            // With this preference off, the old history markers and polyline were removed above
            // and are not added again.
            if (preferenceMap.isDisplayLastPosition) {
                listLastEvents.clear()
                // The path starts at the current position followed by history in order; for
                // example, current plus three events gives four vertices.
                val listForPolilyne = mutableListOf<GeoCoordinates>()
                listForPolilyne.add(GeoCoordinates(tracked.latitude, tracked.longitude))

                // Exibe no máximo as 3 últimas posições
                tracked.lastEvents?.forEach {
                    // At most three markers and vertices are added, but the counter below rises
                    // for every event in the list.
                    if (listLastEvents.size < 3) {
                        listLastEvents.add(it.toMarkerStateIgnition(layoutInflater))
                        listForPolilyne.add(GeoCoordinates(it.latitude, it.longitude))
                    }
                    lastPolilyne++
                }

                if (lastPolilyne > 1) {
                    // If the polyline cannot be built the method returns, so neither history
                    // markers nor the tracked marker are added this time.
                    try {
                        geoPolilyne = GeoPolyline(listForPolilyne)
                        val widthOutline = resources.getDimension(R.dimen.widthPolylineRouteEvents).toDouble()
                        // Color values are given as fractions, with alpha 238/255.
                        val colorOutline = com.here.sdk.core.Color.valueOf(0f, 0.57f, 114f / 255f, 238f / 255f)
                        mapArrow = MapPolyline(geoPolilyne, widthOutline, colorOutline)
                        mapView.mapScene.addMapPolyline(mapArrow)
                    } catch (e: InstantiationErrorException) {
                        Log.e("MapDebug", "Erro polilyne MapActivity")
                        return
                    }
                }
                listLastEvents.forEach {
                    mapView.mapScene.addMapMarker(it)
                }
            }

            // Added last so the tracked marker is the newest item on the scene.
            mapView.mapScene.addMapMarker(currentMarkerVisible!!)
            // Point-reference refreshes clear this flag so redrawing does not pull the camera away
            // from where the user panned.
            if (moveCameraToTracked)
                mapView.camera.flyTo(coordinates, MapCamera.FlyToOptions())
        }

    }

    private lateinit var geoPolilyne: GeoPolyline
    /**
     * Reset to true right after each point-reference redraw.
     */
    private var moveCameraToTracked: Boolean = true

    private fun showMapOverlay() {
        currentMapOverlay?.let {
            mapView.overlay.add(it)
        }
    }

    private fun hideMapOverlay() {
        currentMapOverlay?.let {
            mapView.overlay.remove(it)
        }
    }

    /**
     * Bounds the camera to a one-point list, launched in lifecycleScope so the coroutine ends with
     * the activity.
     */
    private fun centerMap(coordinates: GeoCoordinates) {
        val listCoordinates = mutableListOf<GeoCoordinates>()
        listCoordinates.add(coordinates)
        lifecycleScope.launch { mapView.bound(listCoordinates) }
    }

    private fun openDetailTracked(tracked: ModelTracked) {
        startActivity(
            Intent(this, DetailTrackedActivity::class.java).apply {
                putExtra("idTracked", tracked.id)
                putExtra("hideButtonViewInMap", "")
            }
        )
    }

    private var hideMoreDetail: Boolean = false

    // Realiza busca dos pontos de referencia
    private fun getGestureListener() {
        // Each gesture below cancels the pending runnable and posts it again 2000 ms later, so the
        // request runs two seconds after the last pan, double tap or pinch; the first post
        // requests once after the map is ready.
        val runnableRequest: Runnable = Runnable {
            executeRequestPointReference()
        }
        // Handler() binds to the calling thread's Looper; this runs in the map-ready callback.
        val handlerRequest = Handler()
        handlerRequest.removeCallbacks(runnableRequest)
        handlerRequest.postDelayed(
            runnableRequest,
            2000
        )
        // Ouve cliques dos únicos no mapa
        mapView.gestures.setTapListener { touchPoint -> // Exibe informações de um único toque
            pickMapMarker(touchPoint)
            // Any open overlay is hidden on every tap, including after a marker was picked.
            hideMapOverlay()
        }
        // Evitar requisições desncessárias de pontos de referncia
        mapView.gestures.setPanListener(object : PanListener {
            override fun onPan(
                state: GestureState,
                origin: Point2D,
                translation: Point2D,
                velocity: Double
            ) {
                handlerRequest.removeCallbacks(runnableRequest)
                handlerRequest.postDelayed(runnableRequest, 2000)
            }
        })

        mapView.gestures.setDoubleTapListener(object : DoubleTapListener {
            override fun onDoubleTap(origin: Point2D) {
                handlerRequest.removeCallbacks(runnableRequest)
                handlerRequest.postDelayed(runnableRequest, 2000)
            }
        })

        mapView.gestures.setPinchRotateListener(object : PinchRotateListener {
            override fun onPinchRotate(
                state: GestureState,
                pinchPoint: Point2D,
                rotationCenter: Point2D,
                scale: Double,
                rotation: Angle
            ) {
                handlerRequest.removeCallbacks(runnableRequest)
                handlerRequest.postDelayed(runnableRequest, 2000)
            }
        })
    }
    /**
     * Picks within a 2.0 radius of the touch and treats the first returned marker as the top one;
     * an empty result leaves the map as is.
     */
    private fun pickMapMarker(touchPoint: Point2D) {
        mapView?.pickMapItems(touchPoint, 2.0) { pickMapItemsResult ->
            val markerList = pickMapItemsResult!!.markers
            if (markerList!!.size == 0) {
                return@pickMapItems
            }
            val topmostMarker = markerList[0]
            // Centraliza o marcador tocado e exibe o detalhe
            val marker = topmostMarker
            val coord: GeoCoordinates = marker.coordinates
            centerMap(coord)
            showMapOverlay()
        }
    }

    private var statusNewPoint: Boolean = false
    private val listMarkerPointReference = mutableListOf<MapMarker>()
    private val listMapMarkers = mutableListOf<MapMarker>()

    /**
     * Above zoom 5 it requests points around the camera target up to the northeast corner of the
     * view; at 5 or below it sets statusNewPoint and clears the markers.
     */
    private fun executeRequestPointReference() {
        if (mapView!!.camera.state.zoomLevel > 5) {
            statusNewPoint = false
            // boundingBox is nullable; without it no request is queued.
            if (mapView!!.camera.boundingBox?.northEastCorner != null) {
                val params = ParamPointReferenceList(
                    mapView!!.camera.state.targetCoordinates.latitude, mapView!!.camera.state.targetCoordinates.longitude,
                    mapView!!.camera.boundingBox!!.northEastCorner.latitude, mapView!!.camera.boundingBox!!.northEastCorner.longitude
                )
                val pointReference =
                    RequestGETPointReferenceMap(params)

                applicationQueueRequest?.addRequest(pointReference.request)
            }
        }
        else {
            statusNewPoint = true
            // An empty list skips the loop, and at zoom 5 or below the final else branch removes
            // the shown markers and returns.
            populateMapWithPointReference(listOf())
        }
        Log.e("MapDebug", "mapzoom ${mapView!!.camera.state.zoomLevel}")
    }

    private fun onResponseListPointReference(listPointReference: List<ModelPointReference>) {
        populateMapWithPointReference(listPointReference)
    }

    /**
     * The subset actually drawn; it is saved so a layer change redraws the same points.
     */
    private val pointReferenceFiltered = mutableListOf<ModelPointReference>()

    /**
     * Turns each point into a marker in listMarkerPointReference, takes the shown markers off the
     * scene, then chooses which to show by zoom; statusNewPoint makes it return before touching
     * anything when the list is not empty.
     */
    private fun populateMapWithPointReference(listPointReference: List<ModelPointReference>) {
        listPointReference.forEachIndexed { index, it ->
            if (statusNewPoint) return

            // The marker list is cleared only on the first item so it ends up index-aligned with
            // listPointReference, which the random picks below rely on.
            if (index == 0) listMarkerPointReference.clear()
            pointReferenceFiltered.clear()
            pointReferenceStorage.deleteList()

            val coordinates =  GeoCoordinates(it.latitude, it.longitude)
            var marker = this.createBitmapPointReference(it)
            // The anchor is a fraction of the bitmap size; for a 200 px wide bitmap and a 40 px
            // horizontal dimension it is (200 - 40) / 200 = 0.8 across.
            val anchor = Anchor2D(
                (marker.width.toDouble() - resources.getDimension(R.dimen.anchorNegativePointReferenceHorizontal)) / marker.width,
                (marker.height.toDouble() - resources.getDimension(R.dimen.anchorNegativePointReferenceVertical)) / marker.height
            )
            val mapMarker = MapMarker(coordinates, MapImageFactory.fromBitmap(marker), anchor)
            listMarkerPointReference.add(mapMarker)
            // Clears the markers shown before; after the first item this list is already empty.
            listMapMarkers.forEach {
                mapView!!.mapScene.removeMapMarker(it)
            }
            listMapMarkers.clear()
        }
        // Limita a quantidade de pontos exibidos conforme o zoom
        if (mapView!!.camera.state.zoomLevel > 5 && mapView!!.camera.state.zoomLevel < 8) {
            if (listPointReference.size > 10) {
                // Picks distinct random indices, for example 15 of 25 points at zoom 9, and adds
                // the same index to both lists so the saved points match the drawn markers.
                while (listMapMarkers.size < 10) {
                    // An index already picked is drawn again, so the loop stops on distinct points.
                    val rnds = Random.nextInt(listPointReference.size)
                    if (listMapMarkers.contains(listMarkerPointReference[rnds])) continue
                    listMapMarkers.add(listMarkerPointReference[rnds])
                    pointReferenceFiltered.add(listPointReference[rnds])
                }
            } else {
                listMapMarkers.addAll(listMarkerPointReference)
                pointReferenceFiltered.addAll(listPointReference)
            }
        } else if (mapView!!.camera.state.zoomLevel >= 8 && mapView!!.camera.state.zoomLevel < 11) {
            if (listPointReference.size > 15) {
                while (listMapMarkers.size < 15) {
                    val rnds = Random.nextInt(listPointReference.size)
                    if (listMapMarkers.contains(listMarkerPointReference[rnds])) continue
                    listMapMarkers.add(listMarkerPointReference[rnds])
                    pointReferenceFiltered.add(listPointReference[rnds])
                }
            } else {
                listMapMarkers.addAll(listMarkerPointReference)
                pointReferenceFiltered.addAll(listPointReference)
            }
        } else if (mapView!!.camera.state.zoomLevel >= 11 && mapView!!.camera.state.zoomLevel < 15) {
            if (listPointReference.size > 20) {
                while (listMapMarkers.size < 20) {
                    val rnds = Random.nextInt(listPointReference.size)
                    if (listMapMarkers.contains(listMarkerPointReference[rnds])) continue
                    listMapMarkers.add(listMarkerPointReference[rnds])
                    pointReferenceFiltered.add(listPointReference[rnds])
                }
            } else {
                listMapMarkers.addAll(listMarkerPointReference)
                pointReferenceFiltered.addAll(listPointReference)
            }
        } else if (mapView!!.camera.state.zoomLevel >= 15) {
            listMapMarkers.addAll(listMarkerPointReference)
            pointReferenceFiltered.addAll(listPointReference)
        } else{
            listMapMarkers.forEach {
                mapView!!.mapScene.removeMapMarker(it)
            }
            listMapMarkers.clear()
            return
        }
        // Only the chosen markers go on the scene; the rest of listMarkerPointReference stays off
        // it.
        listMapMarkers.forEach {
            mapView!!.mapScene.addMapMarker(it)
        }
        // Redraws the tracked marker on top of the new points with the camera move suppressed,
        // restoring the flag in the same block.
        runOnUiThread {
            moveCameraToTracked = false
            setupTrackedMap()
            moveCameraToTracked = true
        }
        // Storage was cleared in the loop for a non-empty input; an empty result is not saved, and
        // for an empty input storage is left untouched.
        if (pointReferenceFiltered.isNotEmpty()) pointReferenceStorage.saveList(pointReferenceFiltered)
    }

    /**
     * Fills both outline text views with the description, shows the variant matching the stored
     * layer (the second one for the hybrid scheme), and renders the view to a bitmap.
     */
    private fun createBitmapPointReference(pointReference: ModelPointReference): Bitmap {
        val view = layoutInflater.inflate(R.layout.map_marker_point_reference, null)
        val textLayout1 = view.findViewById<TextViewOutline>(R.id.mapMarkerLayoutPointReferenceTitle)
        textLayout1.text = pointReference.description
        val textLayout2 = view.findViewById<TextViewOutlineTwo>(R.id.mapMarkerLayoutPointReferenceTitleTwo)
        textLayout2.text = pointReference.description

        val mapStorage = MapStorage(this)
        val preferenceMap = mapStorage.getPreferenceMap()

        if (preferenceMap.layerSelected == MapScheme.HYBRID_DAY) {
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.VISIBLE
        } else {
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.INVISIBLE
        }

        return view.toBitmap()
    }

    /**
     * On success only point-reference list replies are handled; an unparsed list is skipped. On
     * failure a no-connection tag shows its own message, cancelled and unknown errors stay silent,
     * and any other tag shows the response message.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    RequestType.POINT_REFERENCE_MAP_LIST -> {
                        val listPointReference = ResponseListPointReference.listPointReference(it.data)
                        if (listPointReference != null) onResponseListPointReference(listPointReference)
                    }
                    else -> {
                    }
                }
            } else {
                when {
                    // Tags are compared against the lowercase enum names.
                    it.tag == TagResponse.NO_CONNECTION.toString().lowercase() -> {
                        val message = getString(R.string.semConexao)
                        showMessage(message, EnumAlertType.NO_CONNECTION)
                    }
                    it.tag != TagResponse.CANCELED.toString().lowercase() && it.tag != TagResponse.UNKNOWN_ERROR.toString().lowercase() ->
                        showMessage("${it.msg}", EnumAlertType.ERROR)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancels queued requests and drops the update subscription; onResume registers both again.
     */
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        cancelRequests()
        disconnectUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    private fun cancelRequests() {
        applicationQueueRequest?.setCancelRequests()
    }

    companion object {
        /**
         * Request code shared by PermissionService and onRequestPermissionsResult.
         */
        const val KEY_NAVIGATION = 7141
    }

}
