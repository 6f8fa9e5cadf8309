/*
 * Lets the user pick one point on a HERE map and hands it, with the address the server resolves
 * for it, to CreatePointReferenceActivity. onCreate reads the intent extras first, so the map can
 * open centred on an existing point, and then builds the map; once the map is ready, a marker, the
 * search bar and tap handling are added. A tap or an autocomplete suggestion moves the single
 * marker. The confirm button sends that marker's coordinates to the reverse-geocoding request. One
 * shared response listener, registered in onStart, sends each result on by request type.
 */
package com.garvatro.fmobile.ui.activity.map

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityMapSelectCoordenadaBinding
import com.garvatro.fmobile.extension.hideKeyboard
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelAddress
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressCoordinates
import com.garvatro.fmobile.network.request.RequestGETAddressAutoComplete
import com.garvatro.fmobile.network.request.RequestGETAddressByCoordinate
import com.garvatro.fmobile.network.response.ResponseAddress
import com.garvatro.fmobile.network.response.ResponseListAddress
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.activity.pointreference.CreatePointReferenceActivity
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterSuggestionAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.time.Duration

/**
 * Screen state lives in these fields: currentMarker is the point that will be confirmed, and
 * addressSelected is the point that is drawn as the marker.
 */
class MapSelectCoordinateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMapSelectCoordenadaBinding
    private lateinit var mapView: MapView
    private val addresses = mutableListOf<ModelAddress>()
    private lateinit var adapter: AdapterSuggestionAddress
    /**
     * Length of the search text at its last change; the right toolbar icon reads it to decide
     * whether a click clears the field.
     */
    private var sizeAddressSearched = 0
    private var currentMarker: MapMarker? = null
    private var addressSelected: ModelAddress? = null
    /**
     * Set only from the intent; it is passed on as an extra to the next screen when the point is
     * confirmed.
     */
    private var newPointFromList = false

    private var pointReference: ModelPointReference? = null
    private var trackedIntent: ModelTracked? = null

    /**
     * The call order matters: setupIntent must fill addressSelected and pointReference before
     * startMap reads them to choose where the map starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapSelectCoordenadaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupIntent()
        setupRecyclerViewSuggestion()
        setupMapLayerClick()
        setupToolbar()
        setupButtonConfirmPointOnTheMap()
        startMap(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        sendTrackerScreenNameAnalytics("Mapa Selecionar Coordenada")
    }

    /**
     * Picks the initial camera target. If a point reference came in, its coordinates win over
     * addressSelected because they are assigned second; with neither, initMap receives null
     * coordinates.
     */
    private fun startMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.mapSelectCoordinateMap)
        mapView.onCreate(savedInstanceState)
        var coordinates: GeoCoordinates? = null
        addressSelected?.let {
            if (it.latitude != null && it.longitude != null) {
                coordinates = GeoCoordinates(it.latitude!!, it.longitude!!)
            }
        }
        pointReference?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            coordinates = GeoCoordinates(latitude, longitude)
        }
        mapView.initMap(mapView, null, coordinates, null)

        // Marker, search bar and tap gesture are set up only after the map reports ready, so that
        // mapScene and gestures can be used.
        mapView.setOnReadyListener {
            mapView.onResume()
            verifyInfoTrafficMap()
            setupAddMarker()
            setupSearchBar()
            setupMapGesture()
        }
    }

    /**
     * Copies the intent extras into fields. Each JSON extra is parsed with Gson, and a null parse
     * result leaves its field unchanged.
     */
    fun setupIntent() {
        val storage = FavoriteFunctionalitiesStorage(context = this)
        var defaultFavoriteId = storage.getDefaultFavoriteId("10")
        intent?.let {
            // Only this branch changes the stored default favourite id: it reads the value, adds
            // one and saves it back under the same key.
            if (it.hasExtra("tracked")) {
                defaultFavoriteId++
                storage.saveDefaultFavoriteId("10", defaultFavoriteId)
                val json = intent.getStringExtra("tracked")
                json?.let { jsonTracked ->
                    val gson = Gson()
                    val type = object : TypeToken<ModelTracked>() {}.type
                    val tracked = gson.fromJson<ModelTracked>(jsonTracked, type)
                    tracked?.let { trackedRegistered ->
                        trackedIntent = trackedRegistered
                        // A tracked item becomes an address that carries only coordinates and
                        // formattedAddress, so the map can open on it and draw a marker there.
                        addressSelected = ModelAddress(
                            latitude = trackedRegistered.latitude,
                            longitude = trackedRegistered.longitude,
                            city = null, street = null, number = null, postalCode = null, uf = null, state = null, country = null,
                            formattedAddress = trackedRegistered.address,
                            idLocation = null, neighborhood = null
                        )
                    }
                }
            }
            if (it.hasExtra("paramPointReference")) {
                intent.getStringExtra("paramPointReference")?.let { paramJson ->
                    val gson = Gson()
                    val data = gson.fromJson(paramJson, ModelPointReference::class.java)
                    data?.let { model ->
                        pointReference = model
                    }
                }
            }
            // Read after "tracked", so an "address" extra replaces an addressSelected that was
            // built from the tracked item.
            if (it.hasExtra("address")) {
                intent.getStringExtra("address")?.let { paramJson ->
                    val gson = Gson()
                    val type = object : TypeToken<ModelAddress>() {}.type
                    val addressSelectedModel =
                        gson.fromJson<ModelAddress>(paramJson, type)
                    addressSelectedModel?.let { model ->
                        addressSelected = model
                    }
                }
            }
            newPointFromList = it.hasExtra("newPointFromList")
        }
    }

    private fun setupButtonConfirmPointOnTheMap() {
        binding.mapSelectCoordinateButtonConfirmPoint.setOnClickListener {
            verifyPointSelected()
        }
    }

    /**
     * Confirms the marker's position, not addressSelected. A tap with no valid coordinates clears
     * addressSelected but leaves the last marker in place, and that marker is then the one sent.
     */
    private fun verifyPointSelected() {
        currentMarker?.let { marker ->
            val coordinates = marker.coordinates
            executeRequestAddressFromCoordinate(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude
            )
        } ?: run {
            showMessage(getString(R.string.messagemSelecionarPontoNoMapa), EnumAlertType.ERROR)
        }
    }

    /**
     * The loading overlay is shown before the request is queued; hideLoading runs in the shared
     * response listener for both success and failure.
     */
    private fun executeRequestAddressFromCoordinate(latitude: Double, longitude: Double) {
        RequestGETAddressByCoordinate(
            ParamAddressCoordinates(
                latitude, longitude
            )
        ).also { request ->
            showLoading()
            applicationQueueRequest?.addRequest(request.getRequest())
        }
    }

    /**
     * Forwards the resolved address in one of three forms, in priority order: an updated point
     * reference, else an updated tracked item, else the raw address. Example: with pointReference
     * set, only "paramPointReference" is put, even if trackedIntent is also set.
     */
    private fun onResponseRequestAddressFromCoordinate(address: ModelAddress?) {
        address?.let {
            val intent = Intent(this, CreatePointReferenceActivity::class.java)
            if (newPointFromList) {
                intent.putExtra("newPointFromList", true)
            }
            // The incoming object is changed in place, so formattedAddress and coordinates from
            // the server replace the old values before it is serialized again.
            pointReference?.let { pointReference ->
                pointReference.address = address.formattedAddress
                pointReference.latitude = address.latitude!!
                pointReference.longitude = address.longitude!!
                intent.putExtra("paramPointReference", Gson().toJson(pointReference))
            } ?: run {
                trackedIntent?.let { tracked ->
                    tracked.latitude = address.latitude!!
                    tracked.longitude = address.longitude!!
                    intent.putExtra("tracked", Gson().toJson(trackedIntent))
                } ?: kotlin.run {
                    intent.putExtra("address", Gson().toJson(address))
                }
            }
            intent.also {
                it.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP// cria uma nova estância de activity se não existir no momento a activity na task
            }
            startActivity(intent)
        }
    }

    private fun setupToolbar() {
        binding.toolbarIconLeft.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The adapter wraps the same addresses list that onResponseSuggestion and clearListAddress
     * change, so those methods only need notifyDataSetChanged.
     */
    private fun setupRecyclerViewSuggestion() {
        adapter = AdapterSuggestionAddress(this, addresses).also {
            it.setOnCLickListener { data ->
                clickInAddresses(data)
            }
        }
        binding.mapSelectCoordinateListSuggestion.adapter = adapter
    }

    /**
     * If either coordinate is null, the chained lets return null and the run block clears
     * addressSelected; the marker is not touched.
     */
    private fun clickInAddresses(address: ModelAddress) {
        address.latitude?.let { latitude ->
            address.longitude?.let { longitude ->
                clearListAddress()
                hideKeyboard(binding.toolbarSearch)
                addressSelected = address
                zoomMapToCoordinate(latitude, longitude)
                setupAddMarker()
            }
        } ?: run {
            this.addressSelected = null
        }
    }

    /**
     * A map tap is wrapped in an address that has only coordinates and goes through the same path
     * as a chosen suggestion.
     */
    private fun clickCoordinate(coordinate: GeoCoordinates) {
        val model = ModelAddress(
            latitude = coordinate.latitude,
            longitude = coordinate.longitude,
            city = null, street = null, number = null, postalCode = null, uf = null, state = null, country = null,
            formattedAddress = null, idLocation = null, neighborhood = null
        )
        clickInAddresses(model)
    }

    /**
     * Keeps at most one marker on the scene: the old one is removed before the new one is added.
     * Nothing happens if the map is not initialized or addressSelected has no coordinates.
     */
    private fun setupAddMarker() {
        if (::mapView.isInitialized) {
            addressSelected?.let {
                if (it.latitude != null && it.longitude != null) {
                    currentMarker?.let { marker ->
                        mapView.mapScene.removeMapMarker(marker)
                    }
                    val coordenate = GeoCoordinates(it.latitude!!, it.longitude!!)
                    // The marker image is drawn from an inflated layout that is turned into a
                    // bitmap, so its look comes from XML.
                    val markerLayout =
                        layoutInflater.inflate(R.layout.map_marker_point_reference_detail, null)
                    val markerBitmap = markerLayout.toBitmap()

                    val image = MapImageFactory.fromBitmap(markerBitmap)

                    // Anchor2D is normalized, with (0,0) at the top-left of the image. The
                    // vertical value moves the anchor up from the bottom by the dimen: a
                    // 100px-high bitmap with a 20px dimen gives (100-20)/100 = 0.8, so the geo
                    // point sits at 80% of the image height, centred horizontally.
                    val anchor = Anchor2D(
                        0.5, markerBitmap.height.toDouble().minus(
                            resources.getDimension(
                                R.dimen.anchorNegativePointReferenceDetail
                            )
                        ) / markerBitmap.height
                    )

                    currentMarker = MapMarker(coordenate, image, anchor)
                    mapView.mapScene.addMapMarker(currentMarker!!)
                }
            }
        }
    }

    /**
     * The list is cleared and the adapter notified in the same UI-thread block, so the
     * RecyclerView never sees a list that changed without being told.
     */
    private fun clearListAddress() {
        runOnUiThread {
            addresses.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun zoomMapToCoordinate(latitude: Double, longitude: Double) {
        Log.e("mads", "zoomMapToCoordinate: ")
        if (::mapView.isInitialized) {
            // Flies the camera to the point at zoom 15.5 over one second, and skips this if the
            // map view is not yet assigned.
            val bowArc = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(latitude, longitude),
                15.5,
                Duration.ofSeconds(1)
            )
            mapView.camera.startAnimation(bowArc)
        }
    }

    /**
     * Replaces the suggestions completely, so an empty list hides all of them; the notify is
     * posted to the UI thread.
     */
    private fun onResponseSuggestion(addresses: List<ModelAddress>) {
        this.addresses.clear()
        this.addresses.addAll(addresses)
        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupMapGesture() {
        if (::mapView.isInitialized) {
            // viewToGeoCoordinates turns the tapped screen pixel into a geographic point for
            // clickCoordinate.
            mapView.gestures.setTapListener { touchPoint ->
                val coordinates = mapView.viewToGeoCoordinates(touchPoint)
                clickCoordinate(coordinate = coordinates!!)
            }
        }
    }

    private fun setupSearchBar() {
        // The keyboard action searches only when there is text; an empty field clears the
        // suggestions. Returning true marks the action as handled.
        binding.toolbarSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (textView.text.isNotEmpty()) {
                executeRequestAutoComplete(query = textView.text.toString())
            } else {
                onResponseSuggestion(listOf())
            }

            return@setOnEditorActionListener true
        }

        // Each text change clears the current suggestions, so results from an older query
        // disappear as soon as the user types.
        binding.toolbarSearch.onChangeText {
            sizeAddressSearched = it.length
            when {
                it.isNotEmpty() -> {
                    binding.toolbarIconRight.setImageResource(R.drawable.ic_clear_text)
                }

                else -> {
                    binding.toolbarIconRight.setImageResource(R.drawable.ic_search)

                }
            }
            clearListAddress()
        }
        // With an empty field the icon shows search and a click does nothing; only the clear state
        // empties the text.
        binding.toolbarIconRight.setOnClickListener {
            if (sizeAddressSearched > 0) {
                binding.toolbarSearch.text.clear()
                clearListAddress()
            }
        }
    }

    /**
     * The result comes back through the shared listener as ADDRESS_AUTO_COMPLETE; no loading
     * overlay is shown for this request.
     */
    private fun executeRequestAutoComplete(query: String) {
        applicationQueueRequest?.addRequest(RequestGETAddressAutoComplete(query).getRequest())
    }

    /**
     * The layer dialog opens only after the map view exists. Its callbacks pass integer codes to
     * changeLayer and changeDetail.
     */
    private fun setupMapLayerClick() {
        binding.mapSelectCoordinateLayerMap.setOnClickListener {
            if (::mapView.isInitialized) {
                DialogMapSelectLayer(this).also { dialog ->
                    dialog.setOnClickLayer {
                        changeLayer(it)
                    }
                    dialog.setOnClickDetail {
                        changeDetail(it)
                    }
                }.show()
            }
        }
    }

    /**
     * Only detail code 3 is handled; it toggles the stored traffic setting and applies it again.
     */
    private fun changeDetail(detail: Int) {
        when (detail) {
            3 -> {
                setDetailTrafficDay()
            }
        }
    }

    /**
     * Code 1 loads NORMAL_DAY and code 2 loads HYBRID_DAY; any other code is ignored.
     */
    private fun changeLayer(layer: Int) {
        if (::mapView.isInitialized) {
            when (layer) {
                1 -> {
                    setLayerNormalDay()
                }

                2 -> {
                    setLayerHybridDay()
                }
            }
        }
    }

    /**
     * The chosen scheme is saved in MapStorage right away, while the map is resumed only in the
     * callback after the scene loads.
     */
    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(
                MapScheme.NORMAL_DAY
            ) {
                mapView.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        }
    }

    private fun setLayerHybridDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(
                MapScheme.HYBRID_DAY
            ) {
                mapView.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        }
    }

    /**
     * updateDetailTransito changes the stored preference first, so verifyInfoTrafficMap reads the
     * new value.
     */
    private fun setDetailTrafficDay() {
        MapStorage(this).updateDetailTransito()
        verifyInfoTrafficMap()
    }

    /**
     * Runs when the map is ready and after every traffic toggle, so the map features follow the
     * stored isDisplayTrafficMap flag.
     */
    private fun verifyInfoTrafficMap() {
        if (MapStorage(this).getPreferenceMap().isDisplayTrafficMap) {
            enableInfoMap()
        } else {
            disableInfoMap()
        }
    }

    private fun enableInfoMap() {
        if (::mapView.isInitialized) {
            val mapFeatures = HashMap<String, String>()
            mapFeatures["traffic flow"] = "with free flow"
            mapFeatures["traffic incidents"] = "all"
            mapFeatures["environmental zones"] = "all"
            mapFeatures["congestion zones"] = "all"
        }
    }

    /**
     * Turns off the four feature groups whose names are listed here, as a list, in the map scene.
     */
    private fun disableInfoMap() {
        if (::mapView.isInitialized) {
            val listFeatures: MutableList<String> = mutableListOf()
            listFeatures.add("traffic flow")
            listFeatures.add("traffic incidents")
            listFeatures.add("environmental zones")
            listFeatures.add("congestion zones")
            mapView.mapScene.disableFeatures(listFeatures)
        }
    }

    private fun showLoading() {
        runOnUiThread {
            binding.mapSelectCoordinateLayoutLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.mapSelectCoordinateLayoutLoading.visibility = View.GONE
        }
    }

    /**
     * The listener is set on the shared request queue in each onStart, so this screen receives
     * responses while it is visible.
     */
    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    /**
     * Every response hides the loading overlay first. On success it is sent on by request type,
     * and other types are ignored. On failure the suggestions are cleared and each message is
     * shown with its own alert type.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            hideLoading()
            if (it.status) {
                when (it.requestType) {
                    RequestType.ADDRESS_AUTO_COMPLETE -> {
                        ResponseListAddress.listAddress(it.data)?.let {
                            onResponseSuggestion(it)
                        }
                    }

                    RequestType.ADDRESS_BY_COORDINATE -> {
                        ResponseAddress.address(it.data)?.let { modelAddress ->
                            onResponseRequestAddressFromCoordinate(modelAddress)
                        }
                    }

                    else -> {}
                }
            } else {
                onResponseSuggestion(listOf())
                val failures = it.toResponseFailure(this)
                for (message in failures.keys) {
                    failures[message]?.let { alertType ->
                        this.showMessage(message, alertType)
                    }
                }
            }
        }
    }

    /**
     * Pending requests on the shared queue are cancelled when the screen pauses, so a
     * reverse-geocode started just before leaving does not open the next screen.
     */
    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.setCancelRequests()
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
    }

    companion object {
        const val PARAM_RESULT_ADDRESS_SELECTED = "addressSelected"
    }
}
