package com.garvatro.fmobile.ui.fragment

import android.Manifest
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.analytics.IEvent
import com.garvatro.fmobile.analytics.TypeEventAnalytics
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.FragmentGeneralMapBinding
import com.garvatro.fmobile.extension.*
import com.garvatro.fmobile.extension.dpToPx
import com.garvatro.fmobile.extension.formatTimestampForDate
import com.garvatro.fmobile.extension.formatTimestampForDateAndHours
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getDescriptionMotorist
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showPopupPoint
import com.garvatro.fmobile.extension.toHourMeter
import com.garvatro.fmobile.extension.toMapMarker
import com.garvatro.fmobile.extension.toMapMarkerPoint
import com.garvatro.fmobile.extension.toMarker3dStateIgnition
import com.garvatro.fmobile.extension.toMarkerClickEffect
import com.garvatro.fmobile.extension.toOdometer
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.extension.toViewLastPosition
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.extension.updateHash
import com.garvatro.fmobile.model.ChildButtonInfo
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay
import com.garvatro.fmobile.model.ModelHeaderResumeDay
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamAddressAndPointReference
import com.garvatro.fmobile.network.parameter.ParamFavoriteTracked
import com.garvatro.fmobile.network.parameter.ParamResumeDay
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto
import com.garvatro.fmobile.network.request.RequestDELETEFavorite
import com.garvatro.fmobile.network.request.RequestDELETETrackedPhoto
import com.garvatro.fmobile.network.request.RequestGETAddressAndPointReference
import com.garvatro.fmobile.network.request.RequestGETFavorites
import com.garvatro.fmobile.network.request.RequestGETResumeDay
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTFavorite
import com.garvatro.fmobile.network.request.RequestPOSTTrackedPhoto
import com.garvatro.fmobile.service.LocalizationManager
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PointReferenceStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.acesstemporary.SelectDurationAcessTemporaryActivity
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.comandos.CommandList
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.pointreference.DetailPointReferenceActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.activity.tracked.visualization.OdometerActivity
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.ui.expandableListView.adapter.ExpandableListAdapter
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActionsBottomSheet
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterInputsAndOutputs
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedFuel
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedTemperature
import com.garvatro.fmobile.util.GuideTourManager
import com.garvatro.fmobile.util.HeatMapMenu
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getEndDate
import com.garvatro.fmobile.util.getEndDateLastHours
import com.garvatro.fmobile.util.getStartDate
import com.garvatro.fmobile.util.getStartDateLastHours
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodaySimpleDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.gestures.DoubleTapListener
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.LongPressListener
import com.here.sdk.gestures.PanListener
import com.here.sdk.gestures.PinchRotateListener
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapCameraAnimation
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.PickMapItemsResult
import com.here.sdk.mapview.RenderSize
import com.here.sdk.search.Place
import com.here.sdk.search.ResponseDetails
import com.here.sdk.search.SearchCallbackExtended
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchError
import com.here.sdk.search.SearchOptions
import com.here.time.Duration
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements GuideTourListener to receive step, dismiss and cancel callbacks from
 * GuideTourManager, and LocationListener so device fixes from LocalizationManager reach
 * onLocationChanged and move the location indicator.
 */
class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {

    /**
     * Set in onCreateView and cleared in onDestroy; every view access below goes through binding,
     * which throws if it runs outside that window.
     */
    private var _binding: FragmentGeneralMapBinding? = null
    /**
     * Non-null accessor over _binding; several late callbacks below wait in withResumed before
     * touching it, which keeps them inside the period where it is set.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned in initializeMap; most map helpers check ::mapView.isInitialized first, because
     * some of them can be reached before onCreateView has built the map.
     */
    internal lateinit var mapView: MapView
    /**
     * Created by startLocalizationManager and stopped in onStop or when the user turns the
     * location indicator off.
     */
    private lateinit var localizationManager: LocalizationManager
    /**
     * Holds the sample of point references last drawn; populateMapWithPointReference replaces its
     * content, and callUpdatePointsReference redraws from it after a layer change.
     */
    internal lateinit var pointReferenceStorage: PointReferenceStorage

    /**
     * Filled from storage by getAllTrackedStorage. Each entry's hash field is set to the hashCode
     * of its map marker through updateHash, and that hash is how taps and live updates find the
     * entry for a marker.
     */
    internal val trackedList: MutableList<ModelTracked> = mutableListOf()
    /**
     * Rebuilt by addMapMarkers in the same order as trackedList, holding only the selected item
     * while highlight is on; the cluster and plain-marker paths both draw from this list.
     */
    internal var trackedMarkerList: MutableList<MapMarker> = mutableListOf()
    /**
     * Flat markers for up to three previous events of the selected item; setupLastPositions
     * removes and rebuilds them on every call, and setTrackedOfMarker clears them when another
     * item is chosen.
     */
    internal val lastEventsMarkerList: MutableList<MapMarker> = mutableListOf()
    /**
     * 3D companions of lastEventsMarkerList, added and removed alongside it in setupLastPositions.
     */
    internal val lastEventsMarker3DList: MutableList<MapMarker3D> = mutableListOf()

    internal lateinit var animatorSet: AnimatorSet
    /**
     * Item shown in the bottom sheet. It stays null until a marker is tapped, a "tracked" argument
     * arrives, or the sheet is dragged while trackedList has entries, in which case verifyTracked
     * takes the first one.
     */
    internal var tracked: ModelTracked? = null

    // marker cluster tracked
    private lateinit var trackedImageCluster: MapImage
    /**
     * Recreated by setupClusterTrackeds on each layer change, because its icon and counter color
     * depend on whether the hybrid layer is active.
     */
    private lateinit var trackedCluster: MapMarkerCluster

    internal lateinit var pointReferenceImageCluster: MapImage
    /**
     * Replaced on every populateMapWithPointReference call; its icon also follows the selected
     * layer.
     */
    internal lateinit var pointReferenceCluster: MapMarkerCluster

    /**
     * State in this companion is shared by every instance of the fragment, so a flag set by one
     * instance is seen by the next.
     */
    companion object {
        /**
         * These detail codes are the same numbers changeDetailMap switches on: 1 board, 2 speed, 4
         * description, 11 ignition, 12 last positions, 13 location indicator. The MAP_LAYER_
         * values match the 1, 2 and 3 codes of changeLayer.
         */
        const val TRACKED_DETAIL_BOARD = 1
        const val TRACKED_DETAIL_SPEED = 2
        const val TRACKED_DETAIL_DESCRIPTION = 4
        const val TRACKED_DETAIL_IGNITION = 11
        const val MAP_DETAIL_LAST_POSITION = 12
        const val MAP_LOCATION_INDICATOR = 13
        /**
         * Records which menu was opened last, BUTTON_MAIN_MENU or BUTTON_OPTIONS_MENU, so
         * setupVisibilityDrawerButtons knows which of the two button panels to toggle.
         */
        private var HAS_BUTTON_CLICKED = 3
        const val MAP_LAYER_DEFAULT = 1
        const val MAP_LAYER_SATELLITE = 2
        const val MAP_LAYER_TRANSITO = 3
        private var BUTTON_MAIN_MENU = 0
        private var BUTTON_OPTIONS_MENU = 1
        /**
         * Set to true just before an action activity or the enlarged image is opened, so the next
         * onStop leaves the sheet and the day summary as they are. onStop resets it, so one
         * assignment covers a single stop.
         */
        internal var keepOpen = false
    }

    /**
     * Adapters are rebuilt by setupTemperature and setupFuel each time the card is populated.
     */
    private var adapterTemperature: AdapterTrackedTemperature? = null
    private var adapterFuel: AdapterTrackedFuel? = null
    /**
     * Coordinates of the tracked markers currently built. Passed to initMap at creation and kept
     * in step with marker moves by updateMarkers.
     */
    internal val geoCoordinatesList: MutableList<GeoCoordinates> = mutableListOf()
    /**
     * Single route polyline of the selected item; setupLastPositions removes the old instance
     * before drawing another, so at most one is on the map.
     */
    internal lateinit var mapArrow: MapPolyline
    internal lateinit var geoPolilyne: GeoPolyline
    /**
     * Counts every event processed by setupLastPositions, not only the three drawn. It is reset to
     * 0 only in setTrackedOfMarker, and the route is drawn while it is above 1.
     */
    internal var lastPolilyne = 0

    private lateinit var guideTourStorage: GuideTourStorage

    internal var startAnimation = false
    /**
     * Duration in milliseconds shared by the cluster zoom steps and by the unlock delay in
     * lockMap, so the overlay stays up while an animation runs.
     */
    internal val timeAnimation = 750L

    /**
     * Mirrors the stored highlight flag; while true and an item is selected, addMapMarkers builds
     * only that item's marker.
     */
    private var isHighlight = false

    internal var oldStateBottomSheet = 0

    private var guideTourManager: GuideTourManager? = null
    private lateinit var frozenLayout: FrameLayout
    private var loadingLayout: FrameLayout? = null
    private lateinit var frozenLayoutGuideTour: FrameLayout
    private var frozenLayoutGuideTour2: FrameLayout? = null
    internal lateinit var buttonXFromGuideTour: LinearLayoutCompat
    private lateinit var guideStepList: List<Pair<View, DialogGuideTourFragment.GuideStep>>

    /**
     * True when the fragment was opened with a "tracked" argument. It changes setupAlignMarkers
     * and suppresses the sheet-based centering in updateMarkers.
     */
    internal var openTracked = false
    /**
     * Set by executeRequestPointReference: true when the zoom level is 5 or lower, which makes
     * populateMapWithPointReference stop before adding markers.
     */
    internal var statusTeste = false

    private lateinit var preferenceMap: ModelPreferenceMap

    internal lateinit var locationIndicator: LocationIndicator
    /**
     * Set to true when the user turns the location indicator on from the menu, and false when it
     * is turned off.
     */
    internal var centerLocationIndicator = false

    /**
     * Long presses on clusters are handled only while this is true.
     */
    internal var freeZoomCluster = true

    private var preferenceMapLayear = MapScheme.NORMAL_DAY

    /**
     * Copy of the token scopes taken in getTokenStorage. Scope 4 makes centerBoundMap return
     * early, and scope 10 is required before point references are requested.
     */
    private val listActions: MutableList<Int> = mutableListOf()
    /**
     * Set by methodListItemInsert from whether the action list is empty; it decides the sheet mode
     * in setupBottomSheet and showBottomSheet.
     */
    private var haveActionList = true

    /**
     * True while the day summary of the current item still has to be fetched. A matching summary
     * response sets it false; onStop without keepOpen, or choosing another item, sets it true
     * again.
     */
    internal var newResumeDay = true
    /**
     * Receives the camera target latitude and longitude, then the north-east corner latitude and
     * longitude, so the host can load the point references of the visible area.
     */
    private var onGetPointReference: ((Double, Double, Double, Double) -> Unit)? = null
    private var onGetListTracked: (() -> Unit)? = null
    private var onOpenOtherMaps: ((ModelTracked) -> Unit)? = null

    /**
     * Period of the last custom summary request; onResume clears both, so the summary reloaded on
     * return covers today.
     */
    internal var dateStartLastHours = ""
    internal var dateEndLastHours = ""

    private var tokenStorage: TokenStorage? = null

    /**
     * Mirrors the stored clustering flag; resetAndPopulateMapWithClusterTrackeds draws markers
     * into trackedCluster when true and directly on the map when false.
     */
    private var isClustered = true

    /**
     * Accent tint marks an active option; the hint color marks an inactive one.
     */
    private val resIDSelected = R.color.colorAccent
    private val resIDDefault = R.color.colorTextHint
    /**
     * Keyed by child position of the tools menu; only the child clicked last keeps its names and
     * images, the others are emptied by setupChildrenData.
     */
    private val childButtonsMap = mutableMapOf<Int, ChildButtonInfo>()

    /**
     * A new engine is created for each reverse geocoding in getAddressCoordinate.
     */
    private var searchEngine: SearchEngine? = null

    /**
     * Decides which popup the shared addressSearchCallback opens: the point reference popup when
     * true, the last-position popup when false.
     */
    private var isPointReference = false
    private var pointReference: ModelPointReference? = null
    private var mapPopupPointReference: View? = null
    /**
     * Toggled by each tap on a point reference, so a second tap closes the popup the first one
     * opened.
     */
    private var mapShowPopupPointReference = false

    private lateinit var skeleton: Skeleton

    private lateinit var adapterDropdownMenu: ExpandableListAdapter
    internal lateinit var expandableListView: ExpandableListView
    private var isGroupExpanded = false
    private var isFavoritedMap = false

    private lateinit var dialogCalendar: Dialog
    private lateinit var calendarView: CalendarDialog
    internal lateinit var calendar: Calendar
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Event whose popup is being prepared; showPopupLastPosition reads it when the address
     * arrives.
     */
    private var lastPosition: ModelLastPosition? = null
    private var popupLastPosition: View? = null

    /**
     * Toggled by each tap on an event marker: true opens its popup, false clears it.
     */
    private var showAndHideLastPosition = false

    private var zoomStart: Double = 0.0

    // Reverse-geocoding result: sets the point reference address or shows the last-position popup
    private val addressSearchCallback: SearchCallbackExtended = object : SearchCallbackExtended {
        // On success the first place's address text is used, and an empty or null result list
        // falls back to the nenhumEnderecoEncontrado string.
        override fun onSearchExtendedCompleted(
            searchError: SearchError?, list: List<Place>?, responseDetails: ResponseDetails?
        ) {
            // A failed search skips the last-position popup altogether; only the point reference
            // popup is attempted, using whatever pointReference currently holds.
            if (searchError != null) {
                showMapPopupPointReference()
                return
            }
            var address = getString(R.string.nenhumEnderecoEncontrado)
            if (!list.isNullOrEmpty()) {
                address = list[0]?.address?.addressText.toString()
            }
            // Point reference requests store the address in the model before the popup is built,
            // since showMapPopupPointReference builds the view from that model.
            if (isPointReference) {
                pointReference?.address = address
                showMapPopupPointReference()
                return
            }
            showPopupLastPosition(address)
        }
    }

