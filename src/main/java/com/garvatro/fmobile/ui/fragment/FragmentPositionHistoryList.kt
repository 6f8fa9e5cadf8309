/*
 * A single RecyclerView shows either a paged position history or a grouped routes-and-events list,
 * and the fragment swaps adapters between them. The host calls showLoading(grouped) to choose the
 * skeleton layout, then pushes data through setListPositionHistory, addListPositionHistory or
 * setListRoutesAndEvents. Scrolling near the end calls verifyInfinityScroll, which checks the
 * isRunningRequest and haveMorePosition flags before invoking the host's page callback. The host
 * answers with addListPositionHistory, which merges grouped entries across the page boundary. Item
 * clicks open detail activities and pass data as Gson JSON extras or through RouteAndEventStorage.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentPositionHistoryListBinding
import com.garvatro.fmobile.extension.setInfinityScroll
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.garvatro.fmobile.model.ModelHeaderHistoryPosition
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.storage.RouteAndEventStorage
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailActivity
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailTimelineActivity
import com.garvatro.fmobile.ui.component.EmptyList
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterPositionHistory
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterRouteAndEvents
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentPositionHistoryList :
    Fragment() {
    private var _binding: FragmentPositionHistoryListBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private var skeleton: Skeleton? = null

    private val listRoutesAndEvents = ArrayList<ModelRouteAndEvents>()
    private val listPosition = ArrayList<ModelPositionRoute>()
    private lateinit var routeStorage: RouteAndEventStorage

    private lateinit var adapterRoutesAndEvents: AdapterRouteAndEvents
    private lateinit var adapterPositionHistory: AdapterPositionHistory
    /**
     * Supplied by the host and invoked to request the next page; the host is expected to reply
     * with addListPositionHistory, which clears isRunningRequest again.
     */
    private var onGetMoreListPosition: (() -> Unit)? = null
    /**
     * Receives listPosition itself rather than a copy, after every full replacement and every
     * appended page.
     */
    private var observeList: ((List<ModelPositionRoute>) -> Unit)? = null
    private lateinit var layoutLoading: CardView
    private lateinit var emptyList: EmptyList

    private var isShowPath: Boolean = false
    private var grouped: Boolean = false
    private var openFilter: Boolean = false
    /**
     * Starts true so infinite scroll cannot ask for a page before the first data arrives; the data
     * setters and onPause clear it.
     */
    private var isRunningRequest: Boolean = true
    /**
     * Becomes false once an empty page arrives and returns to true only when
     * setListPositionHistory replaces the whole list.
     */
    private var haveMorePosition: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPositionHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // setupInitParams must run first, because setupRecyclerView does nothing unless
        // adapterPositionHistory is already initialized.
        setupInitParams()
        setupRecyclerView()
        setupEmptyList()

        layoutLoading = binding.fragPositionHistoryBottomLoadingIndicator
    }

    fun setOnGetMorePositionList(onGetMoreListPosition: () -> Unit) {
        this.onGetMoreListPosition = onGetMoreListPosition
    }

    fun observeListPositionHistory(observe: (List<ModelPositionRoute>) -> Unit) {
        observeList = observe
    }

    private fun setupRecyclerView() {
        // The view work is posted to the UI thread, so recyclerView is not assigned until that
        // block runs; showLoading checks this before rebuilding.
        if (::adapterPositionHistory.isInitialized) {
            activity?.runOnUiThread {
                recyclerView = binding.fragmentPositionHistoryRecyclerView
                recyclerView.adapter = adapterPositionHistory
                recyclerView.setInfinityScroll(requireContext(), 5) {
                    verifyInfinityScroll()
                }

                // Grouped mode shows item_events placeholders, otherwise item_events_timeline;
                // both use 10 rows.
                skeleton = if (grouped) {
                    recyclerView.applySkeleton(
                        R.layout.item_events,
                        10,
                    )
                } else {
                    recyclerView.applySkeleton(
                        R.layout.item_events_timeline,
                        10,
                    )
                }
                skeleton?.setupDefault(requireContext())
                skeleton?.showSkeleton()
            }
        }
    }

    private fun verifyInfinityScroll() {
        // Only the flat position list paginates, so grouped mode never requests more pages.
        if (::adapterPositionHistory.isInitialized && !grouped) {
            // All three gates must pass. For example, with 30 items shown and no request pending,
            // a page is requested, but an empty adapter or a previous empty page stops it.
            if (!isRunningRequest && haveMorePosition && adapterPositionHistory.itemCount > 0) {
                // The flag is set before the callback so that further scroll events are ignored
                // until the reply arrives.
                isRunningRequest = true
                showLoadingMoreList()
                getMorePosition()
            }
        }
    }

    private fun getMorePosition() {
        if (onGetMoreListPosition != null) {
            onGetMoreListPosition!!()
        }
    }

    private fun showLoadingMoreList() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (::layoutLoading.isInitialized) {
                layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    private fun hideLoadingMoreList() {
        activity?.runOnUiThread {
            if (::layoutLoading.isInitialized) {
                layoutLoading.visibility = View.GONE
            }
        }
    }

    private fun setupEmptyList() {
        emptyList = binding.fragmentPositionHistoryEmptyList
    }

    private fun setupInitParams() {
        routeStorage = RouteAndEventStorage(requireContext())
        adapterRoutesAndEvents =
            AdapterRouteAndEvents(
                requireContext(),
                listRoutesAndEvents,
            )
        adapterPositionHistory =
            AdapterPositionHistory(
                requireContext(),
                listPosition,
            )
    }

    private fun verifyPositionClicked(modelPosition: ModelPositionRoute) {
        openFilter = false
        goDetailPosition(modelPosition)
    }

    private fun goDetailPosition(modelPosition: ModelPositionRoute) {
        // The click is dropped when the fragment is detached and context is null.
        context?.let { context ->
            val intent = Intent(context, RoutesAndEventsDetailActivity::class.java)
            val json = Gson().toJson(modelPosition)
            // The detail screen receives the clicked item and the full current list under two
            // separate keys.
            val listJson = Gson().toJson(listPosition)
            intent.putExtra("positionRoute", json)
            intent.putExtra("listPositionRoute", listJson)
            startActivity(intent)
        }
    }

    private fun goRoutesAndEventsDetailTimeline(index: Int) {
        // The route list reaches the timeline screen through storage, not the intent. deleteRoute
        // runs first so the saved routes replace any older set.
        if (::routeStorage.isInitialized) {
            routeStorage.deleteRoute()
            routeStorage.saveRoute(
                listRoutesAndEvents,
            )
        }
        val intent =
            Intent(
                requireContext(),
                RoutesAndEventsDetailTimelineActivity::class.java,
            )
        intent.putExtra("indexClicked", index)
        intent.putExtra("listRouteAndEvents", Gson().toJson("dados"))
        // KEY_REQUEST_CODE_ROUTE is matched in onActivityResult to rebuild the path list on return.
        startActivityForResult(intent, PositionHistoryActivity.KEY_REQUEST_CODE_ROUTE)
    }

    fun setListRoutesAndEvents(
        dataPeriodRoutesAndEvent: ModelDetailPeriodRoutesAndEvent,
        tracked: ModelTracked,
    ) {
        // A null or empty route list leaves both lists untouched, hides the skeleton and shows the
        // empty view.
        if (dataPeriodRoutesAndEvent.routeAndEvents != null && dataPeriodRoutesAndEvent.routeAndEvents.isNotEmpty()) {
            // This also empties listPosition, because both lists are cleared together.
            clearLists()
            val position = ModelHeaderHistoryPosition(
                tracked,
                dataPeriodRoutesAndEvent.odometer,
                dataPeriodRoutesAndEvent.onTime,
                dataPeriodRoutesAndEvent.idleTime,
                dataPeriodRoutesAndEvent.fuelQuantity,
                dataPeriodRoutesAndEvent.cost,
                dataPeriodRoutesAndEvent.movementQuantity,
                dataPeriodRoutesAndEvent.stopQuantity,
            )
            listRoutesAndEvents.addAll(dataPeriodRoutesAndEvent.routeAndEvents)
            // Adapter and header changes are posted to the UI thread because this method can be
            // called from any thread.
            activity?.runOnUiThread {
                adapterRoutesAndEvents.setHeader(position)
                forceLayoutPath()
            }
            if (::adapterRoutesAndEvents.isInitialized) {
                // The listener is reassigned on every call and passes the clicked index to the
                // timeline screen.
                adapterRoutesAndEvents.setOnItemClickListener {
                    goRoutesAndEventsDetailTimeline(it)
                }
            }
        } else {
            hideLoading()
            showEmptyList()
        }
        // The flag is cleared in both branches so paging is not left blocked.
        isRunningRequest = false
    }

    fun setListPositionHistory(
        listPositionRoute: List<ModelPositionRoute>,
    ) {
        lifecycleScope.launch {
            // withResumed delays the update until the fragment is resumed, so data delivered in
            // the background is applied when it returns.
            lifecycle.withResumed {
                clearLists()
                listPosition.addAll(listPositionRoute)
                if (::adapterPositionHistory.isInitialized) {
                    activity?.runOnUiThread {
                        adapterPositionHistory.notifyDataSetChanged()
                        // The adapter is reassigned because the routes adapter may currently be
                        // installed.
                        binding.fragmentPositionHistoryRecyclerView.adapter = adapterPositionHistory
                        binding.fragmentPositionHistoryRecyclerView.forceLayout()
                        if (listPositionRoute.size == 0) {
                            showEmptyList()
                        }
                    }
                    adapterPositionHistory.setOnItemClickListener {
                        verifyPositionClicked(it)
                    }
                }
                // A full replacement re-enables paging and frees the request gate before observers
                // are notified.
                isRunningRequest = false
                haveMorePosition = true
                observeList?.invoke(listPosition)
            }
        }
    }

    private fun clearLists() {
        if (listRoutesAndEvents.isNotEmpty()) {
            listRoutesAndEvents.clear()
        }

        if (listPosition.isNotEmpty()) {
            listPosition.clear()
        }
    }

    fun addListPositionHistory(
        listPositionRoute: MutableList<ModelPositionRoute>,
    ) {
        // The list size before merging is used as the start position of the inserted range.
        val oldListPositionCount = listPosition.size
        var newItemListPositionCount = listPositionRoute.size
        if (listPositionRoute.size == 0) {
            haveMorePosition = false
        }
        if (listPositionRoute.size > 0) {
            // Any value other than "ASC" is treated as descending order.
            val order = PositionHistoryStorage(requireContext()).order()
            // Null while the current list is empty; the page is then appended as it is.
            val last = listPosition.lastOrNull()
            val first = listPositionRoute.get(0)
            // Only the boundary is merged: the last item already shown and the first item of the
            // new page. When either carries a groupOff list, the two are folded into one grouped
            // entry.
            when {
                last == null -> {
                    listPosition.addAll(listPositionRoute)
                }
                last.groupOff == null && first.groupOff == null -> {
                    listPosition.addAll(listPositionRoute)
                }
                last.groupOff != null && first.groupOff != null -> {
                    // For example, a last item grouping 3 positions and a first item grouping 2
                    // leave last with 5. The first item is then dropped from the page, and the
                    // rest of the page is appended.
                    last.groupOff = last.groupOff!! + first.groupOff!!
                    // Ascending order extends the group's end time; any other order moves its
                    // start time.
                    if (order == "ASC") {
                        last.lastTimestamp = first.lastTimestamp
                    } else {
                        last.timestamp = first.timestamp
                    }
                    // This mutates the caller's list, which loses its first element.
                    listPositionRoute.remove(first)
                    listPosition.addAll(listPositionRoute)
                }
                last.groupOff != null && first.groupOff == null -> {
                    last.groupOff = last.groupOff!! + first
                    if (order == "ASC") {
                        last.lastTimestamp = first.timestamp
                    } else {
                        last.timestamp = first.timestamp
                    }
                    listPositionRoute.remove(first)
                    listPosition.addAll(listPositionRoute)
                }
                last.groupOff == null && first.groupOff != null -> {
                    // Here the existing last item is folded into the incoming group and removed
                    // from listPosition, and the whole page is then appended.
                    first.groupOff = first.groupOff!! + last
                    if (order == "ASC") {
                        first.timestamp = last.timestamp
                    } else {
                        first.lastTimestamp = last.timestamp
                    }
                    listPosition.remove(last)
                    listPosition.addAll(listPositionRoute)
                }
                else -> {
                    last.groupOff = mutableListOf(last, first)
                    if (order == "ASC") {
                        last.lastTimestamp = first.timestamp
                    } else {
                        last.lastTimestamp = last.timestamp
                        last.timestamp = first.timestamp
                    }
                    listPositionRoute.remove(first)
                    listPosition.addAll(listPositionRoute)
                }
            }
        }
        // The value is the net growth of listPosition after merging and removals.
        newItemListPositionCount = listPosition.size - oldListPositionCount
        activity?.runOnUiThread {
            layoutLoading?.let { layoutLoading ->
                layoutLoading.visibility = View.INVISIBLE
            }
            // The skeleton is replaced only when the first page fills an empty list.
            if (oldListPositionCount == 0) {
                skeleton?.showOriginal()
            }
            if (::adapterPositionHistory.isInitialized) {
                adapterPositionHistory.notifyItemRangeInserted(
                    oldListPositionCount,
                    newItemListPositionCount,
                )
                if (listPosition.isNotEmpty()) {
                    // The last entry may have absorbed grouped items, so the adapter is told to
                    // refresh its group starting from that entry's index.
                    adapterPositionHistory.notifyGroupOff(positionStart = listPosition.indexOf(listPosition.last()))
                }
            }
        }
        isRunningRequest = false
        // With fewer than 10 items the list may be too short to scroll, so the next page is
        // requested directly instead of waiting for a scroll event.
        if (::adapterPositionHistory.isInitialized && adapterPositionHistory.itemCount < 10) {
            verifyInfinityScroll()
        }
        observeList?.let { observeList ->
            observeList(listPosition)
        }
    }

    private fun showEmptyList() {
        activity?.runOnUiThread {
            if (::emptyList.isInitialized) {
                emptyList.visibility = View.VISIBLE
            }
        }
    }

    private fun hideEmptyList() {
        activity?.runOnUiThread {
            if (::emptyList.isInitialized) {
                emptyList.visibility = View.GONE
            }
        }
    }

    /**
     * Only the skeleton is hidden; the bottom loading indicator is left unchanged.
     */
    fun hideLoading() {
        activity?.runOnUiThread {
            skeleton?.showOriginal()
        }
    }

    fun showLoading(grouped: Boolean) {
        hideEmptyList()
        // grouped is stored before the rebuild so that the skeleton layout and the paging gate
        // follow the new mode.
        this.grouped = grouped
        if (::recyclerView.isInitialized) {
            setupRecyclerView()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // This code is the one passed when the timeline screen is opened, so returning from that
        // screen re-installs the routes adapter.
        if (requestCode == PositionHistoryActivity.KEY_REQUEST_CODE_ROUTE) {
            forceLayoutPath()
        }
    }

    /**
     * Must run on the main thread; callers reach it through runOnUiThread or lifecycle callbacks.
     */
    private fun forceLayoutPath() {
        adapterRoutesAndEvents.notifyDataSetChanged()
        binding.fragmentPositionHistoryRecyclerView.adapter = adapterRoutesAndEvents
        binding.fragmentPositionHistoryRecyclerView.forceLayout()
    }

    override fun onResume() {
        // In path mode the routes adapter is re-installed when the fragment returns to the
        // foreground.
        if (isShowPath) {
            forceLayoutPath()
        }
        super.onResume()
    }

    override fun onPause() {
        // A request still pending when the fragment pauses is forgotten, so scrolling after resume
        // can ask for the page again.
        hideLoadingMoreList()
        isRunningRequest = false
        super.onPause()
    }

    /**
     * Lets the host block or release paging while it runs its own requests.
     */
    fun isRunningRequest(isRunning: Boolean) {
        isRunningRequest = isRunning
    }

    fun openFilter(open: Boolean) {
        openFilter = open
    }

    fun isShowPath(showPath: Boolean) {
        isShowPath = showPath
    }
}
