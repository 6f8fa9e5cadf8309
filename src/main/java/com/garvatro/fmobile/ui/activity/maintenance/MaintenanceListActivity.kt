/*
 * Shows a paged list of maintenance records, optionally narrowed to one tracked item that arrives
 * as JSON in the intent. onCreate wires up the views and queues the first request on the shared
 * application request queue. The listener registered in onStart receives responses and sends
 * MAINTENANCE_LIST results to onResponseMaintenance. Paging depends on three fields:
 * offsetRequest, isRunningRequest and haveMoreMaintenance. The infinite-scroll callback queues
 * another page only when no request is in flight and the last page was full. Any RESULT_OK return
 * from a child screen resets the offset and reloads from the first page.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityMaintenanceListBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.setInfinityScroll
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelMaintenance
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMaintenanceList
import com.garvatro.fmobile.network.request.RequestGETMaintenanceList
import com.garvatro.fmobile.network.response.ResponseListMaintenance
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterMaintenance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.appcompat.app.AppCompatActivity

class MaintenanceListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMaintenanceListBinding
    /**
     * Offset sent with the next request; zero makes the next response replace the adapter contents
     * instead of appending to them.
     */
    private var offsetRequest: Int = 0
    private var skeleton: Skeleton? = null
    private var tracked: ModelTracked? = null
    private var idTracked: Int? = null
    private val adapter by lazy { AdapterMaintenance(this) }
    /**
     * Starts true so the scroll callback set up in setupRecyclerView cannot queue a page before
     * the first response or failure clears it.
     */
    private var isRunningRequest: Boolean = true
    private var haveMoreMaintenance = true
    /**
     * Page size sent as the request limit and used to judge whether a page was full.
     */
    private val limit = 300

    companion object {
        const val PARAM_MAINTENANCE = "maintenance"
        /**
         * Request code shared by every startActivityForResult call; onActivityResult does not
         * inspect it.
         */
        const val PARAM_MAINTENANCE_TRACKED = 4785
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()
        setupToolbar()
        setupParamsIntent()
        setupButtonAddMaintenance()
        setupRecyclerView()
        setupEmptyStateClick()
        setupExecutionRequest()
    }

    override fun onStart() {
        super.onStart()
        // The listener is set each time the activity starts, so responses from the queue reach
        // this screen.
        setupListenerResponseRequest()
    }

    private fun setupExecutionRequest() {
        // Resetting to zero makes onResponseMaintenance treat the reply as a first page and
        // replace the whole list.
        offsetRequest = 0
        executeRequestMaintenance()
    }

    private fun executeRequestMaintenance() {
        showLoading()
        isRunningRequest = true
        applicationQueueRequest?.addRequest(
            RequestGETMaintenanceList(
                ParamMaintenanceList(
                    search_text = "",
                    id_rastreado = idTracked,
                    limit = limit,
                    offset = offsetRequest
                )
            ).request
        )

        // The empty state stays hidden while a request is outstanding.
        runOnUiThread {
            hideEmptyState()
        }
    }

    private fun onResponseMaintenance(
        maintenanceList: List<ModelMaintenance>,
    ) {

        // isFirstPage is fixed here, before offsetRequest is advanced below, because the UI block
        // may run after that increment.
        val offset = offsetRequest
        val isFirstPage = offset == 0

        runOnUiThread {
            // Any non-empty page reveals the add button.
            if (maintenanceList.isNotEmpty())
                showButtonNewMaintenance()

            if (isFirstPage) {
                adapter.setItemList(maintenanceList)
                skeleton?.showOriginal()
                // An empty first page swaps the add button for the empty-state view, whose own add
                // action also leads to startOptionScreen.
                if (maintenanceList.isEmpty()) {
                    hideButtonNewMaintenance()
                    showEmptyState()
                }
            } else
                adapter.addItemList(maintenanceList)

        }

        // A full page means more items may still be available
        haveMoreMaintenance = maintenanceList.size % limit == 0 && maintenanceList.isNotEmpty()
        // The offset advances by the page size even when fewer rows came back. For example, a
        // first page of 300 moves it to 300 and leaves haveMoreMaintenance true, while a page of
        // 120 sets it false.
        offsetRequest += limit
        // Clearing the flag lets the infinite-scroll callback queue the next page.
        isRunningRequest = false
    }

    private fun setupEmptyStateClick() {
        binding.maintenanceEmptyState.setOnClickAddListener { startOptionScreen() }
    }

    private fun showEmptyState() {
        binding.maintenanceEmptyState.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        // INVISIBLE keeps the view's layout space, unlike the GONE used for the button.
        binding.maintenanceEmptyState.visibility = View.INVISIBLE
    }

    private fun showButtonNewMaintenance() {
        binding.maintenanceListButtonAdd.visibility = View.VISIBLE
    }

    private fun hideButtonNewMaintenance() {
        binding.maintenanceListButtonAdd.visibility = View.GONE
    }

    private fun setupToolbar() {
        binding.maintenanceListToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.maintenanceListToolbar.onIconRightClickListener {
            openScreenSearch()
        }
    }

    private fun setupParamsIntent() {
        val storage = FavoriteFunctionalitiesStorage(this)
        // Reads the count stored under key "8"; it is incremented and saved back only when a
        // tracked extra is present.
        var defaultCount = storage.getDefaultFavoriteId("8")
        intent?.let {
            if (it.hasExtra("tracked")) {
                defaultCount++
                storage.saveDefaultFavoriteId("8", defaultCount)
                it.getStringExtra("tracked")?.let { jsonTracked ->
                    val modelTracked: ModelTracked? =
                        Gson().fromJson(jsonTracked, object : TypeToken<ModelTracked>() {}.type)
                    if (modelTracked != null) {
                        tracked = modelTracked
                        idTracked = modelTracked.id
                    }
                }
            }
        }
    }

    private fun showLoading() {
        runOnUiThread {
            binding.maintenanceListLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.maintenanceListLoading.visibility = View.GONE
        }
    }

    private fun setupButtonAddMaintenance() {
        binding.maintenanceListButtonAdd.setOnClickListener {
            startOptionScreen()
        }
    }


    private fun startOptionScreen() {
        // Without a tracked id, the user must first pick one on the selection screen.
        if (idTracked == null)
            openScreenSelectTracked()
        else
            openScreenCreateMaintenance()
    }

    private fun openScreenSelectTracked() {
        val intent = Intent(this, MaintenanceSelectTracked::class.java)
        startActivityForResult(intent, PARAM_MAINTENANCE_TRACKED)
    }

    private fun openScreenCreateMaintenance() {
        val intent = Intent(this, MaintenanceDetailActivity::class.java).apply {
            // This is reached only when idTracked is set, and idTracked is set together with
            // tracked in setupParamsIntent.
            putExtra("tracked", Gson().toJson(tracked))
        }
        startActivityForResult(intent, PARAM_MAINTENANCE_TRACKED)
    }

    private fun openScreenAddMaintenance(maintenance: ModelMaintenance? = null) {
        val intent = Intent(this, MaintenanceDetailActivity::class.java).apply {
            // With no maintenance, the detail screen opens without the maintenance extra.
            if (maintenance != null)
                putExtra(PARAM_MAINTENANCE, Gson().toJson(maintenance))
        }
        startActivityForResult(intent, PARAM_MAINTENANCE_TRACKED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any successful child result shows its optional "message" extra as a success alert and
        // reloads the list from offset zero.
        if (resultCode == RESULT_OK) {
            data?.getStringExtra("message")?.let {
                showMessage(it, EnumAlertType.SUCCESS)
            }

            setupExecutionRequest()
        }
    }

    private fun openScreenSearch() {
        val intent = Intent(this, MaintenanceSearchActivity::class.java).apply {
            // The search screen gets only the tracked id serialized as JSON under the "tracked"
            // key, unlike the create screen, which gets the whole object.
            putExtra("tracked", Gson().toJson(idTracked))
        }
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        with(binding.maintenanceListRecyclerView) {
            adapter = this@MaintenanceListActivity.adapter

            // Five placeholder item rows are shown until the first response or a list failure
            // calls showOriginal.
            skeleton = applySkeleton(
                R.layout.item_maintenance,
                5
            )

            // The guard stops duplicate requests while one is in flight, as well as requests after
            // a short final page.
            setInfinityScroll(this@MaintenanceListActivity, 20) {
                if (!isRunningRequest && haveMoreMaintenance)
                    executeRequestMaintenance()
            }

            skeleton?.setupDefault(
                this@MaintenanceListActivity
            )

            skeleton?.showSkeleton()
        }

        // Tapping an item opens the detail screen with that maintenance passed as JSON.
        adapter.setOnItemClickListener { modelMaintenance ->
            openScreenAddMaintenance(modelMaintenance)
        }

    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->

            if (response.status) {
                // Successful responses of other request types are ignored here.
                when (response.requestType) {
                    RequestType.MAINTENANCE_LIST -> {
                        onResponseMaintenance(ResponseListMaintenance.maintenance(response.data))
                    }

                    else -> {}
                }
            } else {
                // A failed list request clears the running flag so scrolling can retry, and it
                // removes the skeleton.
                if (response.requestType == RequestType.MAINTENANCE_LIST) {
                    isRunningRequest = false
                    runOnUiThread { skeleton?.showOriginal() }
                }
                val mapMessages = response.toResponseFailure(this)

                // Each map key is shown as the message text, with its value passed as the alert
                // argument, for failures of any request type.
                for (key in mapMessages.keys) {

                    mapMessages[key]?.let {
                        showMessage(key, it)
                    }
                }
            }

            // Loading is hidden after every response, whether it succeeded or failed and whatever
            // its type.
            hideLoading()
        }
    }
}
