/*
 * Shows every infraction position from a ModelInfractionData, passed as JSON in the "infraction"
 * extra, as markers on a HERE SDK map view, clustered or separate according to MapStorage
 * preferences. onCreate decodes the intent and sets up the buttons, and startMap collects every
 * item's coordinates for initMap. Once the map is ready, it applies the traffic setting, installs
 * the tap listener, rebuilds the cluster and markers, and then fits the camera to the coordinates
 * and hides the loader three seconds after the activity is resumed. Tapping a marker fills a
 * detail panel and shows a toolbar button that opens the position in external map apps, while
 * tapping a cluster of several markers zooms into it. The cluster and description toggles update
 * stored preferences and rebuild all markers, and the layer dialog switches the map scheme or the
 * traffic features.
 */
package com.garvatro.fmobile.ui.activity.infractions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityInfractionsMapBinding
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.model.ModelInfractionData
import com.garvatro.fmobile.model.ModelInfractionPosition
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.util.MapOutUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG: String = "InfractionsMapActivity"

class InfractionsMapActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInfractionsMapBinding

    /**
     * Decoded once from the intent; when it is null, the map has no markers and no coordinates.
     */
    private var infractions: ModelInfractionData? = null
    /**
     * Position behind the last tapped marker. When it is null, the detail panel and the toolbar's
     * external-map icon are hidden.
     */
    private var infractionPositionSelected: ModelInfractionPosition? = null
    /**
     * Filled together in setupInfractionPositions, so entry i here and entry i in
     * infractionsPositionsMarkers describe the same item.
     */
    private val infractionsPositions: MutableList<ModelInfractionPosition> = mutableListOf()
    private val infractionsPositionsMarkers: MutableList<MapMarker> = mutableListOf()
    /**
     * Created when the map is ready and filled with the same markers as
     * infractionsPositionsMarkers.
     */
    private var infractionsCluster: MapMarkerCluster? = null
    /**
     * Keeps a strong reference to the Picasso target; Picasso holds targets only weakly, so
     * without this field the icon load could be lost.
     */
    private var infractionIconTarget: Target? = null

    lateinit var mapView: MapView

    /**
     * Coordinates of all items, used by initMap and by every camera bound.
     */
    var coordinates: MutableList<GeoCoordinates> = mutableListOf()

    /**
     * Whether the external-map selector is open; openOthersMap toggles it.
     */
    private var openSelectorMap = false
    private var infractionsMapImageViewSelectorMap: View? = null
    private lateinit var infractionsMapLayoutImageviewSelector: SelectorMap

    // storage
    private val mapStorage by lazy {
        MapStorage(this)
    }

    // constants
    private val timeAnimation = 750.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInfractionsMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()
        // The loader stays visible until setupAlignMarker runs after the map is ready.
        showLoading(true)

        // Must run before startMap, which reads infractions to collect coordinates.
        setupIntent()
        setupToolbar()
        setupButtonCluster()
        setupButtonCenterMap()
        setupButtonMapLayer()
        setupButtonInfractionDescription()

        // init map
        startMap(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Mapa de Infrações")
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    override fun onDestroy() {
        // Each MapView lifecycle call mirrors the activity's resume, pause and destroy.
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
        super.onDestroy()
    }

    private fun startMap(savedInstanceState: Bundle?) {
        mapView = binding.infractionsMapMap
        mapView.onCreate(savedInstanceState)
        // Coordinates are collected before initMap so they can be passed to it.
        setupCoordinates()
        mapView.initMap(mapView, coordinates, null, null)
        // All scene work waits for the ready callback. The cluster is created before
        // setupInfractionPositions, which fills it.
        mapView.setOnReadyListener {
            if (::mapView.isInitialized) {
                mapView.onResume()
            }
            verifyInfoMapTraffic()

            getMapGestureListener()
            setupInfractionsCluster()
            setupInfractionPositions()
            addMarkerList()
            setupAlignMarker()
        }
    }

    private fun setupInfractionsCluster() {
        // A previous cluster is removed before a new one is created, so repeated calls do not
        // stack clusters on the scene.
        if (infractionsCluster != null) mapView.mapScene.removeMapMarkerCluster(infractionsCluster!!)
        val counterStyle = MapMarkerCluster.CounterStyle()
        counterStyle.fontSize = 31.0
        // Counts above 9999 are shown as "+9999".
        counterStyle.maxCountNumber = 9999
        counterStyle.aboveMaxText = "+9999"

        var imageStyle: MapMarkerCluster.ImageStyle? = null

        // The hybrid layer uses its own cluster image and counter colour.
        if (mapStorage.getPreferenceMap().layerSelected == MapScheme.HYBRID_DAY) {
            counterStyle.textColor = Color(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, 1f)
            imageStyle = MapMarkerCluster.ImageStyle(
                MapImageFactory.fromResource(
                    resources,
                    R.drawable.ic_cluster_tracked_layer_satellite
                )
            )
        } else {
            counterStyle.textColor = Color(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, 1f)
            imageStyle = MapMarkerCluster.ImageStyle(
                MapImageFactory.fromResource(
                    resources,
                    R.drawable.ic_cluster_tracked_layer_default
                )
            )
        }
        infractionsCluster = MapMarkerCluster(imageStyle, counterStyle)
        // The cluster is added to the scene right away. setupInfractionPositions then removes it,
        // and addMarkerList adds back either the cluster or the separate markers.
        mapView.mapScene.addMapMarkerCluster(infractionsCluster!!)
    }

    private fun addMarkerList() {
        if (::mapView.isInitialized) {
            // Adds the cluster when clustering is enabled and a cluster exists; otherwise each
            // marker is added on its own.
            if (mapStorage.getPreferenceMap().isClusteredInfractions && infractionsCluster != null) {
                mapView.mapScene.addMapMarkerCluster(infractionsCluster!!)
            } else {
                mapView.mapScene.addMapMarkers(infractionsPositionsMarkers)
            }
        }
    }

    private fun setupCoordinates() {
        // Walks drivers, then infraction groups, then items, adding one coordinate per item in
        // that order.
        infractions?.driversInfractions?.let { infracDrivers ->
            coordinates.clear()
            infracDrivers.forEach { driver ->
                driver.infractions.forEach { infractionItem ->
                    infractionItem.items.forEach { item ->
                        val coordinate = GeoCoordinates(item.latitude, item.longitude)
                        coordinates.add(coordinate)
                    }
                }
            }
        }
    }

    private fun setupInfractionPositions() {
        // Clears the scene's markers and cluster and both lists, then creates one marker per item
        // and copies the group description and the driver name onto the item for the detail panel.
        // Markers depend on the current map preferences, so this runs again after each toggle.
        // Nothing changes when infractions or its drivers list is null.
        infractions?.driversInfractions?.let { infracDrivers ->
            if (::mapView.isInitialized) {
                mapView.mapScene.removeMapMarkers(infractionsPositionsMarkers)
                infractionsCluster?.let { cluster ->
                    mapView.mapScene.removeMapMarkerCluster(cluster)
                    cluster.removeAllMapMarkers()
                }
            }
            infractionsPositions.clear()
            infractionsPositionsMarkers.clear()
            infracDrivers.forEach { driver ->
                driver.infractions.forEach { infractionItem ->
                    infractionItem.items.forEach { item ->
                        item.infractionType = infractionItem.description
                        item.infractionDriver = driver.driver
                        val marker = item.toMapMarker(this, layoutInflater, mapStorage.getPreferenceMap())
                        infractionsPositions.add(item)
                        infractionsPositionsMarkers.add(marker)
                    }
                }
            }

            // The cluster receives all markers even when clustering is off; addMarkerList decides
            // which of the two goes on the scene.
            infractionsCluster?.addMapMarkers(infractionsPositionsMarkers)
        }

    }

    private fun getMapGestureListener() {
        if (::mapView.isInitialized) {
            mapView.gestures.tapListener = TapListener { touchPoint ->
                pickMapMarker(touchPoint)
            }
        }
    }

    private fun pickMapMarker(point: Point2D) {
        // Picks within an 8 by 8 rectangle anchored at the tap point.
        val radius = Size2D(8.0, 8.0)
        val rectangle = Rectangle2D(point, radius)

        val filter =
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS))

        mapView.pick(filter, rectangle) { mapPickResult ->
            if (mapPickResult != null) {
                var pickedMarkers: List<MapMarker>? = null
                // Without picked clusters, fall back to the individually picked markers
                if (mapStorage.getPreferenceMap().isClusteredInfractions &&
                    !mapPickResult.mapItems?.clusteredMarkers.isNullOrEmpty()
                ) {
                    // Only the first picked cluster is read. When it holds several markers the map
                    // zooms in; when it holds one, that marker is treated as a normal marker tap.
                    mapPickResult.mapItems?.clusteredMarkers?.let { clusters ->
                        val markers = clusters[0].markers
                        val geoCoordinatePickedClusterList = mutableListOf<GeoCoordinates>()
                        markers?.forEach { mapMarks ->
                            geoCoordinatePickedClusterList.add(
                                GeoCoordinates(
                                    mapMarks.coordinates.latitude,
                                    mapMarks.coordinates.longitude
                                )
                            )
                        }
                        if (geoCoordinatePickedClusterList.size > 1) {
                            getCenterAndZoomInCluster(geoCoordinatePickedClusterList)
                        } else {
                            pickedMarkers = markers
                        }
                    }
                } else {
                    pickedMarkers = mapPickResult.mapItems?.markers
                }
                if (!pickedMarkers.isNullOrEmpty()) {
                    // A position is matched by comparing its stored hash with the hashCode of the
                    // first picked marker.
                    val infractionPosition = infractionsPositions.find { r ->
                        r.hash == pickedMarkers!![0].hashCode()
                    }
                    if (infractionPosition != null) {
                        infractionPositionSelected = infractionPosition
                        setupDetailInfractionPosition()
                        checkOpenOtherMaps()
                    }
                } else {
                    // Reached when the tap hits no marker or hits a cluster of several markers;
                    // the selection is cleared and the panel is hidden.
                    infractionPositionSelected = null
                    showDetailInfraction(false)
                    checkOpenOtherMaps()
                }
            }
        }
    }

    /**
     * Flies to the first marker with the map locked, waits one animation period, and then zooms in
     * by 1.5 levels (for example, from 12 to 13.5). The map is unlocked after a further delay.
     */
    private fun getCenterAndZoomInCluster(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>) {
        lifecycleScope.launch(Dispatchers.Main) {
            getCenter(geoCoordinatePickedClusterList)
            delay(timeAnimation)

            val zoomLevel = mapView.camera.state.zoomLevel

            val newAnimation = MapCameraAnimationFactory
                .flyTo(
                    GeoCoordinatesUpdate(null, null),
                    MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, zoomLevel + 1.5),
                    1000.0,
                    Duration.ofMillis(timeAnimation)
                )
            mapView.camera.startAnimation(newAnimation)

            lockMap(false)
        }
    }

    private fun getCenter(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>) {
        // Centers the camera on the cluster's first coordinate.
        val dest = GeoCoordinatesUpdate(geoCoordinatePickedClusterList.first())
        val bowFlyTo =
            MapCameraAnimationFactory.flyTo(dest, 2.0, Duration.ofMillis(timeAnimation))
        lockMap(true)
        mapView.camera.startAnimation(bowFlyTo)
    }

    /**
     * Locking happens at once, while unlocking waits one animation period, so the zoom started
     * just before has run its full length first.
     */
    private fun lockMap(isLock: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (::mapView.isInitialized) {
                if (isLock) {
                    mapView.lock()
                } else {
                    delay(timeAnimation)
                    mapView.unlock()
                }
            }
        }

    }

    private fun showDetailInfraction(isShow: Boolean) {
        if (isShow) {
            binding.infractionsMapDetailInfractionRoot.visibility = View.VISIBLE
        } else {
            binding.infractionsMapDetailInfractionRoot.visibility = View.GONE
        }
    }

    private fun setupDetailInfractionPosition() {
        infractionPositionSelected?.let { positionSelected ->
            showLoadingIcon()
            // The shimmer shows until the bitmap loads; if loading fails, a generic infractions
            // icon is set instead.
            val target = object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    showLoadingIcon()
                }

                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    binding.infractionsMapDetailInfractionIcon.setImageResource(R.drawable.ic_various_infractions)
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding.infractionsMapDetailInfractionIcon.setImageBitmap(bitmap)
                    hideLoadingIcon()
                }

            }
            infractionIconTarget = target
            Picasso.get().load(positionSelected.image).into(target)
            binding.infractionsMapDetailInfractionDescription.text = positionSelected.infractionType
            binding.infractionsMapDetailInfractionDriverValue.text = positionSelected.infractionDriver
            binding.infractionsMapDetailInfractionAddressValue.text = positionSelected.address
            // Speed is shown with a fixed "Km/h" suffix.
            binding.infractionsMapDetailInfractionSpeedValue.text = "${positionSelected.speed} Km/h"
            binding.infractionsMapDetailInfractionDateValue.text = positionSelected.date
            binding.infractionsMapDetailInfractionPointsValue.text = positionSelected.penalty.toString()

            showDetailInfraction(true)
        }
    }

    private fun showLoadingIcon() {
        Activity().runOnUiThread {
            binding.infractionsMapDetailInfractionIconShimmer.showShimmer(true)
        }
    }

    fun hideLoadingIcon() {
        Activity().runOnUiThread {
            binding.infractionsMapDetailInfractionIconShimmer.hideShimmer()
        }
    }

    private fun setupAlignMarker() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits until the activity is resumed and then 3000 ms more before fitting the camera
            // to the coordinates. The loader is hidden even when there are no coordinates.
            lifecycle.withResumed {
                launch {
                    delay(3000)
                    if (coordinates.isNotEmpty()) {
                        mapView.bound(coordinates)
                    }
                    showLoading(false)
                }
            }
        }
    }

    private fun setupIntent() {
        intent?.let {
            if (it.hasExtra("infraction")) {
                val infractionsString = intent.getStringExtra("infraction")
                val type = object : TypeToken<ModelInfractionData>() {}.type
                infractions = Gson().fromJson(infractionsString, type)
            }
        }
    }

    private fun setupToolbar() {
        binding.infractionsMapToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.infractionsMapToolbar.onIconRightClickListener {
            openOthersMap()
        }
        // The right icon starts hidden because nothing is selected yet.
        checkOpenOtherMaps()
    }

    private fun checkOpenOtherMaps() {
        if (infractionPositionSelected == null) {
            binding.infractionsMapToolbar.hideToolbarIconRight()
        } else {
            binding.infractionsMapToolbar.showToolbarIconRight()
        }
    }

    /**
     * The selector's listeners are set again on every press, and then the selector opens or
     * closes.
     */
    private fun openOthersMap() {
        infractionsMapImageViewSelectorMap =
            binding.infractionsMapViewSelectorMap.apply {
                setOnClickListener { setupHideSelectorMap() }
            }
        infractionsMapLayoutImageviewSelector = binding.infractionsMapLayoutSelectorMap.apply {
            setOnClickOpenGoogleMaps { openGoogle() }
            setOnCLickOpenStreetView { openStreet() }
            setOnClickOpenWaze { openWaze() }
            setOnClickOpenHereWeGo { openHere() }
        }
        if (openSelectorMap) {
            setupHideSelectorMap()
        } else {
            setupOpenSelectorMap()
        }
    }

    /**
     * Closing slides the selector down by heightLayoutSelectorImage over 300 ms and brings back
     * the center and layer buttons.
     */
    private fun setupHideSelectorMap() {
        openSelectorMap = false
        binding.infractionsMapViewSelectorMap.visibility = View.GONE
        val newY = resources.getDimension(R.dimen.heightLayoutSelectorImage)
        infractionsMapLayoutImageviewSelector.animate().translationX(0f).translationY(newY)
            .setDuration(300)
        binding.infractionsMapCenterMap.visibility = View.VISIBLE
        binding.infractionsMapLayerMap.visibility = View.VISIBLE
    }

    private fun setupOpenSelectorMap() {
        openSelectorMap = true
        binding.infractionsMapViewSelectorMap.visibility = View.VISIBLE
        infractionsMapLayoutImageviewSelector.animate().translationX(0f).translationY(0f)
            .setDuration(300)
        binding.infractionsMapCenterMap.visibility = View.GONE
        binding.infractionsMapLayerMap.visibility = View.GONE
    }

    private fun openGoogle() {
        // Each external-map action needs both coordinates, and the selector closes whether or not
        // a map was opened.
        infractionPositionSelected?.let {
            if (it.latitude != null && it.longitude != null) {
                MapOutUtil.openInMapDirections(
                    this,
                    it.latitude,
                    it.longitude
                )
            }
        }
        setupHideSelectorMap()
    }

    private fun openStreet() {
        infractionPositionSelected?.let {
            if (it.latitude != null && it.longitude != null) {
                MapOutUtil.openInMapStreetView(
                    this,
                    it.latitude,
                    it.longitude
                )
            }
        }
        setupHideSelectorMap()
    }

    private fun openWaze() {
        infractionPositionSelected?.let {
            if (it.latitude != null && it.longitude != null) {
                MapOutUtil.openInMapWaze(
                    this,
                    it.latitude,
                    it.longitude
                )
            }
        }
        setupHideSelectorMap()
    }

    private fun openHere() {
        infractionPositionSelected?.let {
            if (it.latitude != null && it.longitude != null) {
                MapOutUtil.openHereWeGo(
                    this,
                    it.latitude,
                    it.longitude
                )
            }
        }
        setupHideSelectorMap()
    }

    private fun setupButtonCluster() {
        checkButtonClusterInfractionsColor()
        binding.infractionsMapCluster.setOnClickListener {
            // Flips the stored clustering flag, then rebuilds every marker and adds them back in
            // the new mode.
            mapStorage.updateClusteredInfractions()
            checkButtonClusterInfractionsColor()
            setupInfractionPositions()
            addMarkerList()
        }
    }

    private fun checkButtonClusterInfractionsColor() {
        if (mapStorage.getPreferenceMap().isClusteredInfractions) {
            binding.infractionsMapIcCluster.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.infractionsMapIcCluster.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorText))
        }
    }

    private fun setupButtonCenterMap() {
        binding.infractionsMapCenterMap.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                if (::mapView.isInitialized && coordinates.isNotEmpty()) {
                    mapView.bound(coordinates)
                }
            }
        }
    }

    private fun setupButtonMapLayer() {
        binding.infractionsMapLayerMap.setOnClickListener {
            if (::mapView.isInitialized) {
                DialogMapSelectLayer(this).apply {
                    // Layer id 1 selects the normal-day scheme and 2 selects hybrid-day; detail id
                    // 3 toggles traffic. Other ids do nothing.
                    setOnClickLayer { changeLayer(it.toInt()) }
                    setOnClickDetail { changeDetail(it.toInt()) }
                    show()
                }
            }
        }
    }

    private fun setupButtonInfractionDescription() {
        checkButtonInfractionDescriptionColor()
        binding.infractionsMapDescription.setOnClickListener {
            // Marker appearance follows this preference, so the markers are rebuilt after each
            // toggle.
            mapStorage.updateDetailInfractionDescription()
            checkButtonInfractionDescriptionColor()
            setupInfractionPositions()
            addMarkerList()
        }
    }

    private fun checkButtonInfractionDescriptionColor() {
        if (mapStorage.getPreferenceMap().isDisplayInfractionDescription) {
            binding.infractionsMapIcDescription.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.infractionsMapIcDescription.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorText))
        }
    }

    private fun changeDetail(idItem: Int) {
        when (idItem) {
            3 -> setLayerTrafficDay()
        }
    }

    private fun setLayerTrafficDay() {
        // Flips the stored traffic flag and applies the new value to the scene.
        MapStorage(this).updateDetailTransito()
        verifyInfoMapTraffic()
    }

    private fun verifyInfoMapTraffic() {
        if (MapStorage(this).getPreferenceMap().isDisplayTrafficMap) {
            enableTrafficInfoMap()
        } else {
            disableTrafficInfoMap()
        }
    }

    private fun enableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            // Enables traffic flow, incidents, environmental zones and congestion zones together;
            // disableTrafficInfoMap turns the same four off.
            val features: MutableMap<String, String> = HashMap()
            features["traffic flow"] = "with free flow"
            features["traffic incidents"] = "all"
            features["environmental zones"] = "all"
            features["congestion zones"] = "all"
            mapView.mapScene.enableFeatures(features)
        }
    }

    private fun disableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            val features: List<String> = mutableListOf(
                "traffic flow",
                "traffic incidents",
                "environmental zones",
                "congestion zones"
            )
            mapView.mapScene.disableFeatures(features)
        }
    }

    private fun changeLayer(idItem: Int) {
        when (idItem) {
            1 -> setLayerNormalDay()
            2 -> setLayerHybridDay()
        }
    }

    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            // The map view is resumed when the scene reload completes. The scheme is saved right
            // away, and setupInfractionsCluster reads it to choose the cluster style the next time
            // it runs.
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError: MapError? ->
                if (::mapView.isInitialized) {
                    mapView.onResume()
                }
            }
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        }
    }

    private fun setLayerHybridDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) { mapError: MapError? ->
                if (::mapView.isInitialized) {
                    mapView.onResume()
                }
            }
            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        }
    }

    /**
     * Changes visibility directly, so callers must already be on the main thread.
     */
    fun showLoading(active: Boolean) {
        if (active) {
            binding.infractionsMapLoading.visibility = View.VISIBLE
        } else {
            binding.infractionsMapLoading.visibility = View.GONE
        }
    }
}
