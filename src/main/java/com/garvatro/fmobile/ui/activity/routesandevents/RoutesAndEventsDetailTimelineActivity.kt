/*
 * Shows one route or position history as a horizontally scrolling timeline above a map, redrawing
 * the map for whichever entry the list settles on. onCreate reads the intent first, filling
 * listRouteAndEvents from RouteAndEventStorage or from a JSON position list wrapped into one built
 * entry. It then creates the adapter, list and map in an order that depends on that data. Once the
 * map is ready, populateMap draws the entry at indexSelected: its polyline, one 3D marker per
 * position and pinned start and end views, then fits the camera. Map taps switch between two
 * ConstraintSets and lock or unlock the map, and layer and traffic choices are saved to MapStorage
 * and applied to the map scene.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityRoutsAndEventsDetailTimelineSecondBinding
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.getListGeoCoordinateRoute
import com.garvatro.fmobile.extension.setHorizontalScroll
import com.garvatro.fmobile.extension.setOnEndScrollList
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.toMarker3dEventSelected
import com.garvatro.fmobile.extension.toPolylineRoute
import com.garvatro.fmobile.model.ModelLocation
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.storage.RouteAndEventStorage
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterRouteAndEventsDetail
import com.garvatro.fmobile.util.toMarkerEventStartAndEnd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fields below hold what is currently drawn on the map, so each redraw can remove what the
 * previous one added.
 */
class RoutesAndEventsDetailTimelineActivity : AppCompatActivity() {

    /**
     * Stays null until setupInitParams runs; setupRecyclerView does nothing while it is null.
     */
    private var adapter: AdapterRouteAndEventsDetail? = null
    private lateinit var binding: ActivityRoutsAndEventsDetailTimelineSecondBinding
    /**
     * The polyline last added to the map scene; populateMap removes it before adding the next one.
     */
    var currentPolyline: MapPolyline? = null
    /**
     * Index into listRouteAndEvents for the entry shown on the map. It comes from the intent
     * (default 0) and is replaced whenever the list stops scrolling. setupMapView, populateMap,
     * centerMap and goDetailPosition read the list at this index without a bounds check.
     */
    var indexSelected: Int = 0
    /**
     * Set to true only when the intent carries LIST_POSITION_ROUTE JSON. It changes the toolbar
     * title, the adapter mode and the style of the start and end views.
     */
    var isGroupOffState: Boolean = false
    var mapView: MapView? = null
    /**
     * Inflated views pinned to map coordinates; populateMap unpins both before it pins new ones.
     */
    var markerEnd: ConstraintLayout? = null
    var markerStart: ConstraintLayout? = null

    /**
     * For LIST_ROUTE_EVENTS_PARAM only the presence of the extra is checked; the entries
     * themselves are loaded from RouteAndEventStorage.
     */
    companion object {
        const val INDEX_CLICKED_PARAM: String = "indexClicked"
        const val LIST_POSITION_ROUTE: String = "listPositionRoute"
        const val LIST_ROUTE_EVENTS_PARAM: String = "listRouteAndEvents"
    }
    /**
     * This same list instance is handed to the adapter, so the entries placed here by
     * setupIntentParams are the ones the timeline shows.
     */
    val listRouteAndEvents: java.util.ArrayList<ModelRouteAndEvents> = arrayListOf()

