/*
 * Lists the sensors of one tracked item and opens the add or edit screen for them. The tracked
 * item arrives as JSON in the "tracked" extra, and setupIntent parses it before
 * executeRequestListSensors, which needs it to build the request. Responses come back through the
 * shared applicationQueueRequest listener registered in onStart, which refills listSensors,
 * toggles the empty view and hides the skeleton. listRequestPending and requeueListRequest carry
 * an unanswered list request across a pause and resume, because onPause cancels queued requests.
 */
package com.garvatro.fmobile.ui.activity.sensors

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivitySensorsBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelSensor
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamListSensors
import com.garvatro.fmobile.network.request.RequestGETSensors
import com.garvatro.fmobile.network.response.ResponseListSensors
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterSensors
import com.google.gson.Gson

class SensorsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySensorsBinding
    /**
     * The adapter holds this list and reads it directly, so it is refilled in place rather than
     * replaced.
     */
    private val listSensors: MutableList<ModelSensor> = mutableListOf()
    private val adapter: AdapterSensors by lazy {
        AdapterSensors(this, listSensors)
    }
    /**
     * Stays null when the intent has no "tracked" extra, and then neither the list request nor the
     * add screen ever runs.
     */
    private var tracked: ModelTracked? = null
    /**
     * Set when a list request is queued and cleared only when a LIST_SENSORS response arrives,
     * whether it succeeds or fails.
     */
    private var listRequestPending = false
    private var requeueListRequest = false
    private val skeleton by lazy {
        // Lazy because it needs binding, which exists only after onCreate inflates it; it shows
        // five placeholder rows built from the item_sensors layout.
        binding.sensorsRecyclerView.applySkeleton(R.layout.item_sensors, 5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySensorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        // Runs before the first request, so the skeleton is already showing when a response hides
        // it.
        setupListView()
        setupButtonAddSensor()
        setupIntent()
        executeRequestListSensors()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Listagem de Sensores")
        // Re-sends a list request that onPause cancelled before its answer came back; the flag is
        // cleared first, so the request is sent again only once.
        if (requeueListRequest) {
            requeueListRequest = false
            executeRequestListSensors()
        }
    }

    private fun setupIntent() {
        val appNameFavoriteFunctionality = "11"
        val favoritesStorage = FavoriteFunctionalitiesStorage(this)
        var defaultIdFavoriteFunctionality = favoritesStorage.getDefaultFavoriteId(appNameFavoriteFunctionality)
        intent?.let { intentData->
            if (intentData.hasExtra("tracked")) {
                // Count this access to the functionality in the favorites storage
                defaultIdFavoriteFunctionality += 1
                favoritesStorage.saveDefaultFavoriteId(appNameFavoriteFunctionality, defaultIdFavoriteFunctionality)
                val sharedTracked = intentData.getStringExtra("tracked")
                tracked = Gson().fromJson(sharedTracked, ModelTracked::class.java)
            }
        }
    }

    private fun setupToolbar() {
        binding.sensorsToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonAddSensor() {
        binding.sensorsButtonAdd.setOnClickListener { openScreenAddSensor(null) }
        binding.sensorEmptyList.setOnClickAddListener { openScreenAddSensor(null) }
    }

    private fun openScreenAddSensor(sensorClicked: ModelSensor?) {
        // Does nothing without a tracked item. With null, the screen opens without a "sensor"
        // extra; with a clicked sensor, that sensor is sent as JSON along with the tracked item
        // and the whole current list.
        tracked?.let { trackedValue ->
            val screen = Intent(this, AddSensorTrackedActivity::class.java)
            screen.putExtra("tracked", Gson().toJson(trackedValue))
            screen.putExtra("sensors", Gson().toJson(listSensors))
            sensorClicked?.let { screen.putExtra("sensor", Gson().toJson(it)) }
            startActivityForResult(screen, 1234)
        }
    }

    private fun setupListView() {
        binding.sensorsRecyclerView.adapter = adapter
        adapter.setOnCLickListener { openScreenAddSensor(it) }
        skeleton.setupDefault(this)
        skeleton.showSkeleton()
    }

    private fun executeRequestListSensors() {
        // With tracked null no request is queued, and the skeleton stays visible because
        // hideLoading runs only from the response listener.
        tracked?.let { trackedValue ->
            val parameter = ParamListSensors(trackedValue.id)
            listRequestPending = true
            applicationQueueRequest?.addRequest(RequestGETSensors(parameter).request)
        }
    }

    private fun onResponseListSensors(list: List<ModelSensor>) {
        when {
            list.isEmpty() -> showEmptyList()
            else -> hideEmptyList()
        }
        // Clearing and refilling keeps the same list object the adapter holds, so
        // notifyDataSetChanged shows the new items.
        listSensors.clear()
        listSensors.addAll(list)
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    private fun showEmptyList() {
        runOnUiThread { binding.sensorEmptyList.visibility = View.VISIBLE }
    }

    private fun hideEmptyList() {
        runOnUiThread { binding.sensorEmptyList.visibility = View.GONE }
    }

    private fun hideLoading() { runOnUiThread { skeleton.showOriginal() } }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, shows the returned message if there is one and
        // reloads the list.
        when (resultCode) {
            RESULT_OK -> {
                data?.getStringExtra("message")?.let {
                    showMessage(it, EnumAlertType.SUCCESS)
                }
                executeRequestListSensors()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            when (response.status) {
                true -> {
                    when (response.requestType) {
                        RequestType.LIST_SENSORS -> onResponseListSensors(ResponseListSensors.listSensors(response.data))
                        else -> {}
                    }
                }
                else -> {
                    // The failure map pairs each message text with its alert type, and each entry
                    // is shown as a separate alert.
                    val messages = response.toResponseFailure(this)
                    messages.keys.forEach { message ->
                        messages[message]?.let { type -> showMessage(message, type) }
                    }
                }
            }
            if (response.requestType == RequestType.LIST_SENSORS) listRequestPending = false
            // Runs for every response type, so any answer ends the skeleton.
            hideLoading()
        }
    }


    override fun onPause() {
        super.onPause()
        // Queued requests are cancelled here; marking the unanswered list request lets onResume
        // send it again.
        applicationQueueRequest?.setCancelRequests()
        if (listRequestPending) requeueListRequest = true
    }
}
