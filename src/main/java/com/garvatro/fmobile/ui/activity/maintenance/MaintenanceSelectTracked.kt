/*
 * Lets the user pick a tracked item to start a maintenance from. The list is fetched through the
 * shared request queue each time the screen resumes. Skeleton placeholders show until a response
 * arrives, and the search bar filters the adapter, with an empty-state view when nothing remains.
 * Picking an item opens the maintenance detail screen with the item as JSON. An OK result from
 * that screen is passed back to this screen's caller, and this screen closes. The response
 * listener is set in onResume and pending requests are cancelled in onPause.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityMaintenanceSelectTrackedBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETTracked
import com.garvatro.fmobile.network.response.ResponseListTracked
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterMaintenanceSelectTracked
import com.google.gson.Gson

class MaintenanceSelectTracked : AppCompatActivity() {

    /**
     * Extra key under which the chosen item's JSON is sent to the detail screen.
     */
    companion object {
        const val TRACKEDSELECTED = "tracked"
    }

    private lateinit var binding: ActivityMaintenanceSelectTrackedBinding
    private lateinit var adapter: AdapterMaintenanceSelectTracked
    private lateinit var skeleton: Skeleton

    /**
     * The adapter is given this same list object, so responses change it in place and then notify
     * the adapter; reassigning the field would detach it from the adapter.
     */
    private val listTracked: MutableList<ModelTracked> = mutableListOf()

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Lista rastreado Manutenção")
        // The listener is registered before the request is queued so the response has a handler.
        // onPause cancels requests, so the list is fetched again on every resume.
        setupListenerResponseRequest()
        executeRequestTracked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceSelectTrackedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()
        // The search callback reads adapter only when the text changes, so registering it before
        // setupRecyclerView initializes adapter works as long as no change fires during onCreate.
        setupSearch()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        binding.maintenanceSelectTrackedToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupSearch() {
        binding.maintenanceSelectTrackedSearch.onChangeText {
            // After filtering, itemCount counts only the matches, so a query with no matches shows
            // the empty-state view.
            adapter.filters(it)
            verifyListSize()
        }
    }

    private fun setupRecyclerView() {
        adapter = AdapterMaintenanceSelectTracked(this, listTracked)
        adapter.setOnItemClickListener(::openCreateMaintenance)

        binding.maintenanceSelectTrackedRecyclerview.adapter = adapter

        // Shows 15 placeholder rows in the item_select_tracked layout until hideLoading swaps the
        // real rows back in.
        skeleton = binding.maintenanceSelectTrackedRecyclerview.applySkeleton(
            R.layout.item_select_tracked,
            15
        )
        skeleton.setupDefault(this)
        skeleton.showSkeleton()
    }

    private fun verifyListSize() {
        // The visibility change is posted to the UI thread, so this works whether it is called
        // from the search callback or from the response listener.
        runOnUiThread {
            if (adapter.itemCount == 0) {
                binding.maintenanceSelectTrackedEmpty.visibility = View.VISIBLE
            } else {
                binding.maintenanceSelectTrackedEmpty.visibility = View.GONE
            }
        }
    }

    private fun openCreateMaintenance(tracked: ModelTracked) {
        val intent = Intent(this, MaintenanceDetailActivity::class.java)
        intent.putExtra(TRACKEDSELECTED, Gson().toJson(tracked))
        // The outcome is handled in onActivityResult.
        startActivityForResult(intent, MaintenanceListActivity.PARAM_MAINTENANCE_TRACKED)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On OK, the detail screen's result Intent is passed on to this screen's caller and this
        // screen closes. Any other result keeps the list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun hideLoading() {
        // The isInitialized check prevents an UninitializedPropertyAccessException if a response
        // arrives before setupRecyclerView has created the skeleton.
        if (::skeleton.isInitialized) {
            runOnUiThread {
                skeleton.showOriginal()
            }
        }
    }

    private fun onResponseGetListTracked(trackedList: List<ModelTracked>) {
        // The contents are replaced rather than appended, so refetching on each resume does not
        // duplicate rows.
        listTracked.clear()
        listTracked.addAll(trackedList)
        runOnUiThread {
            adapter.verifyExistsMoreClients()
            adapter.notifyDataSetChanged()
        }
        verifyListSize()
    }

    private fun executeRequestTracked() {
        val requestTracked = RequestGETTracked()
        // The request is only queued here; its result comes back through the listener. If
        // applicationQueueRequest is null, nothing is sent and the skeleton keeps showing.
        applicationQueueRequest?.addRequest(requestTracked.request)
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    RequestType.TRACKED_GET_LIST -> {
                        // If parsing yields null, the list keeps its previous contents, but
                        // hideLoading still runs.
                        ResponseListTracked.listTracked(this, it.data)?.let { trackedList ->
                            onResponseGetListTracked(trackedList)
                        }
                    }

                    else -> {}
                }
            } else {
                // Each failure entry is shown only when its alert type is not null. Entries with a
                // null type are dropped silently.
                it.toResponseFailure(this).forEach { (message, enumAlertType) ->
                    enumAlertType?.let { type ->
                        showMessage(message, type)
                    }
                }
            }
            // Runs for every response, successful or not, and for any request type.
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.setCancelRequests()
    }

}
