/*
 * Runs a paged search over maintenance records, filtered by the typed text and by an optional
 * tracked id read from the launching intent. onCreate builds the screen, reads the id and asks for
 * the first page; onStart registers the response listener on the shared request queue, which feeds
 * maintenance-list answers into onResponseMaintenance. Each page moves offsetRequest forward by
 * limit. A new search text or a successful return from the detail screen sets the offset back to
 * zero and fetches again. isRunningRequest keeps scrolling from starting a second page while one
 * is in flight.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityMaintenanceSearchBinding
import com.garvatro.fmobile.extension.setInfinityScroll
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelMaintenance
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMaintenanceList
import com.garvatro.fmobile.network.request.RequestGETMaintenanceList
import com.garvatro.fmobile.network.response.ResponseListMaintenance
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterMaintenance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MaintenanceSearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMaintenanceSearchBinding

    /**
     * Stays null unless the intent carries a parsable "tracked" extra; sent with every list
     * request.
     */
    private var idTracked: Int? = null

    /**
     * Offset of the next page to ask for; zero makes the next answer replace the list instead of
     * appending to it.
     */
    private var offsetRequest = 0

    private val adapter by lazy {
        AdapterMaintenance(this)
    }

    /**
     * Starts true and becomes false only after an answer or a failure, so infinite scroll cannot
     * queue a page while one is pending.
     */
    private var isRunningRequest = true

    /**
     * False once a page comes back short or empty, which stops further scroll-triggered requests.
     */
    private var haveMoreMaintenance = true

    private var textSearch = ""

    /**
     * Page size; it is also the step for offsetRequest and the divisor for the "full page" test.
     */
    private val limit = 300

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceSearchBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupParamsIntent()
        setupSearchBar()
        setupRecyclerView()
        setupExecuteRequest()
    }

    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    private fun setupRecyclerView() {
        binding.maintenanceSearchRecyclerView.adapter = adapter
        binding.maintenanceSearchRecyclerView.setInfinityScroll(
            this, 20
        ) {
            // A page is requested only when none is pending and the last page was full.
            if (!isRunningRequest && haveMoreMaintenance) {
                executeRequestMaintenance()
            }
        }
        adapter.setOnItemClickListener {
            openScreenAddMaintenance(it)
        }
    }

    private fun setupExecuteRequest() {
        executeRequestMaintenance()
    }

    private fun executeRequestMaintenance() {
        isRunningRequest = true
        applicationQueueRequest?.addRequest(RequestGETMaintenanceList(
            ParamMaintenanceList(textSearch, idTracked, limit, offsetRequest)
        ).request)
    }

    private fun onResponseMaintenance(maintenanceList: List<ModelMaintenance>) {
        hideLoading()
        // Read here, before offsetRequest is advanced below, because the UI block may run after
        // that increment and would then see a non-zero offset.
        val isFirstRequest = offsetRequest == 0
        runOnUiThread {
            if (isFirstRequest) {
                adapter.setItemList(maintenanceList)
                if (maintenanceList.isEmpty()) {
                    showEmptyState()
                }
            } else {
                adapter.addItemList(maintenanceList)
            }
        }
        // With 300 items, 300 % 300 == 0 and the list is non-empty, so more is assumed; 120 items
        // gives false; 0 items also gives 0 % 300 == 0, so isNotEmpty is what stops it. An exact
        // last page of 300 leads to one more request that returns empty.
        haveMoreMaintenance = maintenanceList.size % limit == 0 && maintenanceList.isNotEmpty()
        // Moves by limit, not by the count received.
        offsetRequest += limit
        isRunningRequest = false
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.maintenanceSearchLayoutLoading.visibility = View.GONE
            binding.maintenanceSearchLoadingIndicator.visibility = View.INVISIBLE
            binding.maintenanceSearchLoadingLabel.text = ""
        }
    }

    private fun showLoading() {
        runOnUiThread {
            binding.maintenanceSearchLayoutLoading.visibility = View.VISIBLE
            binding.maintenanceSearchLoadingIndicator.visibility = View.VISIBLE
            binding.maintenanceSearchLoadingLabel.text =
                getString(R.string.pesquisandoPor)
                    .replace("$1", textSearch)
            // Old rows are cleared so results of the previous search do not stay visible while
            // loading.
            adapter.clearList()
        }
    }

    private fun showEmptyState() {
        runOnUiThread {
            binding.maintenanceSearchLayoutLoading.visibility = View.VISIBLE
            binding.maintenanceSearchLoadingIndicator.visibility = View.INVISIBLE
            binding.maintenanceSearchLoadingLabel.text =
                getString(
                    R.string.nenhumResultadoEncontrado
                )
        }
    }

    private fun openScreenAddMaintenance(maintenance: ModelMaintenance) {
        Intent(this, MaintenanceDetailActivity::class.java).also {
            // The record goes to the detail screen as JSON under "maintenance"; the returned
            // result is handled in onActivityResult.
            it.putExtra("maintenance", Gson().toJson(maintenance))
            startActivityForResult(it, MaintenanceListActivity.PARAM_MAINTENANCE_TRACKED)
        }
    }

    private fun setupSearchBar() {
        binding.maintenanceSearchBar.onDebounceText {
            textSearch = it
            // A page of the last search still in flight is cancelled, so its answer is not taken
            // as this search's first page.
            if (isRunningRequest) applicationQueueRequest?.cancelRequestImmediately()
            // The offset reset makes the coming answer count as a first page, so it replaces the
            // list.
            offsetRequest = 0
            showLoading()
            executeRequestMaintenance()
        }
    }

    private fun setupToolbar() {
        binding.maintenanceSearchToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupParamsIntent() {
        if (intent != null) {
            // The extra is a JSON string parsed into an Int; a null result leaves idTracked
            // unchanged.
            if (intent.hasExtra("tracked")) {
                val tracked = intent.getStringExtra("tracked")
                if (tracked != null) {
                    Gson().fromJson<Int>(tracked, object : TypeToken<Int>() {}.type)
                        ?.let {
                            idTracked = it
                        }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads from the first page, showing the returned "message" first if
        // there is one; other results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("message")?.let {
                showMessage(it, EnumAlertType.SUCCESS)
            }
            offsetRequest = 0
            showLoading()
            executeRequestMaintenance()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Interações
    // ---------------------------------------------------------------------------------------------

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                // Only maintenance-list answers are handled; other request types are ignored.
                when (it.requestType) {
                    RequestType.MAINTENANCE_LIST -> {
                        onResponseMaintenance(
                            ResponseListMaintenance.maintenance(it.data)
                        )
                    }

                    else -> {}
                }
            } else {
                // The flag is cleared so scrolling can try again; the offset is not advanced, so a
                // retry asks for the same page.
                isRunningRequest = false
                hideLoading()
                val failures = it.toResponseFailure(this)
                // The failure map goes from message to alert type, and each entry is shown as its
                // own alert.
                for (message in failures.keys) {
                    failures[message]?.let { type ->
                        showMessage(message, type)
                    }
                }
            }
        }
    }
}
