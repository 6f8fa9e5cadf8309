package com.garvatro.fmobile.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.*
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedFuel
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedTemperature
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapView
import android.location.LocationListener
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), LocationListener,
    GuideTourManager.GuideTourListener {

    lateinit var mapView: MapView

    private var preferenceMap: ModelPreferenceMap? = null

    private var onGetListTracked: (() -> Unit)? = null
    private var onGetPointReference: ((Double, Double, Double, Double) -> Unit)? = null
    private var onOpenOtherMaps: ((ModelTracked) -> Unit)? = null

    private var adapterTemperature: AdapterTrackedTemperature? = null
    private var adapterFuel: AdapterTrackedFuel? = null

    var tracked: ModelTracked? = null
    val trackedList = mutableListOf<ModelTracked>()
    private var loadingLayout: FrameLayout? = null
    private var frozenLayout: FrameLayout? = null
    private var frozenLayoutGuideTour: FrameLayout? = null
    private var frozenLayoutGuideTour2: FrameLayout? = null
    private var tokenStorage: TokenStorage? = null
    private val listActions = mutableListOf<Int>()

    private var isFavoritedMap = false
    var openTracked = false
    val geoCoordinatesList = mutableListOf<GeoCoordinates>()
    var trackedMarkerList = mutableListOf<MapMarker>()

    private var pointReferenceStorage: PointReferenceStorage? = null

    private fun setupBatteryTracked() {
        when {
            // The voltage branch always uses the high colours. A null preference matches neither
            // branch and falls through to else.
            tracked?.isBatteryVoltagePreference == true && tracked?.batteryVoltage != null -> {
                binding.fragmentMapIconBattery
                    .setImageResource(R.drawable.ic_battery_voltage)
                binding.fragmentMapLayoutBattery.visibility = View.VISIBLE
                binding.fragmentMapTextBattery.text = "${tracked?.batteryVoltage}"
                binding.fragmentMapLayoutBattery.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorCardHigh)
                )
                binding.fragmentMapIconBattery.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorBatteryHigh)
                )
                binding.fragmentMapTextBattery.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorBatteryHigh)
                )
            }
            tracked?.isBatteryVoltagePreference == false && tracked?.batteryPercent != null -> {
                binding.fragmentMapIconBattery
                    .setImageResource(R.drawable.ic_battery_percent)
                binding.fragmentMapLayoutBattery.visibility = View.VISIBLE
                binding.fragmentMapTextBattery.text = "${tracked?.batteryPercent}%"

                when {
                    // Thresholds: below 20 shows the low colours, 20 to 49 the middle ones, and 50
                    // or more the high ones. For example, 19 is low, 20 is middle and 50 is high.
                    tracked!!.batteryPercent!! < 20 -> {
                        binding.fragmentMapLayoutBattery.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorCardless)
                        )
                        binding.fragmentMapIconBattery.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.colorBatteryless)
                        )
                        binding.fragmentMapTextBattery.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorBatteryless)
                        )
                    }
                    tracked!!.batteryPercent!! < 50 -> {
                        binding.fragmentMapLayoutBattery.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorCardMiddle)
                        )
                        binding.fragmentMapIconBattery.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.colorBaterryMiddle)
                        )
                        binding.fragmentMapTextBattery.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorBaterryMiddle)
                        )
                    }
                    else -> {
                        binding.fragmentMapLayoutBattery.setCardBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.colorCardHigh)
                        )
                        binding.fragmentMapIconBattery.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.colorBatteryHigh)
                        )
                        binding.fragmentMapTextBattery.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorBatteryHigh)
                        )
                    }
                }
            }
            else -> if (tracked != null) {
                binding.fragmentMapLayoutBattery.visibility = View.GONE
            }
        }
    }

    private fun setupTemperature() {
        val temperatureValues = validTemperatureValues(tracked?.temperatureValues)

        if (!temperatureValues.isNullOrEmpty()) {
            val context = requireContext()
            val tokenStorage = TokenStorage(context)
            val scopes = tokenStorage.stringScopes

            // Temperatures show only when the stored scopes include 20. Scopes are read from a new
            // TokenStorage on each call, not from listActions.
            if (scopes.contains(20) && temperatureValues.isNotEmpty()) {
                binding.fragmentMapLayoutTemperature.visibility = View.VISIBLE
                adapterTemperature = AdapterTrackedTemperature(context, temperatureValues)
                binding.fragmentMapTemperatureRecyclerview.adapter = adapterTemperature
            } else {
                binding.fragmentMapLayoutTemperature.visibility = View.GONE
            }
        } else {
            binding.fragmentMapLayoutTemperature.visibility = View.GONE
        }
    }

    private fun setupFuel() {
        val fuels = tracked?.fuel_values

        if (!fuels.isNullOrEmpty()) {
            val context = requireContext()
            val tokenStorage = TokenStorage(context)
            val scopes = tokenStorage.stringScopes

            // Same scope check as for temperatures: fuel shows only when the stored scopes include
            // 20.
            if (scopes.contains(20) && fuels.isNotEmpty()) {
                binding.fragmentMapLayoutFuel.visibility = View.VISIBLE
                adapterFuel = AdapterTrackedFuel(context, fuels)
                binding.fragmentMapFuelRecyclerview.adapter = adapterFuel
            } else {
                binding.fragmentMapLayoutFuel.visibility = View.GONE
            }
        } else {
            binding.fragmentMapLayoutFuel.visibility = View.GONE
        }
    }

    private fun initializeMap(savedInstanceState: Bundle?) {
        mapView = binding.mapFragmentMap
        mapView.onCreate(savedInstanceState)
        initMap(mapView, mapView, geoCoordinatesList, settingGeoCoordinateList(), null)
        // Traffic and marker alignment wait for the ready callback, which runs after onCreate and
        // initMap.
        mapView.setOnReadyListener {
            mapView.onResume()
            verifyTrafficMapIsEnable()
            setupAlignMarkers()
        }
    }

    private fun settingGeoCoordinateList(): GeoCoordinates? {
        var initialGeoCoordinate: GeoCoordinates? = null
        if (trackedList.isNotEmpty()) {
            trackedList.forEach {
                geoCoordinatesList.add(
                    GeoCoordinates(
                        it.latitude,
                        it.longitude
                    )
                )
            }
            // Non-empty with fewer than two points means exactly one tracked: it becomes the
            // initial centre and the list is emptied. For example, one tracked returns its
            // coordinate with an empty list, while three trackeds return null and keep three
            // points.
            if (geoCoordinatesList.size < 2) {
                initialGeoCoordinate = geoCoordinatesList.first()
                geoCoordinatesList.clear()
            }
        }

        return initialGeoCoordinate
    }

    private fun bindingFrameLayouts() {
        loadingLayout = binding.mapFragmentLoading
        frozenLayout = binding.mapFragmentFreezed
        frozenLayoutGuideTour = binding.frozenLayoutGuideTour
        frozenLayoutGuideTour2 = binding.frozenLayoutGuideTour2
    }

    private fun getTokenStorage() {
        tokenStorage = TokenStorage(requireContext())
        listActions.addAll(tokenStorage!!.stringScopes)
    }

    fun updateMarkers(
        modelTracked: ModelTracked,
        isNotAddressAndFavorite: Boolean = false
    ) {
        // When the fragment has no context, nothing runs, not even verifyAutomaticUpdate. An
        // unknown id or a missing marker skips the update, but verifyAutomaticUpdate still runs.
        context?.let { context ->
            lifecycleScope.launch {
                val trackedFound = trackedList.find { it.id == modelTracked.id }
                if (trackedFound != null) {
                    val preferenceStorage = MapStorage(context)
                    val preferenceMap = preferenceStorage.getPreferenceMap()
                    // Markers are matched to trackeds through the hashCode value stored in each
                    // tracked's hash field, not by id.
                    val trackedMarker = trackedMarkerList.find { it.hashCode() == trackedFound.hash }

                    if (trackedMarker != null) {
                        // Atualiza valores básicos
                        geoCoordinatesList.remove(trackedMarker.coordinates)
                        // lastCommunication is compared before update() runs on trackedFound,
                        // while it still holds the previously stored value.
                        if (isNotAddressAndFavorite && modelTracked.lastCommunication != trackedFound.lastCommunication) {
                            addLastEvents(trackedFound, trackedFound)
                        }
                        update(trackedFound, modelTracked, isNotAddressAndFavorite)

                        trackedMarker.update(
                            trackedFound.toMapMarker(
                                context,
                                layoutInflater,
                                preferenceMap
                            )
                        )
                        // Records the marker's hash again after the update, so the next hashCode
                        // lookup still matches this tracked.
                        updateHash(trackedFound, trackedMarker.hashCode())

                        val latLng = GeoCoordinates(
                            trackedFound.latitude,
                            trackedFound.longitude
                        )
                        geoCoordinatesList.add(latLng)

                        if (tracked != null) {
                            if (modelTracked.id == tracked!!.id) {
                                if (isNotAddressAndFavorite && modelTracked.lastCommunication != tracked!!.lastCommunication && tracked != null)
                                    addLastEvents(tracked!!, tracked!!)
                                update(tracked!!, modelTracked, isNotAddressAndFavorite)
                                updateHash(tracked!!, trackedMarker.hashCode())
                                populateView()
                                // && binds tighter than ||, so this reads (sheet not collapsed &&
                                // !openTracked) || isDisplayLastPosition; with
                                // isDisplayLastPosition set, the map recentres even while the
                                // sheet is collapsed.
                                if (BottomSheetBehavior.from(binding.sheet).state != BottomSheetBehavior.STATE_COLLAPSED && !openTracked || preferenceMap.isDisplayLastPosition) {
                                    centerMap(
                                        GeoCoordinates(
                                            trackedFound.latitude,
                                            trackedFound.longitude
                                        )
                                    )
                                    if (isNotAddressAndFavorite) executeRequestAddressAndPointReference()
                                }
                                setupLastPositions(true)
                            }
                        }
                    }
                }

                verifyAutomaticUpdate()
            }
        }
    }

    fun setOnGetTrackedList(onGetListTracked: () -> Unit) {
        this.onGetListTracked = onGetListTracked
    }

    fun setOnOpenOtherMaps(onOpenOtherMaps: (ModelTracked) -> Unit) {
        this.onOpenOtherMaps = onOpenOtherMaps
    }

    fun setOnGetPointReference(onGetPointReference: (Double, Double, Double, Double) -> Unit
    ) {
        this.onGetPointReference = onGetPointReference
    }

    fun getNumberTrackeds(): Int {
        return trackedList.size
    }

    private fun getPointReferenceStorage() {
        context?.let {
            pointReferenceStorage = PointReferenceStorage(it)
        }
    }

    private fun getAllTrackedStorage() {
        context?.let { context ->
            Log.i(
                "FragmentGeneralMap",
                "1 - getAllTrackedStorage: ${trackedList.size}"
            )
            // Replaces the list contents from the favorites storage or the full storage, depending
            // on isFavoritedMap.
            trackedList.clear()
            val storageList = if (isFavoritedMap) FavoritesListStorage(context).list else TrackedListStorage(context).list
            trackedList.addAll(storageList)
            val trackedFound = trackedList.find { it.id == tracked?.id }
            // Refreshes the selected tracked from its stored copy when it is still present in the
            // list.
            if (trackedFound != null && tracked != null) update(tracked!!, trackedFound)
            verifyAutomaticUpdate()
            Log.e(
                "FragmentGeneralMap",
                "2 - getAllTrackedStorage: ${trackedList.size}"
            )
        }
    }

    private fun verifyAutomaticUpdate() {
        context?.let { context ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                lifecycleScope.launch {
                    // Automatic reconnect only while fewer than 300 trackeds are stored
                    if (isAdded) applicationAutomaticUpdate?.setupAutomaticReconnect(
                        TrackedListStorage(context).list.size < 300
                    )
                }
        }
    }

    internal fun setupCenterBoundMap() {
        // mapView is lateinit and is assigned only in initializeMap, so reading it earlier would
        // throw UninitializedPropertyAccessException.
        if (this::mapView.isInitialized)
            centerBoundMap()
    }
}