    /**
     * The call order here matters: scopes and preferences are read before setupBottomSheet needs
     * them, the map exists before setupClusterTrackeds adds a cluster to its scene, frames are
     * bound before showLoading uses loadingLayout, the expandable list is created before its
     * listeners are set, and updateMapItens runs last so markers land in the cluster just created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGeneralMapBinding.inflate(inflater, container, false)

        val root = binding.root

        // Runs on an IO coroutine, so the rest of onCreateView does not wait for it.
        executeRequestScopePermissions()

        // Must run before setupBottomSheet and the menu setup, which read preferenceMap and
        // preferenceMapLayear through MapStorage and these fields.
        getPreferenceMaps()

        // Fills listActions, which centerBoundMap and executeRequestPointReference check later.
        getTokenStorage()

        // lifecycleScope dispatches on Main.immediate, so when called here on the main thread the
        // list is built and haveActionList set before setupBottomSheet reads it.
        methodListItemInsert()

        setupBottomSheet()

        // On this path trackedList is normally still empty, because updateMapItens runs later, so
        // the map starts without an initial coordinate list.
        initializeMap(savedInstanceState)

        // Needs mapView from initializeMap, since it adds the new cluster to the map scene at
        // once.
        setupClusterTrackeds()

        setupCenterBoundMap()

        bindingFrameLayouts()

        getPointReferenceStorage()

        // Loading overlay stays until updateMapItens or a marker redraw calls hideLoading.
        showLoading()

        setupOpenDatePicker()

        setupOptionViewMore()

        setupManualUpdate()

        setupAdapterExpandableList()

        setupGroupListener()

        setupChildListener()

        setupMapOptionsMenu()

        setupButtonMapOptionsMenu(requireContext())

        // Loads trackedList from storage and draws its markers into trackedCluster, or directly on
        // the map when clustering is off.
        updateMapItens()

        return root
    }

    /**
     * Starts location updates only when the stored preference asks for the indicator;
     * checkLocationPermission is the path that also checks permissions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val storage = MapStorage(requireContext())
        if (storage.getPreferenceMap().isLocationIndicator) {
            startLocalizationManager()
        }
    }

    /**
     * Clears any custom period, resumes the map, redraws the selected item's route with a camera
     * fit, closes the tools menu, restarts the guide tour when due and reloads the summary. When
     * HomeActivity.refreshOnResume was set by verifyActionSelected before leaving for an action,
     * the list is also reloaded from the host, and the flag is cleared.
     */
    override fun onResume() {
        dateStartLastHours = ""
        dateEndLastHours = ""

        (activity as AppCompatActivity).sendTrackerScreenNameAnalytics("Mapa Geral")
        // onResume can run before the map is created in some lifecycle paths, hence the
        // initialization check.
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
        setupLastPositions(true)
        setupCollapseGroupExpandableList()
        startGuideTour()
        checkReturnResumeDay()

        if (HomeActivity.refreshOnResume) {
            refreshItems()
            HomeActivity.refreshOnResume = false
        }

        super.onResume()
    }

    /**
     * A summary is requested only while the sheet is fully expanded and newResumeDay is still
     * true, so returning to an already loaded summary does not fetch it again.
     */
    private fun checkReturnResumeDay() {
        if (BottomSheetBehavior.from(binding.sheet).state == BottomSheetBehavior.STATE_EXPANDED) {
            // aqui se estiver o painel visivel e nao tiver sido dado resume no resume day
            if (newResumeDay) {
                executeRequestResumeToday()
            }
        }

        // Re-evaluates automatic reconnection after every resume, because stored list size may
        // have changed while away.
        verifyAutomaticUpdate()
    }

    /**
     * Starts location updates when the preference is on and both permissions are granted. If
     * permissions are missing it calls setupChangeLocationIndicator with MAP_LOCATION_INDICATOR,
     * the same path the menu's indicator entry uses; with the preference on and permissions
     * granted nothing else happens.
     */
    fun checkLocationPermission() {
        lifecycleScope.launch {
            context?.let {
                if (MapStorage(it).getPreferenceMap().isLocationIndicator && isLocationPermissionGranted()) {
                    startLocalizationManager()
                } else if (!isLocationPermissionGranted()) {
                    setupChangeLocationIndicator(MAP_LOCATION_INDICATOR)
                }
            }
        }
    }

    /**
     * Both fine and coarse location must be granted; either one missing makes the result false.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Passes this fragment, which implements LocationListener, so fixes reach onLocationChanged.
     * Each call builds a new manager and overwrites the field.
     */
    fun startLocalizationManager() {
        lifecycleScope.launch {
            context?.let {
                localizationManager = LocalizationManager(it, this@FragmentGeneralMap, requireActivity())
            }
        }
    }

    /**
     * Must run before setupGroupListener, setupChildListener and onResume, which all use
     * expandableListView and adapterDropdownMenu.
     */
    private fun setupAdapterExpandableList() {
        expandableListView = binding.expandableListViewButtons
        buttonXFromGuideTour = binding.buttonXFromGuideTour

        adapterDropdownMenu = ExpandableListAdapter(requireContext())
        expandableListView.setAdapter(adapterDropdownMenu)
    }

    /**
     * Refreshes the cached preferenceMap and layer from storage; toggleButtonsColor calls it so
     * button tints follow the values just written by a click.
     */
    private fun getPreferenceMaps() {
        context?.let {
            preferenceMap = MapStorage(it).getPreferenceMap()
            preferenceMapLayear = MapStorage(it).getPreferenceMap().layerSelected
        }
    }

    /**
     * Expanding the tools group collapses the bottom sheet so both do not cover the map at once;
     * collapsing it hides the child button panel.
     */
    private fun setupGroupListener() {
        expandableListView.setOnGroupExpandListener { groupPosition ->
            adapterDropdownMenu.toggleExpandedChild(true)
            hideBottomSheet()
        }

        expandableListView.setOnGroupCollapseListener { groupPosition ->
            adapterDropdownMenu.toggleExpandedChild(false)
            binding.flexButtons.visibility = View.GONE
        }
    }