    /**
     * The order matters. Intent params come first because the adapter reads isGroupOffState once
     * when it is built, and setupToolbar reads that flag too. The list and the map both need the
     * filled list and indexSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRoutsAndEventsDetailTimelineSecondBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setStatusBarTransparent()

        setupIntentParams()

        setupInitParams()

        setupToolbar()

        setupRecyclerView()

        setupMapView(savedInstanceState)

        setupOnBackPressed()

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The map view has to be told about the activity lifecycle; onPause and onDestroy forward
        // their events the same way.
        mapView?.onResume()
        sendTrackerScreenNameAnalytics("Rotas e Eventos Timeline")
    }

    private fun setupToolbar() {
        // Routes the toolbar's left icon through the dispatcher, so it runs the same callback as
        // the system back gesture.
        binding.routsEventsDetailToolbar.onIconLeftClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        if (isGroupOffState) {
            binding.routsEventsDetailToolbar.setTitle(getString(R.string.posicoesAgrupadas))
        }
    }

    /**
     * Cancels any queued network requests before closing the screen. If applicationQueueRequest is
     * null, the screen only finishes.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                applicationQueueRequest?.cancelRequestImmediately()
                finish()
            }
        })
    }

    private fun setupInitParams() {
        // isDetailRoute is always true on this screen; isGroupOffState is copied at this point and
        // later changes do not reach the adapter.
        adapter = AdapterRouteAndEventsDetail(
            context = this,
            routesAndEvents = listRouteAndEvents,
            isGroupOffState = isGroupOffState,
            isDetailRoute = true
        )
    }

    /**
     * The three extras are checked one after another. If both list extras are present, the
     * position JSON wins because it clears the list last.
     */
    private fun setupIntentParams() {
        intent?.let { intent ->
            if (
                intent.hasExtra(INDEX_CLICKED_PARAM)
            ) {
                indexSelected = intent.getIntExtra(INDEX_CLICKED_PARAM, 0)
            }

            if (
                intent.hasExtra(LIST_ROUTE_EVENTS_PARAM)
            ) {
                listRouteAndEvents.also {
                    it.clear()
                    it.addAll(RouteAndEventStorage(this).getRoute())
                }
            }

            if (intent.hasExtra(LIST_POSITION_ROUTE)) {
                val json = intent.getStringExtra(LIST_POSITION_ROUTE)

                json?.let {
                    this.isGroupOffState = true

                    val order = PositionHistoryStorage(this).order()

                    // Gson builds the list from the JSON through a TypeToken. The code then reads
                    // the first and last elements, so the list must be non-empty and those
                    // timestamps non-null.
                    val listPositionRoute = Gson().fromJson(it, object : TypeToken<List<ModelPositionRoute>>() {}.type)
                        as List<ModelPositionRoute>

                    // The stored order decides which end is the start and which is the finish. For
                    // "ASC", start is the first element and end is the last. For "DESC", start is
                    // the last and end is the first. For any other value neither test matches, so
                    // both times come from the last element.
                    val timeStamptStart = (if (order == "ASC") {
                        listPositionRoute[0]
                    } else {
                        listPositionRoute[listPositionRoute.size - 1]
                    }).timestamp!!

                    val timeStamptEnd = (if (order == "DESC") {
                        listPositionRoute[0]
                    } else {
                        listPositionRoute[listPositionRoute.size - 1]
                    }).timestamp!!

                    // A built entry that carries only the dates and positions. ignitionTracked is
                    // false, so the multi-position start view in populateMap is built with start =
                    // false.
                    val modelRouteAndEvents = ModelRouteAndEvents(
                        idTracked = 0,
                        descriptionTracked = "",
                        boardTracked = "",
                        ignitionTracked = false,
                        initialDate = timeStamptStart,
                        finalDate = timeStamptEnd,
                        stopLocation = null,
                        stopAddress = "",
                        stopPointReference = null,
                        offTime = null,
                        startLocation = null,
                        startAddress = null,
                        startPointReference = null,
                        endLocation = null,
                        endAddress = null,
                        ednPointReference = null,
                        positionRoute = listPositionRoute.toMutableList(),
                        odometer = null,
                        idleTime = null,
                        movementTime = null,
                        onTime = null,
                        motorist = null
                    )

                    // The list ends up with exactly one entry in this mode.
                    listRouteAndEvents.also {
                        it.clear()
                        it.add(modelRouteAndEvents)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Item clicks deliver a ModelPositionRoute, not an index.
        adapter?.let { adapter ->
            adapter.setOnItemClickListener { position ->
                goDetailPosition(position)
            }

            binding.routsEventsDetailGroupsTimeline.adapter = adapter

            binding.routsEventsDetailGroupsTimeline.setHorizontalScroll()

            // Brings the selected entry into view before any scrolling has happened.
            binding.routsEventsDetailGroupsTimeline.layoutManager?.scrollToPosition(indexSelected)

            // When scrolling ends, the reported position becomes the new index and the map is
            // redrawn for that entry.
            binding.routsEventsDetailGroupsTimeline.setOnEndScrollList {
                indexSelected = it.toInt()
                populateMap()
            }
        }
    }

    /**
     * Sends the tapped position and the whole current entry to the detail screen as Gson JSON
     * under "positionRoute" and "route".
     */
    private fun goDetailPosition(positionRoute: ModelPositionRoute) {
        Intent(this, RoutesAndEventsDetailActivity::class.java).apply {
            putExtra(
                "positionRoute", Gson().toJson(positionRoute)
            )
            putExtra(
                "route", Gson().toJson(listRouteAndEvents[indexSelected])
            )
            startActivity(this)
        }
    }

    private fun setupMapView(savedInstanceState: Bundle?) {
        mapView = binding.routsEventsDetailMap

        // Forwards the saved state to the map view before initMap uses it.
        mapView!!.onCreate(savedInstanceState)

        // The map first opens on the coordinates of the entry chosen by the intent.
        val listGeo = listRouteAndEvents[indexSelected].getListGeoCoordinateRoute()

        mapView!!.initMap(
            mapView!!,
            listGeo,
            null,
            500.0
        )

        // Everything that touches the map scene or gestures waits for this callback.
        // setupChangeSizeMap must run before the delayed verifyClick, because changeSizeMap
        // applies the sets it captures.
        mapView!!.setOnReadyListener {
            mapView!!.onResume()
            mapView!!.unlock()
            populateMap()
            setupButtonCenterMap()
            setupMapLayerClick()
            setupChangeSizeMap()
            verifyInfoTraffic()
            gestureListener()

            // isExpanded starts as true, so this first toggle switches to endConstraintSet and
            // locks the map about one second after the map is ready.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                verifyClick()
            }
        }
    }

    private fun setupChangeSizeMap() {
        // startConstraintSet is a snapshot of the root as currently laid out. endConstraintSet is
        // read from a layout resource, and changeSizeMap switches between the two.
        startConstraintSet.clone(binding.routsEventsDetailLayoutRoot)
        endConstraintSet.clone(this, R.layout.activity_routs_and_events_detail_timeline)
    }

    val listMarkers: ArrayList<MapMarker> = arrayListOf()
    /**
     * Cleared and refilled on each redraw. Removal from the scene relies on it still holding the
     * previous markers.
     */
    val listMarkers3d: ArrayList<MapMarker3D> = arrayListOf()
    /**
     * Filled only when the entry has two or more positions, in the same order as listMarkers3d.
     */
    val listRoutAnEventsMarkers: ArrayList<ModelPositionRoute> = arrayListOf()

    /**
     * true means startConstraintSet is applied and the map accepts gestures; false means
     * endConstraintSet and a locked map.
     */
    private var isExpanded = true

    private val startConstraintSet = ConstraintSet()
    private val endConstraintSet = ConstraintSet()

    private fun changeSizeMap(isExpanded: Boolean) {
        runOnUiThread {
            // Fades and transforms views while the root moves between the two constraint sets.
            val transition = TransitionSet().apply {
                addTransition(
                    Fade(
                        Fade.IN
                    )
                )
                addTransition(
                    ChangeImageTransform()
                )
                addTransition(
                    ChangeTransform()
                )
            }
            TransitionManager.beginDelayedTransition(
                binding.routsEventsDetailLayoutRoot, transition
            )
            val constraintSet = if (isExpanded) {
                startConstraintSet
            } else {
                endConstraintSet
            }
            constraintSet.applyTo(binding.routsEventsDetailLayoutRoot)

            // The map's size has changed, so after the transition the camera is fitted to the
            // current route again.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                centerMap()
            }
        }
    }

    private fun setupButtonCenterMap() {
        binding.routsEventsBoundMap.setOnClickListener {
            centerMap()
        }
    }

    /**
     * Called by every map tap and once, after a delay, when the map becomes ready; each call flips
     * the size and the lock state.
     */
    private fun verifyClick() {
        isExpanded = !isExpanded

        changeSizeMap(isExpanded)

        if (isExpanded) {
            mapView!!.unlock()
        } else {
            mapView!!.lock()
        }
    }

    private fun populateMap() {
        // The entry is read before launching, so the redraw uses the index as it was when
        // populateMap was called.
        val modelRouteAndEvent = listRouteAndEvents[indexSelected]
        lifecycleScope.launch(Dispatchers.Main) {
            // Drawing waits until the activity is resumed, so a scroll that ends while the
            // activity is paused is drawn only after it resumes.
            lifecycle.withResumed {
                if (mapView == null) {
                    return@withResumed
                }

                // Everything drawn for the previous entry is removed before anything new is added.
                currentPolyline?.let {
                    mapView!!.mapScene.removeMapPolyline(it)
                }

                markerStart?.let {
                    mapView!!.unpinView(it)
                }

                markerEnd?.let {
                    mapView!!.unpinView(it)
                }

                for (marker in listMarkers3d) {
                    mapView!!.mapScene.removeMapMarker3d(marker)
                }

                currentPolyline = modelRouteAndEvent.toPolylineRoute(this@RoutesAndEventsDetailTimelineActivity)

                currentPolyline?.let {
                    mapView!!.mapScene.addMapPolyline(it)
                }

                // These are cleared only after the old markers have been removed from the scene.
                // Clearing earlier would leave those markers on the map with no reference left to
                // remove them.
                listMarkers3d.clear()
                listRoutAnEventsMarkers.clear()

                // One position gets a single marker with no neighbours. Two or more positions
                // get a marker each, linked to the previous and next positions, with null at the
                // ends.
                if (modelRouteAndEvent.positionRoute != null) {
                    val listMarker3DZindex = modelRouteAndEvent.positionRoute!!

                    if (listMarker3DZindex.size == 1) {
                        listMarkers3d.add(
                            listMarker3DZindex[0].toMarker3dEventSelected(
                                context = this@RoutesAndEventsDetailTimelineActivity,
                                layoutInflater = layoutInflater,
                                positionBefore = null,
                                positionAfter = null,
                            )
                        )
                    }

                    if (listMarker3DZindex.size > 1) {
                        listMarker3DZindex.forEachIndexed { index, point ->
                            val previousMarker = if (index > 0) {
                                listMarker3DZindex[index - 1]
                            } else {
                                null
                            }

                            val nextMarker = if (index < listMarker3DZindex.size - 1) {
                                listMarker3DZindex[index + 1]
                            } else {
                                null
                            }

                            val marker3D = point.toMarker3dEventSelected(
                                context = this@RoutesAndEventsDetailTimelineActivity,
                                layoutInflater = layoutInflater,
                                positionBefore = previousMarker,
                                positionAfter = nextMarker
                            )

                            listMarkers3d.add(marker3D)
                            // Each position is recorded next to its marker, so both lists keep the
                            // same indices.
                            listRoutAnEventsMarkers.add(point)
                        }
                    }
                }

                // The pinned views are based on the route coordinates, not on positionRoute. With
                // an empty coordinate list the 3D markers built above are not added to the scene,
                // and no views are pinned.
                val listGeo = modelRouteAndEvent.getListGeoCoordinateRoute()

                // With one coordinate, one pinned view is drawn in grouped style (start = false,
                // isGroupOff = true) whatever isGroupOffState is, and there is no end view.
                if (listGeo.size == 1) {
                    val startPoint = ModelLocation(latitude = listGeo[0].latitude, longitude = listGeo[0].longitude)

                    markerStart = toMarkerEventStartAndEnd(
                        layoutInflater = layoutInflater,
                        start = false,
                        isGroupOff = true
                    )

                    listMarkers3d.forEach { marker3D ->
                        mapView!!.mapScene.addMapMarker3d(marker3D)
                    }

                    markerStart?.let {
                        mapView?.pinView(
                            it, GeoCoordinates(startPoint.latitude, startPoint.longitude)
                        )
                    }
                } else if (listGeo.size > 1) {
                    val startPoint = ModelLocation(latitude = listGeo[0].latitude, longitude = listGeo[0].longitude)
                    val endPoint = ModelLocation(
                        latitude = listGeo[listGeo.size - 1].latitude,
                        longitude = listGeo[listGeo.size - 1].longitude
                    )

                    val engineOnStart = modelRouteAndEvent.ignitionTracked

                    markerStart = toMarkerEventStartAndEnd(
                        layoutInflater = layoutInflater,
                        start = engineOnStart,
                        isGroupOff = isGroupOffState
                    )

                    markerEnd = toMarkerEventStartAndEnd(
                        layoutInflater = layoutInflater,
                        start = false,
                        isGroupOff = isGroupOffState
                    )

                    listMarkers3d.forEach { marker3D ->
                        mapView!!.mapScene.addMapMarker3d(marker3D)
                    }

                    listMarkers.forEach { marker ->
                        mapView!!.mapScene.addMapMarker(marker)
                    }

                    markerEnd?.let {
                        mapView!!.pinView(
                            it, GeoCoordinates(
                                endPoint.latitude, endPoint.longitude
                            )
                        )
                    }
                    markerStart?.let {
                        mapView!!.pinView(
                            it, GeoCoordinates(
                                startPoint.latitude, startPoint.longitude
                            )
                        )
                    }
                }

                // Fits the camera to the route in a child coroutine of the resumed block, after
                // all markers are placed.
                launch {
                    mapView?.bound(listGeo)
                }
            }
        }
    }

    /**
     * Re-fits the camera to the currently selected entry, once the activity is resumed; used by
     * the bound button and after each resize.
     */
    private fun centerMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {

                launch {
                    val modelRouteAndEvents = listRouteAndEvents[indexSelected]

                    mapView?.bound(
                        modelRouteAndEvents.getListGeoCoordinateRoute()
                    )
                }
            }
        }
    }

