/*
 * Shows the detail screen for one vehicle position or for a route with its events. It reads the
 * selected position, the route and a position list from the launching intent as JSON, fills the
 * text panel, and, once the HERE map is ready, draws polylines, 3D event markers, pinned start and
 * end views and a highlighted marker for the selected position. Tapping a marker selects another
 * position, matched through the marker hash stored on each position. That refreshes the panel,
 * requests the reference point for the new coordinate and pins an overlay. Results come back
 * through the shared applicationQueueRequest listener registered in onStart, which dispatches by
 * request type. Map gestures restart a two-second timer that loads point references for the
 * visible area; these are thinned by zoom level and cached in PointReferenceStorage.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityRoutesAndEventsDetailBinding
import com.garvatro.fmobile.extension.formatTimestampForDateTitle
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toMarker3dEventSelected
import com.garvatro.fmobile.extension.toMarkerClickEffect
import com.garvatro.fmobile.extension.toViewMapOverlay
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.toPolylineRoute
import com.garvatro.fmobile.extension.getListGeoCoordinateRoute
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.model.ModelLocation
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPointReferenceFromCoordinate
import com.garvatro.fmobile.network.parameter.ParamPointReferenceList
import com.garvatro.fmobile.network.request.RequestGETPointReferenceFromCoordinate
import com.garvatro.fmobile.network.request.RequestGETPointReferenceMap
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.network.response.ResponsePointReference
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.pointreference.CreatePointReferenceActivity
import com.garvatro.fmobile.ui.activity.pointreference.DetailPointReferenceActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.util.MapOutUtil
import com.garvatro.fmobile.util.toMarkerEventStartAndEnd
import com.google.gson.Gson
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Color
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import com.here.time.Duration
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Its state is read and written from map callbacks, from coroutines on the main dispatcher and
 * from runOnUiThread blocks. The parallel marker lists are filled in populateMap and looked up
 * later when the user taps a marker.
 */
class RoutesAndEventsDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRoutesAndEventsDetailBinding
    /**
     * Stays null until setupStartMap finds the view. Every map operation goes through a null-safe
     * call, so calls made before then do nothing.
     */
    internal var mapView: MapView? = null
    private var tokenStorage: TokenStorage? = null
    /**
     * Holds the route polyline built from routeAndEvents or, for an intent position list, the one
     * built in addMapPolilyne. removeMapObjects removes only the polyline held here.
     */
    private var currentPolilyne: MapPolyline? = null
    /**
     * The start and end views are pinned at the first and last entries of listPosition and are
     * unpinned in removeMapObjects.
     */
    private var markerStart: ConstraintLayout? = null
    private var markerEnd: ConstraintLayout? = null
    /**
     * The highlighted marker pair for the selected position. addMarkerPosition removes the old
     * pair before it adds a new one.
     */
    private var currentMarker3d: MapMarker3D? = null
    private var currentMarker: MapMarker? = null
    /**
     * The route 3D marker that is hidden because the highlight sits on its coordinate. It is put
     * back on the map when another position is highlighted.
     */
    private var previousVisibleMarker: MapMarker3D? = null
    /**
     * Scratch values holding the neighbours of the entry being processed in the populateMap loop.
     */
    private var positionBefore: ModelPositionRoute? = null
    private var positionAfter: ModelPositionRoute? = null
    /**
     * Assigned on the first tap of the open-out button. The methods that animate it are wired up
     * only inside that tap handler, so it must not be touched earlier.
     */
    private lateinit var routesAndEventsSelectorLayout: SelectorMap
    private var routesAndEventsSelectorView: View? = null
    /**
     * The selected position. It comes from the intent and is replaced in getPositionClicked;
     * onResponsePointReference overwrites its point reference id and description.
     */
    private var modelPositionRoute: ModelPositionRoute? = null
    private var routeAndEvents: ModelRouteAndEvents? = null
    /**
     * The coordinates of listPosition in list order, rebuilt on each populateMap call and passed
     * to addMapPolilyne.
     */
    private val listCoordinate by lazy { ArrayList<GeoCoordinates>() }
    private var mapOverlayVisible: View? = null
    /**
     * Filled in parallel with markersPosition, one pair per listPosition entry at the same index.
     */
    private val markersPosition3D by lazy { ArrayList<MapMarker3D>() }
    private val markersPosition by lazy { ArrayList<MapMarker>() }
    /**
     * Filled from the list extra in setupIntent, and populateMap appends the route positions to
     * it.
     */
    private val listPosition by lazy { ArrayList<ModelPositionRoute>() }
    /**
     * True only when the list extra held a non-null string. addMapPolilyne draws its own line only
     * in that case.
     */
    private var intentIsPosition: Boolean = false
    /**
     * Tracks whether the external-map selector panel is open, so the open-out button toggles it.
     */
    private var openSelectorMapp = false
    /**
     * True while the expanded layout is shown. verifyClick toggles it, and pickMapMarker ignores
     * taps while it is false.
     */
    internal var expand = false

    // Point Reference
    private val listMarkerPointReference by lazy { ArrayList<MapMarker>() }
    /**
     * listMarkerPointReference has one marker per received reference. The filtered list holds the
     * markers currently on the map, and pointReferenceListFiltered holds their models at the same
     * indexes.
     */
    private val listMarkerPointFiltered by lazy { ArrayList<MapMarker>() }
    private val pointReferenceListFiltered by lazy { ArrayList<ModelPointReference>() }
    /**
     * The reference returned for the selected coordinate. Together with the position's id, it
     * decides whether the button opens create or edit.
     */
    private var currentPointReference: ModelPointReference? = null
    private var pointReferenceStorage: PointReferenceStorage? = null
    /**
     * Scope integers copied from TokenStorage. They are only ever checked for membership.
     */
    private val listAction by lazy { ArrayList<Int>() }
    /**
     * Set to true when the camera is zoomed out to 5 or below, and set back to false when a new
     * area request is sent. While it is true, onResponseListPointReference stops building markers.
     */
    private var statusNewPoints = false

    // Effect
    private var startConstraintSet = ConstraintSet()
    /**
     * startConstraintSet is captured from the inflated layout and endConstraintSet from the second
     * layout. changeSizeMap swaps between the two.
     */
    private var endConstraintSet = ConstraintSet()

    /**
     * Intent extra keys. Each value is a JSON string that setupIntent parses with Gson.
     */
    companion object {
        const val PARAM_POSITION_ROUTE = "positionRoute"
        const val PARAM_ROUTE = "route"
        const val PARAM_LIST_POSITION_ROUTE = "listPositionRoute"
    }

    /**
     * setupChangeSizeMap must run before changeSizeMap because it clones the constraint sets.
     * setupIntent must run before the point reference request, populateViews and setupStartMap,
     * which all read modelPositionRoute.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoutesAndEventsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupChangeSizeMap()
        // The screen opens in the expanded constraint set. The map ready listener switches to the
        // collapsed one, which matches expand starting as false.
        changeSizeMap(true)
        setupIntent()
        getTokenStorage()
        verifyPositionForRequestPointReference()
        getPointReferenceStorage()
        populateViews()
        setupButtonBack()
        setupButtonOpenOut()
        setupStartMap(savedInstanceState)
        setupButtonCreateOrEditPointReference()
        setupEventSwipe()
        setupOnBackPressed()
    }

    /**
     * initMap receives the selected position's coordinate, or null when the intent had no
     * position.
     */
    private fun setupStartMap(savedInstanceState: Bundle?) {
        mapView = findViewById<MapView>(R.id.routesEventsDetailMap)
        mapView?.let { mapView ->
            mapView.onCreate(savedInstanceState)
            mapView.initMap(
                mapView,
                null,
                modelPositionRoute?.let { GeoCoordinates(it.latitude, it.longitude) },
                300.0
            )
            // Map-dependent work waits for this callback: traffic features, the locked gestures,
            // the center and layer buttons, the gesture timer and the drawing. The layout
            // collapses last. The center and layer buttons do nothing until this runs.
            mapView.setOnReadyListener {
                this.mapView?.onResume()
                verifyTrafficSelected()
                lockMap()
                setupButtonCenterMap()
                setupMapLayerClick()
                getGestureListener()
                populateMap()
                changeSizeMap(false)
            }
        }

    }

    private fun getPointReferenceStorage() {
        pointReferenceStorage = PointReferenceStorage(this)
    }

    /**
     * The MapView lifecycle is forwarded by hand, as it is in onPause and onDestroy.
     */
    override fun onResume() {
        mapView?.onResume()
        sendTrackerScreenNameAnalytics("Detalhe da Rota e Eventos")
        super.onResume()
    }

    /**
     * Each extra is optional. An absent extra or a null string leaves the field untouched. The
     * list is parsed through PositionRouteListType so that Gson receives the generic list type.
     */
    private fun setupIntent() {
        intent?.let { intent ->
            if (intent.hasExtra(PARAM_POSITION_ROUTE)) {
                intent.getStringExtra(PARAM_POSITION_ROUTE)?.let {
                    modelPositionRoute = Gson().fromJson(it, ModelPositionRoute::class.java)
                }
            }

            if (intent.hasExtra(PARAM_ROUTE)) {
                intent.getStringExtra(PARAM_ROUTE)?.let {
                    routeAndEvents = Gson().fromJson(it, ModelRouteAndEvents::class.java)
                }
            }

            if (intent.hasExtra(PARAM_LIST_POSITION_ROUTE)) {
                intent.getStringExtra(PARAM_LIST_POSITION_ROUTE)?.let {
                    val plistPosition: List<ModelPositionRoute> =
                        Gson().fromJson(it, PositionRouteListType().type)
                    // The list is marked as coming from the intent, which enables the separate
                    // polyline drawn in addMapPolilyne.
                    listPosition.addAll(plistPosition)
                    intentIsPosition = true
                }
            }

        }
    }

    private fun setupEventSwipe() {
        binding.routesEventsDetailRoot.setOnTouchListener(EventSwipeListener(this))
    }

    /**
     * Called on every map tap and from the overlay view. Expanding unlocks the map gestures.
     * Collapsing first unpins the overlay and then locks the map. The loading indicator is hidden
     * in both cases.
     */
    internal fun verifyClick() {
        expand = !expand
        changeSizeMap(expand)
        if (expand) {
            unlockMap()
        } else {
            hideMapOverlay()
            lockMap()
        }
        hideLoading()
    }

    /**
     * Does nothing when no position is selected. The loading indicator shown here is hidden by the
     * response listener after any response, success or failure.
     */
    private fun executeRequestPointReferenceFromCoordinate() {
        modelPositionRoute?.let {
            showLoading()
            applicationQueueRequest?.addRequest(
                RequestGETPointReferenceFromCoordinate
                    (ParamPointReferenceFromCoordinate
                    (it.latitude, it.longitude))
                    .request
            )
        }
    }

    /**
     * Null or empty scopes leave listAction empty, and then executeRequestPointReference never
     * loads references.
     */
    private fun getTokenStorage() {
        tokenStorage = TokenStorage(this)
        tokenStorage?.getStringScopes()?.let { stringScopes ->
            if (stringScopes.isNotEmpty()) {
                listAction.addAll(stringScopes)
            }
        }
    }

    private fun verifyPositionForRequestPointReference() {
        if (modelPositionRoute != null) executeRequestPointReferenceFromCoordinate()
    }

    /**
     * An id that is null or not positive counts as having no reference, and the description is
     * kept only for a valid id. For example, id 0 sets both fields to null, so the panel shows the
     * unknown-point text and the create button.
     */
    private fun onResponsePointReference(pointReference: ModelPointReference) {
        // The reference is stored even when its id is invalid. The button handler checks
        // idPointReference first, so an invalid one still leads to the create screen.
        currentPointReference = pointReference
        val idPointReference = pointReference.id.takeIf { it != null && it > 0 }
        modelPositionRoute?.idPointReference = idPointReference
        modelPositionRoute?.pointReference = if (idPointReference != null) {
            pointReference.description
        } else {
            null
        }
        // runOnUiThread runs at once on the main thread and posts from any other thread, because
        // the response callback thread is not fixed here.
        runOnUiThread {
            populateViews()
        }
    }

    /**
     * Every tap rebinds the option listeners and reassigns the layout field, then opens or closes
     * the panel depending on openSelectorMapp.
     */
    private fun setupButtonOpenOut() {
        binding.routesEventsDetailOpenOut.setOnClickListener {
            val selector = binding.routesAndEventsViewSelectorMap
            selector.setOnClickListener {
                setupHideSelectorMap()
            }
            routesAndEventsSelectorView = selector
            val layout = binding.routesAndEventsLayoutSelectorMap
            layout.setOnClickOpenGoogleMaps {
                openGoogleMaps()
            }
            layout.setOnCLickOpenStreetView {
                openStreetView()
            }
            layout.setOnClickOpenWaze {
                openWaze()
            }
            layout.setOnClickOpenHereWeGo {
                openHereWeGo()
            }
            routesAndEventsSelectorLayout = layout

            if (openSelectorMapp) setupHideSelectorMap() else setupOpenSelectorMap()
        }
    }

    /**
     * Hides the dimming view and slides the layout down by the heightLayoutSelectorImage dimension
     * over 300 ms, which moves it out of view.
     */
    private fun setupHideSelectorMap() {
        openSelectorMapp = false
        binding.routesAndEventsViewSelectorMap.visibility = View.GONE
        val animate = resources.getDimension(R.dimen.heightLayoutSelectorImage)
        routesAndEventsSelectorLayout.animate().translationX(0f).translationY(animate)
            .setDuration(300)
    }

    /**
     * Resets the translation to zero so the layout slides back to its laid-out place.
     */
    private fun setupOpenSelectorMap() {
        openSelectorMapp = true
        binding.routesAndEventsViewSelectorMap.visibility = View.VISIBLE
        routesAndEventsSelectorLayout.animate().translationX(0f).translationY(0f)
            .setDuration(300)
    }

    /**
     * Each external-map option hands the selected coordinate to MapOutUtil and then closes the
     * panel. The panel also closes when no position is selected.
     */
    private fun openGoogleMaps() {
        modelPositionRoute?.let {
            MapOutUtil.openInMapOut(this, it.latitude, it.longitude)
        }
        setupHideSelectorMap()
    }

    private fun openStreetView() {
        modelPositionRoute?.let {
            MapOutUtil.openInMapStreetView(this, it.latitude, it.longitude)
        }
        setupHideSelectorMap()
    }

    private fun openWaze() {
        modelPositionRoute?.let {
            MapOutUtil.openInMapWaze(this, it.latitude, it.longitude)
        }
        setupHideSelectorMap()
    }

    private fun openHereWeGo() {
        modelPositionRoute?.let {
            MapOutUtil.openHereWeGo(this, it.latitude, it.longitude)
        }
        setupHideSelectorMap()
    }

    /**
     * Does nothing without a selected position. It runs from onCreate, from each changeSizeMap,
     * after a reference response and after a marker tap.
     */
    private fun populateViews() {
        modelPositionRoute?.let { position ->

            binding.routesEventsDetailCity.text = position.city
            // A null address falls back to the no-address string.
            binding.routesEventsDetailAddress.text = position.address ?: getString(R.string.semEndereco)

            // The alert line is shown only when the position has an alert. Otherwise it is hidden
            // and cleared, so an earlier position's alert does not stay on screen.
            position.alert?.let { alertWarning ->
                binding.routesEventsDetailAlert.visibility = View.VISIBLE
                binding.routesEventsDetailAlert.text = alertWarning
            } ?: run {
                binding.routesEventsDetailAlert.visibility = View.GONE
                binding.routesEventsDetailAlert.text = null
            }

            // An empty driver or a "-" shows the default label. Otherwise the literal "$1" in the
            // resource text is replaced by the driver value.
            if (position.driver.isNullOrEmpty() || position.driver == "-") {
                binding.routesEventDetailDriver.text = getString(R.string.motoristaPadrao)
            } else {
                binding.routesEventDetailDriver.text =
                    getString(R.string.motoristaDetalhePosicao).replace("\$1", position.driver.toString())
            }

            // There are three states. Ignition true with speed above 0 means moving, ignition true
            // with speed 0 or less means stopped with the engine on, and false or null ignition
            // means off. For example, ignition true and speed 0 gives the stopped-on label, icon
            // and background.
            if (position.ignition == true) {
                if (position.speed > 0) {
                    binding.routesEventDetailLabelIgnition.text =
                        getString(R.string.trackedStatusInMoviment)
                    binding.routesEventDetailImageIgnition.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_em_movimento
                        )
                    )
                    binding.routesEventsDetailStateIgnition.setBackgroundResource(R.drawable.background_indicator_state_on_movement)
                } else {
                    binding.routesEventDetailLabelIgnition.text =
                        getString(R.string.trackedStatusParadoLigado)
                    binding.routesEventDetailImageIgnition.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_ligado_e_parado
                        )
                    )
                    binding.routesEventsDetailStateIgnition.setBackgroundResource(R.drawable.background_indicator_state_on_stoped)
                }
            } else {
                binding.routesEventDetailLabelIgnition.text =
                    getString(R.string.trackedStatusDesligado)
                binding.routesEventDetailImageIgnition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_desligado
                    )
                )
                binding.routesEventsDetailStateIgnition.setBackgroundResource(R.drawable.background_indicator_state_off)
            }

            // The speed is shown as stored, followed by the unit.
            binding.routesEventsDetailSpeed.text = "${position.speed} Km/h"

            // The title changes only when a timestamp exists. Otherwise it keeps the text from the
            // previous position.
            position.timestamp?.let { ts ->
                binding.routesEventsDetailTitle.text = ts.formatTimestampForDateTitle(this)
            }

            // A known reference id shows its description and an edit label with no icon. Otherwise
            // the unknown-point text and a create label with the add icon are shown.
            if (position.idPointReference != null) {
                binding.routesEventsDetailPointReferenceDescription.text =
                    position.pointReference
                binding.routesEventsDetailButtonCreateEditPointReference.apply {
                    text = getString(R.string.editarPontoReferencia)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                binding.routesEventsDetailPointReferenceDescription.text =
                    getString(R.string.pontoDesconhecido)
                binding.routesEventsDetailButtonCreateEditPointReference.apply {
                    text = getString(R.string.criarPontoReferencia)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_point_reference, 0, 0, 0)
                }
            }
        }
    }

    /**
     * This listener is attached only in the map ready callback.
     */
    private fun setupButtonCenterMap() {
        binding.routesEventsDetailBoundMap.setOnClickListener {
            Log.e("devtag", "setupButtonCenterMap: ", )
            centerMap()
        }
    }

    /**
     * Flies the camera to the selected position over one second at a 1000 m distance, passing
     * 300.0 as the third argument. The overload that takes a coordinate jumps without animation.
     */
    @SuppressLint("WrongThread")
    private fun centerMap() {
        Log.e("devtag", "centerMap: ", )
        this@RoutesAndEventsDetailActivity.runOnUiThread {
            mapView?.let { mapView ->
                modelPositionRoute?.let {
                    val geoCoordinatesUpdate =
                        GeoCoordinatesUpdate(it.latitude, it.longitude)
                    val bowFlyTo = MapCameraAnimationFactory.flyTo(
                        geoCoordinatesUpdate,
                        MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 1000.0),
                        300.0,
                        Duration.ofSeconds(1)
                    )
                    mapView.camera.startAnimation(bowFlyTo)
                }
            }
        }
    }

    /**
     * The dialog reports a layer code and a detail code. The stored traffic preference is
     * reapplied right after the dialog opens, before the user picks anything.
     */
    private fun setupMapLayerClick() {
        binding.routesEventsDetailLayerSelect.setOnClickListener {
            mapView?.let {
                val dialog = DialogMapSelectLayer(this)
                dialog.setOnClickLayer { layer -> changeLayer(layer) }
                dialog.setOnClickDetail { detail -> changeDetail(detail) }
                dialog.show()
            }
            verifyTrafficSelected()
        }
    }

    /**
     * Reads the preference from a fresh MapStorage on each call and either enables or disables the
     * four traffic features.
     */
    private fun verifyTrafficSelected() {
        val storage = MapStorage(this)
        if (storage.getPreferenceMap().isDisplayTrafficMap) {
            enableInfoMap()
        } else {
            disableInfoMap()
        }
    }

    /**
     * Only layer codes 1 and 2 are handled, and any other value is ignored. changeDetail likewise
     * handles only code 3.
     */
    private fun changeLayer(layer: Int) {
        mapView?.let { _ ->
            when (layer) {
                1 -> setLayerNormalDay()
                2 -> setLayerHybridDay()
            }
        }
    }

    private fun changeDetail(detail: Int) {
        when (detail) {
            3 -> setDetailTrafficDay()
        }
    }

    /**
     * The layer choice is saved before the references are redrawn, because
     * createBitmapPointReference reads the saved layer to pick the marker style. The scene load
     * completes later in its callback.
     */
    private fun setLayerNormalDay() {
        mapView?.let { mapView ->
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                this.mapView?.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
            callUpdatePointReference()
        }
    }

    private fun setLayerHybridDay() {
        mapView?.let { mapView ->
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) {
                this.mapView?.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
            callUpdatePointReference()
        }
    }

    /**
     * Redraws from the cached list. onResponseListPointReference deletes the cache and saves back
     * only the filtered subset, so each redraw can shrink the cache to what was shown.
     */
    private fun callUpdatePointReference() {
        pointReferenceStorage?.let { pointReferenceStorage ->
            onResponseListPointReference(pointReferenceStorage.getList().toMutableList())
        }
    }

    /**
     * After storage updates the traffic detail, the enabled or disabled state follows whatever
     * flag it now holds.
     */
    private fun setDetailTrafficDay() {
        MapStorage(this).updateDetailTransito()
        verifyTrafficSelected()
    }

    /**
     * Maps each of the four feature names to its mode. disableInfoMap turns off the same four
     * names.
     */
    private fun enableInfoMap() {
        mapView?.let {
            val mapserFilters: MutableMap<String, String> = HashMap()
            mapserFilters["traffic flow"] = "with free flow"
            mapserFilters["traffic incidents"] = "all"
            mapserFilters["environmental zones"] = "all"
            mapserFilters["congestion zones"] = "all"
            mapView?.mapScene?.enableFeatures(mapserFilters)
        }
    }

    private fun disableInfoMap() {
        mapView?.let {
            val mapserFiltersIDs: MutableList<String> = ArrayList()
            mapserFiltersIDs.add("traffic flow")
            mapserFiltersIDs.add("traffic incidents")
            mapserFiltersIDs.add("environmental zones")
            mapserFiltersIDs.add("congestion zones")
            mapView?.mapScene?.disableFeatures(mapserFiltersIDs)
        }
    }

    /**
     * Runs on the main dispatcher. It clears the coordinates and takes the previous drawn objects
     * off the map before drawing again.
     */
    private fun populateMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            mapView?.let { mapView ->

                listCoordinate.clear()
                removeMapObjects()
                var order: String = PositionHistoryStorage(applicationContext).order()
                // When both a position and a route are present, the order is forced to ascending
                // instead of the stored preference. addMapMarkers and addMarkerPosition apply the
                // same rule.
                if (modelPositionRoute != null && routeAndEvents != null) order = "ASC"
                routeAndEvents?.let { routeAndEvents ->
                    currentPolilyne = routeAndEvents.toPolylineRoute(applicationContext)
                    currentPolilyne?.let { polyLine ->
                        mapView.mapScene.addMapPolyline(polyLine)
                    }
                    routeAndEvents.getListGeoCoordinateRoute()
                    routeAndEvents.positionRoute?.let {
                        listPosition.addAll(it)
                    }
                }

                if (listPosition.isNullOrEmpty().not()) {

                    // Each entry gets its neighbours. With three entries, index 0 has before null
                    // and after entry 1, and index 2 has before entry 1 and after null.
                    listPosition.forEachIndexed { index, position ->
                        positionBefore =
                            if (index > 0) {
                                listPosition[index - 1]
                            } else {
                                null
                            }
                        positionAfter =
                            if (index < listPosition.size - 1) {
                                listPosition[index + 1]
                            } else {
                                null
                            }
                        val mapMarker3d = position.toMarker3dEventSelected(
                            applicationContext, layoutInflater, order,
                            positionBefore,
                            positionAfter
                        )
                        val marker = position.toMarkerClickEffect(layoutInflater)
                        // The click marker's hash is stored on the position so that a picked
                        // marker can be matched back to it in getPositionClicked.
                        position.hash = marker.hashCode()

                        markersPosition3D.add(mapMarker3d)
                        markersPosition.add(marker)
                        listCoordinate.add(
                            GeoCoordinates(
                                position.latitude,
                                position.longitude
                            )
                        )
                    }
                    // Add PolylineList
                    addMapPolilyne(listCoordinate)
                    // Add Markers
                    addMapMarkers()
                }

                // The highlight is added after the route objects.
                modelPositionRoute?.let {
                    addMarkerPosition(it)
                }
            }
        }
    }

    /**
     * A single position counts as stopped. Otherwise the selected position's ignition decides, and
     * a null ignition counts as not stopped. The start view gets the ascending flag and the end
     * view gets the opposite. With one position, first equals last, so no 3D markers are added and
     * both pinned views sit on the same coordinate.
     */
    private fun addMapMarkers() {

        val first: ModelPositionRoute = listPosition.first()
        val last: ModelPositionRoute = listPosition.last()

        val isStopped = if (listPosition.size == 1) true else modelPositionRoute?.ignition == false

        var order = PositionHistoryStorage(this).order()
        if (modelPositionRoute != null && routeAndEvents != null) order = "ASC"

        val mModelLocation = ModelLocation(first.latitude, first.longitude)
        markerStart = toMarkerEventStartAndEnd(layoutInflater, order == "ASC", isStopped)
        val mModelLocationEnd = ModelLocation(last.latitude, last.longitude)
        markerEnd = toMarkerEventStartAndEnd(layoutInflater, order != "ASC", isStopped)

        // The 3D markers at both ends are skipped because the pinned start and end views occupy
        // those coordinates.
        for (item in markersPosition3D) {
            if (item == markersPosition3D.first() || item == markersPosition3D.last()) {
                continue
            }
            mapView?.mapScene?.addMapMarker3d(item)
        }

        for (item in markersPosition) {
            mapView?.mapScene?.addMapMarker(item)
        }

        markerEnd?.let {
            mapView?.pinView(
                it, GeoCoordinates(
                    mModelLocationEnd.latitude,
                    mModelLocationEnd.longitude
                )
            )
        }
        markerStart?.let {
            mapView?.pinView(
                it, GeoCoordinates(
                    mModelLocation.latitude,
                    mModelLocation.longitude
                )
            )
        }

    }

    /**
     * A separate line is drawn only for two or more coordinates from an intent list. Route data
     * uses the polyline built in populateMap. The colour components are 0, 0.57, about 0.447 and
     * an alpha of about 0.933, all on a 0 to 1 scale.
     */
    private fun addMapPolilyne(listCoordinate: List<GeoCoordinates>) {
        if (listCoordinate.size > 1 && intentIsPosition) {

            val geoPolyline = GeoPolyline(listCoordinate)
            val widthInPixels = 10.0
            val lineColor = Color.valueOf(0.0f, 0.57f, 114.0f / 255.0f, 238.0f / 255.0f)
            val mapPolyLine = MapPolyline(
                geoPolyline,
                MapPolyline.SolidRepresentation(
                    MapMeasureDependentRenderSize(
                        RenderSize.Unit.PIXELS,
                        widthInPixels
                    ), lineColor, LineCap.ROUND
                )
            )
            currentPolilyne = mapPolyLine
            mapView?.mapScene?.addMapPolyline(mapPolyLine)
            mapView?.mapScene?.addMapPolyline(
                MapPolyline(
                    geoPolyline,
                    MapPolyline.SolidRepresentation(
                        MapMeasureDependentRenderSize(
                            RenderSize.Unit.PIXELS,
                            widthInPixels
                        ), lineColor, LineCap.ROUND
                    )
                )
            )
        }
    }

    /**
     * Removes the tracked polyline, the pinned start and end views and every route marker
     * currently in the two marker lists.
     */
    private fun removeMapObjects() {
        currentPolilyne?.let {
            mapView?.mapScene?.removeMapPolyline(it)
        }
        markerStart?.let {
            mapView?.unpinView(it)
        }
        markerEnd?.let {
            mapView?.unpinView(it)
        }
        for (item in markersPosition3D) {
            mapView?.mapScene?.removeMapMarker3d(item)
        }
        for (item in markersPosition) {
            mapView?.mapScene?.removeMapMarker(item)
        }
    }

    /**
     * The index is found by matching timestamps, so a copy of a list entry still finds its
     * neighbours. Index 0 of four gives no previous and entry 1 as next. Index 3 gives entry 2 and
     * no next. A missing timestamp (-1) gives no neighbours.
     */
    private fun addMarkerPosition(position: ModelPositionRoute) {

        lifecycleScope.launch(Dispatchers.Main) {

            val index: Int = listPosition.find { it.timestamp == position.timestamp }?.let {
                listPosition.indexOf(it)
            } ?: -1
            val positionIndex: Int = listPosition.indexOf(position)

            val storedOrder: String = PositionHistoryStorage(applicationContext).order()
            val order: String = if (modelPositionRoute != null && routeAndEvents != null) {
                "ASC"
            } else storedOrder
            val prev = if (index > 0) listPosition[index - 1] else null
            val next =
                if (index == -1 || index >= listPosition.size - 1) null else listPosition[index + 1]

            mapView?.let {

                // The previous highlight pair is removed first, so only one highlight is ever on
                // the map.
                currentMarker3d?.let { mapItem ->
                    mapView?.mapScene?.removeMapMarker3d(mapItem)
                }

                currentMarker?.let { mapItem ->
                    mapView?.mapScene?.removeMapMarker(mapItem)
                }

                val coordinate = GeoCoordinates(position.latitude, position.longitude)
                // The route 3D marker at exactly the same coordinate is hidden under the
                // highlight. The one hidden last time is put back first, so at most one route
                // marker is hidden at a time.
                val markerVisibleBefore: MapMarker3D? = markersPosition3D.find {
                    it.coordinates == coordinate
                }
                markerVisibleBefore?.let { markerVisible ->
                    val markerBefore = previousVisibleMarker
                    markerBefore?.let {
                        mapView?.mapScene?.addMapMarker3d(markerBefore)
                    }
                    mapView?.mapScene?.removeMapMarker3d(markerVisible)
                    previousVisibleMarker = markerVisible
                }

                // The selected variant is built with the same neighbours and order as the route
                // markers, plus the extra true flag.
                this@RoutesAndEventsDetailActivity.currentMarker3d = position.toMarker3dEventSelected(
                    applicationContext,
                    layoutInflater, order, prev, next, true
                )
                position.toMarkerClickEffect(layoutInflater)?.let { markerEffect ->
                    this@RoutesAndEventsDetailActivity.currentMarker = markerEffect
                }
                currentMarker3d?.let { marker ->
                    mapView?.mapScene?.addMapMarker3d(marker)
                }
                currentMarker?.let {
                    mapView?.mapScene?.addMapMarker(it)
                }
            }
        }
    }

    /**
     * A hash that matches no entry is ignored. The overlay is removed before the new highlight and
     * shown again after populateViews, so it reflects the new selection.
     */
    private fun getPositionClicked(hashItemClicked: Int) {
        listPosition.find { it.hash == hashItemClicked }?.let { item ->
            modelPositionRoute = item
            runOnUiThread {
                hideMapOverlay()
                addMarkerPosition(item)
                populateViews()
                verifyPositionForRequestPointReference()
                showMapOverlay()
            }
        }
    }

    /**
     * The overlay's own click calls verifyClick. The camera jumps to the position, and the anchor
     * (0.5, 1.05) centres the view horizontally, with the coordinate 5% of its height below its
     * bottom edge, so it floats just above the point.
     */
    private fun showMapOverlay() {
        mapView?.let { mapView ->
            modelPositionRoute?.let { position ->

                val view: View = position.toViewMapOverlay(this, layoutInflater, false) {
                    verifyClick()
                }
                this.mapOverlayVisible = view
                centerMap(GeoCoordinates(position.latitude, position.longitude))
                val overlay = mapView.pinView(
                    view,
                    GeoCoordinates(position.latitude, position.longitude)
                )
                overlay?.anchorPoint = Anchor2D(0.5, 1.05)
            }
        }
    }

    /**
     * Clears the field only after unpinning, so a later call does nothing.
     */
    private fun hideMapOverlay() {
        val overlay: View? = mapOverlayVisible

        mapView?.let {
            overlay?.let {
                mapView?.unpinView(overlay)
                mapOverlayVisible = null
            }
        }
    }

    /**
     * Goes through the dispatcher so that the callback registered in setupOnBackPressed runs.
     */
    private fun setupButtonBack() {
        binding.routesEventsDetailArrowBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Cancels queued requests before finishing, so no response arrives for this screen after it
     * closes.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    applicationQueueRequest?.cancelRequestImmediately()
                    finish()
                }
            }
        )
    }

    /**
     * Safe to call from the response callback whatever its thread, because runOnUiThread posts
     * when needed; hideLoading does the same.
     */
    private fun showLoading() {
        runOnUiThread {
            binding.routesEventsDetailLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.routesEventsDetailLoading.visibility = View.GONE
        }
    }

    /**
     * Must run after setContentView. The start set copies the root's current constraints, and the
     * end set comes from the second layout file.
     */
    private fun setupChangeSizeMap() {
        startConstraintSet.clone(binding.routesEventsDetailRoot)
        endConstraintSet.clone(this, R.layout.activity_routes_and_events_detail_second)
    }

    /**
     * The delayed transition animates the constraint swap with fades and transform changes.
     * populateViews then refreshes the text for the new layout.
     */
    private fun changeSizeMap(expand: Boolean) {
        runOnUiThread {
            val transition = TransitionSet()
            transition.addTransition(Fade(Fade.IN))
            transition.addTransition(ChangeImageTransform())
            transition.addTransition(ChangeTransform())
            TransitionManager.beginDelayedTransition(binding.routesEventsDetailRoot, transition)

            if (expand) {
                endConstraintSet.applyTo(binding.routesEventsDetailRoot)
            } else {
                startConstraintSet.applyTo(binding.routesEventsDetailRoot)
            }

            populateViews()
        }
    }

    /**
     * Moves the camera without animation to a 300 m distance.
     */
    @SuppressLint("WrongThread")
    private fun centerMap(coordinate: GeoCoordinates) {
        mapView?.let {
            mapView?.camera?.lookAt(
                coordinate,
                MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 300.0)
            )
        }
    }

    private fun setBound(geoBoundingBox: GeoBox) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                launch {
                    mapView?.camera?.lookAt(geoBoundingBox, GeoOrientationUpdate(null, null))
                }
            }
        }
    }

    private fun lockMap() {
        mapView?.let {
            it.lock()
        }
    }

    private fun unlockMap() {
        mapView?.let {
            it.unlock()
        }
    }

    /**
     * Passes the current reference as JSON and flags the edit as coming from the report.
     * onActivityResult treats this request code and the create code alike.
     */
    private fun openEditPointReference() {
        val intent = Intent(this, CreatePointReferenceActivity::class.java)
        intent.putExtra("paramPointReference", Gson().toJson(currentPointReference))
        intent.putExtra("editPointFromReport", true)
        startActivityForResult(intent, DetailPointReferenceActivity.REQUEST_CODE_EDIT_POINT_REFERENCE)
    }

    /**
     * The new reference is prefilled from the selected position serialised as JSON.
     */
    private fun openCreatePointReference(position: ModelPositionRoute) {
        val intent = Intent(this, CreatePointReferenceActivity::class.java)
        intent.putExtra("position", Gson().toJson(position))
        startActivityForResult(intent, 123)
    }

    /**
     * The create screen opens when the position has no reference id, or when it has one but the
     * reference object has not arrived yet. The edit screen opens only when both are present.
     */
    private fun setupButtonCreateOrEditPointReference() {
        binding.routesEventsDetailButtonCreateEditPointReference.setOnClickListener {
            modelPositionRoute?.let {
                if (it.idPointReference != null) {
                    if (currentPointReference == null) {
                        openCreatePointReference(it)
                    } else {
                        openEditPointReference()
                    }
                } else {
                    openCreatePointReference(it)
                }
            }
        }
    }

    /**
     * Runs only when scope 10 is present. Above zoom 5 it requests the area between the camera
     * target and the north-east corner of the visible box. At zoom 5 or below it passes an empty
     * list, and the filter step then clears the references and returns.
     */
    private fun executeRequestPointReference() {
        lifecycleScope.launch(Dispatchers.Main) {
            mapView?.let { mapView ->
                // Point references are only loaded when the token scopes include action 10
                if (listAction.contains(10) && mapView.camera.state.zoomLevel > 5) {
                    statusNewPoints = false
                    mapView.camera.boundingBox?.northEastCorner?.let { northEast ->
                        val param = ParamPointReferenceList(
                            mapView.camera.state.targetCoordinates.latitude,
                            mapView.camera.state.targetCoordinates.longitude,
                            northEast.latitude,
                            northEast.longitude
                        )
                        val request = RequestGETPointReferenceMap(param)
                        applicationQueueRequest?.addRequest(request.request)
                    }
                } else if (listAction.contains(10) && mapView.camera.state.zoomLevel <= 5) {
                    statusNewPoints = true
                    onResponseListPointReference(arrayListOf())
                }
            }
        }
    }

    /**
     * Rebuilds the point reference markers from a full list. It deletes the cache, builds one
     * marker per reference, removes the shown subset, picks a new subset by zoom band, adds it,
     * restores the highlight on top and caches the subset.
     */
    internal fun onResponseListPointReference(listPointReference: List<ModelPointReference>) {
        mapView?.let { mapView ->

            listMarkerPointReference.clear()
            pointReferenceListFiltered.clear()

            pointReferenceStorage?.deleteList()

            for (pointReference in listPointReference) {
                // Returning here leaves the lists cleared and the cache deleted, but the markers
                // already on the map stay in place.
                if (statusNewPoints) return
                val coordinate =
                    GeoCoordinates(pointReference.latitude, pointReference.longitude)
                val markerImage: MapImage =
                    MapImageFactory.fromBitmap(createBitmapPointReference(pointReference))
                val mapMarker = MapMarker(coordinate, markerImage)
                listMarkerPointReference.add(mapMarker)
            }

            for (item in listMarkerPointFiltered) {
                mapView.mapScene.removeMapMarker(item)
            }
            listMarkerPointFiltered.clear()

            // The bands are above 5 to below 8 with up to 10 markers, 8 to below 11 with up to 15,
            // and 11 to below 15 with up to 20. For example, zoom 9 with 40 references shows 15
            // distinct random markers, while zoom 9 with 12 shows all 12.
            if (mapView.camera.state.zoomLevel > 5 && mapView.camera.state.zoomLevel < 8) {
                if (listPointReference.size > 10) {
                    while (listMarkerPointFiltered.size < 10) {
                        // A point already picked is drawn again. Each draw adds the marker and its
                        // model at the same index,
                        // which keeps the two filtered lists aligned.
                        val random = Random.nextInt(listPointReference.size)
                        if (listMarkerPointFiltered.contains(listMarkerPointReference[random])) continue
                        listMarkerPointFiltered.add(listMarkerPointReference[random])
                        pointReferenceListFiltered.add(listPointReference[random])
                    }
                } else {
                    listMarkerPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceListFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 8 && mapView.camera.state.zoomLevel < 11) {
                if (listPointReference.size > 15) {
                    while (listMarkerPointFiltered.size < 15) {
                        val random = Random.nextInt(listPointReference.size)
                        if (listMarkerPointFiltered.contains(listMarkerPointReference[random])) continue
                        listMarkerPointFiltered.add(listMarkerPointReference[random])
                        pointReferenceListFiltered.add(listPointReference[random])
                    }
                } else {
                    listMarkerPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceListFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 11 && mapView.camera.state.zoomLevel < 15) {
                if (listPointReference.size > 20) {
                    while (listMarkerPointFiltered.size < 20) {
                        val random = Random.nextInt(listPointReference.size)
                        if (listMarkerPointFiltered.contains(listMarkerPointReference[random])) continue
                        listMarkerPointFiltered.add(listMarkerPointReference[random])
                        pointReferenceListFiltered.add(listPointReference[random])
                    }
                } else {
                    listMarkerPointFiltered.addAll(listMarkerPointReference)
                    pointReferenceListFiltered.addAll(listPointReference)
                }
            } else if (mapView.camera.state.zoomLevel >= 15) {
                // From zoom 15 upward every reference is shown.
                listMarkerPointFiltered.addAll(listMarkerPointReference)
                pointReferenceListFiltered.addAll(listPointReference)
            } else {
                // Zoom 5 or below returns with nothing shown and nothing saved to the cache.
                for (item in listMarkerPointFiltered) {
                    mapView.mapScene.removeMapMarker(item)
                }
                pointReferenceListFiltered.clear()
                listMarkerPointFiltered.clear()
                return
            }

            for (item in listMarkerPointFiltered) {
                mapView.mapScene.addMapMarker(item)
            }

            // The highlight is removed and added again, so it is redrawn after the reference
            // markers.
            runOnUiThread {
                modelPositionRoute?.let {
                    addMarkerPosition(it)
                }
            }

            // An empty subset is not saved, so the cache stays deleted.
            if (pointReferenceListFiltered.isEmpty().not()) {
                pointReferenceStorage?.saveList(pointReferenceListFiltered)
            }
        }
    }

    /**
     * Both text views get the same description. The hybrid layer shows the second variant, and any
     * other layer shows the first. INVISIBLE keeps the hidden variant's space in the layout, so
     * the bitmap size does not depend on the layer.
     */
    @SuppressLint("SetTextI18n")
    private fun createBitmapPointReference(pointReference: ModelPointReference): Bitmap {
        val view = View.inflate(this, R.layout.map_marker_point_reference, null)
        view.findViewById<TextView>(R.id.mapMarkerLayoutPointReferenceTitle).text = pointReference.description
        view.findViewById<TextView>(R.id.mapMarkerLayoutPointReferenceTitleTwo).text = pointReference.description
        if (MapStorage(this).getPreferenceMap().layerSelected == MapScheme.HYBRID_DAY) {
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility =
                View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility =
                View.VISIBLE
        } else {
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility =
                View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility =
                View.INVISIBLE
        }
        return view.toBitmap()
    }

    /**
     * All listeners share one Handler and one Runnable, so each gesture cancels the pending
     * request and schedules a new one. Loading therefore starts 2 s after the last gesture. For
     * example, a pan at 0 s and a pinch at 1.5 s give one request at 3.5 s.
     */
    private fun getGestureListener() {
        val runnableCode = Runnable {
            executeRequestPointReference()
        }
        val handler = Handler()

        // Each gesture restarts the delayed point reference request
        mapView?.let { map ->
            handler.removeCallbacks(runnableCode)
            // Schedules the first load 2 s after the map becomes ready.
            handler.postDelayed(runnableCode, 2000)
            // verifyClick toggles the layout before the pick. A tap on the collapsed map expands
            // it and then picks, while a tap on the expanded map collapses it, so pickMapMarker
            // returns early.
            map.gestures.tapListener = TapListener { touchPoint ->
                hideMapOverlay()
                verifyClick()

                pickMapMarker(touchPoint)
            }
            map.gestures.panListener = PanListener { _, _, _, _ ->
                handler.removeCallbacks(runnableCode)
                handler.postDelayed(runnableCode, 2000)
            }
            map.gestures.pinchRotateListener =
                PinchRotateListener { _, _, _, _, _ ->
                    handler.removeCallbacks(runnableCode)
                    handler.postDelayed(runnableCode, 2000)
                }
            map.gestures.doubleTapListener = DoubleTapListener {
                handler.removeCallbacks(runnableCode)
                handler.postDelayed(runnableCode, 2000)
            }
        }
    }

    /**
     * Picks map items in an 8 by 8 pixel rectangle whose corner is at the touch point, and uses
     * only the first marker found. Only markers whose hash was stored on a position select
     * anything; other markers find no match.
     */
    private fun pickMapMarker(touchPoint: Point2D) {
        if (!expand) return
        val rectangle2D = Rectangle2D(touchPoint, Size2D(8.0, 8.0))

        mapView?.pick(
            MapScene.MapPickFilter
                (listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS))
            , rectangle2D
        ) { pickViewResults ->
            val itemsList: List<MapMarker> =
                pickViewResults?.mapItems?.markers ?: return@pick
            if (itemsList.isNotEmpty()) {
                val topmostMapItem: MapMarker? = itemsList[0]
                topmostMapItem?.let {
                    getPositionClicked(it.hashCode())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The response listener is registered on every start, after onCreate has already queued
        // any reference request.
        setupListenerResponseRequest()
    }

    /**
     * Any request code with RESULT_OK reloads the reference for the selected coordinate and shows
     * the returned message as a success alert.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            executeRequestPointReferenceFromCoordinate()
            data?.getStringExtra("message")?.let {
                showMessage(it, EnumAlertType.SUCCESS)
            }
        }
    }

    /**
     * Successful responses are dispatched by type, and other types are ignored. The area list is
     * handled in a lifecycleScope coroutine on the main dispatcher. A failure shows each entry of
     * the failure map as a message with its alert type. The loading indicator is hidden after
     * every response.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {
                    RequestType.POINT_REFERENCE_FROM_COORDINATE -> {
                        ResponsePointReference.pointReference(response.data)?.let {
                            onResponsePointReference(it)
                        }
                    }
                    RequestType.POINT_REFERENCE_MAP_LIST -> {
                        ResponseListPointReference.listPointReference(response.data)?.let { listPointReference ->
                            lifecycleScope.launch {
                                onResponseListPointReference(listPointReference)
                            }
                        }
                    }
                    else -> {}
                }
            } else {
                response.toResponseFailure(this).forEach {
                    showMessage(it.key, it.value)
                }
            }
            hideLoading()
        }
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

}
