/*
 * Draws a position history on a HERE map: a polyline through the points, a 3D event marker and a
 * click marker for each position, and start and end pins. setListPositionHistory does the loading.
 * It clears the map and the lists, expands each position with its distinct off-group points and
 * builds the markers on Dispatchers.Default. It then fills the position and coordinate lists and
 * adds everything on the main thread once the fragment is resumed. A tap picks a marker or the
 * nearest position, enlarges that position's 3D marker, flies the camera there and pins an overlay
 * that opens the detail screen. The layer button and the stored map preferences control the scheme
 * and the traffic features.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.databinding.FragmentPositionHistoryMapBinding
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.toMarker3dEventSelected
import com.garvatro.fmobile.extension.toMarkerClickEffect
import com.garvatro.fmobile.extension.toViewMapOverlay
import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailActivity
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.util.toMarkerEventStartAndEnd
import com.google.gson.Gson
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import com.here.time.Duration
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "FragmentPositionHistoryMap"

class FragmentPositionHistoryMap : Fragment() {

    private var _binding: FragmentPositionHistoryMapBinding? = null
    private val binding get() = _binding!!


    private var mapView: MapView? = null
    /**
     * Coordinates of positionsList in the same order; used both for the polyline and for framing
     * the map.
     */
    private val coordinatesList: MutableList<GeoCoordinates> = mutableListOf()
    /**
     * The positions currently drawn, including inserted off-group points. Their hash fields link
     * them to the click markers in markersPositionList.
     */
    private val positionsList: MutableList<ModelPositionRoute> = mutableListOf()
    private val markersPositionList: MutableList<MapMarker> = mutableListOf()
    private val positionMarkers3DList: MutableList<MapMarker3D> = mutableListOf()
    private var polyline: MapPolyline? = null

    private var currentMarker: MapMarker? = null
    private var currentMarker3d: MapMarker3D? = null
    /**
     * The regular 3D marker hidden while its position is highlighted; it is re-added when another
     * position is selected.
     */
    private var previousVisibleMarker: MapMarker3D? = null
    /**
     * The overlay view pinned for the selected position; null when none is shown.
     */
    private var mapOverlayVisible: View? = null
    private var markerStart: ConstraintLayout? = null
    private var markerEnd: ConstraintLayout? = null

    private var order = "ASC"
    private var tokenStorage: TokenStorage? = null
    private var pointReferenceStorage: PointReferenceStorage? = null
    private var addItemsBeforeConstructMap = false
    private val listAction = mutableListOf<Int>()

    /**
     * Set under a lock by setListPositionHistory so that only one load runs at a time; cleared
     * when a load ends or fails.
     */
    @Volatile
    private var runningSetList = false

    /**
     * The first and last positions of the most recently processed list; the start and end pins are
     * placed at these points.
     */
    private var positionBeforeT: ModelPositionRoute? = null
    private var positionAfterT: ModelPositionRoute? = null

    private var isRoutesAndEvents: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPositionHistoryMapBinding.inflate(inflater, container, false)
        order = PositionHistoryStorage(requireContext()).order()
        pointReferenceStorage = PointReferenceStorage(requireContext())
        val storage = TokenStorage(requireContext())
        listAction.addAll(storage.getStringScopes())
        tokenStorage = storage
        // The map is created with the still-empty coordinate list; drawing waits until
        // setListPositionHistory supplies data.
        startMap(savedInstanceState)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).sendTrackerScreenNameAnalytics("Histórico de posições - Mapa")
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is released with the view and nulled, so later coroutines find no map and skip
        // their drawing.
        mapView?.onDestroy()
        mapView = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     * Map controls and the tap listener are wired only once the map is ready, so taps cannot reach
     * pickMapMarker before then.
     */
    private fun startMap(savedInstanceState: Bundle?) {
        mapView = binding.mapFragmentPositionHistoryMap
        mapView?.onCreate(savedInstanceState)
        mapView!!.initMap(mapView!!, coordinatesList, null, 0.0)
        mapView?.setOnReadyListener{
            mapView?.onResume()
            verifyInfoTrafficMap()
            setupMapLayerClick()
            setupButtonCenterMap()
            setupGetGestureListener()
        }
    }

    /**
     * Flattens the positions of every route into one list, in route order, and marks the load as
     * routes-and-events, which forces ascending marker order. A null route list does nothing.
     */
    fun setListRoutesAndEvents(data: ModelDetailPeriodRoutesAndEvent) {
        data.routeAndEvents?.let { routeAndEventsList ->
            val allPositions = routeAndEventsList.flatMap { it.positionRoute.orEmpty() }
            setListPositionHistory(allPositions.toMutableList(), true)
        }
    }

    /**
     * A call made while another load is running returns without effect, so the newer list is
     * dropped rather than queued. On failure the loading view is hidden and the lock is released
     * here; on success updateMapAndLoadingState releases it.
     */
    fun setListPositionHistory(positionRouteList: MutableList<ModelPositionRoute>, isRoutesAndEvents: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Default) {
            synchronized(this@FragmentPositionHistoryMap) {
                if (runningSetList) return@launch
                runningSetList = true
            }

            try {
                val context = requireContext()
                this@FragmentPositionHistoryMap.isRoutesAndEvents = isRoutesAndEvents
                setLoading(true)
                removeAllItemsMap()

                // The lists are cleared on the main thread, where tap handling also reads them.
                withContext(Dispatchers.Main) {
                    clearLists()
                }

                val processedList = getPositionRouteWithOffPositionList(positionRouteList)

                processPositionList(processedList, context, isRoutesAndEvents)

                updateMapAndLoadingState(processedList)
            } catch (e: Exception) {
                Log.e("FragmentPositionHistoryMap", "setListPositionHistory: $e")
                setLoading(false)
                runningSetList = false
            }
        }
    }

    /**
     * Inserts each route's off-group points after it, skipping any point that repeats the
     * coordinates of the point just added. E.g. route A at (1,1) with off-group points B (1,1), C
     * (2,2) and D (2,2) yields A, C.
     */
    private fun getPositionRouteWithOffPositionList(positionRouteList: MutableList<ModelPositionRoute>): MutableList<ModelPositionRoute> {
        val result = mutableListOf<ModelPositionRoute>()

        positionRouteList.forEach { route ->
            result.add(route)
            route.groupOff?.forEach { groupOffPosition ->
                if (result.last().latitude != groupOffPosition.latitude ||
                    result.last().longitude != groupOffPosition.longitude) {
                    result.add(groupOffPosition)
                }
            }
        }

        Log.e("FragmentPositionHistoryMap", "getPositionRouteWithOffPositionList: ${result.size}")
        return result
    }

    /**
     * Builds one 3D marker and one click marker per position, passing each position's neighbours
     * to the 3D marker builder; routes-and-events lists always use ascending order. Each position
     * stores its click marker's hashCode, which tap picking later matches on.
     */
    private fun processPositionList(
        positionRouteList: MutableList<ModelPositionRoute>,
        context: Context,
        isRoutesAndEvents: Boolean
    ) {
        val orderTable = PositionHistoryStorage(context).order()
        for ((index, position) in positionRouteList.withIndex()) {
            val previousPosition = positionRouteList.getOrNull(index - 1)
            val nextPosition = positionRouteList.getOrNull(index + 1)
            // These are reassigned on every iteration, so after the loop positionBeforeT holds the
            // first position and positionAfterT the last.
            positionBeforeT = positionRouteList.firstOrNull()
            positionAfterT = positionRouteList.getOrNull(index)
            val marker3d = position.toMarker3dEventSelected(
                context = context,
                layoutInflater = layoutInflater,
                order = if(isRoutesAndEvents) "ASC" else orderTable,
                positionBefore = previousPosition,
                positionAfter =  nextPosition
            )
            val marker = position.toMarkerClickEffect(layoutInflater)
            position.hash = marker.hashCode()
            positionMarkers3DList.add(marker3d)
            markersPositionList.add(marker)
        }
    }

    /**
     * Runs on the main thread. `processPositionList` filled the marker lists on
     * `Dispatchers.Default`; the coordinate list is filled here.
     */
    private fun updateMapAndLoadingState(positionRouteList: MutableList<ModelPositionRoute>) {
        lifecycleScope.launch(Dispatchers.Main) {
            positionsList.addAll(positionRouteList)
            coordinatesList.addAll(positionRouteList.map { GeoCoordinates(it.latitude, it.longitude) })
            createMapPolyline()
            // With no map or an empty list nothing is added to the map, and the flag records that
            // the items were not added.
            if (mapView != null && positionRouteList.isNotEmpty()) {
                addAllItemsMap(isRoutesAndEvents)
            } else {
                addItemsBeforeConstructMap = true
            }
            // The loading view and the lock are held for 3 seconds after drawing begins, so any
            // call made in that window is dropped.
            delay(3000)
            setLoading(false)
            runningSetList = false
        }
    }

    private fun clearLists() {
        positionsList.clear()
        markersPositionList.clear()
        positionMarkers3DList.clear()
        coordinatesList.clear()
        // Nulling the polyline here means a new list with fewer than two points leaves no polyline
        // from the previous load.
        polyline = null
        markerStart = null
        markerEnd = null
    }

    /**
     * A polyline needs at least two coordinates; it is drawn 10 pixels wide with round caps.
     */
    private fun createMapPolyline(){
        if (coordinatesList.size > 1){
            val lineColor = Color.valueOf(0f, 0.57f, 114f / 255f, 238f / 255f)
            val geoPolyline = GeoPolyline(coordinatesList)
            val widthInPixels = 10.0
            polyline = MapPolyline(
                geoPolyline,
                MapPolyline.SolidRepresentation(
                    MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, widthInPixels),
                    lineColor,
                    LineCap.ROUND)
            )
        }
    }

    /**
     * Posts to the UI thread so the Default-dispatcher loader can call it; _binding is checked so
     * a destroyed view is skipped.
     */
    fun setLoading(isLoading: Boolean) {
        activity?.runOnUiThread {
            val visibility = if (isLoading) View.VISIBLE else View.GONE
            _binding?.mapFragmentPositionHistoryLoading?.visibility = visibility
        }
    }

    /**
     * Waits until the fragment is resumed, then adds the copied marker lists, the start and end
     * pins and the polyline, and frames the map. With ascending order the first position gets
     * start = true and the last gets start = false. With any other order the flags swap.
     * Routes-and-events loads pass false for both.
     */
    private fun addAllItemsMap(isRoutesAndEvents: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                if (mapView != null) {
                    val order = PositionHistoryStorage(requireContext()).order()
                    positionMarkers3DList.toList().forEach { marker3d ->
                        mapView?.mapScene?.addMapMarker3d(marker3d)
                    }
                    markersPositionList.toList().forEach { marker ->
                        mapView?.mapScene?.addMapMarker(marker)
                    }
                    markerEnd = toMarkerEventStartAndEnd(
                        layoutInflater,
                        start = if(isRoutesAndEvents) false else order != "ASC",
                        isGroupOff = false
                    )
                    markerStart = toMarkerEventStartAndEnd(
                        layoutInflater,
                        start = if(isRoutesAndEvents) false else order == "ASC",
                        isGroupOff = false
                    )
                    positionAfterT?.let { endPosition ->
                        markerEnd?.let {
                            mapView?.pinView(it, GeoCoordinates(endPosition.latitude, endPosition.longitude))
                        }
                    }
                    positionBeforeT?.let { initialPosition ->
                        markerStart?.let {
                            mapView?.pinView(it, GeoCoordinates(initialPosition.latitude, initialPosition.longitude))
                        }
                    }
                    polyline?.let {
                        mapView?.mapScene?.addMapPolyline(it)
                    }
                    boundMap()
                }
            }
        }
    }

    private fun setupButtonCenterMap() {
        binding.mapFragmentPositionHistoryButtonCenterMap.setOnClickListener {
            boundMap()
        }
    }

    private fun setupMapLayerClick() {
        binding.mapFragmentPositionHistoryButtonLayers.setOnClickListener {
            if (mapView != null) {
                val dialog = DialogMapSelectLayer(requireContext()).apply {
                    setOnClickLayer { changeLayer(it) }
                    setOnClickDetail { changeDetail(it) }
                }
                dialog.show()
            }
        }
    }

    /**
     * Only index 3 is handled: it updates the traffic detail setting through MapStorage and
     * reapplies it. Other indexes are ignored.
     */
    private fun changeDetail(index: Int) {
        when(index){
            3 -> setDetailTrafficDay()
        }
    }

    /**
     * Index 1 loads the normal day scheme and index 2 the hybrid one; any other index does
     * nothing.
     */
    private fun changeLayer(index: Int) {
        if (mapView != null) {
            when (index) {
                1 -> setLayerNormalDay()
                2 -> setLayerHybridDay()
            }
        }
    }

    /**
     * The scheme is saved through MapStorage. The load callback resumes the map whatever mapError
     * holds.
     */
    private fun setLayerNormalDay() {
        if (mapView != null) {
            val scheme = MapScheme.NORMAL_DAY
            mapView?.mapScene?.loadScene(scheme) { mapError ->
                mapView?.onResume()
            }
            MapStorage(requireContext()).updateLayerSelected(scheme)
        }
    }

    private fun setLayerHybridDay() {
        if (mapView != null) {
            val scheme = MapScheme.HYBRID_DAY
            mapView?.mapScene?.loadScene(scheme) { mapError ->
                mapView?.onResume()
            }
            MapStorage(requireContext()).updateLayerSelected(scheme)
        }
    }

    private fun setDetailTrafficDay() {
        MapStorage(requireContext()).updateDetailTransito()
        verifyInfoTrafficMap()
    }

    /**
     * Applies the stored traffic preference: when it is set, the traffic, incident and zone
     * features are enabled; otherwise the same keys are disabled.
     */
    private fun verifyInfoTrafficMap(){
        if (MapStorage(requireContext()).getPreferenceMap().isDisplayTrafficMap)
            enableInfoMap() else disableInfoMap()
    }

    private fun enableInfoMap(){
        if (mapView != null) {
            // These keys must match the list in disableInfoMap, so that disabling removes exactly
            // what was enabled.
            val mapFeatures = mapOf(
                "traffic flow" to "with free flow",
                "traffic incidents" to "all",
                "environmental zones" to "all",
                "congestion zones" to "all",
            )
            mapView?.mapScene?.enableFeatures(mapFeatures)
        }
    }

    private fun disableInfoMap(){
        if (mapView != null) {
            val mapFeatures = listOf(
                "traffic flow",
                "traffic incidents",
                "environmental zones",
                "congestion zones",
                )
            mapView?.mapScene?.disableFeatures(mapFeatures)
        }
    }

    /**
     * Deferred until the fragment is resumed; it then passes whatever coordinates the latest
     * finished load left in coordinatesList.
     */
    private fun boundMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                launch {
                    mapView?.let {
                        it.bound(coordinatesList)
                    }
                }
            }
        }
    }

    private fun setupGetGestureListener() {
        if (mapView != null) {
            // Every tap first removes any overlay, so tapping empty map clears the selection
            // overlay.
            mapView?.gestures?.setTapListener { touchPoint ->
                hideMapOverlay()

                pickMapMarker(touchPoint)
            }
        }
    }

    /**
     * A picked marker selects its position through its hashCode. When nothing is picked, the
     * nearest position within findClosestPosition's threshold is selected by its stored hash. Both
     * paths fly the camera to the point over one second with the same parameters.
     */
    private fun pickMapMarker(touchPoint: Point2D) {
        // Define a área de clique para tentar encontrar itens do mapa primeiro.
        val rectangle2D = Rectangle2D(touchPoint, Size2D(8.0, 8.0))
        val filter = MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS))

        // 1. Tenta a detecção padrão do HERE SDK primeiro.
        mapView!!.pick(filter, rectangle2D) { mapPickResult ->
            val markerFound = mapPickResult?.mapItems?.markers?.firstOrNull()
            if (markerFound != null) {
                Log.i("FragmentPositionHistoryMap", "pickMapMarker: marker found")
                getPositionClicked(markerFound.hashCode())
                val duration = Duration.ofSeconds(1)
                val geoCoordinatesUpdate = GeoCoordinatesUpdate(markerFound.coordinates)
                val mapCameraUpdate = MapCameraAnimationFactory.flyTo(
                    geoCoordinatesUpdate,
                    GeoOrientationUpdate(null, null),
                    300.0,
                    duration
                )
                mapView!!.camera.startAnimation(mapCameraUpdate)
                return@pick
            }

            // 2. Se nenhum marcador foi encontrado pela detecção padrão,
            // tenta a detecção baseada em distância como fallback.
            Log.i("FragmentPositionHistoryMap", "pickMapMarker: marker null")
            val tapGeoCoordinates = mapView?.viewToGeoCoordinates(touchPoint) // É GeoCoordinates? (pode ser nulo)
            // Use tapGeoCoordinates dentro de um bloco let para garantir que não seja nulo
            val closestPosition = tapGeoCoordinates?.let { geoTap ->
                findClosestPosition(geoTap)
            }
            if (closestPosition != null) {
                Log.i("FragmentPositionHistoryMap", "pickMapMarker: fallback position found")
                getPositionClicked(closestPosition.hash)
                val duration = Duration.ofSeconds(1)
                // Criar GeoCoordinates a partir do ModelPositionRoute
                val geoCoordinatesToFocus = GeoCoordinates(closestPosition.latitude, closestPosition.longitude)
                val geoCoordinatesUpdate = GeoCoordinatesUpdate(geoCoordinatesToFocus)
                val mapCameraUpdate = MapCameraAnimationFactory.flyTo(
                    geoCoordinatesUpdate,
                    GeoOrientationUpdate(null, null),
                    300.0,
                    duration
                )
                mapView?.camera?.startAnimation(mapCameraUpdate)
            }
        }
    }

    /**
     * Measures flat distance in degrees, without adjusting for latitude. E.g. a tap 0.0003 off in
     * latitude and 0.0004 in longitude gives 0.0005, which is not below the threshold, so the
     * result is null. An empty list also gives null.
     */
    private fun findClosestPosition(tapCoordinates: GeoCoordinates): ModelPositionRoute? {
        val thresholdDistance = 0.0005 // Distância em graus

        val closestPosition = positionsList.minByOrNull { position ->
            val latDiff = position.latitude - tapCoordinates.latitude
            val lonDiff = position.longitude - tapCoordinates.longitude
            Math.sqrt(latDiff.pow(2) + lonDiff.pow(2))
        }

        return closestPosition?.let { position ->
            val latDiff = position.latitude - tapCoordinates.latitude
            val lonDiff = position.longitude - tapCoordinates.longitude
            val distance = Math.sqrt(latDiff.pow(2) + lonDiff.pow(2))
            if (distance < thresholdDistance) position else null
        }
    }

    /**
     * Matches against the hash stored in processPositionList; an unmatched hash does nothing. The
     * overlay, the highlight markers and the new overlay are changed in that order on the UI
     * thread.
     */
    private fun getPositionClicked(hash: Int) {
        val selectedItem = positionsList.firstOrNull { it.hash == hash }

        if (selectedItem != null) {
            activity?.runOnUiThread {
                hideMapOverlay()
                addMarkerPosition(selectedItem)
                showMapOverlay(selectedItem)
            }
        }
    }

    /**
     * Swaps the regular 3D marker at the position's coordinates for an enlarged one. The
     * previously hidden marker is re-added, this one is removed and remembered. The old highlight
     * click and 3D markers are then replaced by new ones, built with the same neighbours and order
     * rule as processPositionList.
     */
    private fun addMarkerPosition(position: ModelPositionRoute){
        lifecycleScope.launch(Dispatchers.Main) {
            // Ensure all UI operations are on the main thread
            val index = positionsList.indexOf(position)

            val context = requireContext()
            val order = PositionHistoryStorage(context).order()
            val previousPosition = positionsList.getOrNull(index - 1)
            val nextPosition = positionsList.getOrNull(index + 1)

            if (mapView != null) {
                // Reset o ícone anterior, se houver
                val currentVisibleMarker = positionMarkers3DList.firstOrNull { marker3d ->
                    marker3d.coordinates == GeoCoordinates(position.latitude, position.longitude)
                }

                if (currentVisibleMarker != null) {
                    if (previousVisibleMarker != null) {
                        // Adiciona o MapMarker3D anterior de volta ao mapa
                        mapView!!.mapScene.addMapMarker3d(previousVisibleMarker!!)
                    }
                    // Remove o currentVisibleMarker do mapa
                    mapView!!.mapScene.removeMapMarker3d(currentVisibleMarker)
                    // Atualiza o previousVisibleMarker para ser o currentVisibleMarker removido
                    previousVisibleMarker = currentVisibleMarker
                }

                // Remover o marcador anterior se houver
                currentMarker?.let { mapView?.mapScene?.removeMapMarker(it) }
                currentMarker3d?.let { mapView?.mapScene?.removeMapMarker3d(it) }


                currentMarker = position.toMarkerClickEffect(
                    layoutInflater = layoutInflater
                )
                currentMarker3d = position.toMarker3dEventSelected(
                    context = context,
                    layoutInflater = layoutInflater,
                    order = if(isRoutesAndEvents) "ASC" else order,
                    isBig = true,
                    positionBefore = previousPosition,
                    positionAfter = nextPosition
                )

                currentMarker3d?.let { mapView?.mapScene?.addMapMarker3d(it) }
                currentMarker?.let { mapView?.mapScene?.addMapMarker(it) }
            }
        }
    }

    /**
     * The overlay's click opens the detail screen for this position; the view is pinned at the
     * position's coordinates.
     */
    private fun showMapOverlay(position: ModelPositionRoute){
        if (mapView != null) {
            mapOverlayVisible = position.toViewMapOverlay(
                context = requireContext(),
                layoutInflater = layoutInflater,
                true
            ) {
                onClick(position)
            }
            mapOverlayVisible?.let {
                val mapMarker = mapView?.pinView(it, GeoCoordinates(position.latitude, position.longitude))
                mapMarker?.anchorPoint = Anchor2D(0.5, 1.035)
            }
        }
    }

    private fun hideMapOverlay() {
        // Esconde a visualização mais recente, se houver
        if (mapView != null && mapOverlayVisible != null) {
            mapView?.unpinView(mapOverlayVisible!!)
            mapOverlayVisible = null
        }
    }

    /**
     * The position is passed as JSON in the positionRoute extra.
     */
    private fun onClick(position: ModelPositionRoute){
        val intent = Intent(context, RoutesAndEventsDetailActivity::class.java)
        val positionRouteJson = Gson().toJson(position)
        intent.putExtra(
            "positionRoute",
            positionRouteJson
        )
        startActivity(intent)
    }

    /**
     * Removes the polyline, the highlight markers, the hidden 3D marker, every pinned view (the
     * start, end and overlay pins among them) and all position markers. The fields themselves are
     * reset by clearLists.
     */
    private fun removeAllItemsMap(){
        // This function will always run on the main thread due to coroutine context
        lifecycleScope.launch(Dispatchers.Main) {
            if (mapView != null) {
                polyline?.let { mapView?.mapScene?.removeMapPolyline(it) }
                currentMarker?.let { mapView?.mapScene?.removeMapMarker(it) }
                currentMarker3d?.let { mapView?.mapScene?.removeMapMarker3d(it) }

                // Remove do mapa o MapMarker3D oculto anteriormente
                if (previousVisibleMarker != null) {
                    mapView!!.mapScene.removeMapMarker3d(previousVisibleMarker!!)
                    previousVisibleMarker = null
                }

                val mapViewPins = mapView?.viewPins
                mapViewPins?.forEach { mapViewPin ->
                    mapViewPin?.unpin()
                }
                mapView?.mapScene?.removeMapMarkers(markersPositionList)
                positionMarkers3DList.forEach { mapView?.mapScene?.removeMapMarker3d(it) }
            }
        }
    }
}
