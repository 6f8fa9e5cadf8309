package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMarker3dStateIgnition
import com.garvatro.fmobile.extension.toMarkerClickEffect
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.extension.updateHash
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.service.LocalizationManager
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.util.GuideTourManager
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Map screen that listens for location updates and guide tour events while drawing tracked units,
 * reference points and the last-positions route.
 */
class FragmentGeneralMap : Fragment(), LocationListener, GuideTourManager.GuideTourListener {

    private lateinit var preferenceMap: ModelPreferenceMap

    var tracked: ModelTracked? = null
    lateinit var mapView: MapView
    lateinit var pointReferenceStorage: PointReferenceStorage
    lateinit var geoPolilyne: GeoPolyline
    lateinit var mapArrow: MapPolyline

    /**
     * Counts every last event processed by setupLastPositions and is not reset there. The route
     * polyline is drawn only once this exceeds 1.
     */
    var lastPolilyne = 0
    lateinit var locationIndicator: LocationIndicator
    private lateinit var localizationManager: LocalizationManager
    var centerLocationIndicator: Boolean = false

    val trackedList = mutableListOf<ModelTracked>()
    var trackedMarkerList = mutableListOf<MapMarker>()
    val lastEventsMarkerList: MutableList<MapMarker> = mutableListOf()
    val lastEventsMarker3DList: MutableList<MapMarker3D> = mutableListOf()

    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            // The scene loads asynchronously, so onResume runs only after the new scheme is ready.
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                mapView.onResume()
            }
            context?.let { activity -> MapStorage(activity).updateLayerSelected(MapScheme.NORMAL_DAY) }
        }
        // Runs even when mapView is not initialized. It is guarded only by context and
        // pointReferenceStorage.
        callUpdatePointsReference()
    }

    private fun setLayerHybridDay() {

        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) {
                mapView.onResume()
            }
            context?.let { activity -> MapStorage(activity).updateLayerSelected(MapScheme.HYBRID_DAY) }
        }
        callUpdatePointsReference()
    }

    /**
     * Layer codes: 1 normal, 2 hybrid, 3 traffic. Any other value changes no layer, but clusters
     * are still rebuilt.
     */
    private fun changeLayer(layer: Int) {
        if (::mapView.isInitialized){
            when (layer) {
                1 -> setLayerNormalDay()
                2 -> setLayerHybridDay()
                3 -> setDetailTrafficDay()
            }

            setupClusterTrackeds()
            resetAndPopulateMapWithClusterTrackeds()
        }
    }

    private fun callUpdatePointsReference() {
        // Works on a copy of the stored list.
        if (context != null && ::pointReferenceStorage.isInitialized) {
            populateMapWithPointReference(pointReferenceStorage.list.toMutableList())
        }
    }

    private fun enableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            val mapFeatures = HashMap<String, String>()
            mapFeatures["traffic flow"] = "with free flow"
            mapFeatures["traffic incidents"] = "all"
            mapFeatures["environmental zones"] = "all"
            mapFeatures["congestion zones"] = "all"
            mapView.mapScene.enableFeatures(mapFeatures)
        }
    }

    private fun disableTrafficInfoMap() {
        if (::mapView.isInitialized) {
            // These keys must match the ones enabled in enableTrafficInfoMap, or some layers would
            // stay on.
            val featuresToDisable = mutableListOf("traffic flow", "traffic incidents", "environmental zones", "congestion zones")
            mapView.mapScene.disableFeatures(featuresToDisable)
        }
    }

    /**
     * Detail codes 1–4 and 11–13. Unknown codes are ignored.
     */
    private fun changeDetailMap(detailClicked: Int) {
        if (::mapView.isInitialized) {
            when (detailClicked) {
                1 -> changeDetailBoard()
                2 -> changeDetailSpeed()
                3 -> setDetailTrafficDay()
                4 -> changeDetailDescription()
                11 -> changeDeatilIgnition()
                12 -> changePreferenceDisplayLastPosition()
                13 -> changeLocationIndicator()
            }
        }
    }

    private fun changeLocationIndicator() {
        if (::mapView.isInitialized) {
            // Toggles the stored flag, then reads it back to decide whether to start or stop
            // location updates.
            MapStorage(requireContext()).updateLocationIndicator()
            if (MapStorage(requireContext()).preferenceMap.isLocationIndicator) {
                centerLocationIndicator = true
                startLocalizationManager()
            } else {
                centerLocationIndicator = false
                if (::localizationManager.isInitialized) {
                    localizationManager.stopLocationListener()
                }
                if (::locationIndicator.isInitialized) {
                    locationIndicator.disable()
                }
            }
        }
    }

    private fun changePreferenceDisplayLastPosition() {
        if (::mapView.isInitialized) {
            MapStorage(requireContext()).updateLastPosition()
            setupLastPositions(true)
        }
    }

    private fun changeClusterMap(clustered: Boolean) {
        context?.let { MapStorage(it).updateClusterMap(clustered) }
    }

    private fun changeHighlight(single: Boolean) {
        context?.let { MapStorage(it).updateSingleMap(single) }
    }

    fun changeFavoritesMap(favorited: Boolean) {
        context?.let { MapStorage(it).updateFavoritesMap(favorited) }
    }

    private fun changeDetailBoard() {
        context?.let {
            MapStorage(it).updateDetailBoard()
            addMapMarkers()
        }
    }

    private fun changeDetailDescription() {
        context?.let {
            MapStorage(it).updateDetailDescription()
            addMapMarkers()
        }
    }

    private fun changeDetailSpeed() {
        activity?.let { activity ->
            activity.runOnUiThread {
                MapStorage(activity).updateDetailSpeed()
                addMapMarkers()
            }
        }
    }

    private fun changeDeatilIgnition() {
        context?.let {
            MapStorage(it).updateDetailSIgnitionStatus()
            addMapMarkers()
        }
    }

    private fun setDetailTrafficDay() {
        context?.let {
            MapStorage(it).updateDetailTransito()
            verifyTrafficMapIsEnable()
        }
    }

    private fun verifyTrafficMapIsEnable(){
        if (MapStorage(requireContext()).preferenceMap.isDisplayTrafficMap){
            enableTrafficInfoMap()
        } else {
            disableTrafficInfoMap()
        }
    }


    internal fun setupLastPositions(isUpdate: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The block is suspended until the fragment is at least RESUMED, so the map and
            // layoutInflater are used only in that state.
            lifecycle.withResumed {
                context?.let { context ->
                    val preference = MapStorage(context).preferenceMap
                    tracked?.let { tracked ->
                        val trackedClicked = trackedList.find { it.id == tracked.id }
                        trackedClicked?.let {
                            val waySum = arrayListOf<GeoCoordinates>()
                            val markerClicked = trackedMarkerList.find { it.hashCode() == trackedClicked.hash }
                            markerClicked?.let { marker ->
                                if (::mapView.isInitialized) {
                                    // Local copy so the nested lambdas below use one MapView
                                    // reference.
                                    val mapView = mapView

                                    // Remover popup da última posição
                                    disablePopupLastPosition()

                                    // Remover marcadores existentes
                                    lastEventsMarkerList.forEach { mapView.mapScene.removeMapMarker(it) }
                                    lastEventsMarker3DList.forEach { mapView.mapScene.removeMapMarker3d(it) }

                                    // Garantir que só uma polilinha seja desenhada
                                    if (::mapArrow.isInitialized) {
                                        mapView.mapScene.removeMapPolyline(mapArrow)
                                    }

                                    // Rota e marcadores só são construídos com a preferência habilitada
                                    if (preference.isDisplayLastPosition == true) {
                                        lastEventsMarkerList.clear()
                                        lastEventsMarker3DList.clear()

                                        // The route always starts at the unit's current position.
                                        val reference = GeoCoordinates(it.latitude, it.longitude)
                                        waySum.add(reference)
                                        it.lastEvents?.let { lastEvents ->
                                            lastEvents.forEach { position ->
                                                val index = lastEvents.indexOf(position)
                                                // Each 3D marker points from the previous event. For
                                                // events [A, B, C]: A uses the current position, B
                                                // uses A, and C uses B.
                                                val lastReference = if (index > 0) {
                                                    val coordReference =
                                                        GeoCoordinates(lastEvents[index - 1].latitude, lastEvents[index - 1].longitude)
                                                    coordReference
                                                } else {
                                                    val coordReference = GeoCoordinates(it.latitude, it.longitude)
                                                    coordReference
                                                }

                                                // No máximo três posições anteriores recebem marcadores
                                                if (lastEventsMarkerList.size < 3) {
                                                    lastEventsMarker3DList.add(position.toMarker3dStateIgnition(layoutInflater, lastReference))
                                                    lastEventsMarkerList.add(position.toMarkerClickEffect(layoutInflater))

                                                    waySum.add(GeoCoordinates(position.latitude, position.longitude))
                                                }

                                                lastPolilyne++
                                            }
                                        }

                                        // True when no event has ignition on with a nonzero speed.
                                        // An empty list gives true. A null lastEvents gives false.
                                        val isStopped = it.lastEvents?.none { event -> event.ignition && event.speed != 0 } == true

                                        // The route is rebuilt only on updates for a moving unit.
                                        // It is launched separately so this block does not wait
                                        // for it.
                                        if (isUpdate && !isStopped){
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                setupLastPositionsRoute(waySum, mapView)
                                            }
                                        }
                                        // Atualizar o mapa com a rota construída
                                        if (lastPolilyne > 1) {
                                            try {
                                                // Kept in a field so the next call can remove it
                                                // before drawing again.
                                                geoPolilyne = GeoPolyline(waySum)
                                                val lineWidth = resources.getDimension(R.dimen.widthPolylineRouteEvents)
                                                val lineColor = Color.valueOf(0f, 0.570f, 114f, 238f)
                                                mapArrow = MapPolyline(
                                                    geoPolilyne,
                                                    MapPolyline.SolidRepresentation(
                                                        MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, lineWidth.toDouble()),
                                                        lineColor,
                                                        LineCap.ROUND
                                                    )
                                                )
                                                mapView.mapScene.addMapPolyline(mapArrow)
                                            } catch (e: InstantiationErrorException) {
                                                // Leaves the whole block. The event markers are not
                                                // added and the unit's marker is not updated.
                                                return@withResumed
                                            }
                                        }

                                        // Adicionar marcadores
                                        lastEventsMarker3DList.forEach { mapView.mapScene.addMapMarker3d(it) }
                                        lastEventsMarkerList.forEach { mapView.mapScene.addMapMarker(it) }
                                    }

                                    // Atualizar o marcador original
                                    marker.update(it.toMapMarker(context, layoutInflater, preference))
                                    it.updateHash(marker.hashCode())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
