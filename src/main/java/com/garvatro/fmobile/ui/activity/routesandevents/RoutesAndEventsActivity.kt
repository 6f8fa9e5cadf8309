/*
 * Loads a tracked item's routes and events for a date range and lets the user change that range.
 * onCreate reads the tracked item from a JSON intent extra and queues a request for today. The
 * filter screen's result queues a new request for the chosen range and updates the date label.
 * Responses arrive through a handler set on the shared request queue in onStart, which refills
 * listRoutsAndEvents or shows failure messages. Leaving via back cancels the queue's pending work
 * before finishing.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityRoutesAndEventsBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamRouteAndEvent
import com.garvatro.fmobile.network.request.RequestGETRoutesAndEvents
import com.garvatro.fmobile.network.response.ResponseRouteAndEvent
import com.garvatro.fmobile.ui.activity.date.FilterDateActivity
import com.garvatro.fmobile.ui.tab.adapter.TabPagerAdapterPositionHistory
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.google.gson.Gson
import java.util.TimeZone

class RoutesAndEventsActivity : AppCompatActivity() {

    private var pageAdapterPositionHistory: TabPagerAdapterPositionHistory? = null

    // Variaveis de instancia
    private lateinit var binding: ActivityRoutesAndEventsBinding
    /**
     * Set only in setupIntentParams when the tracked extra exists, and read by
     * setupRequestRouteAndEvent, so it must be assigned before any request is built.
     */
    private lateinit var tracked: ModelTracked
    /**
     * Tag of the active date filter. It starts as today to match the first request, is sent to the
     * filter screen, and is replaced from that screen's result.
     */
    private var currentTagSelected = "today"

    // Array lista de modelo rota e eventos
    private val listRoutsAndEvents = mutableListOf<ModelRouteAndEvents>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRoutesAndEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()


        // Must come first because it assigns tracked; if the tracked extra is missing, no request
        // is queued.
        setupIntentParams()
        setupToolbar()
        setupOnBackPressed()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Rotas e Eventos")
    }

    private fun setupIntentParams() {
        intent?.let {
            if (it.hasExtra("tracked")) {

                val objectTracked = it.getStringExtra("tracked")
                tracked = Gson().fromJson(objectTracked, ModelTracked::class.java)

                setupRequestRouteAndEvent(getTodayStartDate(), getTodayEndDate())
            }
        }
    }

    private fun setupToolbar() {
        binding.routsEventsToolbar.onIconLeftClickListener {
            // Goes through the dispatcher so the callback from setupOnBackPressed runs and cancels
            // the queue, just as a hardware back press would.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.routsEventsToolbar.onIconRightClickListener {
            openFilterDate()
        }
    }

    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the queue is null, only finish runs.
                applicationQueueRequest?.cancelRequestImmediately()
                finish()
            }
        })
    }

    private fun openFilterDate() {
        val intent = Intent(this, FilterDateActivity::class.java)
        intent.putExtra("tagCurrentDataSelected", currentTagSelected)

        startActivityForResult(intent, KEY_REQUEST_CODE_FILTER_DATE)
    }

    private fun executeRequestPosFilter(
        startDate: String,
        endDate: String,
        currentTagSelected: String
    ) {
        // The new range is requested before the label changes. A tag outside the five cases below
        // leaves the label text as it was.
        setupRequestRouteAndEvent(startDate, endDate)

        this.currentTagSelected = currentTagSelected
        findViewById<TextView>(R.id.positionHistoryDateString).apply {

            when (currentTagSelected) {
                "today" -> {
                    text = getString(R.string.hoje)
                }

                "yesterday" -> {
                    text = getString(R.string.ontem)
                }

                "last7Days" -> {
                    text = getString(R.string.ultimos7Dias)
                }

                "last15Days" -> {
                    text = getString(R.string.ultimos15Dias)
                }

                "personalize" -> {
                    text = getString(R.string.dataPersonalizada)
                }
            }
        }
    }

    private fun setupRequestRouteAndEvent(startDate: String, endDate: String) {

        // Clears what the shared queue holds before adding, so choosing a new range also drops the
        // previous request. If the queue is null, neither call happens and nothing is sent.
        applicationQueueRequest?.cancelRequestImmediately()

        // The timezone is the device's java.util zone ID, for example America/Sao_Paulo, sent
        // alongside the two dates.
        val paramRouteAndEvent = ParamRouteAndEvent(
            idRastreado = tracked.id,
            dataInicial = startDate,
            dataFinal = endDate,
            timezone = TimeZone.getDefault().id,
            clienteVeiculo = tracked.idClient,
        )

        val request = RequestGETRoutesAndEvents(paramRouteAndEvent)
        applicationQueueRequest?.addRequest(request.request)
    }

    private fun onResponseRouteAndEvent(completeRouteAndEvents: ModelDetailPeriodRoutesAndEvent) {

        // The list is replaced rather than appended. A null routeAndEvents empties it and shows
        // the no-route error, while an empty non-null list empties it silently.
        listRoutsAndEvents.clear()
        listRoutsAndEvents.addAll(completeRouteAndEvents.routeAndEvents ?: mutableListOf())

        if (completeRouteAndEvents.routeAndEvents == null) {
            val message = getString(R.string.rastreadoSemTrajetoPercorrido)
            showMessage(message, EnumAlertType.ERROR)
        }

        // runOnUiThread runs the notify at once when already on the main thread and otherwise
        // posts it there.
        runOnUiThread {
            pageAdapterPositionHistory?.notifyDataSetChanged()
        }

    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the handler is registered again each time the activity becomes
        // visible, such as after the filter screen closes.
        setupListenerResponseRequest()
    }

    // Retorno da activity Filtrar data
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the filter request with all three extras present triggers a
        // reload. A cancel or a missing extra keeps the current data and label.
        if (requestCode == KEY_REQUEST_CODE_FILTER_DATE) {
            if (resultCode == RESULT_OK) {
                val startDate = data?.getStringExtra("startDate")
                val endDate = data?.getStringExtra("endDate")
                val tagCurrentDataSelected = data?.getStringExtra("tagCurrentDataSelected")

                if (startDate != null && endDate != null && tagCurrentDataSelected != null) {
                    executeRequestPosFilter(startDate, endDate, tagCurrentDataSelected)
                }
            }
        }
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            // Successful GET_ROUTE_AND_EVENT responses are parsed and applied, and successes of
            // other types are ignored. Any failure is turned into message and alert-type pairs,
            // each shown in turn.
            if (it.status) {
                when (it.requestType) {
                    RequestType.GET_ROUTE_AND_EVENT -> {
                        ResponseRouteAndEvent.routeEvents(it.data).let { completeRouteAndEvents ->
                            onResponseRouteAndEvent(completeRouteAndEvents)
                        }
                        hideLoading()
                    }

                    else -> {

                    }
                }
            } else {

                it.toResponseFailure(this).forEach { (messageFailure, enumAlertType) ->
                    showMessage(messageFailure, enumAlertType)
                }
            }
            hideLoading()
        }
    }

    private fun hideLoading() {

    }

    companion object {

        /**
         * Request code for FilterDateActivity, compared in onActivityResult.
         */
        const val KEY_REQUEST_CODE_FILTER_DATE = 1234

    }
}
