/*
 * Shows one point reference on a HERE map, with its address, description, type and client. The
 * record comes either as JSON in the launching intent or from a fetch by id through the shared
 * request queue. onCreate reads the intent before the map exists, so populateViews fills
 * currentPointReference, latitude and longitude, which the marker and centring code read once the
 * map is ready. A tap on the map switches between two constraint sets: expanded unlocks the map,
 * and collapsed locks and recentres it. Layer and traffic choices are saved in MapStorage, and an
 * OK result from the edit screen is passed back to this screen's caller.
 */
package com.garvatro.fmobile.ui.activity.pointreference

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityDetailPointReferenceBinding
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamId
import com.garvatro.fmobile.network.request.RequestGETPointReference
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.VisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailPointReferenceActivity : AppCompatActivity() {
    companion object {
        /**
         * Sent with the edit screen launch, but onActivityResult never compares requestCode, so
         * any OK result finishes this screen.
         */
        const val REQUEST_CODE_EDIT_POINT_REFERENCE = 23
    }
    private lateinit var binding: ActivityDetailPointReferenceBinding
    private lateinit var mapView: MapView
    /**
     * Null until the intent carries a point or the fetch returns one; while it is null the edit
     * button does nothing and initMap gets no coordinates.
     */
    private var currentPointReference: ModelPointReference? = null
    /**
     * True while the expanded layout is applied; verifyClick flips it on each map tap.
     */
    private var expand: Boolean = false
    /**
     * Both sets are filled only in the ready listener, and taps are only listened for from then
     * on, so changeSizeMap never applies an empty set.
     */
    private val startConstraintSet = ConstraintSet()
    private val endConstraintSet = ConstraintSet()
    private var pointReferenceID: Int = 0
    /**
     * These stay 0.0 until populateViews runs, so centring before any data arrives looks at 0,0.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPointReferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        // setupIntent runs before setupStartMap so initMap can see a point passed in the intent.
        // When only an id is passed, the marker is added later by onResponsePointReference.
        setupIntent()
        setupToolbar()
        setupButtonClickCenterMap()
        setupMapLayerClick()
        setupButtonEditPointReference()
        setupStartMap(savedInstanceState)
    }

    private fun setupStartMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.detailPointReferenceMap)
        mapView.onCreate(savedInstanceState)
        initMap()
    }

    private fun initMap() {
        // Inside run, latitude and longitude resolve to the model's properties, not the activity
        // fields, because the receiver is the closest scope.
        val coordinates = currentPointReference?.run { GeoCoordinates(latitude, longitude) }
        mapView.initMap(mapView, null, coordinates, null)
        // Everything that touches the scene, camera or gestures waits for this callback. lockMap
        // also centres the map and hides the loading view.
        mapView.setOnReadyListener {
            if (currentPointReference != null) {
                setupMarker()
            }
            setupChangeSizeMap()
            lockMap()
            setupCallGesture()
            verifyMapTransitoIsEnable()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        sendTrackerScreenNameAnalytics("Detalhes do Ponto de Referência")
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The response listener is set in onStart, so it is registered again each time the screen
        // comes back to the foreground.
        setupListenerRequest()
    }

    private fun setupButtonClickCenterMap() {
        binding.detailPointReferenceCenterMap.setOnClickListener {
            if (::mapView.isInitialized) {
                setCenterMap()
            }
        }
    }

    private fun setupMapLayerClick() {
        binding.detailPointReferenceLayerMap.setOnClickListener {
            if (::mapView.isInitialized) {
                val dialog = DialogMapSelectLayer(this)
                dialog.setOnClickLayer { changeLayer(it) }
                dialog.setOnClickDetail { changeDetail(it) }
                dialog.show()
            }
        }
    }

    private fun changeLayer(layer: Int) {
        if (::mapView.isInitialized) {
            // Layer codes come from DialogMapSelectLayer: 1 selects normal, 2 selects hybrid, and
            // any other value is ignored.
            when (layer) {
                1 -> setLayerNormalDay()
                2 -> setLayerHybridDay()
            }
        }
    }
    private fun changeDetail(detail: Int) {
        // Only detail code 3 is handled. The mapView check happens later, inside enableInfoMap and
        // disableInfoMap.
        when (detail) {
            3 -> setDetailTrafficDay()
        }
    }

    private fun setLayerNormalDay() {
        if (::mapView.isInitialized) {
            // The chosen scheme is saved right away, while the scene loads asynchronously and
            // calls mapView.onResume when it finishes.
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                mapView.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.NORMAL_DAY)
        }
    }

    private fun setLayerHybridDay() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) {
                mapView.onResume()
            }
            MapStorage(this).updateLayerSelected(MapScheme.HYBRID_DAY)
        }
    }

    private fun setDetailTrafficDay() {
        // The stored traffic preference is updated first and then read back, so layer visibility
        // follows whatever the storage now holds.
        MapStorage(this).updateDetailTransito()
        verifyMapTransitoIsEnable()
    }

    private fun verifyMapTransitoIsEnable() {
        val mapStorage = MapStorage(this)
        if (mapStorage.getPreferenceMap().isDisplayTrafficMap) {
            enableInfoMap()
        } else {
            disableInfoMap()
        }
    }

    private fun enableInfoMap() {
        if (::mapView.isInitialized) {
            // Both named traffic layers are always shown or hidden together.
            mapView.mapScene.setLayerVisibility("all", VisibilityState.VISIBLE)
            mapView.mapScene.setLayerVisibility("with free flow", VisibilityState.VISIBLE)
        }
    }

    private fun disableInfoMap() {
        if (::mapView.isInitialized) {
            mapView.mapScene.setLayerVisibility("all", VisibilityState.HIDDEN)
            mapView.mapScene.setLayerVisibility("with free flow", VisibilityState.HIDDEN)
        }
    }

    private fun setupToolbar() {
        binding.detailPointReferenceToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonEditPointReference() {
        binding.detailPointReferenceButtonEdit.setOnClickListener {
            currentPointReference?.let {
                val intent = Intent(this, CreatePointReferenceActivity::class.java)
                // The point is sent as JSON under the same extra key that setupIntent reads.
                intent.putExtra("paramPointReference", Gson().toJson(it))
                startActivityForResult(intent, REQUEST_CODE_EDIT_POINT_REFERENCE)
            }
        }
    }

    private fun setupCallGesture() {
        if (::mapView.isInitialized) {
            mapView.gestures.setTapListener {
                verifyClick()
            }
        }
    }

    private fun setupChangeSizeMap() {
        // The collapsed set is captured from the live root as laid out now, and the expanded set
        // from a second layout resource.
        startConstraintSet.clone(binding.detailPointReferenceRoot)
        endConstraintSet.clone(this, R.layout.activity_detail_point_reference_second)
    }

    private fun setCenterMap() {
        Log.e("DetailPointRef", "setCenterMap: " )
        if (::mapView.isInitialized) {
            val coordinates = GeoCoordinates(latitude, longitude)
            mapView.camera.lookAt(coordinates)
        }
    }

    private fun setupMarker() {
        Log.e("DetailPointRef", "setupMarker: " )
        if (::mapView.isInitialized) {
            val coordinates = GeoCoordinates(latitude, longitude)
            // The marker image is a layout inflated off-screen and converted to a bitmap. A new
            // marker is added on every call.
            val viewMarker = View.inflate(this, R.layout.map_marker_point_reference_detail, null)
            val mapImage = MapImageFactory.fromBitmap(viewMarker.toBitmap())
            val mapMarker = MapMarker(coordinates, mapImage)
            mapView.mapScene.addMapMarker(mapMarker)
            mapView.camera.lookAt(coordinates)
            // The camera first centres on the point, then zooms to level 17.
            mapView.camera.zoomTo(17.0)
        }
    }

    private fun setupIntent() {
        intent?.run {
            // The three extras are checked independently. If both a JSON point and an id are
            // present, the fetched record later replaces the one from the JSON.
            if (hasExtra("paramPointReference")) {
                val json = getStringExtra("paramPointReference")
                currentPointReference = Gson().fromJson(json, object : TypeToken<ModelPointReference>() {}.type)
                populateViews()
            }
            if (hasExtra("requestByID")) {
                // An id sent without a value falls back to 0, and the request is still made.
                pointReferenceID = getIntExtra("requestByID", 0)
                executeRequestPointReference(pointReferenceID)
            }
            if (hasExtra("message")) {
                getStringExtra("message")?.let { json ->
                    val message: String? = Gson().fromJson(json, object : TypeToken<String>() {}.type)
                    message?.run {
                        showMessage(this, EnumAlertType.SUCCESS)
                    }
                }
            }
        }
    }

    private fun verifyClick() {
        // Example: the first tap sets expand to true, applies endConstraintSet and unlocks the
        // map; the second tap applies startConstraintSet, locks the map and recentres it on the
        // point.
        expand = !expand
        changeSizeMap(expand)
        if (expand) {
            unlockMap()
        } else {
            lockMap()
        }
    }

    private fun lockMap() {
        if (::mapView.isInitialized) {
            // Recentring after locking returns the map to the point after the user has panned
            // while it was expanded.
            mapView.lock()
            setCenterMap()
            hideLoading()
        }
    }

    private fun unlockMap() {
        if (::mapView.isInitialized) {
            mapView.unlock()
        }
    }

    private fun changeSizeMap(expand: Boolean) {
        // Constraint changes run on the main thread, and beginDelayedTransition animates the
        // switch between the two layouts.
        runOnUiThread {
            TransitionManager.beginDelayedTransition(binding.detailPointReferenceRoot)
            val constraintSet = if (expand) endConstraintSet else startConstraintSet
            constraintSet.applyTo(binding.detailPointReferenceRoot)
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Any returned data becomes this screen's result, and the
        // screen finishes even when data is null.
        if (resultCode == RESULT_OK) {
            data?.run{
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }

    private fun populateViews() {
        currentPointReference?.let {
            latitude = it.latitude
            longitude = it.longitude
            // A null address or type is replaced by a placeholder string. The description and
            // client text are set as they are.
            val address = it.address ?: getString(R.string.enderecoNaoCadastrado)
            binding.detailPointReferenceLabelAddress.text = address
            binding.detailPointReferenceDescription.text = it.description
            val type = it.type ?: getString(R.string.tipoPontoReferenciaNaoDefinido)
            binding.detailPointReferenceType.text = type
            binding.detailPointReferenceClient.text = it.descriptionClient
        }
    }
    private fun executeRequestPointReference(pointReferenceID: Int) {
        // The loading view is hidden by the response listener, and also by lockMap when the map
        // becomes ready.
        showLoading()
        val requestGETPointReference = RequestGETPointReference(ParamId(pointReferenceID))
        applicationQueueRequest?.addRequest(requestGETPointReference.request)
    }
    private fun showLoading() {
        // A new main-dispatcher scope is created on each call, so the visibility change is made on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            binding.detailPointReferenceLoading.visibility = View.VISIBLE
        }
    }
    private fun hideLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.detailPointReferenceLoading.visibility = View.GONE
        }
    }

    private fun onResponsePointReference(pointReferenceList: List<ModelPointReference>?) {
        // A null or empty list shows a generic error and returns early. The listener still hides
        // loading afterwards.
        if (pointReferenceList.isNullOrEmpty()) {
            val erro = getString(R.string.erroDesconhecido)
            showMessage(erro, EnumAlertType.ERROR)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Only the first element of the list is used. It replaces any point passed in the
            // intent before the views and marker are refreshed.
            currentPointReference = pointReferenceList[0]
            populateViews()
            setupMarker()
        }
    }
    private fun setupListenerRequest() {
        applicationQueueRequest?.setOnResponseListener { responseUniversal ->
            if (responseUniversal.status) {
                // Of the successful responses, only point reference lists are handled; other
                // request types are ignored.
                when(responseUniversal.requestType) {
                    RequestType.POINT_REFERENCE_LIST -> {
                        val pointReferenceList = ResponseListPointReference.listPointReference(responseUniversal.data)
                        onResponsePointReference(pointReferenceList)
                    }
                    else -> {}
                }
            } else {
                // A failed response is converted into a map from message text to alert type, and
                // an alert is shown for each entry that has a type.
                responseUniversal.toResponseFailure(this).run {
                    val entries = keys.iterator()
                    while (entries.hasNext()) {
                        val msg = entries.next()
                        val type = this[msg]
                        type?.let { showMessage(msg, it) }
                    }
                }
            }
            // Loading is hidden after every response, whether it succeeded or failed.
            hideLoading()
        }
    }
}
