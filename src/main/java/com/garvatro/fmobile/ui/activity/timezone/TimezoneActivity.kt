/*
 * Lets the user pick a timezone from a list fetched through the application request queue, and
 * stores the choice. onCreate builds the view, the search field and the recycler view, and shows a
 * skeleton placeholder over the list. onStart queues the list request and registers the response
 * listener. That listener refills the shared list, refreshes the adapter and swaps the skeleton
 * for the real rows. Both search input and responses end in the empty-state check, and onStop
 * cancels queued requests.
 */
package com.garvatro.fmobile.ui.activity.timezone

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityTimezoneBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelTimezone
import com.garvatro.fmobile.network.getApplicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGetTimezone
import com.garvatro.fmobile.network.response.ResponseListTimezone
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTimezone

class TimezoneActivity : AppCompatActivity() {

    /**
     * Backing list handed to the adapter. Responses clear and refill this same object instead of
     * replacing it, so the adapter always holds the current data.
     */
    private val listTimezone = mutableListOf<ModelTimezone>()

    private lateinit var binding: ActivityTimezoneBinding
    private lateinit var skeleton: Skeleton
    private lateinit var adapter: AdapterTimezone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupSearch()
        // Must run before onStart, because the search callback and the response handler both use
        // adapter and skeleton.
        setupRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Seleciona Timezone")
    }

    private fun setupToolbar() {
        binding.timezoneToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupSearch() {
        binding.timezoneSearch.onChangeText {
            // After each filter the empty view is checked again. For example, a query that matches
            // nothing leaves itemCount at 0 and shows emptyTimezone.
            adapter.filterTimezone(it)
            verifySizeList()
        }
    }

    private fun setupRecyclerview() {
        adapter = AdapterTimezone(listTimezone, this).apply {
            setOnClickListener { item ->
                timezoneSelected(item)
            }
        }
        binding.timezoneRecyclerview.adapter = adapter
        // Fifteen placeholder rows built from the item layout cover the list until the first
        // response arrives.
        skeleton = binding.timezoneRecyclerview.applySkeleton(R.layout.item_timezone, 15)
        skeleton.setupDefault(this)
        skeleton.showSkeleton()
    }

    private fun hideLoading() {
        // This guard stops a response from touching skeleton before setupRecyclerview has assigned
        // it.
        if (::skeleton.isInitialized) {
            runOnUiThread {
                skeleton.showOriginal()
            }
        }
    }

    private fun timezoneSelected(itemTimezone: ModelTimezone) {
        // The choice is only saved in storage, and the result carries no data intent, so the
        // caller reads the selection back from TimezoneStorage.
        TimezoneStorage(this).saveTimezone(itemTimezone)

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun verifySizeList() {
        runOnUiThread {
            if (adapter.itemCount == 0) {
                binding.emptyTimezone.visibility = View.VISIBLE
            } else {
                binding.emptyTimezone.visibility = View.GONE
            }
        }
    }

    /**
     * The request and listener are set up on every start because onStop cancels pending requests.
     * Coming back to the screen fetches the list again.
     */
    override fun onStart() {
        super.onStart()

        //requests
        executionerRequestTimezone()

        //response
        setupResponseListener()
    }

    //Realiza requisicao
    private fun executionerRequestTimezone() {
        val request = RequestGetTimezone()
        // If the application queue is null, no request is made and no listener is set, so the
        // skeleton stays visible.
        getApplicationQueueRequest()?.addRequest(request.getRequest())
    }

    //Recebe Timezone
    private fun onResponseTimezone(listTimezone: List<ModelTimezone>) {
        this.listTimezone.clear()
        this.listTimezone.addAll(listTimezone)

        runOnUiThread {
            adapter.notifyDataSetChanged()
        }

        verifySizeList()
    }

    //Response
    private fun setupResponseListener() {
        getApplicationQueueRequest()?.setOnResponseListener {
            // Both branches fall through to hideLoading, so a failed or unrelated response also
            // removes the skeleton.
            if (it.status) {
                when (it.requestType) {
                    RequestType.TIMEZONE_LIST -> onResponseTimezone(ResponseListTimezone.listTimezone(it.data))
                    else -> Unit
                }
            } else {
                val resultFailure = it.toResponseFailure(this)
                // The failure is a map from message to type, and each entry is shown as its own
                // message.
                resultFailure.keys.forEach { message: String ->
                    resultFailure[message]?.let { type ->
                        showMessage(message, type)
                    }
                }
            }
            hideLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        getApplicationQueueRequest()?.setCancelRequests()
    }
}
