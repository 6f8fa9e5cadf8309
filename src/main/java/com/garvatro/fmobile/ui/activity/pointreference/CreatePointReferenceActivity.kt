/*
 * Lets the user create, edit or delete a reference point: a name, an address shown on a map, a
 * client and a client's type, saved through network requests on the shared application queue.
 * Intent extras, passed as JSON, fill the starting state: a tracked item, an existing point, a
 * route position or an address. Requests for the client list and for reverse geocoding are queued
 * during onCreate and when the map is ready. Their replies all come back through the one listener
 * set in onStart, which sends each reply to a handler by request type; the handlers update the
 * selection fields and the save button. After a save, the screen opened next depends on flags read
 * from the intent.
 */
package com.garvatro.fmobile.ui.activity.pointreference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityCreatePointReferenceBinding
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelAddress
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelPointReferenceClient
import com.garvatro.fmobile.model.ModelPointReferenceType
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressCoordinates
import com.garvatro.fmobile.network.parameter.ParamCreatePointReference
import com.garvatro.fmobile.network.parameter.ParamId
import com.garvatro.fmobile.network.request.RequestDELETEPointReference
import com.garvatro.fmobile.network.request.RequestGETAddressByCoordinate
import com.garvatro.fmobile.network.request.RequestGETPointReferenceClientsTypes
import com.garvatro.fmobile.network.request.RequestPOSTPointReference
import com.garvatro.fmobile.network.response.ResponseAddress
import com.garvatro.fmobile.network.response.ResponseListPointReferenceClientsTypes
import com.garvatro.fmobile.ui.activity.address.SelectAddressActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.garvatro.fmobile.ui.dialog.DialogDeleteNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapView
import com.here.time.Duration

/**
 * Screen state lives in nullable fields that the response handlers fill over time, so every check
 * of save readiness goes back to isParamsComplete.
 */
class CreatePointReferenceActivity : AppCompatActivity() {

    /**
     * Null until setupStartMap runs, which is after setupIntentParams may already have delivered
     * an address; handlers check it before touching the map.
     */
    private var mapView: MapView? = null
    /**
     * Kept so the previous marker can be removed before a new one is added, leaving at most one
     * address marker on the map.
     */
    private var currentMarker: MapMarker? = null
    private lateinit var binding: ActivityCreatePointReferenceBinding
    private var currentTracked: ModelTracked? = null
    private var currentPointReference: ModelPointReference? = null
    private var currentPosition: ModelPositionRoute? = null
    /**
     * Set only by onResponseSelectAddress, from an address extra or from a reverse geocode reply.
     */
    private var addressSelected: ModelAddress? = null
    /**
     * Appended on each clients and types reply and never cleared; the client dialog lists whatever
     * it holds.
     */
    private val clients = mutableListOf<ModelPointReferenceClient>()
    private var clientSelected: ModelPointReferenceClient? = null
    private var typeSelected: ModelPointReferenceType? = null
    /**
     * These four flags come only from the intent and decide where onResponseCreatePointReference
     * goes after a save.
     */
    private var calledTrackDetail = false
    private var calledPointEdit = false
    private var newPointFromList = false
    private var editPointFromReport = false