    private fun setupMapLayerClick() {
        binding.routsEventsLayerSelect.setOnClickListener {
            // Opening the dialog requires the map view to be set.
            if (mapView == null) throw UninitializedPropertyAccessException("mapView")

            DialogMapSelectLayer(this).apply {
                setOnClickLayer {
                    changeLayer(it)
                }

                setOnClickDetail {
                    changeDetail(it)
                }
            }.show()
        }
    }

    /**
     * Only detail value 3 (traffic) is handled; other values do nothing.
     */
    private fun changeDetail(detail: Int) {
        mapView?.let {
            when (detail) {
                3 -> {
                    setDetailTrafficDay()
                }
            }
        }
    }

    /**
     * Value 1 selects the normal scheme and 2 the hybrid one; other values do nothing.
     */
    private fun changeLayer(layerMap: Int) {
        mapView?.let {
            when (layerMap) {
                1 -> {
                    setLayerNormalDay()
                }

                2 -> {
                    setLayerHybridDay()
                }
            }
        }
    }

    private fun setLayerNormalDay() {
        mapView?.let {
            // The map view is resumed when the scene load finishes, whether or not mapError is
            // set.
            it.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
                mapView!!.onResume()
            }

            // The choice is saved right away, without waiting for the scene to finish loading.
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        }
    }

    private fun setLayerHybridDay() {
        mapView?.let {
            it.mapScene.loadScene(MapScheme.HYBRID_DAY) { mapError ->
                mapView!!.onResume()
            }

            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        }
    }

    private fun setDetailTrafficDay() {
        // Updates the stored traffic preference, then re-reads it, so the map follows what was
        // stored.
        MapStorage(this).updateDetailTransito()

        verifyInfoTraffic()
    }

    /**
     * Also runs once when the map is ready, so the saved preference applies when the screen opens.
     */
    private fun verifyInfoTraffic() {
        if (MapStorage(this).getPreferenceMap().isDisplayTrafficMap) {
            enableInfoMap()
        } else {
            disableInfoMap()
        }
    }

    private fun enableInfoMap() {
        mapView?.let {
            // Each key is a map feature and each value the mode to turn on; disableInfoMap lists
            // the same four keys so the two calls mirror each other.
            val mapFeatures: MutableMap<String, String> = HashMap<String, String>()

            mapFeatures["traffic flow"] = "with free flow"
            mapFeatures["traffic incidents"] = "all"
            mapFeatures["environmental zones"] = "all"
            mapFeatures["congestion zones"] = "all"

            mapView!!.mapScene.enableFeatures(mapFeatures)
        }
    }

    private fun disableInfoMap() {
        mapView?.let {
            val mapFeatures = mutableListOf<String>()

            mapFeatures.add("traffic flow")
            mapFeatures.add("traffic incidents")
            mapFeatures.add("environmental zones")
            mapFeatures.add("congestion zones")

            mapView!!.mapScene.disableFeatures(mapFeatures)
        }
    }

    private fun gestureListener() {
        // Any tap on the map toggles its size; no tap position is used.
        mapView!!.gestures.tapListener = TapListener {
            verifyClick()
        }
    }

    override fun onPause() {
        // The map view is paused before the activity, and destroyed before it in onDestroy.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }
}
