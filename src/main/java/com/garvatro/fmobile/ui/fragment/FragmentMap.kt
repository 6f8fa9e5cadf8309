/*
 * Hosts a map view that draws a marker for each stored tracked item and a thinned-out set of
 * point-reference markers, with a dialog for choosing the base layer and marker details.
 * onCreateView loads the stored scheme and tracked list, builds the map and wires the buttons.
 * When the map is ready it applies the traffic setting, draws tracked markers and installs gesture
 * listeners. Two seconds after the last gesture, the constructor callback is asked for point
 * references for the visible area. populateMapWithPointReference then picks which points to draw
 * by zoom level and saves that selection. The lifecycle overrides call mapView directly, so they
 * depend on onCreateView having run first.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.bound
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toBitmapMarker
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toViewMapOverlay
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.tracked.DetailTrackedActivity
import com.garvatro.fmobile.ui.component.TextViewOutline
import com.garvatro.fmobile.ui.component.TextViewOutlineTwo
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView

import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * The callback receives the camera target latitude and longitude, then the latitude and longitude
 * of the visible box's north-east corner, in that order. Its default lets the system recreate the
 * fragment with no arguments; the recreated one then fetches no point references.
 */
class FragmentMap(val getPointReference: ((Double, Double, Double, Double) -> Unit) = { _, _, _, _ -> })  : Fragment() {

    // Assigned in initializeMap; onResume, onPause and onDestroy use it without an isInitialized
    // check.
    private lateinit var mapView: MapView
    // Set only when onCreateView has a context. callUpdatePointsReference checks isInitialized,
    // but populateMapWithPointReference uses it directly.
    private lateinit var pointReferenceStorage: PointReferenceStorage
    // Set to true when the last request found zoom at or below 5, and false above it. While true,
    // populateMapWithPointReference returns at the first entry of a non-empty list, before any
    // marker is built, removed or drawn.
    private var statusTeste = false
    // Positions of the drawn tracked markers: rebuilt by getMarkersTracked, edited by
    // updateMarkers, and fitted by the bound button.
    private val listCoordinate = arrayListOf<GeoCoordinates>()
    private val trackedList = arrayListOf<ModelTracked>()
    // One marker per entry of the latest point list, in the same order, so index i here matches
    // index i in that list.
    private val listMarkerPointReference = arrayListOf<MapMarker>()
    // Point-reference markers currently on the scene; each redraw removes them before choosing new
    // ones.
    private val listaTeste = arrayListOf<MapMarker>()
    // Points whose markers are drawn; this is what gets written back to PointReferenceStorage.
    private val pointListFiltered = arrayListOf<ModelPointReference>()

    companion object {
        // Codes that the layer dialog passes to changeDetailMap; the traffic toggle arrives there
        // as the literal 3.
        const val MAP_DETAIL_BOARD = 1
        const val MAP_DETAIL_SPEED = 2
        const val MAP_DETAIL_IGNITION = 11
        const val MAP_DETAIL_LAST_POSITION = 12

        // Codes that the layer dialog passes to changeLayer; only default and satellite switch the
        // scheme.
        const val MAP_LAYER_DEFAULT = 1
        const val MAP_LAYER_SATELLITE = 2
        const val MAP_LAYER_TRANSITO = 3
    }

    // Loaded from MapStorage before the map is created.
    private var preferenceMap: MapScheme = MapScheme.NORMAL_DAY

