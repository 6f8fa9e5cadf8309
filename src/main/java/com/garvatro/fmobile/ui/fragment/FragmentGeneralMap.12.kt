package com.garvatro.fmobile.ui.fragment

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay
import com.garvatro.fmobile.model.ModelHeaderResumeDay
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.util.GuideTourManager
import com.here.sdk.core.Color
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {

    companion object {

        var HAS_BUTTON_CLICKED = 0

        var BUTTON_MAIN_MENU = 0

        var BUTTON_OPTIONS_MENU = 0

        var keepOpen = false
    }

    private lateinit var trackedCluster: MapMarkerCluster
    lateinit var mapView: MapView
    var tracked: ModelTracked? = null


    private var newResumeDay = false
    var trackedMarkerList: MutableList<MapMarker> = ArrayList()

    private fun resetAndPopulateMapWithClusterTrackeds() {
        // Does nothing until setupClusterTrackeds has created the cluster and the map view exists.
        if (::mapView.isInitialized && ::trackedCluster.isInitialized) {
            // Markers are taken off both the scene and the cluster first, so re-adding them
            // through either path never shows a marker twice.
            mapView.mapScene.removeMapMarkers(trackedMarkerList)
            mapView.mapScene.removeMapMarkerCluster(trackedCluster)
            trackedCluster.removeAllMapMarkers()
            // The isHighlight terms cancel out, so this branch runs exactly when isClustered is
            // true, and the one below exactly when it is false.
            if (isHighlight && isClustered || !isHighlight && isClustered) {
                for (marker in trackedMarkerList) {
                    trackedCluster.addMapMarker(marker)
                }
                mapView.mapScene.addMapMarkerCluster(trackedCluster)
                hideLoading()
            }
            if (isHighlight && !isClustered || !isHighlight && !isClustered) {
                for (marker in trackedMarkerList) {
                    mapView.mapScene.addMapMarker(marker)
                    hideLoading()
                }
            }
        }
    }

    private var isClustered = false


    private var isHighlight = false


    private fun setupClusterTrackeds() {
        // Take the old cluster off the scene before it is replaced, so repeated calls don't leave
        // a stale cluster drawn.
        if (::trackedCluster.isInitialized) {
            mapView.mapScene.removeMapMarkerCluster(trackedCluster)
        }
        val counterStyleWithOverMaxCount = MapMarkerCluster.CounterStyle()
        counterStyleWithOverMaxCount.fontSize = 31.0
        counterStyleWithOverMaxCount.maxCountNumber = 9999
        // Counts above 9999 show this text instead of the number.
        counterStyleWithOverMaxCount.aboveMaxText = "+9999"

        val mapStorage = MapStorage(requireContext())
        val layerSelected = mapStorage.getPreferenceMap().layerSelected

        if (layerSelected == MapScheme.HYBRID_DAY) {
            trackedImageCluster = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.ic_cluster_tracked_layer_satellite
            )
            // Float.MIN_VALUE is the smallest positive float, so the RGB parts are effectively 0,
            // with full alpha.
            counterStyleWithOverMaxCount.textColor = Color(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, 1f)
        } else {
            trackedImageCluster = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.ic_cluster_tracked_layer_default
            )
            // Each RGB part here is Float.MAX_VALUE, with full alpha.
            counterStyleWithOverMaxCount.textColor = Color(
                3.4028235E38f,
                3.4028235E38f,
                3.4028235E38f,
                1f
            )
        }

        val imageStyle = MapMarkerCluster.ImageStyle(trackedImageCluster)
        trackedCluster = MapMarkerCluster(imageStyle, counterStyleWithOverMaxCount)

        // Adicione o cluster ao mapa
        mapView.mapScene.addMapMarkerCluster(trackedCluster)
    }


    private lateinit var trackedImageCluster: MapImage

    fun onResponseRequestResumeDay(dataPeriodResumeDay: ModelDetailPeriodResumeDay) {

        lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until the fragment is at least RESUMED, so the binding views are touched
            // only while the screen is shown.
            lifecycle.withResumed {
                // A trackedId of 0 means there is no summary, so placeholders are shown.
                if (dataPeriodResumeDay.trackedId == 0) {
                    showEmptyResumeDay()
                } else {

                    // Responses for a different tracked item than the one selected now are
                    // ignored.
                    if (tracked?.id == dataPeriodResumeDay.trackedId) {
                        val distancePerDay = binding!!.fragmentMapItemEventsDistanceTraveled
                        val onTimeValue = binding!!.fragmentMapItemEventsOnTime
                        val idleTimeValue = binding!!.fragmentMapItemEventsIdleTime
                        val quantityFuelValue = binding!!.fragmentMapItemEventsQuantityFuel
                        val costFuelValue = binding!!.fragmentMapItemEventsCostFuel
                        val quantityEvents = binding!!.fragmentMapItemEventsQuantityEvents

                        tracked?.let { trackedNonNull ->
                            ModelHeaderResumeDay(
                                trackedNonNull,
                                dataPeriodResumeDay.odometer,
                                dataPeriodResumeDay.onTime,
                                dataPeriodResumeDay.idleTime,
                                dataPeriodResumeDay.fuelQuantity,
                                dataPeriodResumeDay.cost,
                                dataPeriodResumeDay.movementQuantity,
                                dataPeriodResumeDay.stopQuantity
                            ).run {
                                distancePerDay.text = "$distanceTraveled Km"
                                onTimeValue.text = onTime
                                idleTimeValue.text = idleTime

                                // A null quantity shows "-", for example 12.5 becomes "12.5 L".
                                val quantityFuelTextValue = quantityFuel?.let { "${it.toString()} L" } ?: "-"
                                quantityFuelValue.text = quantityFuelTextValue

                                val unidadeMonetaria = context?.getString(R.string.unidadeMonetária)

                                val valueCostFuel = costFuel?.let { "$unidadeMonetaria ${it.toString()}" } ?: "-"
                                costFuelValue.text = valueCostFuel

                                val texto = context?.getString(R.string.totalizadoheaderEvents)
                                // Fills $1 to $4 in the string resource, and the plural "s" is
                                // added only for counts above 1, so 0 and 1 stay singular. For
                                // example, off=3 and on=1 give "3", "s", "1", "".
                                val quantidadesEvento: String? = texto
                                    ?.replace("\$1", countOffState.toString())
                                    ?.replace("\$2", if (countOffState > 1) "s" else "")
                                    ?.replace("\$3", countOnState.toString())
                                    ?.replace("\$4", if (countOnState > 1) "s" else "")
                                quantityEvents.text = quantidadesEvento
                                quantityEvents.visibility = View.VISIBLE
                                binding!!.skeletonResumeDay.showOriginal()
                            }
                        }
                        // Cleared only when the response matched the selected tracked item.
                        newResumeDay = false
                    }
                }
            }
        }
    }

    /**
     * Shows "-" in every field, hides the events line and swaps the skeleton for the real views.
     */
    fun showEmptyResumeDay() {
        binding!!.fragmentMapItemEventsDistanceTraveled.text = "-"
        binding!!.fragmentMapItemEventsOnTime.text = "-"
        binding!!.fragmentMapItemEventsIdleTime.text = "-"
        binding!!.fragmentMapItemEventsQuantityFuel.text = "-"
        binding!!.fragmentMapItemEventsCostFuel.text = "-"
        binding!!.fragmentMapItemEventsQuantityEvents.text = ""
        binding!!.fragmentMapItemEventsQuantityEvents.visibility = View.GONE
        binding!!.skeletonResumeDay.showOriginal()
    }

    override fun onLocationChanged(location: Location) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                // Location updates are handled only once the fragment is resumed.
                launch {
                    handleLocation(location)
                }
            }
        }
    }

    private fun getMarginTopBetweenButtons(numberSpace: Int): Int {
        // Each step is 40 + 12 = 52, so n=0 gives 52 and n=2 gives 156.
        return (numberSpace + 1) * 40 + ((numberSpace + 1) * 12)
    }


    /**
     * Provider events need no action, and only onLocationChanged is used.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

}
