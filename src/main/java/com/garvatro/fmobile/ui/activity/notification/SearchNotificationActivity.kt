/*
 * Searches notifications as the user types. Each debounced query cancels pending requests, queues
 * a new notification request, clears the adapter and shows skeleton rows. The response listener
 * fills the adapter or shows the empty-state view. Before any search, the adapter starts from the
 * locally stored notification list, and only results for an empty query are saved back to that
 * storage. The listener is set in onStart and requests are cancelled in onPause. Tapping a
 * notification opens its detail screen with the notification as JSON.
 */
package com.garvatro.fmobile.ui.activity.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySearchNotificationBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelNotification
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamNotificationList
import com.garvatro.fmobile.network.request.RequestGETNotification
import com.garvatro.fmobile.network.response.ResponseListNotification
import com.garvatro.fmobile.storage.NotificationListStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterNotification
import com.google.gson.Gson

class SearchNotificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchNotificationBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutEmptyList: ConstraintLayout

    /**
     * Lazy, so the adapter is built on its first read in setupRecyclerView, once the activity
     * exists as a Context, and is seeded with the stored notifications.
     */
    private val adapter: AdapterNotification by lazy {
        AdapterNotification(this, getListStart(), mutableListOf())
    }

    /**
     * The last debounced query. An empty string marks an unfiltered result, which is the only one
     * written to storage.
     */
    private var currentTextSearch: String = ""

    private lateinit var skeleton: Skeleton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupSearchBar()
        setupRecyclerView()
        // Must run after the adapter is seeded: if no notifications are stored, the empty state
        // shows at once.
        verifySizeListView()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Pesquisa de Notificação")
    }

    private fun setupToolbar() {
        binding.searchNotificationToolbar.onIconLeftClickListener {
            finish()
        }
    }

    private fun verifySizeListView() {
        if (adapter.itemCount == 0) {
            showEmptyList()
        } else {
            hideEmptyList()
        }
    }

    private fun setupSearchBar() {
        binding.searchNotificationSearchBar.onDebounceText { search ->
            currentTextSearch = search
            executeRequestNotificationList(search)
        }
    }

    private fun setupRecyclerView() {
        recyclerView = binding.searchNotificationRecyclerView
        layoutEmptyList = binding.searchNotificationEmptyList

        recyclerView.adapter = adapter
        // Ten placeholder rows. The skeleton is not shown here, so the stored list stays visible
        // until the first search starts.
        skeleton = recyclerView.applySkeleton(
            R.layout.item_notifications,
            10
        )

        adapter.setOnCLickListener { notification ->
            openDetailNotification(notification)
        }
    }

    private fun openDetailNotification(notification: ModelNotification) {
        // Drops any pending search so its response is not applied while the detail screen is
        // opening.
        applicationQueueRequest?.cancelRequestImmediately()
        val intent = Intent(this, DetailNotificationActivity::class.java)
        intent.putExtra("notification", Gson().toJson(notification))
        startActivity(intent)
    }

    private fun getListStart(): MutableList<ModelNotification> {
        // toMutableList gives the adapter its own list to modify. With no stored notifications,
        // the adapter starts empty.
        val list = NotificationListStorage(this).getList().toMutableList()
        if (list.size > 0) {
            return list
        }
        return mutableListOf()
    }

    private fun executeRequestNotificationList(search: String) {
        // Cancelling first means that typing "a" and then "ab" leaves only the "ab" request
        // queued.
        applicationQueueRequest?.cancelRequestImmediately()

        val params = ParamNotificationList(search, "0")
        val request = RequestGETNotification(params)
        applicationQueueRequest?.addRequest(request.request)

        // The empty state is hidden and the old rows are cleared straight away, so only
        // placeholders show while the request is pending.
        hideEmptyList()
        adapter.clear()
        skeleton.showSkeleton()
    }

    private fun onResponseListNotification(listNotification: List<ModelNotification>) {
        // A non-empty result does not hide the empty-state view here, because it was already
        // hidden when the request was queued.
        if (listNotification.isEmpty()) showEmptyList()
        // Only unfiltered results are cached, so the next open starts from the full list rather
        // than from a search subset.
        if (currentTextSearch == "") {
            NotificationListStorage(this).saveList(listNotification)
        }
        runOnUiThread {
            adapter.clear()
            adapter.addAll(listNotification)
            adapter.notifyDataSetChanged()
            // The placeholders are removed only after the new rows are in the adapter.
            skeleton.showOriginal()
        }
    }

    private fun showEmptyList() {
        runOnUiThread {
            binding.searchNotificationEmptyList.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyList() {
        runOnUiThread {
            binding.searchNotificationEmptyList.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered again on every start, so it is back in place after returning
        // from another screen.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    RequestType.NOTIFICATION_GET_LIST -> {
                        onResponseListNotification(ResponseListNotification.listNotifications(it.data))
                    }

                    else -> {}
                }
            } else {
                // The adapter was cleared when the request was queued, so after a failed search
                // verifySizeListView usually shows the empty state.
                runOnUiThread {
                    skeleton.showOriginal()
                    verifySizeListView()
                }
                it.toResponseFailure(this).forEach { (message, enumAlertType) ->
                    enumAlertType?.let { type ->
                        showMessage(message, type)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are cancelled whenever the screen leaves the foreground.
        cancelRequests()
    }

    private fun cancelRequests() {
        applicationQueueRequest?.setCancelRequests()
    }

}