    // Tracked markers currently on the scene; updateMarkers finds one by comparing its hashCode
    // with the tracked item's hash.
    private val mapListMarkers = arrayListOf<MapMarker>()

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
    ): View? {
         // Preferences and the tracked list must be loaded before initializeMap, which frames the
         // camera on the tracked positions.
         val view = inflater.inflate(R.layout.fragment_map, container, false)

         getPreferenceMaps()
         getAllTrackedStorage()
         initializeMap(view, savedInstanceState)
         setupButtonBoundMap(view)
         setupButtonLayer(view)
         getPointReferenceStorage()
         return view
     }

    private fun initializeMap(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById(R.id.mapFragmentMap)
        mapView.onCreate(savedInstanceState)

        val listGeoCoordinates = mutableListOf<GeoCoordinates>()
        var centerGeoCoordinates:GeoCoordinates? = null

        // With one tracked item its position becomes the center and the list is emptied, so
        // initMap gets a center rather than a box. With three items the list keeps all three and
        // the center stays null. With none, both are empty or null.
        if (trackedList.isNotEmpty()){
            for (tracked in trackedList) {
                listGeoCoordinates.add(GeoCoordinates(tracked.latitude, tracked.longitude))
            }

            if (listGeoCoordinates.size < 2) {
                centerGeoCoordinates = listGeoCoordinates.first()
                listGeoCoordinates.clear()
            }
        }

        mapView.initMap(mapView, listGeoCoordinates, centerGeoCoordinates, null)

        // Markers, the traffic layer and gesture listeners are set up only once the view reports
        // ready; the listeners also schedule the first point-reference request.
        mapView.setOnReadyListener(object: MapView.OnReadyListener{
            override fun onMapViewReady() {
                mapView.onResume()
                verifyTrafficMapIsEnable()
                addMarkers()
                getMapGestureListener()
            }
        })
    }

    private fun getPreferenceMaps(){
        context?.let{
            preferenceMap = MapStorage(it).getPreferenceMap().layerSelected
        }
    }

    // Replaces the marker of one tracked item. The stored item is matched by id and its marker by
    // hash. If either is missing, nothing changes, including the item's own data.
    fun updateMarkers(modelTracked:ModelTracked) {
        val tracked = trackedList.firstOrNull { tracked -> tracked.id == modelTracked.id }
        if (tracked != null){
            val preferenceMap = MapStorage(requireContext()).getPreferenceMap()
            val marker = mapListMarkers.firstOrNull { it.hashCode() == tracked.hash }
            if (marker != null){
                mapView.mapScene.removeMapMarker(marker)
                // This has to run before tracked.update, because it matches the old latitude and
                // longitude exactly.
                listCoordinate.firstOrNull { it.latitude == tracked.latitude && it.longitude == tracked.longitude }?.let { listCoordinate.remove(it) }
                tracked.update(modelTracked)

                /** Remove marker specific*/
                mapListMarkers.remove(marker)

                /** Add new point */
                listCoordinate.add(GeoCoordinates(tracked.latitude, tracked.longitude))

                /** Add new markers */
                val mapMarker = tracked.toMapMarker(requireContext(), layoutInflater, preferenceMap)

                mapListMarkers.add(mapMarker)

                mapView.mapScene.addMapMarker(mapMarker)
            }
        }
    }

    private fun getPointReferenceStorage(){
        context?.let{
            pointReferenceStorage = PointReferenceStorage(it)
        }

    }

    private fun getAllTrackedStorage(){
        context?.let{
            // The list is cleared first, so repeated onCreateView calls don't duplicate tracked
            // items.
            trackedList.clear()
            trackedList.addAll(TrackedListStorage(it).getList())
        }
    }

    private fun setupButtonBoundMap(view:View){
        val button = view.findViewById<CardView>(R.id.mapFragmentButtonBound)
        button.setOnClickListener {
            if(mapView != null) {
                boundMap()
            }
        }
    }

    // Loads the scheme, resumes the map once the scene has loaded, persists the choice, then
    // redraws point references.
    private fun setLayerNormalDay(){
        mapView?.let { map ->
            map.mapScene.loadScene(
                MapScheme.NORMAL_DAY,
                MapScene.LoadSceneCallback { map.onResume() })
            context?.let {
                MapStorage(it).updateLayerSelected(MapScheme.NORMAL_DAY)
            }
        }
        // createBitmapPointReference reads the stored layer, which was already updated above, so
        // the rebuilt markers use the variant for the new scheme.
        callUpdatePointsReference()
    }

    private fun setLayerHybridDay(){
        mapView?.let { map ->
            map.mapScene.loadScene(
                MapScheme.HYBRID_DAY,
                MapScene.LoadSceneCallback { map.onResume() })
            context?.let {
                MapStorage(it).updateLayerSelected(MapScheme.HYBRID_DAY)
            }
        }
        callUpdatePointsReference()
    }



    // Codes other than default and satellite, including the traffic layer code, are ignored.
    fun changeLayer(layoutSelected: Int) {
        when(layoutSelected){
            MAP_LAYER_DEFAULT -> setLayerNormalDay()
            MAP_LAYER_SATELLITE -> setLayerHybridDay()
            else -> {}
        }
    }

    // Rebuilds point markers from the stored list, which holds the points drawn last time, not the
    // full list the callback last delivered.
    private fun callUpdatePointsReference(){
        if(context != null && ::pointReferenceStorage.isInitialized){
            populateMapWithPointReference(pointReferenceStorage.getList().toMutableList())
        }
    }

    // These names are the SDK's traffic flow and traffic incident layers.
    private fun enableTrafficInfoMap(){
        mapView.mapScene.setLayerState("heresdk_layer_traffic_flow", MapScene.LayerState.VISIBLE)
        mapView.mapScene.setLayerState("heresdk_layer_traffic_incidents", MapScene.LayerState.VISIBLE)
    }

    private fun disableTrafficInfoMap(){
        mapView.mapScene.setLayerState("heresdk_layer_traffic_flow", MapScene.LayerState.HIDDEN)
        mapView.mapScene.setLayerState("heresdk_layer_traffic_incidents", MapScene.LayerState.HIDDEN)
    }

    // Any code not matched here, such as MAP_DETAIL_LAST_POSITION, does nothing.
    fun changeDetailMap(detailClicked: Int) {
        if(mapView != null) {
            when (detailClicked) {
                MAP_DETAIL_BOARD -> {
                    changeDetailBoard()
                }
                MAP_DETAIL_SPEED -> {
                    changeDetailSpeed()
                }
                3 -> {
                    setDetailTrafficDay()
                }
                MAP_DETAIL_IGNITION -> {
                    changeDeatilIgnition()
                }
                else -> {}
            }
        }
    }

    // Each detail toggle updates the stored preference and then redraws every tracked marker,
    // because toMapMarker reads that preference when it builds a marker.
    private fun changeDetailBoard(){
        context?.let {
            MapStorage(it).updateDetailBoard()
            addMarkers()
        }
    }

    private fun changeDetailSpeed(){
        // Posts the update and the redraw to the activity's UI thread; without an activity nothing
        // happens.
        activity?.let {
            it.runOnUiThread {
                run {
                    MapStorage(it).updateDetailSpeed()
                    addMarkers()
                }
            }
        }
    }

    private fun changeDeatilIgnition(){
        context?.let {
            MapStorage(it).updateDetailSIgnitionStatus()
            addMarkers()
        }
    }

    // The traffic toggle only reapplies the layer states; markers are not rebuilt.
    private fun setDetailTrafficDay(){
        context?.let {
            MapStorage(it).updateDetailTransito()
            verifyTrafficMapIsEnable()
        }
    }

    // The dialog shows the board, speed and ignition options, and its callbacks route back into
    // changeDetailMap and changeLayer.
    private fun setupButtonLayer(view:View){
        val button = view.findViewById<CardView>(R.id.mapFragmentButtonLayer)

        button.setOnClickListener {
            if(mapView != null) {
                context?.let {
                    val dialog = DialogMapSelectLayer(it)
                    dialog.visibleBoard()
                    dialog.visibleSpeed()
                    dialog.visibleIgnition()
                    dialog.setOnClickDetail { detailSelected ->
                        changeDetailMap(detailSelected)
                    }
                    dialog.setOnClickLayer { layerSelected ->
                        changeLayer(layerSelected)
                    }
                    dialog.show()
                }
            }
        }
    }

    private fun verifyTrafficMapIsEnable(){
        Log.e("BRUNO", "verify traffic mapa")
        // requireContext throws if the fragment is detached when this runs.
        val storage = MapStorage(requireContext()).getPreferenceMap()

        if (storage.isDisplayTrafficMap) {
            enableTrafficInfoMap()
        } else {
            disableTrafficInfoMap()
        }
    }

    fun addMarkers(){
        Log.e("BRUNO", "entrou addMarkers")

         getMarkersTracked()
    }

    // Removes every tracked marker from the scene and clears both lists. It then builds one marker
    // and one coordinate per tracked item with the current preference and adds them all. Without a
    // context nothing is removed or added.
    private fun getMarkersTracked(){
        context?.let {
            for (marker in mapListMarkers) {
                mapView.mapScene.removeMapMarker(marker)
            }

            mapListMarkers.clear()
            listCoordinate.clear()

            val preferenceMap = MapStorage(it).getPreferenceMap()

            for (tracked in trackedList) {
                listCoordinate.add(
                    GeoCoordinates(tracked.latitude, tracked.longitude)
                )

                /** Add marker */
                val mapMarker = tracked.toMapMarker(it, layoutInflater, preferenceMap)
                mapListMarkers.add(mapMarker)
            }

            for (marker in mapListMarkers) {
                Log.e("BRUNO", "entrou addMarkers forEach ${marker.coordinates}")

                mapView.mapScene.addMapMarker(marker)
            }
        }
    }

    private fun boundMap(){
        if(mapView != null){
            // Runs the bound extension in lifecycleScope, so the work is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch { mapView.bound(listCoordinate) }
        }
    }

    private fun setBound(bounding:GeoBox){
        if(mapView != null){
            lifecycleScope.launch { mapView.bound(bounding) }
        }
    }

    private fun getTrackedOfMarkerHash(hash: Int) {
        val tracked = trackedList.firstOrNull { it.hash == hash }
    }

    private fun centerMap(latlon: GeoCoordinates){
        mapView.camera.flyTo(latlon, MapCamera.FlyToOptions())
    }

    private fun executeRequestPointReference(){
        // Above zoom 5 the camera target and the north-east corner are sent to the callback;
        // nothing is sent if the camera has no bounding box. At zoom 4 the empty list reaches
        // populateMapWithPointReference with limitPoints 0, so all drawn point markers are
        // removed.
        if(context != null && ::mapView.isInitialized) {
            if (mapView.camera.state.zoomLevel > 5.0) {
                statusTeste = false

                mapView.camera.boundingBox?.northEastCorner?.let {
                    getPointReference.invoke(
                        mapView.camera.state.targetCoordinates.latitude,
                        mapView.camera.state.targetCoordinates.longitude,
                        it.latitude,
                        it.longitude
                    )
                }
            } else {
                statusTeste = true
                populateMapWithPointReference(mutableListOf())
            }
        }
    }

    private fun getMapGestureListener(){
        // Gestures debounce the request: each pan, double tap or pinch cancels the pending
        // runnable and reposts it, so the request runs 2000 ms after the last gesture. The
        // no-argument Handler uses the looper of the thread that calls this method.
        val runnable = Runnable { executeRequestPointReference() }

        var handler = Handler()
        handler.removeCallbacks(runnable)

        handler.postDelayed(runnable, 2000)

        mapView.gestures.panListener = PanListener{ _, _, _, _ ->
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 2000)
        }
        mapView.gestures.doubleTapListener = DoubleTapListener{
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 2000)
        }
        mapView.gestures.pinchRotateListener = PinchRotateListener{ _, _,_, _,_ ->
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 2000)
        }
    }

    private fun createViewMapOverlay(tracked: ModelTracked): View {
        // With no context, an empty View is returned instead of the overlay.
        context?.let {
            return tracked.toViewMapOverlay(it, layoutInflater, false) { }
        }

        return View(context)
    }

    private fun openMoreDetail(tracked: ModelTracked){
        // The tracked id is passed under the extra key idTracked.
        val intent = Intent(context, DetailTrackedActivity::class.java)
        intent.putExtra("idTracked", tracked.id)

        activity?.let {
            it.startActivity(intent)
        }
    }

    private fun createBitmapMarker(tracked: ModelTracked, preferenceMap: ModelPreferenceMap) = context?.let { tracked.toBitmapMarker(it, layoutInflater, preferenceMap) }

    // Inflates the point layout, writes the description into both title views and shows the second
    // variant on HYBRID_DAY, the first otherwise. INVISIBLE keeps the hidden variant's space, so
    // the bitmap size doesn't depend on the scheme.
    private fun createBitmapPointReference(pointReference: ModelPointReference): Bitmap {
        val view = layoutInflater.inflate(R.layout.map_marker_point_reference, null).apply {
            findViewById<TextViewOutline>(R.id.mapMarkerLayoutPointReferenceTitle).text = pointReference.description
            findViewById<TextViewOutlineTwo>(R.id.mapMarkerLayoutPointReferenceTitleTwo).text = pointReference.description

            val preferenceMap = MapStorage(requireContext()).getPreferenceMap()
            if(preferenceMap.layerSelected == MapScheme.HYBRID_DAY){
                findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.VISIBLE
            }else{
                findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceOne).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.mapMarkerLayoutPointReferenceTwo).visibility = View.INVISIBLE
            }
        }

        return view.toBitmap()
    }

    // Builds a marker for every point and removes the previously drawn ones. It then keeps a
    // subset chosen by zoom, draws that subset, redraws tracked markers and saves the drawn
    // points.
    fun populateMapWithPointReference(listPointReference: List<ModelPointReference>) {

        // Storage is emptied up front and refilled only at the end with drawn points. After an
        // early return or when nothing is drawn, it stays empty.
        pointReferenceStorage.deleteList()
        pointListFiltered.clear()
        listMarkerPointReference.clear()
        
        for (pointReference in listPointReference) {
            if (statusTeste) {
                return
            }

                val cord = GeoCoordinates(pointReference.latitude, pointReference.longitude)
                val mapImage = MapImageFactory.fromBitmap(createBitmapPointReference(pointReference))
                val mapMarker = MapMarker(cord, mapImage)
                listMarkerPointReference.add(mapMarker)
        }

        // Removes the previous selection before the new one is chosen.
        for (item in listaTeste) {
            mapView.mapScene.removeMapMarker(item)
        }
        listaTeste.clear()


        // Limits by zoom: above 5 and below 8 gives 10 points, 8 to below 11 gives 15, 11 to below
        // 15 gives 20, and anything else gives 0.
        val level = mapView.camera.state.zoomLevel
        var limitPoints = 0
        when {
            level > 5 && level < 8 -> limitPoints = 10
            level >= 8 && level < 11 -> limitPoints = 15
            level >= 11 && level < 15 -> limitPoints = 20
        }

        if (limitPoints > 0) {
            val list = listMarkerPointReference

            // The loop runs until limitPoints distinct entries are chosen.
            if (listPointReference.size > limitPoints) {
                // Pick random points until the limit for the current zoom is reached
                while (listaTeste.size < limitPoints) {
                    // The same index picks the marker and its point, which works because both
                    // lists share one order. For example, 40 points at zoom 9 draw 15 random
                    // distinct markers, while 12 points at zoom 9 take the else branch and draw
                    // all 12.
                    val index = Random.nextInt(listPointReference.size)
                    if (listaTeste.contains(list[index])) continue
                    listaTeste.add(list[index])
                    pointListFiltered.add(listPointReference[index])
                }
            } else {
                listaTeste.addAll(list)
                pointListFiltered.addAll(listPointReference)
            }
        } else {
            // A zero limit below 15 means zoom 5 or less: drawn points are cleared and nothing is
            // drawn or saved. At zoom 15 or more every point is drawn.
            if(level < 15){
                for (item in listaTeste) {
                    mapView.mapScene.removeMapMarker(item)
                }
                listaTeste.clear()
                listMarkerPointReference.clear()
                pointListFiltered.clear()
                return
            }else{
                listaTeste.addAll(listMarkerPointReference)
                pointListFiltered.addAll(listPointReference)
            }
        }

        // Adds the chosen point markers, then rebuilds the tracked markers through addMarkers on
        // the UI thread.
        for(marker in listaTeste){
            mapView.mapScene.addMapMarker(marker)
        }
        activity?.runOnUiThread {
            addMarkers()
        }

        // Saves only a non-empty selection; otherwise storage stays as deleteList left it.
        if (pointListFiltered.isNotEmpty()) {
            pointReferenceStorage.saveList(pointListFiltered)
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity is not an AppCompatActivity.
        mapView.onResume()
        (activity as AppCompatActivity).sendTrackerScreenNameAnalytics("Mapa Geral")
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the fragment's destroy to the map view so it can release its resources.
        mapView.onDestroy()
    }

}
