package com.garvatro.fmobile.ui.fragment

import android.Manifest
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.faltenreich.skeletonlayout.Skeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentGeneralMapBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.model.ChildButtonInfo
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.service.LocalizationManager
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment
import com.garvatro.fmobile.ui.expandableListView.adapter.ExpandableListAdapter
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedFuel
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedTemperature
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.search.Place
import com.here.sdk.search.ResponseDetails
import com.here.sdk.search.SearchCallbackExtended
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchError
import java.util.Calendar
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {

    private var _binding: FragmentGeneralMapBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so use it only after onCreateView has
     * inflated the layout.
     */
    private val binding get() = _binding!!

    internal lateinit var mapView: MapView
    private lateinit var localizationManager: LocalizationManager
    internal lateinit var pointReferenceStorage: PointReferenceStorage

    internal val trackedList: MutableList<ModelTracked> = mutableListOf()
    internal var trackedMarkerList: MutableList<MapMarker> = mutableListOf()
    internal val lastEventsMarkerList: MutableList<MapMarker> = mutableListOf()
    internal val lastEventsMarker3DList: MutableList<MapMarker3D> = mutableListOf()

    internal var animatorSet: AnimatorSet? = null
    internal var tracked: ModelTracked? = null

    // marker cluster tracked
    private var trackedImageCluster: MapImage? = null
    private var trackedCluster: MapMarkerCluster? = null

    internal var pointReferenceImageCluster: MapImage? = null
    internal var pointReferenceCluster: MapMarkerCluster? = null

    companion object {
        /**
         * Detail and layer constants reuse the same numbers (1, 2 and 3 appear in both groups), so
         * a value means something only within its own group.
         */
        const val TRACKED_DETAIL_BOARD = 1
        const val TRACKED_DETAIL_SPEED = 2
        const val TRACKED_DETAIL_DESCRIPTION = 4
        const val TRACKED_DETAIL_IGNITION = 11
        const val MAP_DETAIL_LAST_POSITION = 12
        const val MAP_LOCATION_INDICATOR = 13
        private var HAS_BUTTON_CLICKED = 3
        const val MAP_LAYER_DEFAULT = 1
        const val MAP_LAYER_SATELLITE = 2
        const val MAP_LAYER_TRANSITO = 3
        private var BUTTON_MAIN_MENU = 0
        private var BUTTON_OPTIONS_MENU = 1
        /**
         * These companion vars are shared by every instance of this fragment and keep their values
         * when the fragment is recreated in the same process.
         */
        private var keepOpen = false
    }

    private var adapterTemperature: AdapterTrackedTemperature? = null
    private var adapterFuel: AdapterTrackedFuel? = null
    internal val geoCoordinatesList: MutableList<GeoCoordinates> = mutableListOf()
    internal var mapArrow: MapPolyline? = null
    internal var geoPolilyne: GeoPolyline? = null
    internal var lastPolilyne = 0

    private var guideTourStorage: GuideTourStorage? = null

    internal var startAnimation = false
    /**
     * Animation duration in milliseconds.
     */
    internal val timeAnimation = 750L

    private var isHighlight = false

    internal var oldStateBottomSheet = 0

    private var guideTourManager: GuideTourManager? = null
    private var frozenLayout: FrameLayout? = null
    private var frozenLayoutGuideTour: FrameLayout? = null
    private var frozenLayoutGuideTour2: FrameLayout? = null
    internal var buttonXFromGuideTour: LinearLayoutCompat? = null
    private var guideStepList: List<Pair<View, DialogGuideTourFragment.GuideStep>>? = null

    internal var openTracked = false
    internal var statusTeste = false

    private var preferenceMap: ModelPreferenceMap? = null

    internal var locationIndicator: LocationIndicator? = null
    internal var centerLocationIndicator = false

    internal var freeZoomCluster = true

    private var preferenceMapLayear = MapScheme.NORMAL_DAY

    private val listActions: MutableList<Int> = mutableListOf()
    private var haveActionList = true

    internal var newResumeDay = true
    private var onGetPointReference: ((Double, Double, Double, Double) -> Unit)? = null
    private var onGetListTracked: (() -> Unit)? = null
    private var onOpenOtherMaps: ((ModelTracked) -> Unit)? = null

    internal var dateStartLastHours = ""
    internal var dateEndLastHours = ""

    private var tokenStorage: TokenStorage? = null

    private var isClustered = true

    /**
     * Color resources for the selected and unselected state of the option buttons.
     */
    private val resIDSelected = R.color.colorAccent
    private val resIDDefault = R.color.colorTextHint
    private val childButtonsMap = mutableMapOf<Int, ChildButtonInfo>()

    private var searchEngine: SearchEngine? = null

    private var isPointReference = false
    private var pointReference: ModelPointReference? = null
    private var mapPopupPointReference: View? = null
    private var mapShowPopupPointReference = false

    private var skeleton: Skeleton? = null

    private var adapterDropdownMenu: ExpandableListAdapter? = null
    internal lateinit var expandableListView: ExpandableListView
    private var isGroupExpanded = false
    private var isFavoritedMap = false

    private var dialogCalendar: Dialog? = null
    private var calendarView: CalendarDialog? = null
    internal lateinit var calendar: Calendar
    private var sharedPreferences: SharedPreferences? = null

    private var lastPosition: ModelLastPosition? = null
    private var popupLastPosition: View? = null

    private var showAndHideLastPosition = false

    private var zoomStart: Double = 0.0

    // Reverse-geocoding result: sets the point reference address or shows the last-position popup
    private val addressSearchCallback: SearchCallbackExtended = object : SearchCallbackExtended {
        override fun onSearchExtendedCompleted(
            searchError: SearchError?, list: List<Place>?, responseDetails: ResponseDetails?
        ) {
            // On a search error no address is written, and the point reference popup is shown even
            // when the search was for a last position.
            if (searchError != null) {
                showMapPopupPointReference()
                return
            }
            // Fallback text used when the search returns a null or empty list.
            var address = getString(R.string.nenhumEnderecoEncontrado)
            if (!list.isNullOrEmpty()) {
                // Only the first place is used.
                address = list[0]?.address?.addressText.toString()
            }
            // isPointReference decides where the address goes: into the point reference popup, or
            // otherwise into the last-position popup.
            if (isPointReference) {
                pointReference?.address = address
                showMapPopupPointReference()
                return
            }
            showPopupLastPosition(address)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment's view is attached to the container for it.
        _binding = FragmentGeneralMapBinding.inflate(inflater, container, false)

        val root = binding.root

        executeRequestScopePermissions()

        getPreferenceMaps()

        getTokenStorage()

        methodListItemInsert()

        setupBottomSheet()

        initializeMap(savedInstanceState)

        setupClusterTrackeds()

        setupCenterBoundMap()

        bindingFrameLayouts()

        getPointReferenceStorage()

        showLoading()

        setupOpenDatePicker()

        setupOptionViewMore()

        setupManualUpdate()

        setupAdapterExpandableList()

        setupGroupListener()

        setupChildListener()

        setupMapOptionsMenu()

        setupButtonMapOptionsMenu(requireContext())

        updateMapItens()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val storage = MapStorage(requireContext())
        // Only the stored preference is checked here; checkLocationPermission also requires the
        // location permission.
        if (storage.preferenceMap.isLocationIndicator) {
            startLocalizationManager()
        }
    }

    override fun onResume() {
        // Cleared on every resume, before the last positions are reloaded below.
        dateStartLastHours = ""
        dateEndLastHours = ""

        (activity as AppCompatActivity).sendTrackerScreenNameAnalytics("Mapa Geral")
        // mapView is lateinit; this check keeps onResume from throwing
        // UninitializedPropertyAccessException if the map was never assigned.
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
        setupLastPositions(true)
        setupCollapseGroupExpandableList()
        startGuideTour()
        checkReturnResumeDay()

        // Refresh once, then clear the shared flag so later resumes skip it until something sets
        // it again.
        if (HomeActivity.refreshOnResume) {
            refreshItems()
            HomeActivity.refreshOnResume = false
        }

        super.onResume()
    }

    private fun checkReturnResumeDay() {
        // The resume-day request runs only while the bottom sheet is expanded and newResumeDay is
        // still true.
        if (BottomSheetBehavior.from(binding.sheet).state == BottomSheetBehavior.STATE_EXPANDED) {
            // aqui se estiver o painel visivel e nao tiver sido dado resume no resume day
            if (newResumeDay) {
                executeRequestResumeToday()
            }
        }

        // Runs on every resume, whatever the bottom sheet state.
        verifyAutomaticUpdate()
    }

    fun checkLocationPermission() {
        // lifecycleScope cancels this when the fragment is destroyed, and context?.let skips the
        // work if the fragment is detached.
        lifecycleScope.launch {
            context?.let {
                // Starts the manager only if the preference is on and both permissions are
                // granted. With a permission missing, MAP_LOCATION_INDICATOR goes to
                // setupChangeLocationIndicator whatever the preference says. With the preference
                // off and permission granted, nothing happens.
                if (MapStorage(it).preferenceMap.isLocationIndicator && isLocationPermissionGranted()) {
                    startLocalizationManager()
                } else if (!isLocationPermissionGranted()) {
                    setupChangeLocationIndicator(MAP_LOCATION_INDICATOR)
                }
            }
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        // True only if both fine and coarse location are granted; either one missing gives false.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun startLocalizationManager() {
        lifecycleScope.launch {
            context?.let {
                // Each call builds a new LocalizationManager and replaces the previous reference,
                // with this fragment as its LocationListener.
                localizationManager = LocalizationManager(it, this@FragmentGeneralMap, requireActivity())
            }
        }
    }

}