    /**
     * Builds the tour steps of this screen, each pairing an anchor view with its GuideStep, and
     * starts the tour either for every step not yet seen or for a stored subset. The description
     * step offsets its dialog by a share of the screen: on 1080 by 2400 pixels the offsets are
     * -(1080 * 0.74).toInt() = -799 and (2400 * 0.05).toInt() = 120.
     */
    private fun startGuideTour() {
        guideTourStorage = GuideTourStorage(requireContext())
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        Log.i("FragmentGeneralMap", "onResume: screenHeight: $screenHeight e screenWidth: $screenWidth")

        guideStepList = mutableListOf(
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_SETTINGS,
                    requireContext().getString(R.string.gt_map_tools_settings_title),
                    requireContext().getString(R.string.gt_map_tools_setting_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.linearButtonMapOptionsMenu,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_CLUSTER,
                    requireContext().getString(R.string.gt_map_tools_cluster_title),
                    requireContext().getString(R.string.gt_map_tools_cluster_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    true,
                    250L,
                    listOf(
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_1), R.drawable.ic_favorite),
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_2), R.drawable.ic_track),
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_3), R.drawable.ic_track_cluster)
                    )
                )
            ),
            Pair(
                binding.fragmentGeneralMapMapUpdate,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_MANUAL_UPDATE,
                    getString(R.string.atualizacao_de_localizacao),
                    getString(R.string.atualizacao_de_localizacao_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    true,
                    250L
                )
            ),
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_DESCRIPTION,
                    requireContext().getString(R.string.gt_map_tools_description_general_title),
                    requireContext().getString(R.string.gt_map_tools_general_description),
                    listOf(Gravity.TOP, 5),
                    -(screenWidth*.74).toInt(),
                    (screenHeight * 0.05).toInt(),
                    false,
                    false,
                    0L,
                    listOf(
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_1), R.drawable.ic_map_layer_default),
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_2), R.drawable.ic_track_info),
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_3), R.drawable.ic_track_route)
                    )
                )
            ),
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_CLOSE,
                    requireContext().getString(R.string.gt_map_tools_close_title),
                    requireContext().getString(R.string.gt_map_tools_close_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.coordinator,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.BOTTOM_SHEET_DETAILS,
                    requireContext().getString(R.string.gt_bottom_sheet_details_title),
                    requireContext().getString(R.string.gt_bottom_sheet_details_description),
                    listOf(Gravity.CENTER),
                    0,
                    -360,
                    true,
                    false,
                    0L
                )
            )
        )

        // Collects the step identifiers of this screen, used to check that a stored list belongs
        // to it.
        val storedSteps = mutableListOf<EnumGuideTour>()

        for (step in guideStepList) {
            storedSteps.add(step.second.enumGuideTour)
        }

        // True only when a stored list exists and every stored entry is one of this screen's
        // steps; a stored list naming any other step disables the subset mode.
        val hasStoredSteps =  guideTourStorage.getStepList().isNotEmpty()
                && storedSteps.containsAll(guideTourStorage.getStepList())

        // Uses all, so it is true only when isFirstStepView returns true for every step, not just
        // one of them.
        val isAnyStepVisible = guideStepList.all {
            guideTourStorage.isFirstStepView(it.second.enumGuideTour.toString())
        }

        Log.i("FragmentGeneralMap", "startGuideTour: $isAnyStepVisible  $hasStoredSteps")
        // Só exibe o tour se nenhum step foi visto ou se há steps salvos
        if (!isAnyStepVisible && !hasStoredSteps) return

        val filteredSteps = mutableListOf<Pair<View, DialogGuideTourFragment.GuideStep>>()

        val guideStepListStored = guideTourStorage.getStepList()

        // Stored steps are replayed in stored order; for example a stored list of MAP_TOOLS_CLOSE
        // and BOTTOM_SHEET_DETAILS shows only those two steps.
        if (hasStoredSteps){
            for (guideStep in guideStepListStored){
                val step = guideStepList.firstOrNull { it.second.enumGuideTour == guideStep  }
                step?.let {
                    filteredSteps.add(it)
                }
            }
        }

        // Dismisses any dialog of an earlier manager, since onResume calls this method each time
        // and would otherwise stack tours.
        guideTourManager?.currentGuideTourDialogFragment?.dismiss()
        // Falls back to the full step list when no stored subset matched.
        guideTourManager = GuideTourManager(
            childFragmentManager,
            filteredSteps.ifEmpty {guideStepList },
            frozenLayoutGuideTour, this
        )
        guideTourManager?.startGuideTour()
    }

    /**
     * Step positioning is delegated to a helper on the main thread, since it changes views of this
     * fragment.
     */
    override fun onGuideTourStepPosition(currentStep: EnumGuideTour, elevation: Float) {
        lifecycleScope.launch(Dispatchers.Main) {
            onGuideTourStepPosition(currentStep, this@FragmentGeneralMap, elevation)
        }
    }

    /**
     * Drops the close button back to zero elevation once the tour is gone.
     */
    override fun onGuideTourDismiss() {
        buttonXFromGuideTour.elevation = 0f
    }

    /**
     * Marks the stored steps, or every step of this screen when nothing is stored, with
     * setFirstStepView false and deletes the stored list. The next startGuideTour then finds no
     * stored subset and not every step visible, so it returns without showing the tour.
     */
    override fun onCancelGuideTour() {
        val stepList = guideTourStorage.getStepList()
        if (stepList.isNotEmpty()){
            for (guideStep in stepList){
                guideTourStorage.setFirstStepView(guideStep.toString(), false)
            }
        } else {
            for (step in guideStepList) {
                guideTourStorage.setFirstStepView(step.second.enumGuideTour.toString(), false)
            }
        }

        guideTourStorage.deleteStepList()
    }

    override fun onPause() {
        if (::mapView.isInitialized) {
            mapView.onPause()
        }

        super.onPause()
    }

    /**
     * Unless keepOpen was set, leaving collapses the sheet and marks the summary for refetch, so
     * the next visit starts from a closed card with fresh data.
     */
    override fun onStop() {
        if (!keepOpen) {
            BottomSheetBehavior.from(binding.sheet).state = BottomSheetBehavior.STATE_COLLAPSED
            newResumeDay = true
        } else {
            keepOpen = false
        }
        // Location updates are stopped whenever the fragment stops, whichever path started them.
        if (::localizationManager.isInitialized) {
            localizationManager.stopLocationListener()
        }

        super.onStop()
    }

    /**
     * The map is destroyed before the superclass call, then binding is released.
     */
    override fun onDestroy() {
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }

        super.onDestroy()
        _binding = null
    }

    /**
     * Collapses group 0 when it is open; when it was closed and the call comes from the guide
     * tour, it expands it instead. isGroupExpanded is read again at the end so it reflects the
     * final state.
     */
    fun setupCollapseGroupExpandableList(fromGuideTour: Boolean = false) {
        isGroupExpanded = expandableListView.isGroupExpanded(0)
        if (isGroupExpanded) expandableListView.collapseGroup(0)
        if (isGroupExpanded.not() && fromGuideTour) expandableListView.expandGroup(0, true)
        isGroupExpanded = expandableListView.isGroupExpanded(0)
    }

    /**
     * Child positions select the tool: 0 map layers, 1 and 2 marker detail toggles, 3 fit all
     * items, 4 last positions, 5 location indicator. Positions 0 to 2 open the shared flexButtons
     * panel and bind its three buttons for that child. setupButton then sets labels, icons, margin
     * and tints for whichever child was clicked, and returning true consumes the click.
     */
    private fun setupChildListener() {
        expandableListView.setOnChildClickListener { _, _, _, childPosition, _ ->
            val childButtonInfo = adapterDropdownMenu.getChildButtonInfo(childPosition)
            setupChildrenData(childPosition, childButtonInfo)

            // Positions 0 to 2 reuse the same three buttons, so their click listeners are replaced
            // each time a different child is opened.
            when (childPosition) {
                0 -> {
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupMapLayerButtons(0)
                }

                1 -> {
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupTrackedInfoButtons(1)
                }

                2 -> {
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupTrackedInfo2Buttons(2)
                }

                3 -> {
                    // Fitting all items also closes the options panel so the map is unobstructed.
                    binding.flexButtonsMapOptionsMenu.visibility = View.GONE
                    setupCenterBoundMap()
                }

                4 -> {
                    // Code 12 in changeDetailMap toggles the last-positions preference and redraws
                    // the route.
                    changeDetailMap(12)
                    toggleEnableChild(childPosition)
                }

                5 -> setupChangeLocationIndicator(childPosition)
            }
            setupButton(binding, childButtonInfo, childPosition)

            true
        }
    }

    /**
     * Also used by checkLocationPermission with MAP_LOCATION_INDICATOR as the position when
     * permissions are missing.
     */
    fun setupChangeLocationIndicator(childPosition: Int) {
        changeDetailMap(13)
        toggleEnableChild(childPosition)
    }

    /**
     * Passes the position and binding to the adapter's setChildExpanded; setupMapOptionsMenu calls
     * it with 100.
     */
    private fun toggleEnableChild(childPosition: Int) {
        adapterDropdownMenu.setChildExpanded(childPosition, binding)
    }

    /**
     * Buttons 0, 1 and 2 send layer codes 1, 2 and 3 to changeLayer, which map to the normal
     * layer, the hybrid layer and the traffic toggle; after each click the tints are recomputed
     * from storage.
     */
    private fun setupMapLayerButtons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeLayer(1)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeLayer(2)
            toggleButtonsColor(childPosition)
        }

        binding.button2.setOnClickListener {
            changeLayer(3)
            toggleButtonsColor(childPosition)
        }
    }

    /**
     * Reloads preferences from storage, then tints each button for the given child: child 0 marks
     * normal layer, hybrid layer and traffic; child 1 marks board and description; child 2 marks
     * speed and ignition status. For example child 0 with HYBRID_DAY and traffic on tints button1
     * and button2 and leaves button0 grey. Other positions leave all three grey.
     */
    private fun toggleButtonsColor(childPosition: Int) {
        // A detached fragment has no context for color lookup, so nothing is tinted then.
        val context = context ?: return
        var color0 = resIDDefault
        var color1 = resIDDefault
        var color2 = resIDDefault
        getPreferenceMaps()
        val layerSelected = preferenceMap.layerSelected
        val displayBoardMarker = preferenceMap.isDisplayBoardMarker
        val displayDescription = preferenceMap.isDisplayDescription
        val displaySpeedMarker = preferenceMap.isDisplaySpeedMarker
        val displayStatusMarker = preferenceMap.isDisplayStatusMarker
        val displayTrafficMap = preferenceMap.isDisplayTrafficMap

        when (childPosition) {
            0 -> {
                color0 = if (layerSelected == MapScheme.NORMAL_DAY) resIDSelected else resIDDefault
                color1 = if (layerSelected == MapScheme.HYBRID_DAY) resIDSelected else resIDDefault
                color2 = if (displayTrafficMap) resIDSelected else resIDDefault
            }

            1 -> {
                color0 = if (displayBoardMarker) resIDSelected else resIDDefault
                color1 = if (displayDescription) resIDSelected else resIDDefault
            }

            2 -> {
                color0 = if (displaySpeedMarker) resIDSelected else resIDDefault
                color1 = if (displayStatusMarker) resIDSelected else resIDDefault
            }
        }

        binding.button0.setTextColor(ContextCompat.getColor(context, color0))
        binding.button1.setTextColor(ContextCompat.getColor(context, color1))
        binding.button2.setTextColor(ContextCompat.getColor(context, color2))
        binding.button0.compoundDrawableTintList = ContextCompat.getColorStateList(context, color0)
        binding.button1.compoundDrawableTintList = ContextCompat.getColorStateList(context, color1)
        binding.button2.compoundDrawableTintList = ContextCompat.getColorStateList(context, color2)
    }

    /**
     * Codes 1 and 4 toggle the board and description labels of the markers.
     */
    private fun setupTrackedInfoButtons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeDetailMap(1)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeDetailMap(4)
            toggleButtonsColor(childPosition)
        }
    }

    /**
     * Codes 2 and 11 toggle the speed and ignition labels of the markers.
     */
    private fun setupTrackedInfo2Buttons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeDetailMap(2)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeDetailMap(11)
            toggleButtonsColor(childPosition)
        }
    }

    /**
     * Margin first, then labels and icons, then tints, so the panel appears already aligned with
     * the clicked child.
     */
    private fun setupButton(
        binding: FragmentGeneralMapBinding, childButtonData: ChildButtonInfo, childPosition: Int
    ) {
        setupMarginTopFlexButtons(childPosition, binding)
        setButtonsData(binding, childButtonData, childPosition)
        toggleButtonsColor(childPosition)
    }

    /**
     * Button visibility follows the number of names: button0 for one or more, button1 for two or
     * more, button2 only for three or more and only for child 0. Icons are assigned only when
     * three names exist, and the images list must then hold at least three drawable ids as
     * numbers.
     */
    private fun setButtonsData(
        binding: FragmentGeneralMapBinding, childButtonData: ChildButtonInfo, childPosition: Int
    ) {
        binding.button0.visibility =
            if (childButtonData.names.isNotEmpty()) View.VISIBLE
            else View.GONE

        binding.button1.visibility =
            if (childButtonData.names.size >= 2) View.VISIBLE
            else View.GONE

        binding.button2.visibility =
            if (childButtonData.names.size >= 3 && childPosition == 0) View.VISIBLE
            else View.GONE

        binding.button0.apply {
            if (childButtonData.names.isNotEmpty()) {
                text = childButtonData.names[0]

                binding.button1.apply {
                    if (childButtonData.names.size >= 2) {
                        text = childButtonData.names[1]

                        binding.button2.apply {
                            if (childButtonData.names.size >= 3) {
                                text = childButtonData.names[2]

                                val button0Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[0].toInt()
                                )
                                binding.button0.setCompoundDrawablesWithIntrinsicBounds(
                                    button0Drawable, null, null, null
                                )
                                val button1Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[1].toInt()
                                )
                                binding.button1.setCompoundDrawablesWithIntrinsicBounds(
                                    button1Drawable, null, null, null
                                )
                                val button2Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[2].toInt()
                                )
                                binding.button2.setCompoundDrawablesWithIntrinsicBounds(
                                    button2Drawable, null, null, null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions 0 to 4 move the panel down by getMarginTopBetweenButtons dp converted to pixels,
     * so it lines up with the clicked child; for position 2 that is 156 dp. Any other position
     * sets the margin to zero.
     */
    private fun setupMarginTopFlexButtons(
        childPosition: Int, binding: FragmentGeneralMapBinding
    ) {
        val marginTop = when (childPosition) {
            0, 1, 2, 3, 4 -> {
                val marginBetweenButtons = getMarginTopBetweenButtons(childPosition)
                binding.flexButtons.dpToPx(marginBetweenButtons)
            }

            else -> 0
        }
        val params = binding.flexButtons.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = marginTop
        binding.flexButtons.layoutParams = params
    }

    /**
     * Keeps one entry per adapter child: the clicked one holds its names and images, every other
     * one is emptied.
     */
    private fun setupChildrenData(childPosition: Int, childButtonInfo: ChildButtonInfo) {
        adapterDropdownMenu.childData.forEachIndexed { child, childData ->
            if (child == childPosition) {
                childButtonsMap[childPosition] = ChildButtonInfo(
                    names = childButtonInfo.names, images = childButtonInfo.images
                )
            } else {
                // Atualize o ChildButtonInfo correspondente ao child atual para refletir o estado dos botões (ativado/desativado)
                childButtonsMap[child] = ChildButtonInfo(
                    names = listOf(), images = listOf()
                )
            }
        }
    }

    /**
     * Binds the options menu button and its three options (highlight, clustering, favorites); each
     * option reads its current value from MapStorage while being set up.
     */
    private fun setupMapOptionsMenu() {
        context?.run {
            binding.linearButtonMapOptionsMenu.setOnClickListener {
                HAS_BUTTON_CLICKED = BUTTON_OPTIONS_MENU
                setupVisibilityDrawerButtons()

                // Opening the options menu also tells the adapter to reset the active child, when
                // the tools group is open.
                if (adapterDropdownMenu.isExpandedGroup) toggleEnableChild(100)
            }

            setupButtonHighlightMap(this)
            setupButtonClusteredMap(this)
            setupButtonFavoritesMap(this)
        }
    }

    /**
     * The two panels are mutually exclusive: opening one hides the other, and clicking the same
     * menu again while its panel is visible closes it.
     */
    private fun setupVisibilityDrawerButtons() {
        if (HAS_BUTTON_CLICKED == BUTTON_OPTIONS_MENU) {
            if (binding.flexButtonsMapOptionsMenu.visibility == View.GONE) {
                binding.flexButtons.visibility = View.GONE
                binding.flexButtonsMapOptionsMenu.visibility = View.VISIBLE
            } else {
                binding.flexButtonsMapOptionsMenu.visibility = View.GONE
            }
        }
        if (HAS_BUTTON_CLICKED == BUTTON_MAIN_MENU) {
            if (binding.flexButtons.visibility == View.GONE) {
                binding.flexButtons.visibility = View.VISIBLE
                binding.flexButtonsMapOptionsMenu.visibility = View.GONE
            } else {
                binding.flexButtons.visibility = View.GONE
            }
        }
    }

    /**
     * The options icon stays grey only when all three options are at their default (no highlight,
     * clustering on, no favorites); any change from that tints it with the accent color.
     */
    private fun setupButtonMapOptionsMenu(context: Context) {
        binding.buttonMapOptionsMenu.imageTintList = if (!isHighlight && isClustered && !isFavoritedMap) {
            ContextCompat.getColorStateList(context, resIDDefault)
        } else {
            ContextCompat.getColorStateList(context, resIDSelected)
        }
    }

    /**
     * First writes the favorites preference from FragmentTracked.SELECTED_LIST and reads it back,
     * so the list chosen in FragmentTracked wins at setup. Turning favorites on switches highlight
     * off, reloads the map from the favorites list, hides the sheet and collapses the tools menu
     * 1250 ms later; turning it off reloads all items and fits them on screen.
     */
    private fun setupButtonFavoritesMap(context: Context) {
        changeFavoritesMap(FragmentTracked.SELECTED_LIST == 1)
        isFavoritedMap = MapStorage(requireContext()).getPreferenceMap().isFavoritesMap
        FragmentTracked.SELECTED_LIST = if (isFavoritedMap) 1 else 0
        setupColorButtonFavorite(context)

        binding.buttonFavoritesMap.setOnClickListener {
            togglePreferenceFavoriteMap(context)
            setupButtonMapOptionsMenu(context)
            if (isFavoritedMap) {
                // Disable highlight when select favorites
                if (isHighlight) togglePreferenceHighlight(requireContext())
                //  Update map
                updateMapItens()
                hideBottomSheet()
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1250)
                    expandableListView.collapseGroup(0)
                }
            } else {
                // Update map
                updateMapItens()
                setupCenterBoundMap()
            }
        }
    }

    /**
     * Inverts the stored value rather than the field, persists it, updates the button and keeps
     * FragmentTracked.SELECTED_LIST in sync: 1 for favorites, 0 for all.
     */
    private fun togglePreferenceFavoriteMap(context: Context) {
        isFavoritedMap = MapStorage(context).getPreferenceMap().isFavoritesMap
            .not()
        changeFavoritesMap(isFavoritedMap)
        setupColorButtonFavorite(context)
        FragmentTracked.SELECTED_LIST = if (isFavoritedMap) 1 else 0
    }

    private fun setupColorButtonFavorite(context: Context) {
        if (isFavoritedMap) {
            binding.buttonFavoritesMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDSelected)
            binding.buttonFavoritesMap.setTextColor(ContextCompat.getColor(context, resIDSelected))
        } else {
            binding.buttonFavoritesMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDDefault)
            binding.buttonFavoritesMap.setTextColor(ContextCompat.getColor(context, resIDDefault))
        }
    }

    /**
     * Each click flips the stored clustering flag, persists it, and rebuilds every marker so they
     * move into or out of the cluster.
     */
    private fun setupButtonClusteredMap(context: Context) {
        isClustered = MapStorage(requireContext()).getPreferenceMap().isClusteredMap
        setupColorButtonCluster(context)

        binding.buttonClusterMap.setOnClickListener {
            isClustered = MapStorage(requireContext()).getPreferenceMap().isClusteredMap
                .not()
            changeClusterMap(isClustered)
            setupButtonMapOptionsMenu(context)
            addMapMarkers()
            setupColorButtonCluster(context)
        }
    }

    /**
     * The button is tinted as active when clustering is off, because turning clustering off is the
     * change this option offers.
     */
    private fun setupColorButtonCluster(context: Context) {
        if (isClustered.not()) {
            binding.buttonClusterMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDSelected)
            binding.buttonClusterMap.setTextColor(ContextCompat.getColor(context, resIDSelected))
        } else {
            binding.buttonClusterMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDDefault)
            binding.buttonClusterMap.setTextColor(ContextCompat.getColor(context, resIDDefault))
        }
    }

    /**
     * Turning highlight on with an item selected switches favorites off, redraws only that item
     * and opens the sheet. Turning it off, or turning it on with nothing selected, hides the sheet
     * and redraws all items.
     */
    private fun setupButtonHighlightMap(
        context: Context
    ) {
        isHighlight = MapStorage(requireContext()).getPreferenceMap().isHighlight
        setupColorButtonHighlight(context)
        binding.buttonHighlighted.setOnClickListener {
            togglePreferenceHighlight(context)
            setupButtonMapOptionsMenu(context)

            if (isHighlight && tracked != null) {
                if (isFavoritedMap) {
                    togglePreferenceFavoriteMap(
                        context
                    )
                }
                updateMapItens()
                showBottomSheet()
            } else {
                hideBottomSheet()
                updateMapItens()
            }
        }
    }

    /**
     * Inverts the stored value, writes it back and retints the button.
     */
    private fun togglePreferenceHighlight(
        context: Context
    ) {
        isHighlight = !MapStorage(requireContext()).getPreferenceMap().isHighlight
        changeHighlight(isHighlight)
        setupColorButtonHighlight(context)
    }

    private fun setupColorButtonHighlight(
        context: Context
    ) {
        if (isHighlight) {
            binding.buttonHighlighted.setCompoundDrawableTintList(
                ContextCompat.getColorStateList(context, resIDSelected)
            )
            binding.buttonHighlighted.setTextColor(
                ContextCompat.getColor(context, resIDSelected)
            )
        } else {
            binding.buttonHighlighted.setCompoundDrawableTintList(
                ContextCompat.getColorStateList(context, resIDDefault)
            )
            binding.buttonHighlighted.setTextColor(
                ContextCompat.getColor(context, resIDDefault)
            )
        }
    }

    /**
     * Runs the consolidated last-hours opening on an IO coroutine with this fragment.
     */
    private fun setupOptionViewMore() {
        binding.fragmentMapViewMore.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                openConsolidatedLastHours(this@FragmentGeneralMap)
            }
        }
    }

    /**
     * The calendar dialog is built once per view. Picking a day only moves calendar; the Select
     * button requests the summary for that whole day, and the last-hours button requests a window
     * ending now, using the current timestamp multiplied by 1000 for the start and end helpers.
     */
    private fun setupOpenDatePicker() {
        calendarView = CalendarDialog(requireContext())
        dialogCalendar = Dialog(requireContext())
        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        calendar = Calendar.getInstance()

        calendarView.setOnClickAddListenerCalendarDialog { year, month, day ->
            calendar.set(year, month, day)
        }

        // The picker reopens on the last chosen day, since calendar keeps the previous selection.
        binding.fragmentMapResumeDayTextDate.setOnClickListener {
            if (this::calendarView.isInitialized && this::dialogCalendar.isInitialized) {
                calendarView.setSingleDate(calendar.timeInMillis)
                dialogCalendar.show()
            }
        }
        calendarView.setOnClickAddListernerButtonSelect {
            dateStartLastHours = getStartDate(calendar)
            dateEndLastHours = getEndDate(calendar)
            submittingReportRequest(dateStartLastHours, dateEndLastHours)
        }

        calendarView.setOnClickAddListenerButtonLastHours() { hours ->
            dateStartLastHours =
                getStartDateLastHours(getCurrentTimestamp() * 1000L, hours.toInt())
            dateEndLastHours = getEndDateLastHours(getCurrentTimestamp() * 1000L)
            submittingReportRequest(dateStartLastHours, dateEndLastHours)
        }

    }

    /**
     * With an item selected, shows the date label and summary skeleton, cancels queued requests
     * and queues the summary for the given period in the stored or device timezone. The dialog
     * closes even when nothing is selected. The label is taken from calendar, so a last-hours
     * request shows the calendar's date.
     */
    private fun submittingReportRequest(
        dateStart: String,
        dateEnd: String
    ) {
        tracked?.let {
            setDateBottomSheet(calendar)
            binding.skeletonResumeDay.showSkeleton()
            cancelRequests()
            applicationQueueRequest?.addRequest(
                RequestGETResumeDay(
                    ParamResumeDay(it.id, dateStart, dateEnd, getTimezone(), it.idClient)
                ).getRequest()
            )
        }

        dialogCalendar.dismiss()
    }

    /**
     * Converts the millisecond time to the seconds-based formatter input, for example
     * 1700000000000 becomes 1700000000.
     */
    private fun setDateBottomSheet(calendar: Calendar) {
        binding.fragmentMapResumeDayTextDate.text =
            (calendar.timeInMillis / 1000).formatTimestampForDate()
    }

    /**
     * The package-qualified name is needed because an unqualified call would resolve to this
     * member itself and recurse.
     */
    private fun executeRequestScopePermissions() {
        lifecycleScope.launch(Dispatchers.IO) {
            com.garvatro.fmobile.ui.fragment.executeRequestScopePermissions()
        }
    }

    /**
     * Builds the action cards from HeatMapMenu.heatMap for the current context. A card click
     * cancels queued requests, runs the action and sets keepOpen, so the sheet survives the stop
     * caused by the opened screen. haveActionList records whether any card exists.
     */
    fun methodListItemInsert() {
        lifecycleScope.launch {
            context?.let { currentContext ->
                val listCard = HeatMapMenu.heatMap(currentContext)
                val adapterActionsBottomSheet =
                    AdapterActionsBottomSheet(currentContext, listCard)
                adapterActionsBottomSheet.setOnCLickListener { action ->
                    cancelRequests()
                    verifyActionSelected(action)
                    keepOpen = true
                }
                haveActionList = listCard.isNotEmpty()
                binding.fragmentMapActionsRecyclerView.adapter = adapterActionsBottomSheet
            }
        }
    }

    /**
     * Nothing happens without a selected item. Each known action maps to a screen class and,
     * except COMANDOS and ODOMETER_SELECT, logs an analytics event with its menu name.
     * HomeActivity.refreshOnResume is set so the list is reloaded on return.
     */
    private fun verifyActionSelected(action: ModelAction) {
        tracked?.let { tracked ->
            HomeActivity.refreshOnResume = true
            val activityClass = when (action.action) {
                EnumAction.POSITION_HISTORY -> {
                    informFirebase("Historico de Posicoes")
                    PositionHistoryActivity::class.java
                }

                EnumAction.CREATE_POINT_REFERENCE -> {
                    informFirebase("Criar ponto de refer\u00eancia")
                    MapSelectCoordinateActivity::class.java
                }

                EnumAction.PERMANENCE_POINT_REFERENCE -> {
                    informFirebase("Perman\u00eancia em ponto")
                    PermanencePointActivity::class.java
                }

                EnumAction.FENCE_FAST -> {
                    informFirebase("Cerca r\u00e1pida")
                    FenceActivity::class.java
                }

                EnumAction.BLOCK_TRACKED -> {
                    informFirebase("Comandos")
                    BlockActivity::class.java
                }

                EnumAction.MAINTENANCE -> {
                    informFirebase("Manuten\u00e7\u00f5es programadas")
                    MaintenanceListActivity::class.java
                }

                EnumAction.CONSOLIDATED -> {
                    informFirebase("Dados consolidados")
                    ConsolidatedActivity::class.java
                }

                EnumAction.FUEL_CONSUMPTION -> {
                    informFirebase("Consumo de combust\u00edvel")
                    FuelConsumptionActivity::class.java
                }

                EnumAction.SENSORS -> {
                    informFirebase("Sensores")
                    SensorsActivity::class.java
                }

                EnumAction.COMANDOS -> {
                    CommandList::class.java
                }

                EnumAction.ODOMETER_SELECT -> {
                    OdometerActivity::class.java
                }

                EnumAction.TEMPORARY_ACCESS -> {
                    informFirebase("Acesso tempor\u00e1rio")
                    SelectDurationAcessTemporaryActivity::class.java
                }

                EnumAction.VIDEO -> {
                    informFirebase("V\u00eddeo")
                    VideoActivity::class.java
                }

                EnumAction.INFRACTIONS -> {
                    informFirebase("Infra\u00e7\u00f5es")
                    InfractionsActivity::class.java
                }

                else -> {
                    null
                }
            }
            // Before opening the screen, live updates are unsubscribed and disconnected and queued
            // requests cancelled; the item goes along as Gson JSON under "tracked" with request
            // code 1234.
            activityClass?.let {
                // Stop live updates and pending requests before leaving the map
                applicationAutomaticUpdate?.unsubscribe()
                applicationAutomaticUpdate?.disconnect()
                applicationQueueRequest?.setCancelRequests()
                applicationQueueRequest?.cancelRequestImmediately()

                activity?.let { fragmentActivity ->
                    val intent = Intent(
                        requireContext(),
                        it
                    )

                    intent.putExtra("tracked", Gson().toJson(tracked))
                    fragmentActivity.startActivityFromFragment(
                        this@FragmentGeneralMap,
                        intent,
                        1234
                    )
                }
            } ?: run {
                // Actions without a screen class fall through here; only OPEN_WITH is handled, and
                // only when the host set onOpenOtherMaps.
                if (action.action == EnumAction.OPEN_WITH) {
                    onOpenOtherMaps?.let { onOpenOtherMaps ->
                        onOpenOtherMaps(tracked)
                        informFirebase("Abrir com (outros mapas)")
                    }
                }
            }

        }
    }

    /**
     * Sends one TRACKED_MENUS analytics event carrying the menu item name.
     */
    private fun informFirebase(itemMenuSelected: String) {
        val event: IEvent =
            AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.TRACKED_MENUS)
        event.handleDataEvent(
            requireContext(), ModelAnalyticsEvent(
                itemMenuSelected = itemMenuSelected
            )
        )
    }

    /**
     * Starts collapsed. With actions present fit-to-contents is turned off so the half-expanded
     * state is available, at 42 percent of the parent height for users with scope 33 and 51
     * percent otherwise, for example 840 or 1020 pixels on a 2000-pixel parent.
     */
    private fun setupBottomSheet() {
        val sheetBehavior = BottomSheetBehavior.from(binding.sheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior.isFitToContents = true
        if (haveActionList) {
            sheetBehavior.isFitToContents = false
            // Lower half-expanded ratio when the user has scope 33
            sheetBehavior.halfExpandedRatio = context?.let { context ->
                if (TokenStorage(context).getStringScopes()
                        .contains(33)
                ) 0.42f else 0.51f
            } ?: 0.51f
        }
        // The card shows a skeleton until populateView replaces it with real content.
        skeleton = binding.skeletonDetailTrackedMap
        skeleton.setupDefault(requireContext())
        skeleton.showSkeleton()

        // A "tracked" argument selects that item, stores highlight as on, opens the sheet and
        // flies to it; the argument is cleared so recreation does not repeat this. Because the
        // clear call returns a non-null Unit, the run branch below executes only when no item
        // argument exists, storing highlight as off.
        arguments?.let { bundleArguments ->
            (bundleArguments.getSerializable("tracked") as ModelTracked?)?.let { trackedArgument ->
                tracked = trackedArgument
                openTracked = true
                changeHighlight(true)
                isHighlight = MapStorage(requireContext()).getPreferenceMap().isHighlight
                populateView()
                setTheCenterPointWithTheSheetOpen()
                showBottomSheet()
                centerOpenTracked()
                arguments?.clear()
            }
        } ?: run {
            openTracked = false
            changeHighlight(false)
            isHighlight = MapStorage(requireContext()).getPreferenceMap().isHighlight
        }

        if (tracked != null) {
            populateView()
        }
        binding.fragmentMapResumeDayTextDate.text = getTodaySimpleDate()
        // State changes are handled by handleBottomSheetState in a coroutine; any slide selects
        // the first item when none is selected yet.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                lifecycleScope.launch {
                    handleBottomSheetState(newState)
                }
            }


            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                verifyTracked()
            }
        })
    }

    /**
     * Places the camera's principal point at the exact middle of the map view, for example (540,
     * 960) on 1080 by 1920 pixels.
     */
    internal fun setTheCenterPointWithTheSheetClosed() {
        if (::mapView.isInitialized) {
            val width = mapView.width.toDouble()
            val height = mapView.height.toDouble()

            val centerSheet: Point2D = Point2D(width / 2, height * 0.50)
            mapView.camera.principalPoint = centerSheet
        }
    }

    /**
     * Lets a user drag the sheet open without picking a marker; the first item of trackedList is
     * shown.
     */
    private fun verifyTracked() {
        if (tracked == null && trackedList.isNotEmpty()) {
            tracked = trackedList[0]
            populateView()
        }
    }

    /**
     * The guide tour always uses half expansion; otherwise the sheet opens half way when actions
     * exist and fully when there are none.
     */
    private fun showBottomSheet(fromGuideTour: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            BottomSheetBehavior.from(binding.sheet).apply {
                if (fromGuideTour) {
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    if (haveActionList) {
                        state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    if (!haveActionList) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * Only half or full expansion is collapsed, leaving hidden or settling states alone; the guide
     * tour path collapses unconditionally.
     */
    internal fun hideBottomSheet(fromGuideTour: Boolean = false) {
        BottomSheetBehavior.from(binding.sheet).apply {
            if (fromGuideTour) {
                state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
            if (state == BottomSheetBehavior.STATE_HALF_EXPANDED || state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Flies to the selected item with bearing 0, tilt 40 and a 1000-meter distance over one
     * second, then, 1900 ms later, looks at the exact coordinates so the camera ends on the item
     * after the animation.
     */
    private fun centerOpenTracked() {
        tracked?.takeIf { ::mapView.isInitialized }?.let {
            val bearing = 0.0 // norte
            val tilt = 40.0 // inclinação
            val yaw = GeoOrientationUpdate(bearing, tilt)

            val distanceMeters = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 1000.0)

            val zoomLevel: Double = 1000.0
            val zoom = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(it.latitude, it.longitude),
                yaw, distanceMeters,
                zoomLevel,
                Duration.ofSeconds(1)
            )

            lifecycleScope.launch(Dispatchers.Main) {
                mapView.camera.startAnimation(zoom)
                delay(1900)
                mapView.camera.lookAt(GeoCoordinates(it.latitude, it.longitude))
            }
        }
    }

    /**
     * Each populate step reads tracked on its own, so calling this after tracked changes refreshes
     * the whole card; the skeleton is replaced by the content at the end.
     */
    private fun populateView() {
        lifecycleScope.launch(Dispatchers.Main) {
            populateTrackedDescription()
            populateLastUpdate()
            populateClientDescription()
            populateMotorist()
            setupOdometer()
            setupHourMeter()
            setupImageTracked()
            setupInfoFence()
            setupStateTracked()
            setupSpeedTracked()
            setupTrackedBlocked()
            setupAddress()
            setupBatteryTracked()
            setupTemperature()
            setupFuel()
            setupFavorite()
            setupInputsAndOutputs()
            skeleton?.showOriginal()
        }
    }

    /**
     * The inputs and outputs section exists only for scope 33. Its header toggles the list area,
     * and both lists show the values of the item's input and output maps in horizontal rows.
     */
    private fun setupInputsAndOutputs() {
        if (TokenStorage(requireContext()).getStringScopes().contains(33)) {
            binding.fragmentMapInputsAndOutputs.visibility = View.VISIBLE
        } else {
            binding.fragmentMapInputsAndOutputs.visibility = View.GONE
            return
        }
        binding.fragmentMapInputsAndOutputs.setOnClickListener {
            if (binding.fragmentMapInputsAndOutputsLayout.visibility == View.GONE) {
                binding.fragmentMapInputsAndOutputsLayout.visibility = View.VISIBLE
            } else {
                binding.fragmentMapInputsAndOutputsLayout.visibility = View.GONE
            }
        }
        context?.let { context ->
            tracked?.inputs?.map { it.value }?.let {
                binding.fragmentMapInputList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.fragmentMapInputList.adapter = AdapterInputsAndOutputs(context, it)
            }
            tracked?.outputs?.map { it.value }?.let {
                binding.fragmentMapOutputList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.fragmentMapOutputList.adapter = AdapterInputsAndOutputs(context, it)
            }
        }
    }

    /**
     * The request sent depends on the current isFavorite flag; the answer comes back through
     * onResponseAddAndRemoveFavorite.
     */
    private fun setupFavorite() {
        verifyStatusFavorite()
        binding.fragmentMapFavorite.setOnClickListener {
            tracked?.let { tracked ->
                if (!tracked.isFavorite) {
                    executeRequestAddFavorite(tracked.id)
                } else {
                    executeRequestRemoveFavorite(tracked.id)
                }
            }
        }
    }

    private fun executeRequestFavoritesList() {
        applicationQueueRequest?.addRequest(RequestGETFavorites().request)
    }

    /**
     * Shows loading; onResponseAddAndRemoveFavorite hides it.
     */
    private fun executeRequestAddFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(
            RequestPOSTFavorite(
                ParamFavoriteTracked(
                    idTracked)).request)
    }

    private fun executeRequestRemoveFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(
            RequestDELETEFavorite(
                ParamFavoriteTracked(
                    idTracked)).request)
    }

    /**
     * Flips isFavorite locally without reading any response data, then copies the item into its
     * trackedList entry and TrackedListStorage, drops it from FavoritesListStorage when it is no
     * longer a favorite, redraws the route without a camera fit, refreshes the icon and refetches
     * the favorites list while attached.
     */
    fun onResponseAddAndRemoveFavorite() {
        context?.let { context ->
            tracked?.let { tracked ->
                tracked.isFavorite = !tracked.isFavorite
                trackedList.find { it.id == tracked.id }?.update(tracked)
                TrackedListStorage(context).updateItem(tracked)
                if (!tracked.isFavorite) FavoritesListStorage(context).removeFavorite(tracked)
                setupLastPositions(isUpdate = false)
                verifyStatusFavorite()
                if (isAdded) executeRequestFavoritesList()
                hideLoading()
            }
        }
    }

    private fun verifyStatusFavorite() {
        if (tracked != null && tracked!!.isFavorite) {
            binding.fragmentMapFavorite.setImageResource(R.drawable.ic_favorite_active)
        } else binding.fragmentMapFavorite.setImageResource(R.drawable.ic_favorite)
    }

    private fun populateTrackedDescription() {
        binding.fragmentMapDescription.text = tracked?.getDescription(requireContext())
    }

    private fun populateLastUpdate() {
        binding.fragmentMapUpdate.text = tracked?.lastCommunication?.formatTimestampForDateAndHours(requireContext())
    }

    private fun populateClientDescription() {
        binding.fragmentMapClientDescription.text = tracked?.descriptionClient
    }

    /**
     * A null motorist name and the value "PADRAO" both show the motoristaPadrao string; any other
     * name goes through getDescriptionMotorist.
     */
    private fun populateMotorist() {
        if (tracked != null) {
            if (tracked!!.nameMotorist != null && tracked!!.nameMotorist != "PADRAO")  {
                binding.fragmentMapNameMotorist.text = tracked!!.getDescriptionMotorist(requireContext())
            } else binding.fragmentMapNameMotorist.text = getString(R.string.motoristaPadrao)
        }
    }

    private fun hideLoadingImage() {
        binding.fragmentMapImageShimmer.hideShimmer()
    }

    /**
     * Loads a remote image with Picasso using the item type's drawable as placeholder, or shows
     * that drawable when there is no image. The shimmer is hidden right after the load starts.
     * Tapping the image opens the enlarged view only for scope 17 and sets keepOpen first.
     */
    private fun setupImageTracked() {
        tracked?.let { tracked ->
            if (tracked.image != null) {
                Picasso
                    .get()
                    .load(tracked.image)
                    .fit()
                    .centerCrop()
                    .placeholder(tracked.getImageDrawableType())
                    .into(binding.fragmentMapImage)
                hideLoadingImage()
            } else {
                binding.fragmentMapImage.setImageResource(tracked.getImageDrawableType())
                hideLoadingImage()
            }
            binding.fragmentMapLayoutImage.setOnClickListener {
                if (TokenStorage(requireContext()).getStringScopes().contains(17)) {
                    keepOpen = true
                    openImageLarge(tracked.image, tracked.getImageDrawableType(), tracked.description, tracked.id)
                }
            }
        }
    }

    /**
     * The stored timezone wins over the device default; the resulting id goes with every summary
     * request.
     */
    private fun getTimezone(): String {
        return if (TimezoneStorage(requireContext()).isSavedTimezone()) TimezoneStorage(requireContext()).getTimezone().timezone else TimeZone.getDefault().id
    }

    /**
     * Starts the image shimmer; onResponseRequestAlterPhoto ends it through setupImageTracked.
     */
    private fun executeRequestAlterPhotoTracked(
        idTracked: Int,
        base64: String
    ) {
        loadingImage()
        val paramTrackedPhotoImage = ParamTrackedPhoto(
            idTracked.toString(),
            base64
        )
        applicationQueueRequest?.addRequest(RequestPOSTTrackedPhoto(paramTrackedPhotoImage).request)
    }

    /**
     * Removal sends the same parameter type with a null image.
     */
    private fun executeRequestRemovePhotoTracked(idTracked: Int) {
        val paramTrackedPhotoImage = ParamTrackedPhoto(idTracked.toString(), null)
        applicationQueueRequest?.addRequest(RequestDELETETrackedPhoto(paramTrackedPhotoImage).request)
    }

    /**
     * Resets calendar to now, so the picker reopens on today, and queues the summary from today's
     * start to today's end for the selected item.
     */
    fun executeRequestResumeToday() {
        cancelRequests()
        calendar = Calendar.getInstance()
        tracked?.let { currentTracked ->
            applicationQueueRequest?.addRequest(
                RequestGETResumeDay(
                    ParamResumeDay(
                        currentTracked.id,
                        getTodayStartDate(),
                        getTodayEndDate(),
                        getTimezone(),
                        currentTracked.idClient
                    )
                ).request
            )
        }
    }

    /**
     * Called before each new summary request and before running an action.
     */
    private fun cancelRequests() {
        applicationQueueRequest?.setCancelRequests()
        applicationQueueRequest?.cancelRequestImmediately()
    }

    /**
     * Queues the address and point reference lookup for the selected item's current position; the
     * answer arrives in onResponseAddressAndPointReference.
     */
    private fun executeRequestAddressAndPointReference() {
        CoroutineScope(Dispatchers.IO).launch {
            tracked?.let { currentTracked ->
                val paramAddressAndPointReference = ParamAddressAndPointReference(
                    currentTracked.id,
                    currentTracked.latitude,
                    currentTracked.longitude
                )

                val requestAddress = RequestGETAddressAndPointReference(paramAddressAndPointReference)

                applicationQueueRequest?.addRequest(requestAddress.request)
            }
        }
    }

    private fun executeRequestDetailTracked() {
        CoroutineScope(Dispatchers.IO).launch {
            tracked?.let { currentTracked ->

                val requestTrackedDetail = RequestGETTrackedDetail(
                    ParamTrackedDetail(currentTracked.id)
                )

                applicationQueueRequest?.addRequest(requestTrackedDetail.request)
            }
        }
    }

    /**
     * Stores the new URL in the selected item and in both the tracked and favorites storage, then
     * redraws the image on the main thread.
     */
    fun onResponseRequestAlterPhoto(urlPhoto: String) {
        tracked?.let { currentTracked ->

            currentTracked.image = urlPhoto

            TrackedListStorage(requireContext()).updateItem(currentTracked)
            FavoritesListStorage(requireContext()).updateItem(currentTracked)

            lifecycleScope.launch(Dispatchers.Main) {
                setupImageTracked()
            }
        }
    }

    /**
     * Clears the image in the item and both stores, so setupImageTracked falls back to the type
     * drawable.
     */
    fun onResponseRequestRemovePhoto() {
        tracked?.let { currentTracked ->

            currentTracked.image = null

            TrackedListStorage(requireContext()).updateItem(currentTracked)
            FavoritesListStorage(requireContext()).updateItem(currentTracked)

            lifecycleScope.launch(Dispatchers.Main) {
                setupImageTracked()
            }
        }
    }

    fun onResponseAddressAndPointReference(
        responseRequestAddress: ModelAddressAndPointReferenceDescription
    ) {
        // Answers for an item other than the selected one are ignored, so a late response cannot
        // overwrite the card of a newer selection.
        if (tracked != null && responseRequestAddress.idTracked == tracked?.id) {
            tracked!!.address = responseRequestAddress.address
            tracked!!.pointReference = responseRequestAddress.pointReferenceDescription

            lifecycleScope.launch(Dispatchers.Main) {
                populateAddress(
                    responseRequestAddress.address,
                    responseRequestAddress.pointReferenceDescription
                )
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Utilitários =================================================================================
    // ---------------------------------------------------------------------------------------------
    private fun loadingImage() {
        binding.fragmentMapImageShimmer.startShimmer()
    }

    /**
     * Both dialog callbacks ignore a null id, so no photo request is sent for it.
     */
    private fun openImageLarge(image: String?, imageResources: Int, description: String?, id: Int) {
        val dialogImageView = DialogImageView.newInstance(
            image,
            imageResources,
            description,
            id,
            getString(R.string.fotoRastreado)
        )
        dialogImageView.setOnClickEditImage { id, base64 ->
            if (id != null) {
                executeRequestAlterPhotoTracked(id, base64)
            }
        }

        dialogImageView.setOnClickRemovePhoto { id ->

            if (id != null) {
                executeRequestRemovePhotoTracked(id)
            }
        }
        dialogImageView.show(parentFragmentManager, null)
    }

    /**
     * Fence views show only when fenced is true; with no item selected they keep their previous
     * visibility.
     */
    private fun setupInfoFence() {
        if (tracked != null) {
            if (tracked?.fenced != null && tracked?.fenced == true) {
                binding.fragmentMapLayoutIndicatorFence.visibility = View.VISIBLE
                binding.fragmentMapLayoutFence.visibility = View.VISIBLE
            } else {
                binding.fragmentMapLayoutIndicatorFence.visibility = View.GONE
                binding.fragmentMapLayoutFence.visibility = View.GONE
            }
        }
    }

    /**
     * Three states in priority order: ignition on with speed above zero is moving, ignition on
     * otherwise is stopped with engine on, and everything else is off.
     */
    private fun setupStateTracked() {
        if (tracked != null) {
            when {
                tracked!!.on && tracked!!.speed > 0 -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusInMoviment)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_em_movimento)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorONMovement
                        )
                    )
                }
                tracked!!.on -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusParadoLigado)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_ligado_e_parado)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorON
                        )
                    )
                }
                else -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusDesligado)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_desligado)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorOFF)
                    )
                }
            }
        }
    }

    /**
     * Dark text marks movement only; both engine-on-and-stopped and off use the off color.
     */
    private fun setupSpeedTracked() {
        if (tracked != null) {
            binding.fragmentMapTextSpeed.text = tracked!!.speed.toSpeed()
            when {
                tracked!!.speed > 0 && tracked!!.on -> binding.fragmentMapTextSpeed.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorTextDark
                    )
                )
                tracked!!.on -> {
                    binding.fragmentMapTextSpeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOFF))
                }
                else -> binding.fragmentMapTextSpeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOFF))
            }
        }
    }

    private fun setupHourMeter() {
        binding.fragmentMapHourMeter.text = tracked?.hourMeter?.toHourMeter()
    }

    private fun setupOdometer() {
        binding.fragmentMapOdometer.text = tracked?.odometer?.toOdometer()
    }

    /**
     * The blocked badge shows only for isBlocked true; with no item selected the view keeps its
     * state.
     */
    private fun setupTrackedBlocked() {
        if (tracked != null) {
            if (tracked?.isBlocked != null && tracked?.isBlocked == true) {
                binding.fragmentMapLayoutBlocked.visibility = View.VISIBLE
            } else {
                binding.fragmentMapLayoutBlocked.visibility = View.GONE
            }
        }
    }

    private fun setupAddress() {
        tracked?.let { populateAddress(it.address, it.pointReference) }
    }

    /**
     * Método que seta o endereço no card
     *
     * @param address String com o endereço.
     * @param pointReference Descrição do ponto de referência, se houver.
     */
    private fun populateAddress(address: String?, pointReference: String?) {

        val textAddress: TextView = binding.fragmentMapAddress
        val iconPointRefernce: ImageView = binding.fragmentMapIconPointReference
        val textPointReferece: TextView = binding.fragmentMapPointReference
        val textAddressPointReference: TextView = binding.fragmentMapAddressPoint

        // With a point reference, its name is shown beside the icon and the address moves under
        // it, while the plain address line is removed. Without one, the point reference views
        // become INVISIBLE and keep their space, and the plain address line shows the address or
        // semEndereco.
        if (pointReference != null) {

            textAddress.text = ""
            textAddress.visibility = View.GONE

            iconPointRefernce.visibility = View.VISIBLE

            textPointReferece.text = pointReference
            textPointReferece.visibility = View.VISIBLE

            textAddressPointReference.text = address ?: getString(R.string.semEndereco)
            textAddressPointReference.visibility = View.VISIBLE
        } else {

            textPointReferece.text = address ?: getString(R.string.semEndereco)
            textPointReferece.visibility = View.INVISIBLE

            iconPointRefernce.visibility = View.INVISIBLE

            textAddressPointReference.text = ""
            textAddressPointReference.visibility = View.INVISIBLE

            textAddress.text = address ?: getString(R.string.semEndereco)
            textAddress.visibility = View.VISIBLE
        }
    }

    /**
     * With the voltage preference the card shows the voltage in the high colors. Otherwise the
     * percentage chooses the colors: below 20 low, below 50 middle, else high, so 35 percent gets
     * the middle colors. When neither value applies, the card is hidden, but only while an item is
     * selected.
     */
    private fun setupBatteryTracked() {
        when {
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

    /**
     * Shows the temperature list only when validTemperatureValues leaves at least one value and
     * the user has scope 20; every other case hides the section.
     */
    private fun setupTemperature() {
        val temperatureValues = tracked?.temperatureValues.validTemperatureValues()

        if (!temperatureValues.isNullOrEmpty()) {
            val context = requireContext()
            val tokenStorage = TokenStorage(context)
            val scopes = tokenStorage.getStringScopes()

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

    /**
     * Fuel values follow the same rule as temperature: at least one value and scope 20.
     */
    private fun setupFuel() {
        val fuels = tracked?.fuel_values

        if (!fuels.isNullOrEmpty()) {
            val context = requireContext()
            val tokenStorage = TokenStorage(context)
            val scopes = tokenStorage.getStringScopes()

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

    /**
     * The map is created, then initMap receives the coordinate list and an optional single
     * starting coordinate. When the map reports ready, it is resumed, the traffic preference
     * applied and setupAlignMarkers scheduled, which also installs the gesture listeners.
     */
    private fun initializeMap(savedInstanceState: Bundle?) {
        mapView = binding.mapFragmentMap
        mapView.onCreate(savedInstanceState)
        mapView.initMap(mapView, geoCoordinatesList, settingGeoCoordinateList(), null)
        mapView.setOnReadyListener {
            mapView.onResume()
            verifyTrafficMapIsEnable()
            setupAlignMarkers()
        }
    }

    /**
     * Copies every item's position into geoCoordinatesList. With exactly one item the list is
     * emptied and that coordinate returned instead, so the map starts on one point; with none,
     * null is returned.
     */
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

    /**
     * Appends the scopes to listActions; checks use contains, so a repeated call only adds
     * duplicates.
     */
    private fun getTokenStorage() {
        tokenStorage = TokenStorage(requireContext())
        listActions.addAll(tokenStorage!!.getStringScopes())
    }

    /**
     * Applies an incoming item update to its list entry and map marker. The entry is found by id
     * and the marker by the entry's stored hash; on live updates (isNotAddressAndFavorite) with a
     * new lastCommunication, addLastEvents runs while the entry still holds the old values. The
     * marker is updated, the new hashCode saved, and the coordinate list refreshed.
     */
    fun updateMarkers(
        modelTracked: ModelTracked,
        isNotAddressAndFavorite: Boolean = false
    ) {
        context?.let { context ->
            lifecycleScope.launch {
                val trackedFound = trackedList.find { it.id == modelTracked.id }
                if (trackedFound != null) {
                    val preferenceStorage = MapStorage(context)
                    val preferenceMap = preferenceStorage.getPreferenceMap()
                    val trackedMarker = trackedMarkerList.find { it.hashCode() == trackedFound.hash }

                    if (trackedMarker != null) {
                        // Atualiza valores básicos
                        geoCoordinatesList.remove(trackedMarker.coordinates)
                        if (isNotAddressAndFavorite && modelTracked.lastCommunication != trackedFound.lastCommunication) {
                            trackedFound.addLastEvents(trackedFound)
                        }
                        trackedFound.update(modelTracked, isNotAddressAndFavorite)

                        trackedMarker.update(
                            trackedFound.toMapMarker(
                                context,
                                layoutInflater,
                                preferenceMap
                            )
                        )
                        // The hash is read after marker.update, so later lookups by marker
                        // hashCode still find this entry.
                        trackedFound.updateHash(trackedMarker.hashCode())

                        val latLng = GeoCoordinates(
                            trackedFound.latitude,
                            trackedFound.longitude
                        )
                        geoCoordinatesList.add(latLng)

                        if (tracked != null) {
                            if (modelTracked.id == tracked!!.id) {
                                if (isNotAddressAndFavorite && modelTracked.lastCommunication != tracked!!.lastCommunication && tracked != null)
                                    tracked!!.addLastEvents(tracked!!)
                                tracked!!.update(modelTracked, isNotAddressAndFavorite)
                                tracked!!.updateHash(trackedMarker.hashCode())
                                populateView()
                                // && binds tighter than ||, so this centers either when the sheet
                                // is open and the item was not passed as an argument, or whenever
                                // last positions are displayed.
                                if (BottomSheetBehavior.from(binding.sheet).state != BottomSheetBehavior.STATE_COLLAPSED && !openTracked || preferenceMap.isDisplayLastPosition) {
                                    centerMap(
                                        GeoCoordinates(
                                            trackedFound.latitude,
                                            trackedFound.longitude
                                        )
                                    )
                                    // Only live updates request a fresh address, since other
                                    // updates already carry address data.
                                    if (isNotAddressAndFavorite) executeRequestAddressAndPointReference()
                                }
                                setupLastPositions(true)
                            }
                        }
                    }
                }

                // Re-evaluated after every update, since the stored list size can change.
                verifyAutomaticUpdate()
            }
        }
    }

    /**
     * Called by refreshItems to ask the host to reload the list.
     */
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

    /**
     * Counts the loaded list, which holds only favorites while favorites mode is on.
     */
    fun getNumberTrackeds(): Int {
        return trackedList.size
    }

    private fun getPointReferenceStorage() {
        context?.let {
            pointReferenceStorage = PointReferenceStorage(it)
        }
    }

    /**
     * Replaces trackedList with the favorites list or the full list, depending on isFavoritedMap,
     * and copies the stored state of the selected item into tracked so the card shows current
     * values.
     */
    private fun getAllTrackedStorage() {
        context?.let { context ->
            Log.i(
                "FragmentGeneralMap",
                "1 - getAllTrackedStorage: ${trackedList.size}"
            )
            trackedList.clear()
            val storageList = if (isFavoritedMap) FavoritesListStorage(context).getList() else TrackedListStorage(context).getList()
            trackedList.addAll(storageList)
            val trackedFound = trackedList.find { it.id == tracked?.id }
            if (trackedFound != null && tracked != null) tracked!!.update(trackedFound)
            verifyAutomaticUpdate()
            Log.e(
                "FragmentGeneralMap",
                "2 - getAllTrackedStorage: ${trackedList.size}"
            )
        }
    }

    /**
     * Runs only while the fragment is at least STARTED and still added; the reconnect decision
     * depends on the full tracked list size, for example 299 items allows it and 300 does not.
     */
    private fun verifyAutomaticUpdate() {
        context?.let { context ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                lifecycleScope.launch {
                    // Automatic reconnect only while fewer than 300 trackeds are stored
                    if (isAdded) applicationAutomaticUpdate?.setupAutomaticReconnect(
                        TrackedListStorage(context).getList().size < 300
                    )
                }
        }
    }

    /**
     * Guarded so it is harmless when called before initializeMap, as in onCreateView.
     */
    internal fun setupCenterBoundMap() {
        if (this::mapView.isInitialized)
            centerBoundMap()
    }

    /**
     * Loads the normal scheme, resumes the map when the scene is ready, stores the layer, and
     * redraws point references, whose cluster icon depends on the layer.
     */
    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                mapView.onResume()
            }
            context?.let { activity -> MapStorage(activity).updateLayerSelected(MapScheme.NORMAL_DAY) }
        }
        callUpdatePointsReference()
    }

    /**
     * Same as the normal layer path but with the hybrid scheme.
     */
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
     * Codes 1 and 2 switch the scheme and 3 toggles traffic. The tracked cluster is then
     * recreated, because its icon and counter color depend on the layer, and refilled with the
     * current markers.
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

    /**
     * Redraws the stored point reference sample after a layer change, if the storage object
     * exists.
     */
    private fun callUpdatePointsReference() {
        if (context != null && ::pointReferenceStorage.isInitialized) {
            populateMapWithPointReference(pointReferenceStorage.getList().toMutableList())
        }
    }

    /**
     * Feature names and modes are HERE SDK scene feature keys; the same four names are disabled in
     * disableTrafficInfoMap.
     */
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
            val featuresToDisable = mutableListOf("traffic flow", "traffic incidents", "environmental zones", "congestion zones")
            mapView.mapScene.disableFeatures(featuresToDisable)
        }
    }

    /**
     * Codes match the companion constants, with 3 as the traffic toggle.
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

    /**
     * After updateLocationIndicator the stored value decides the outcome: on centers and starts
     * location updates, off stops the listener and disables the indicator if they exist.
     */
    private fun changeLocationIndicator() {
        if (::mapView.isInitialized) {
            MapStorage(requireContext()).updateLocationIndicator()
            if (MapStorage(requireContext()).getPreferenceMap().isLocationIndicator) {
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

    /**
     * Writes the last-position preference, then redraws the selected item's route with a camera
     * fit.
     */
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

    /**
     * Each marker detail toggle writes its flag and redraws every marker, because toMapMarker
     * builds markers from the stored preferences.
     */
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

    /**
     * The speed toggle runs its write and redraw on the UI thread.
     */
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

    /**
     * Writes the traffic flag, then enables or disables the traffic features to match it.
     */
    private fun setDetailTrafficDay() {
        context?.let {
            MapStorage(it).updateDetailTransito()
            verifyTrafficMapIsEnable()
        }
    }

    private fun verifyTrafficMapIsEnable(){
        if (MapStorage(requireContext()).getPreferenceMap().isDisplayTrafficMap){
            enableTrafficInfoMap()
        } else {
            disableTrafficInfoMap()
        }
    }

    /**
     * Waits until the fragment is resumed and needs a context, a selected item, its list entry and
     * its marker; if any is missing nothing changes. The previous popup, event markers and
     * polyline are always removed, and rebuilt only when isDisplayLastPosition is on. The item's
     * marker is rebuilt with the latest preferences and its hash refreshed at the end.
     */
    internal fun setupLastPositions(isUpdate: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                context?.let { context ->
                    val preference = MapStorage(context).getPreferenceMap()
                    tracked?.let { tracked ->
                        val trackedClicked = trackedList.find { it.id == tracked.id }
                        trackedClicked?.let {
                            val waySum = arrayListOf<GeoCoordinates>()
                            val markerClicked = trackedMarkerList.find { it.hashCode() == trackedClicked.hash }
                            markerClicked?.let { marker ->
                                if (::mapView.isInitialized) {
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

                                        val reference = GeoCoordinates(it.latitude, it.longitude)
                                        waySum.add(reference)
                                        // The route starts at the current position and adds up to
                                        // three events. Each event's 3D marker receives the
                                        // previous point as reference: event 0 gets the current
                                        // position, event 1 gets event 0, and so on. lastPolilyne
                                        // counts every event, so five events add 5 while drawing a
                                        // four-point route.
                                        it.lastEvents?.let { lastEvents ->
                                            lastEvents.forEach { position ->
                                                val index = lastEvents.indexOf(position)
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

                                        // True when no event has ignition on with non-zero speed,
                                        // also when lastEvents is empty; a null lastEvents gives
                                        // null, which is not equal to true, so it counts as
                                        // moving.
                                        val isStopped = it.lastEvents?.none { event -> event.ignition && event.speed != 0 } == true

                                        // The camera fits the route only for update calls and only
                                        // when the item moved; this coroutine waits 2 s before
                                        // fitting.
                                        if (isUpdate && !isStopped){
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                setupLastPositionsRoute(waySum, mapView)
                                            }
                                        }
                                        // Atualizar o mapa com a rota construída
                                        if (lastPolilyne > 1) {
                                            try {
                                                geoPolilyne = GeoPolyline(waySum)
                                                val lineWidth = resources.getDimension(R.dimen.widthPolylineRouteEvents)
                                                val lineColor = Color.valueOf(0f, 0.570f, 114f / 255f, 238f / 255f)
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

    /**
     * Waits 2 s, then passes the box around the route to bound; nothing happens when containing
     * returns null.
     */
    private suspend fun setupLastPositionsRoute(route: List<GeoCoordinates>, mapView: MapView) {
        val box = GeoBox.containing(route)
        delay(2000)
        box?.let { mapView.bound(it) }
    }

    /**
     * Users with scope 4 skip both the fit and the point reference request. Otherwise the box
     * covers every item plus the current camera target, so the present view center stays inside
     * it, and point references are requested for the new view.
     */
    private fun centerBoundMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            withResumed {
                launch {
                    if (!this@FragmentGeneralMap::mapView.isInitialized) return@launch
                    if (listActions.contains(4) && context != null) {
                        return@launch
                    }
                    val listCoordinate = ArrayList<GeoCoordinates>()

                    for (t in trackedList) {
                        listCoordinate.add(GeoCoordinates(t.latitude, t.longitude))
                    }

                    listCoordinate.add(
                        GeoCoordinates(
                            mapView.camera.state.targetCoordinates.latitude,
                            mapView.camera.state.targetCoordinates.longitude
                        )
                    )
                    val boundRect = GeoBox.containing(listCoordinate)

                    try {
                        Log.e("FragmentGeneralMap", "centerBoundMap: Zoom =>>> $boundRect")
                        if (boundRect != null) {
                            mapView.camera.lookAt(boundRect, GeoOrientationUpdate(null, null))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    executeRequestPointReference()
                }
            }
        }
    }

    /**
     * Animates the camera target to the coordinates over one second.
     */
    private fun centerMap(coordinates: GeoCoordinates) {
        if (this::mapView.isInitialized) {
            val flyTo = MapCameraAnimationFactory.flyTo(GeoCoordinatesUpdate(coordinates), 1_000.0, Duration.ofSeconds(1))
            mapView.camera.startAnimation(flyTo)
        }
    }

    /**
     * Needs a context, scope 10 and the map. Above zoom 5 it passes the camera target and the
     * north-east corner of the visible box to the host; at 5 or below, for example zoom 4.8, it
     * sets statusTeste and draws an empty list, which removes the point reference markers.
     */
    private fun executeRequestPointReference() {
        if (context == null || !listActions.contains(10)) {
            return
        }
        if (!this::mapView.isInitialized) return
        if (mapView.camera.state.zoomLevel > 5) {
            statusTeste = false
            val boundingBox = mapView.camera.boundingBox ?: return
            val latNorthEst = boundingBox.northEastCorner?.latitude ?: return
            val lngNorthEst = boundingBox.northEastCorner?.longitude ?: return
            val latCenter = mapView.camera.state.targetCoordinates.latitude
            val lngCenter = mapView.camera.state.targetCoordinates.longitude
            this.onGetPointReference?.invoke(latCenter, lngCenter, latNorthEst, lngNorthEst)
        } else {
            statusTeste = true
            populateMapWithPointReference(ArrayList())
        }
    }

    /**
     * Runs after the map is ready. A point reference request is posted 2 s after setup and
     * re-posted on each pan, double tap and pinch, so it fires 2 s after the last such gesture.
     * Taps go to marker or cluster picking, and long presses to cluster zoom while freeZoomCluster
     * is true.
     */
    private fun getMapGestureListener() {
        lifecycleScope.launch {
            if (!this@FragmentGeneralMap::mapView.isInitialized) return@launch

            val runnable = Runnable {
                executeRequestPointReference()
            }

            // Request the point references again 2 seconds after the last map movement
            val handlerShowBtnList = Handler(Looper.getMainLooper())
            handlerShowBtnList.removeCallbacks(runnable)
            handlerShowBtnList.postDelayed(runnable, 2000)

            mapView.gestures.longPressListener =
                LongPressListener { gestureState, touchPoint ->
                    Log.e("FragmentGeneralMap", "getMapGestureListener: freeZoomCluster: $freeZoomCluster gestureState: ${gestureState} | touchPoint2D: ${touchPoint}.")
                    if (!freeZoomCluster) {
                        return@LongPressListener
                    }
                    pickMapMarkerClusterWithLongPress(gestureState, touchPoint)
                }

            mapView.gestures.tapListener =
                TapListener {
                    Log.e("FragmentGeneralMap", "setTapListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    pickMapMarkerOrClusterWithTap(it)
                }

            mapView.gestures.panListener =
                PanListener { _, _, _, _ ->
                    Log.e("FragmentGeneralMap", "setPanListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }

            mapView.gestures.doubleTapListener =
                DoubleTapListener {
                    Log.e("FragmentGeneralMap", "setDoubleTapListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }

            mapView.gestures.pinchRotateListener =
                PinchRotateListener { _, _, _, _, _ ->
                    Log.e("FragmentGeneralMap", "setPinchRotateListener -> ZOOM: ${mapView.camera.state.zoomLevel}")
                    handlerShowBtnList.removeCallbacks(runnable)
                    handlerShowBtnList.postDelayed(runnable, 2000)
                }
        }
    }

    /**
     * Picks map items in an 8 by 8 pixel rectangle starting at the touch point. An empty result
     * collapses the sheet and closes both popups; otherwise all four pick handlers inspect the
     * same result, each ignoring content it does not use.
     */
    private fun pickMapMarkerOrClusterWithTap(touchPoint2D: Point2D) {
        val rectangle2D = Rectangle2D(touchPoint2D, Size2D(8.0, 8.0))
        mapView.pick(
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS)),
            rectangle2D
        ) {
            if (it == null) return@pick
            if (it.mapItems?.markers.isNullOrEmpty() && it.mapItems?.clusteredMarkers.isNullOrEmpty()) {
                BottomSheetBehavior.from(binding.sheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED)
                disablePopupPointReference()
                disablePopupLastPosition()
                return@pick
            }

            val mapItemResultScan = it.mapItems
            if (mapItemResultScan != null) {
                pickMapMarkerTracked(mapItemResultScan)
                pickMapClusterTracked(mapItemResultScan)
                pickMapClusterPointReference(mapItemResultScan)
                pickMapMarkerLastPosition(mapItemResultScan)
            }
        }
    }

    /**
     * Only the first plain marker is checked against the selected item's events.
     */
    private fun pickMapMarkerLastPosition(pickMapItemsResult: PickMapItemsResult) {
        if (pickMapItemsResult.markers.isEmpty()) return
        getPositionOfMarkerHash(pickMapItemsResult.markers[0].hashCode())
    }

    /**
     * Same pick area as a tap, but an empty result closes only the point reference popup and
     * leaves the last-position popup open.
     */
    private fun pickMapMarkerClusterWithLongPress(
        gestureState: GestureState,
        touchPoint2D: Point2D
    ) {
        val rectangle2D = Rectangle2D(touchPoint2D, Size2D(8.0, 8.0))
        mapView.pick(
            MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS)),
            rectangle2D
        ) {
            if (it == null) return@pick
            if (it.mapItems?.markers.isNullOrEmpty() && it.mapItems?.clusteredMarkers.isNullOrEmpty()) {
                BottomSheetBehavior.from(binding.sheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED)
                disablePopupPointReference()
                return@pick
            }
            val mapItemResultScan = it.mapItems
            if (mapItemResultScan != null) {
                pickMapClusterTrackedLongPress(mapItemResultScan, gestureState)
            }
        }
    }

    /**
     * Only the first cluster group is used, and only when it has at least two markers;
     * single-marker groups are left to the tap handlers.
     */
    private fun pickMapClusterTrackedLongPress(
        pickMapItemsResult: PickMapItemsResult,
        gestureState: GestureState
    ) {
        val listClusterCoordinates = pickMapItemsResult.clusteredMarkers
        if (listClusterCoordinates.isEmpty())
            return
        val listCoordinates = listClusterCoordinates[0].markers
                .map { mapMarker -> GeoCoordinates(mapMarker.coordinates.latitude, mapMarker.coordinates.longitude) }
                .toMutableList()
        if (listCoordinates.size <= 1)
            return
        CoroutineScope(Dispatchers.Main).launch {
            runPickedClusterZoom(gestureState, listCoordinates)
        }
    }

    /**
     * Without clustering exactly one plain marker must be picked. With clustering the first group
     * must hold exactly one marker, meaning the cluster drew a single item. Any other result
     * selects nothing.
     */
    private fun pickMapMarkerTracked(pickMapItemsResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapMarkerTracked: $pickMapItemsResult")

        if (isClustered.not()) {
            if (pickMapItemsResult.markers.size != 1) {
                return
            }

            getTrackedOfMarkerHash(pickMapItemsResult.markers[0].hashCode())

        } else {
            val listClusterCoordinates = pickMapItemsResult.clusteredMarkers
            if (listClusterCoordinates.isEmpty())
                return

            if (listClusterCoordinates[0].markers.size != 1) {
                return
            }

            getTrackedOfMarkerHash(listClusterCoordinates[0].markers[0].hashCode())
        }
    }

    /**
     * Matches the hash only against the selected item's events, so event markers of other items
     * cannot open a popup.
     */
    private fun getPositionOfMarkerHash(hash: Int) {
        tracked?.let { trackedHere ->
            val tracked = trackedList.find { it.id == trackedHere.id }
            tracked?.let { listEventPosition ->
                listEventPosition.lastEvents?.let { listLastPosition ->
                    val lastPosition = listLastPosition.find { it.hash == hash }
                        lastPosition?.let {
                            prepareLastEventPopup(it)
                        }
                }
            }
        }
    }

    /**
     * Any pin already on the map is removed first. The shared toggle opens on one tap and closes
     * on the next: the opening tap starts reverse geocoding, closes the point reference popup and
     * collapses the sheet. Tapping a second event while a popup is open clears the pins and flips
     * the toggle to false, so no new popup appears.
     */
    private fun prepareLastEventPopup(lastPosition: ModelLastPosition) {
        if (popupLastPosition !=null) {
            clearPinViewMap()
        }
        this.lastPosition = lastPosition
        val coordinates = GeoCoordinates(lastPosition.latitude, lastPosition.longitude)
        isPointReference = false

        showAndHideLastPosition = !showAndHideLastPosition
        if (showAndHideLastPosition) {
            getAddressCoordinate(coordinates)
            //Fecha o Popup
            disablePopupPointReference()
            BottomSheetBehavior.from(binding.sheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            clearPinViewMap()
        }

    }

    // Popup monstrando a informação do Last Position
    private fun showPopupLastPosition(textAddress: String) {
        // The popup view is pinned with its anchor a little past the bottom edge, so it sits just
        // above the event position, and the camera flies there.
        val lastPosition = this.lastPosition ?: return
        popupLastPosition = lastPosition.toViewLastPosition(requireContext(),textAddress, false)
        val coordinates = GeoCoordinates(lastPosition.latitude, lastPosition.longitude)
        val pinPopUp = mapView.pinView(
            popupLastPosition!!,
            coordinates
        )
        pinPopUp?.anchorPoint = Anchor2D(0.5, 1.09)
        centerMap(coordinates)
    }

    /**
     * Clears every pinned view, including a point reference popup.
     */
    fun disablePopupLastPosition() {
        showAndHideLastPosition = false
        clearPinViewMap()
    }

    /**
     * clusteredMarkers[0] is used whichever cluster it came from; a group of more than one marker
     * triggers the center-and-zoom sequence.
     */
    private fun pickMapClusterTracked(clusterResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapClusterTracked: $clusterResult")
        val geoCoordinatePickedClusterList = mutableListOf<GeoCoordinates>()
        for (cluster in clusterResult.clusteredMarkers) {
            Log.e("FragmentGeneralMap", "pickMapClusterTracked: Size: ${cluster.markers.size} \n${cluster.markers}")
        }

        if (clusterResult.clusteredMarkers.isNotEmpty()) {
            val clusteredMarkerList: MutableList<MapMarker> = clusterResult.clusteredMarkers[0].markers
            for (marker in clusteredMarkerList) {
                geoCoordinatePickedClusterList.add(
                    GeoCoordinates(
                        marker.coordinates.latitude,
                        marker.coordinates.longitude
                    )
                )
            }

            if (clusteredMarkerList.size > 1) getCenterAndZoomInCluster(geoCoordinatePickedClusterList)


        }


    }

    /**
     * The first marker of the first cluster group is matched against stored point references by
     * their hashCode field; tracked clusters find no match and do nothing.
     */
    private fun pickMapClusterPointReference(clusterResult: PickMapItemsResult) {
        Log.e("FragmentGeneralMap", "pickMapClusterPointReference: $clusterResult")
        if(clusterResult.clusteredMarkers.isEmpty()) return
        val clusteredMarkerList: MutableList<MapMarker> = clusterResult.clusteredMarkers[0].markers

        getPointReferenceOfClusterByHash(clusteredMarkerList[0].hashCode())
    }

    /**
     * Flies to the group's first coordinate with the map locked, waits 750 ms, then zooms in by
     * 1.5 levels from the level reached, for example 8.0 to 9.5. The unlock waits another 750 ms,
     * so the overlay covers both animations.
     */
    fun getCenterAndZoomInCluster(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>){
        CoroutineScope(Dispatchers.Main).launch {
            getCenter(geoCoordinatePickedClusterList)
            delay(timeAnimation)

            val distanceInMeters: Double = mapView.camera.state.zoomLevel
            val mapMeasureZoom: MapMeasure =  MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, distanceInMeters + 1.5)


            val animation: MapCameraAnimation = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(null, null),
                mapMeasureZoom,
                1000.toDouble(),
                Duration.ofMillis(timeAnimation))

            mapView.camera.startAnimation(animation)

            lockMap(false)
        }

    }

    private fun getCenter(geoCoordinatePickedClusterList: MutableList<GeoCoordinates>) {

        // Criar animação de transição
        val animation = MapCameraAnimationFactory.flyTo(
            GeoCoordinatesUpdate(geoCoordinatePickedClusterList.first()),
            2.0,
            Duration.ofMillis(timeAnimation))

        lockMap(true)

        mapView.camera.startAnimation(animation)

    }

    /**
     * The frozen overlay blocks touches while locked. Unlocking is delayed by timeAnimation so it
     * waits for the running animation.
     */
    private fun lockMap(lock: Boolean) {

        if(lock){
            mapView.lock()
            frozenLayout.visibility = View.VISIBLE
        }
        else{
            CoroutineScope(Dispatchers.Main).launch {
                delay(timeAnimation)
                mapView.unlock()
                frozenLayout.visibility = View.GONE
            }

        }
    }

    /**
     * Uses the stored point references, which hold the sample last drawn, so markers outside that
     * sample are never matched.
     */
    private fun getPointReferenceOfClusterByHash(hashCode: Int){
        if (!::pointReferenceStorage.isInitialized) return
        pointReferenceStorage.getList().toMutableList().firstOrNull { it.hashCode == hashCode }?.let{
            checkPopupPointReference(it)
        }
    }

    /**
     * Toggles on each tap of the same or another point reference. Opening starts reverse geocoding
     * and then clears the last-position pins; the new popup is pinned later by the search
     * callback, so this clearing does not remove it.
     */
    private fun checkPopupPointReference(modelPointReference: ModelPointReference) {
            if(!::mapView.isInitialized) return
        mapShowPopupPointReference = !mapShowPopupPointReference

            if (!mapShowPopupPointReference) {
                disablePopupPointReference()
                return
            }
            isPointReference = true
            getAddressCoordinate(GeoCoordinates(modelPointReference.latitude, modelPointReference.longitude), modelPointReference)
            disablePopupLastPosition()
    }

    /**
     * The point reference, or null for an event position, is stored before the search, because the
     * callback reads it. A failed engine creation is only logged, so no popup appears.
     */
    private fun getAddressCoordinate(touchCoordinate: GeoCoordinates, modelPointReference: ModelPointReference? = null) {
        pointReference = modelPointReference
        val searchOptions = SearchOptions()

        try {
            searchEngine = SearchEngine()
            searchEngine!!.search(touchCoordinate, searchOptions, addressSearchCallback)
        } catch (e: InstantiationErrorException) {
            Log.e("FMOBILE", "error searchEngine $e")
        }
    }

    /**
     * showPopupPoint returns the popup view or null; when present the view is pinned at the point
     * with anchor (0.355, 1.0) and the camera flies there. Its action opens the detail screen and
     * clears all pins.
     */
    private fun showMapPopupPointReference() {
        context?.let {
            pointReference?.showPopupPoint(it){ open ->
                openDetailPointReference(open)
                clearPinViewMap()
            }?.also {
                mapPopupPointReference = it
            }?.run {

                val coordinates = GeoCoordinates(pointReference!!.latitude, pointReference!!.longitude)
                mapView.pinView(this, coordinates)?.run {
                   anchorPoint = Anchor2D(0.355, 1.0)
                }
                centerMap(coordinates)
            }
        }

    }

    /**
     * The detail screen receives the point reference id as a Serializable extra named
     * "requestByID".
     */
    private fun openDetailPointReference(modelPointReference: ModelPointReference) {
        context?.let {
            startActivity(Intent(it, DetailPointReferenceActivity::class.java).apply {
                putExtra("requestByID", modelPointReference.id as Serializable)
            })
        }

    }

    /**
     * Looks the marker hash up in trackedList and redraws all markers. A different item becomes
     * the new selection; the same item is re-centered and its route redrawn. A collapsed sheet is
     * then opened.
     */
    private fun getTrackedOfMarkerHash(hash: Int) {
        // Percorre a lista de trackedList para encontrar o ModelTracked correspondente ao hash
        val tracked = trackedList.firstOrNull { it.hash == hash }

        if (tracked != null) {
            setTheCenterPointWithTheSheetOpen()
            addMapMarkers()
            if (this.tracked?.id != tracked.id) setTrackedOfMarker(tracked) else {
                centerOpenTracked()
                setupLastPositions(true)
            }
            if (BottomSheetBehavior.from(binding.sheet).state == BottomSheetBehavior.STATE_COLLAPSED) {
                showBottomSheet()
            }
        }

    }

    /**
     * Removes the previous item's flat event markers and polyline and resets lastPolilyne, so the
     * new item's route is counted from zero; then the new route, card, camera zoom and today's
     * summary state follow.
     */
    private fun setTrackedOfMarker(it: ModelTracked) {
        tracked = it
        if(::mapView.isInitialized){
            for (lastEventsMarker in lastEventsMarkerList) {
                mapView.mapScene.removeMapMarker(lastEventsMarker)
            }
            lastEventsMarkerList.clear()
            if(::mapArrow.isInitialized)
                mapView.mapScene.removeMapPolyline(mapArrow)
            lastPolilyne = 0
        }
        setupLastPositions(true)
        populateView()
        centerMapAndZoom(GeoCoordinates(it.latitude, it.longitude))
        setNewResumeToday()
    }

    /**
     * Forces the next sheet expansion to request a new summary and resets the date label to today.
     */
    private fun setNewResumeToday() {
        newResumeDay = true
        binding.fragmentMapResumeDayTextDate.text = getTodaySimpleDate()
    }

    /**
     * Flies to the coordinates over one second at a snapped distance.
     */
    fun centerMapAndZoom(
        geoCoordinates: GeoCoordinates) {
        lifecycleScope.launch(Dispatchers.Main) {
        if (::mapView.isInitialized) {

                val distance = mapView.camera.state.distanceToTargetInMeters
                var zoomDistance = 250000.0

                // Snap the camera distance to a zoom step; short distances are kept as they are
                zoomDistance = when {
                    // For example, 400 km becomes 250 km, 120 km becomes 50 km, 30 km becomes 10
                    // km, and 8 km stays 8 km.
                    distance > 250000.0 -> zoomDistance

                    distance <= 250000.0 && distance > 50000.0 -> 50000.0

                    distance <= 50000.0 && distance > 10000.0 -> 10000.0

                    else -> distance
                }



            val range1 = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, zoomDistance)
            val animation = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(geoCoordinates),
                range1,
                1000.toDouble(),
                Duration.ofSeconds(1))


            mapView.camera.startAnimation(animation)
        }
        }
    }

    /**
     * Acts only when a point reference popup view exists; it clears every pin and forgets the
     * point reference.
     */
    fun disablePopupPointReference() {
        if (mapPopupPointReference != null) {
            mapShowPopupPointReference = false
            clearPinViewMap()
            pointReference = null
            mapPopupPointReference = null
        }
    }

    /**
     * Unpins every view pinned on the map; both popup kinds use this.
     */
    private fun clearPinViewMap() {
        mapView.viewPins.forEach {
            it.unpin()
        }
    }

    /**
     * Runs 2.5 s after the map is ready. An item passed as an argument goes through
     * setupAlignMarkersDelayed on IO; otherwise, with more than one coordinate, the camera zooms
     * out 0.4 levels, for example 12.0 to 11.6. Gesture listeners are installed only after this
     * delay.
     */
    private fun setupAlignMarkers() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500L)
            if (openTracked) {
                launch(Dispatchers.IO) {
                    setupAlignMarkersDelayed()
                }
            } else if (geoCoordinatesList.size > 1) {
                zoomStart = mapView.camera.state.zoomLevel
                mapView.camera.zoomTo(zoomStart - 0.4)
            }
            getMapGestureListener()
        }
    }

    /**
     * Moves the principal point to 35 percent of the map height so the item stays visible above
     * the open sheet, for example (540, 672) on 1080 by 1920 pixels.
     */
    fun setTheCenterPointWithTheSheetOpen() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (::mapView.isInitialized && isAdded) {
                val halfWidth = mapView.width.toDouble()
                val halfHeight = mapView.height.toDouble() * 0.35
                val center = Point2D(halfWidth / 2, halfHeight)
                mapView.camera.principalPoint = center
            }
        }
    }

    private fun setupManualUpdate() {
        binding.fragmentGeneralMapMapUpdate.setOnClickListener {
            refreshItems()
        }
    }

    /**
     * Skipped while FragmentTracked is paginating; otherwise shows loading and asks the host to
     * reload the list.
     */
    private fun refreshItems() {
        if (!FragmentTracked.RUNNING_PAGINATION) {
            showLoading()
            onGetListTracked?.invoke()
        }
        verifyAutomaticUpdate()
    }

    /**
     * Reloads trackedList from storage, redraws the markers and hides loading, only while attached
     * to an activity.
     */
    fun updateMapItens() {
        Log.i("FragmentGeneralMap", "updateMapItens: aqui")
        if (activity != null) {
            getAllTrackedStorage()
            addMapMarkers()
            hideLoading()
        }
    }

    private fun showLoading() {
        activity?.runOnUiThread {
            loadingLayout?.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        activity?.let { activity ->
            activity.runOnUiThread {
                loadingLayout?.visibility = View.GONE
            }
            verifyAutomaticUpdate()
        }
    }

    /**
     * Waits until resumed, replaces the point reference cluster with one whose icon follows the
     * layer, and samples the list by zoom: from 5 to below 10 at most 15 random items, at 10 or
     * more at most 20, below 5 none. For example 40 references at zoom 12 draw 20 random ones. A
     * non-empty sample replaces the stored list, then the route is redrawn without a camera fit.
     */
    fun populateMapWithPointReference(listPointReference: List<ModelPointReference>) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                if (::mapView.isInitialized) {
                    val limitedReferenceList = mutableListOf<ModelPointReference>()
                    val mapView = this@FragmentGeneralMap.mapView
                    CoroutineScope(Dispatchers.Main).launch {
                        disablePopupPointReference()
                    }
                    if (::pointReferenceCluster.isInitialized) {
                        mapView.mapScene.removeMapMarkerCluster(pointReferenceCluster)
                    }
                    val preferenceMap = MapStorage(requireContext()).getPreferenceMap()
                    pointReferenceImageCluster = if (preferenceMap.layerSelected == MapScheme.HYBRID_DAY) {
                        MapImageFactory.fromResource(
                            requireContext().resources,
                            R.drawable.ic_cluster_point_reference_two
                        )
                    } else {
                        MapImageFactory.fromResource(
                            requireContext().resources,
                            R.drawable.ic_cluster_point_reference
                        )
                    }

                    pointReferenceCluster = MapMarkerCluster(
                        MapMarkerCluster.ImageStyle(pointReferenceImageCluster)
                    )



                    mapView.mapScene.addMapMarkerCluster(pointReferenceCluster)

                    when {
                        mapView.camera.state.zoomLevel >= 5.0 && mapView.camera.state.zoomLevel < 10.0 -> {
                            if (listPointReference.size > 15) {
                                // Seleciona aleatoriamente 15 elementos da lista original
                                limitedReferenceList.addAll(listPointReference.shuffled().take(15))
                            } else {
                                limitedReferenceList.addAll(listPointReference)
                            }
                        }

                        mapView.camera.state.zoomLevel >= 10.0 -> {
                            if (listPointReference.size > 20) {
                                // Seleciona aleatoriamente 20 elementos da lista original
                                limitedReferenceList.addAll(listPointReference.shuffled().take(20))
                            } else {
                                limitedReferenceList.addAll(listPointReference)
                            }
                        }
                    }

                    for (reference in limitedReferenceList) {
                        // When statusTeste is set the block returns at the first reference,
                        // leaving the new cluster empty and skipping storage and route redraw.
                        if (!statusTeste) {
                            val mapMarker = reference.toMapMarkerPoint(requireContext())
                            pointReferenceCluster.addMapMarker(mapMarker)
                        }else{
                            return@withResumed
                        }
                    }

                    if (limitedReferenceList.isNotEmpty()) {
                        pointReferenceStorage.deleteList()
                        pointReferenceStorage.saveList(limitedReferenceList)
                    }
                    setupLastPositions(false)
                }
            }
        }
    }

    /**
     * Runs the sheet animation helper on the main thread.
     */
    internal fun startBottomSheetAnimation(justExpand: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            animateBottomSheet(justExpand)
        }
    }

    /**
     * Empties the marker and coordinate lists after removing each marker from the scene, so
     * addMapMarkers starts clean.
     */
    private fun cleanUpMapMarkersAndGeoCoordinates() {
        for (marker in trackedMarkerList) {
            mapView.mapScene.removeMapMarker(marker)
        }
        trackedMarkerList.clear()
        geoCoordinatesList.clear()
    }

    /**
     * Rebuilds every marker from trackedList with the current preferences; with highlight on and
     * an item selected only that item is built. The markers are then placed into the cluster or on
     * the map, followed by the route and card refresh.
     */
    private fun addMapMarkers() {
        context?.let { context ->
            lifecycleScope.launch {
                cleanUpMapMarkersAndGeoCoordinates()
                val preferenceMap = MapStorage(context).getPreferenceMap()

                for (tracked in trackedList) {
                    if (isHighlight && this@FragmentGeneralMap.tracked != null) {
                        if (tracked.id == this@FragmentGeneralMap.tracked!!.id) {
                            val mapMarker = tracked.toMapMarker(
                                context,
                                layoutInflater,
                                preferenceMap
                            )
                            trackedMarkerList.add(mapMarker)
                            val geoCoordinate =
                                GeoCoordinates(tracked.latitude, tracked.longitude)
                            geoCoordinatesList.add(geoCoordinate)
                        }
                    } else {
                        val mapMarker = tracked.toMapMarker(
                            context,
                            layoutInflater,
                            preferenceMap
                        )
                        trackedMarkerList.add(mapMarker)
                        val geoCoordinate = GeoCoordinates(tracked.latitude, tracked.longitude)
                        geoCoordinatesList.add(geoCoordinate)
                    }
                }
                resetAndPopulateMapWithClusterTrackeds()
                setupLastPositions(true)
                populateView()
            }
        }
    }

    /**
     * Removes both the plain markers and the cluster and empties it, so a marker is never drawn
     * twice. The two conditions reduce to isClustered and !isClustered: clustered markers go into
     * trackedCluster, otherwise each marker is added directly.
     */
    private fun resetAndPopulateMapWithClusterTrackeds() {
        if (::mapView.isInitialized && ::trackedCluster.isInitialized) {
            mapView.mapScene.removeMapMarkers(trackedMarkerList)
            mapView.mapScene.removeMapMarkerCluster(trackedCluster)
            trackedCluster.removeAllMapMarkers()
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

    /**
     * Replaces the tracked cluster. Counts up to 9999 are shown, higher counts as "+9999", at font
     * size 31; icon and counter color depend on the stored layer. The map must already be
     * initialized, since the cluster is added to its scene here.
     */
    private fun setupClusterTrackeds() {
        if (::trackedCluster.isInitialized) {
            mapView.mapScene.removeMapMarkerCluster(trackedCluster)
        }
        val counterStyleWithOverMaxCount = MapMarkerCluster.CounterStyle()
        counterStyleWithOverMaxCount.fontSize = 31.0
        counterStyleWithOverMaxCount.maxCountNumber = 9999
        counterStyleWithOverMaxCount.aboveMaxText = "+9999"

        val mapStorage = MapStorage(requireContext())
        val layerSelected = mapStorage.getPreferenceMap().layerSelected

        if (layerSelected == MapScheme.HYBRID_DAY) {
            trackedImageCluster = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.ic_cluster_tracked_layer_satellite
            )
            counterStyleWithOverMaxCount.textColor = Color(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, 1f)
        } else {
            trackedImageCluster = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.ic_cluster_tracked_layer_default
            )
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

    /**
     * Waits until resumed. A trackedId of 0 means an empty summary; otherwise the response is used
     * only for the selected item, and the event text fills placeholders $1 to $4 with the off
     * count, an "s" when it exceeds 1, the on count and its "s". For example counts 1 and 3 give
     * no suffix for the first and "s" for the second.
     */
    fun onResponseRequestResumeDay(dataPeriodResumeDay: ModelDetailPeriodResumeDay) {

        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                if (dataPeriodResumeDay.trackedId == 0) {
                    showEmptyResumeDay()
                } else {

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

                                val quantityFuelTextValue = quantityFuel?.let { "${it.toString()} L" } ?: "-"
                                quantityFuelValue.text = quantityFuelTextValue

                                val unidadeMonetaria = context?.getString(R.string.unidadeMonetária)

                                val valueCostFuel = costFuel?.let { "$unidadeMonetaria ${it.toString()}" } ?: "-"
                                costFuelValue.text = valueCostFuel

                                val texto = context?.getString(R.string.totalizadoheaderEvents)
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
                        // Marks the summary as loaded, so checkReturnResumeDay does not refetch it
                        // on resume.
                        newResumeDay = false
                    }
                }
            }
        }
    }

    /**
     * Shows dashes for every value, hides the event count and removes the skeleton.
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

    /**
     * Fixes are applied only while the fragment is resumed; the helper receives this fragment and
     * the location.
     */
    override fun onLocationChanged(location: Location) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                launch {
                    updateLocationIndicator(this@FragmentGeneralMap, location)
                }
            }
        }
    }

    /**
     * Spacing grows by 52 dp per position: 40 for each button plus 12 for each gap. Position 0
     * gives 52 dp and position 4 gives 260 dp.
     */
    private fun getMarginTopBetweenButtons(numberSpace: Int): Int {
        return (numberSpace + 1) * 40 + ((numberSpace + 1) * 12)
    }

    /**
     * Only position changes are used; status and provider callbacks are left empty.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

}