    /**
     * setupIntentParams must run before populateViews and setupStartMap, because both read the
     * fields it sets from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePointReferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        executeRequestClients()
        setupIntentParams()
        setupToolbar()
        setupButtonSelectClient()
        setupButtonCreatePointReference()
        setupButtonSelectType()
        setupEditNameOnChangeText()
        setupButtonSelectAddress()
        populateViews()
        setupButtonDeletePointReference()
        setupStartMap(savedInstanceState)
    }

    /**
     * The first map centre comes from the existing point, else the route position, else the
     * tracked item; with none of them initMap gets null. The chosen object must carry coordinates,
     * because they are unwrapped with !!.
     */
    private fun setupStartMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.createPointReferenceMap)
        mapView?.onCreate(savedInstanceState)
        val geoCoordinate = when {
            currentPointReference != null -> GeoCoordinates(currentPointReference!!.latitude!!, currentPointReference!!.longitude!!)
            currentPosition != null -> GeoCoordinates(currentPosition!!.latitude, currentPosition!!.longitude)
            currentTracked != null -> GeoCoordinates(currentTracked!!.latitude!!, currentTracked!!.longitude!!)
            else -> null
        }
        mapView!!.initMap(mapView!!, null, geoCoordinate, null)
        // Once the map is ready it is resumed and locked, a marker is added if an address has
        // already arrived, and any reverse geocode still needed is queued.
        mapView!!.setOnReadyListener {
            mapView!!.onResume()
            mapView!!.lock()
            setupAddMarker()
            verifyParamsRequest()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen name to analytics each time the screen comes back to the front.
        sendTrackerScreenNameAnalytics("Criar Ponto de Referência")
        mapView?.onResume()
    }

    /**
     * Does nothing once an address is set. Otherwise it queues one lookup for the tracked item and
     * one for the position, so when both are present two lookups are queued and the later reply
     * wins.
     */
    private fun verifyParamsRequest() {
        if (addressSelected == null) {
            currentTracked?.let {
                executeRequestAddressFromCoordinate(
                    latitude = it.latitude!!,
                    longitude = it.longitude!!
                )
            }
            currentPosition?.let {
                executeRequestAddressFromCoordinate(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            }
        }
    }

    /**
     * Each extra is a JSON string read with Gson. The keys are checked in this order: tracked,
     * point reference, position, address.
     */
    private fun setupIntentParams() {
        intent?.let { intent ->
            if (intent.hasExtra("tracked")) {
                intent.getStringExtra("tracked")?.let { jsonTracked ->
                    Gson().fromJson<ModelTracked>(jsonTracked, object : TypeToken<ModelTracked>() {}.type)
                        ?.let { tracked ->
                            currentTracked = tracked
                        }
                    // Set whenever the tracked string is present, even if Gson gives back null for
                    // it.
                    calledTrackDetail = true
                }
            }
            if (intent.hasExtra(PARAM_POINT_REFERENCE)) {
                intent.getStringExtra(PARAM_POINT_REFERENCE)?.let { jsonPointReference ->
                    Gson().fromJson(jsonPointReference, ModelPointReference::class.java)?.let {
                        this.currentPointReference = it
                    }
                    calledPointEdit = true
                }
            }
            if (intent.hasExtra("position")) {
                intent.getStringExtra("position")?.let { jsonPosition ->
                    Gson().fromJson(jsonPosition, ModelPositionRoute::class.java)
                        ?.let { position ->
                            currentPosition = position
                            // A position queues its reverse geocode at once. It can be queued
                            // again when the map is ready if no address has come back by then.
                            verifyParamsRequest()
                        }
                }
            }
            // An address passed in skips geocoding and goes through the same handler as a geocode
            // reply.
            if (intent.hasExtra("address")) {
                intent.getStringExtra("address")?.let { addressJson ->
                    Gson().fromJson(addressJson, ModelAddress::class.java)
                        ?.let { this.onResponseSelectAddress(it) }
                }
            }
            // Only the presence of these keys counts; their values are never read.
            newPointFromList = intent.hasExtra(PARAM_NEW_POINT_FROM_LIST)
            editPointFromReport = intent.hasExtra(PARAM_EDIT_POINT_FROM_REPORT)
        }
    }

    /**
     * Only does something in edit mode. The dialog's confirm button queues the delete for the
     * current point.
     */
    private fun setupButtonDeletePointReference() {
        binding.createPointReferenceButtonDeletePoint.setOnClickListener {
            currentPointReference?.let {
                DialogDeleteNotification(this, 0).apply {
                    setTitle(getString(R.string.mensagemDeletarPontoReferencia))
                    setLabelPositiveButton(getString(R.string.mensagemButtonDeletarPontoReferencia))
                    setOnClickConfirm { executeRequestDeletePointReference(it) }
                    show()
                }
            }
        }
    }

    /**
     * The point must have an id. The loading overlay is shown after queueing, and the response
     * listener hides it on any reply.
     */
    private fun executeRequestDeletePointReference(pointReference: ModelPointReference) {
        applicationQueueRequest?.let { queueRequest ->
            val request = RequestDELETEPointReference(
                listOf(
                    ParamId(id = pointReference.id!!)
                )
            )
            queueRequest.addRequest(request.request)
        }
        showLoading()
    }

    /**
     * Sends a message back to the caller with RESULT_OK and closes, with no screen opened in
     * between.
     */
    private fun onResponseDeletePointReference() {
        Intent().apply {
            putExtra("message", getString(R.string.mensagemPontoReferenciaDeletado))
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * The reply arrives as ADDRESS_BY_COORDINATE and is handled by onResponseSelectAddress.
     * Nothing is sent when the queue is null.
     */
    private fun executeRequestAddressFromCoordinate(latitude: Double, longitude: Double) {
        applicationQueueRequest?.addRequest(
            RequestGETAddressByCoordinate(
                params = ParamAddressCoordinates(
                    latitude = latitude,
                    longitude = longitude
                )
            ).request
        )
    }

    /**
     * In edit mode the stored fields fill the form, and a lookup from the point's coordinates is
     * queued so that addressSelected becomes a full ModelAddress. Until that reply comes, the
     * label shows the stored address or a fallback string.
     */
    private fun populateViews() {
        currentPointReference?.let { pointReference ->
            binding.createPointReferenceToolbar.setTitle(getString(R.string.editarPontoReferencia))
            binding.createPointReferenceLabelAddress.text = pointReference.address ?: getString(R.string.enderecoNaoCadastrado)
            binding.createPointReferenceEditName.setText(pointReference.description)
            binding.createPointReferenceButtonClient.text = pointReference.descriptionClient
            executeRequestAddressFromCoordinate(
                latitude = pointReference.latitude!!,
                longitude = pointReference.longitude!!
            )
            binding.createPointReferenceButtonDeletePoint.visibility = View.VISIBLE
        }
    }

    private fun hideButtonSelectAddress() {
        runOnUiThread {
            binding.createPointReferenceButtonAlterAddress.visibility = View.GONE
        }
    }

    private fun setupEditNameOnChangeText() {
        // Every edit of the name checks again whether save may be enabled.
        binding.createPointReferenceEditName.onChangeText {
            checkParamsEnableButtonCreate()
        }
    }

    private fun setupButtonSelectClient() {
        binding.createPointReferenceButtonClient.setOnClickListener {
            // Clicks are ignored until the clients reply has filled the list.
            if (clients.size > 0) {
                openDialogSelectClient()
            }
        }
    }

    private fun setupButtonSelectType() {
        binding.createPointReferenceButtonType.setOnClickListener {
            // Clicks are ignored until a client is chosen; openDialogType depends on this for its
            // !! on clientSelected.
            if (clientSelected != null) {
                openDialogType()
            }
        }
    }

    private fun openDialogSelectClient() {
        DialogActionSelect(this, getString(R.string.selecionarCliente)).apply {
            addListClient(clients)
            setOnItemClickClientListener {
                selectClient(client = it)
            }
            show()
        }
    }

    private fun openDialogType() {
        DialogActionSelect(this, getString(R.string.selecionarTipo)).apply {
            addListType(clientSelected!!.types)
            setOnItemClickTypeListener {
                selectType(type = it)
            }
            show()
        }
    }

    /**
     * The type text is set on the UI thread; the save check runs after it.
     */
    private fun selectType(type: ModelPointReferenceType) {
        typeSelected = type
        runOnUiThread {
            binding.createPointReferenceButtonType.text = type.descriptiom
        }
        checkParamsEnableButtonCreate()
    }

    /**
     * Types belong to a client, so changing the client clears the chosen type and shows the type
     * controls, which leaves save disabled until a new type is picked.
     */
    private fun selectClient(client: ModelPointReferenceClient) {
        clientSelected = client
        typeSelected = null
        runOnUiThread {
            binding.createPointReferenceButtonClient.text = client.clientDescription
            binding.createPointReferenceButtonType.text = null
            binding.createPointReferenceLabelType.visibility = View.VISIBLE
            binding.createPointReferenceButtonType.visibility = View.VISIBLE
        }
        checkParamsEnableButtonCreate()
    }

    /**
     * The click still checks the fields, because the button can be enabled after they change.
     * Required fields are highlighted after both a save and a rejection.
     */
    private fun setupButtonCreatePointReference() {
        binding.createPointReferenceSave.setOnClickListener {
            if (isParamsComplete()) {
                executeRequestCreatePointReference()
            } else {
                showMessage(getString(R.string.mensagemPreencherCamposObrigatorio), EnumAlertType.ERROR)
            }
            showRequiredFields()
        }
    }

    /**
     * Each empty required field gets the required-field background and each filled one gets its
     * normal look. The address button is reset with plain white rather than a drawable.
     */
    private fun showRequiredFields() {
        runOnUiThread {
            if (binding.createPointReferenceEditName.text.toString().isEmpty()) {
                binding.createPointReferenceEditName.setBackgroundResource(R.drawable.background_requerid_field)
            } else {
                binding.createPointReferenceEditName.setBackgroundResource(R.drawable.background_bar_search)
            }
            if (addressSelected == null) {
                binding.createPointReferenceButtonAlterAddress.setBackgroundResource(R.drawable.background_requerid_field)
            } else {
                binding.createPointReferenceButtonAlterAddress.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
            }
            if (clientSelected == null) {
                binding.createPointReferenceButtonClient.setBackgroundResource(R.drawable.background_requerid_field)
            } else {
                binding.createPointReferenceButtonClient.setBackgroundResource(R.drawable.background_bar_search)
            }
            if (typeSelected == null) {
                binding.createPointReferenceButtonType.setBackgroundResource(R.drawable.background_requerid_field)
            } else {
                binding.createPointReferenceButtonType.setBackgroundResource(R.drawable.background_bar_search)
            }
        }
    }

    /**
     * Save needs a name of at least one character and a chosen address, client and type. For
     * example, name "A" with address and client set but no type gives false.
     */
    private fun isParamsComplete(): Boolean {
        return binding.createPointReferenceEditName.text.length > 0 &&
                addressSelected != null &&
                clientSelected != null &&
                typeSelected != null
    }

    /**
     * Called after every change to a selection or to the name, so the button always matches
     * isParamsComplete, except in the edit cases handled in the response handlers.
     */
    private fun checkParamsEnableButtonCreate() {
        if (isParamsComplete()) {
            enableButtonSave()
        } else {
            disableButtonSave()
        }
    }

    private fun enableButtonSave() {
        runOnUiThread {
            binding.createPointReferenceSave.run {
                isEnabled = true
                alpha = 1f
            }
        }
    }

    private fun disableButtonSave() {
        runOnUiThread {
            binding.createPointReferenceSave.run {
                isEnabled = false
                // A disabled button is drawn at half opacity.
                alpha = .5f
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar's left icon acts like the system back button.
        binding.createPointReferenceToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonSelectAddress() {
        binding.createPointReferenceButtonAlterAddress.setOnClickListener {
            openSelectAddress()
        }
    }

    /**
     * Passes the tracked item if there is one, else the existing point, so the next screen can
     * start from it. It is started with startActivity, so no result is awaited here.
     */
    private fun openSelectAddress() {
        val intent = Intent(this, SelectAddressActivity::class.java)
        if (currentTracked != null) {
            intent.putExtra("tracked", Gson().toJson(currentTracked!!))
        } else if (currentPointReference != null) {
            intent.putExtra(PARAM_POINT_REFERENCE, Gson().toJson(currentPointReference!!))
        }
        startActivity(intent)
    }

    private fun onResponseSelectAddress(address: ModelAddress) {
        // The first address loaded for an edited point leaves the save button state untouched
        val fistAddressEdit = currentPointReference != null && addressSelected == null
        addressSelected = address
        runOnUiThread {
            binding.createPointReferenceLabelAddress.text = address.formattedAddress
            binding.createPointReferenceButtonAlterAddress.text = getString(R.string.alterarEndereco)
            // When called from setupIntentParams the map does not exist yet; in that case the
            // marker is added later by the map ready listener.
            if (mapView != null) {
                zoomMapToCoordinate()
                setupAddMarker()
            }
        }
        if (!fistAddressEdit) {
            checkParamsEnableButtonCreate()
        }
    }

    /**
     * Animates the camera toward the chosen address over one second. It needs both the map and an
     * address with coordinates.
     */
    private fun zoomMapToCoordinate() {
        if (mapView != null && addressSelected != null) {
            val geoToQuadKey = GeoCoordinatesUpdate(addressSelected!!.latitude!!, addressSelected!!.longitude!!)
            val animation = MapCameraAnimationFactory.flyTo(
                geoToQuadKey,
                500.0,
                Duration.ofSeconds(1L)
            )
            mapView!!.camera.startAnimation(animation)
        }
    }

    /**
     * Called both when the map becomes ready and when an address arrives, so whichever comes
     * second draws the marker. A layout is inflated into a bitmap for the marker image, and then
     * the camera centres on the address.
     */
    private fun setupAddMarker() {
        if (mapView != null && addressSelected != null) {
            val latitude = addressSelected!!.latitude
            val longitude = addressSelected!!.longitude
            if (latitude != null && longitude != null) {
                if (currentMarker != null) {
                    mapView!!.mapScene.removeMapMarker(currentMarker!!)
                }
                val geoCoordinates = GeoCoordinates(latitude, longitude)
                val icon = layoutInflater.inflate(R.layout.map_marker_point_reference_detail, null).toBitmap()
                val mapMarkerImage = MapImageFactory.fromBitmap(icon)
                val mapMarker = MapMarker(geoCoordinates, mapMarkerImage)
                mapView!!.mapScene.addMapMarker(mapMarker)
                currentMarker = mapMarker
                val geoCoordinatesUpdate = GeoCoordinates(addressSelected!!.latitude!!, addressSelected!!.longitude!!)
                mapView!!.camera.lookAt(geoCoordinatesUpdate)
            }
        }
    }

    /**
     * A null id (new point) creates a point, and an existing point's id is sent for an edit.
     * Client, type and address coordinates must be set, since they are unwrapped with !!. The
     * district is always sent as null.
     */
    private fun executeRequestCreatePointReference() {
        showLoading()
        val pointReference = ParamCreatePointReference(
            id = currentPointReference?.id,
            idCliente = clientSelected!!.clientId,
            idTipo = typeSelected!!.id,
            descricao = binding.createPointReferenceEditName.text.toString(),
            latitude = addressSelected!!.latitude!!,
            longitude = addressSelected!!.longitude!!,
            endereco = addressSelected!!.street,
            numero = addressSelected!!.number,
            bairro = null,
            cidade = addressSelected!!.city,
            uf = addressSelected!!.state,
            pais = addressSelected!!.country
        )
        val request = RequestPOSTPointReference(pointReference)
        applicationQueueRequest?.addRequest(request.request)
    }

    /**
     * The next screen is chosen in this order: from tracked detail, go to home; from an edit not
     * opened by a report, go to the point detail; a new point from the list goes back to the list;
     * otherwise send a result and finish. For example, an edit opened with editPointFromReport and
     * no newPointFromList sends a result.
     */
    private fun onResponseCreatePointReference() {
        val message = getString(R.string.mensagemPontoReferenciaAdicionado)
        if (calledTrackDetail) {
            Intent(this, HomeActivity::class.java).let {
                // Started screens get the message as a Gson-encoded JSON string, while the result
                // intent at the end carries the plain string.
                it.putExtra("message", Gson().toJson(message))
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(it)
            }
        } else if (calledPointEdit && !editPointFromReport) {
            Intent(this, DetailPointReferenceActivity::class.java).let {
                it.putExtra("message", Gson().toJson(getString(R.string.mensagemPontoAlteradoComSucesso)))
                // The detail screen gets a point rebuilt from the current selections, with icon,
                // codeRequest, distance and hashCode copied from the original point.
                it.putExtra(PARAM_POINT_REFERENCE, Gson().toJson(ModelPointReference(
                    id = currentPointReference?.id,
                    description = binding.createPointReferenceEditName.text.toString(),
                    latitude = addressSelected!!.latitude!!,
                    longitude = addressSelected!!.longitude!!,
                    icon = currentPointReference?.icon,
                    typeId = typeSelected!!.id!!,
                    type = typeSelected!!.descriptiom,
                    codeRequest = currentPointReference!!.codeRequest,
                    distance = currentPointReference!!.distance,
                    address = addressSelected!!.formattedAddress,
                    clientId = clientSelected!!.clientId,
                    descriptionClient = clientSelected!!.clientDescription,
                    hashCode = currentPointReference!!.hashCode
                )))
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(it)
            }
        } else {
            if (newPointFromList) {
                Intent(this, PointReferenceActivity::class.java).let {
                    it.putExtra("message", Gson().toJson(message))
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(it)
                }
            } else {
                Intent().putExtra("message", message).apply {
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
            }
        }
    }

    /**
     * The overlay is changed on the UI thread because the response listener may call it from
     * elsewhere.
     */
    private fun showLoading() {
        runOnUiThread {
            binding.createPointReferenceLayoutLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.createPointReferenceLayoutLoading.visibility = View.GONE
        }
    }

    /**
     * The reply is routed to onResponseClientsTypes as POINT_REFERENCE_CLIENT_TYPE.
     */
    private fun executeRequestClients() {
        applicationQueueRequest?.addRequest(RequestGETPointReferenceClientsTypes().request)
    }

    /**
     * For a new point with exactly one client, that client is selected for the user; with two or
     * more, nothing is selected. In edit mode the stored client and type are found by id and
     * selected.
     */
    private fun onResponseClientsTypes(data: List<ModelPointReferenceClient>) {
        clients.addAll(data)
        val pointReference = currentPointReference
        if (data.size == 1 && pointReference == null) {
            selectClient(data[0])
        } else {
            if (pointReference != null) {
                data.find { pointReference.clientId == it.clientId  }?.let { modelClient ->
                    selectClient(modelClient)
                    modelClient.types.find { pointReference.typeId == it.id }?.let { modelType ->
                        selectType(modelType)
                    }
                }
                // Selecting the stored client and type may have enabled save, so it is disabled
                // again until the user changes something; the first geocoded address in edit mode
                // also leaves the button alone.
                disableButtonSave()
            }
        }
    }

    /**
     * Registered on every onStart rather than once in onCreate, so the listener is set again each
     * time the screen comes back to the front.
     */
    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    /**
     * Successful replies are sent to a handler by request type; any other type is ignored. On
     * failure, each entry from toResponseFailure is shown, using its key as the text and its value
     * as the alert type. The loading overlay is hidden after every reply.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    RequestType.POINT_REFERENCE_CLIENT_TYPE -> onResponseClientsTypes(
                        ResponseListPointReferenceClientsTypes.clientsTypes(
                            it.data
                        )
                    )
                    RequestType.POINT_REFERENCE_CREATE -> onResponseCreatePointReference()
                    RequestType.ADDRESS_BY_COORDINATE -> onResponseSelectAddress(
                        ResponseAddress.address(
                            it.data
                        )
                    )
                    RequestType.POINT_REFERENCE_DELETE -> onResponseDeletePointReference()
                    else -> {}
                }
            } else {
                it.toResponseFailure(this).forEach { failure ->
                    showMessage(message = failure.key, alertType = failure.value)
                }
            }
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Calls setCancelRequests on the shared queue, then pauses the map.
        applicationQueueRequest?.setCancelRequests()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     * Intent extra keys shared with the screens that open this one or are opened by it.
     */
    companion object {
        const val REQUEST_CODE_SELECT_ADDRESS = 12345
        const val PARAM_POINT_REFERENCE = "paramPointReference"
        const val PARAM_NEW_POINT_FROM_LIST = "newPointFromList"
        const val PARAM_EDIT_POINT_FROM_REPORT = "editPointFromReport"
    }
}
