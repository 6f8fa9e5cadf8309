/*
 * Shows the tracked list and the favorites list in one RecyclerView by swapping two AdapterTracked
 * instances per tab, and runs search, status filtering and page-by-page loading through requests
 * queued on applicationQueueRequest. Replies do not come back here directly: the host calls public
 * entry points such as updateList, updateItemList and the onResponse methods. Those read
 * TrackedListStorage, FavoritesListStorage and IndicatorsByStatusStorage and refresh the adapters.
 * Paging and filter state lives in companion flags and HomeActivity.PAGE, shared with other
 * screens. Before a search or status filter starts, the unfiltered listing is copied into
 * filteredResumeList so that cancelling can restore it.
 */
package com.garvatro.fmobile.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.analytics.TypeEventAnalytics
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.FragmentTrackedBinding
import com.garvatro.fmobile.extension.addLastEvents
import com.garvatro.fmobile.extension.imageDrawableType
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.extension.replaceToStringBoldColor
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setDividerItems
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelContactUs
import com.garvatro.fmobile.model.ModelDataTracked
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamFavoriteTracked
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.parameter.ParamTrackedList
import com.garvatro.fmobile.network.request.RequestDELETEFavorite
import com.garvatro.fmobile.network.request.RequestGETContactUs
import com.garvatro.fmobile.network.request.RequestGETFavorites
import com.garvatro.fmobile.network.request.RequestGETTracked
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTFavorite
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.ForegroundServiceMessageStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.IndicatorsByStatusStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.acesstemporary.SelectDurationAcessTemporaryActivity
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.contactus.ContactUsActivity
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.garvatro.fmobile.ui.component.SearchBar
import com.garvatro.fmobile.ui.dialog.DialogForegroundService
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment.GuideStep
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.ui.dialog.DialogSelectFavorites
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTracked
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentTracked"
/**
 * Status keys and values; the status click handlers and setupTrackedStatusIndicators use the same
 * literals for additional_filter_type and additional_filter.
 */
private const val STATUS_FILTER_TYPE = "ignicao"
private const val STATUS_FILTER_NO_COMMUNICATION = "sem_comunicacao"
private const val STATUS_FILTER_ON = "ligado"
private const val STATUS_FILTER_OFF = "desligado"

/**
 * Also serves as its own guide tour listener; cancelling the tour marks its steps as already seen.
 */
class FragmentTracked : Fragment(), GuideTourManager.GuideTourListener {

    private var _binding: FragmentTrackedBinding? = null
    /**
     * Asserts non-null, so reading binding before onCreateView has assigned _binding throws.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterList: AdapterTracked
    private lateinit var adapterFavorites: AdapterTracked

    private lateinit var layoutEmptyList: ConstraintLayout
    private lateinit var layoutLoading: FrameLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var skeleton: Skeleton
    private lateinit var fragmentSearchBar: SearchBar
    private lateinit var tabLayout: TabLayout
    /**
     * Callbacks supplied by the host. Each is invoked only if set, so a missing one silently skips
     * that action; a missing refresh callback instead makes executeRefreshLayout hide the loading
     * overlay at once.
     */
    private var onRefreshLayout: ((Boolean) -> Unit)? = null
    private var onOpenTracked: ((ModelTracked) -> Unit)? = null
    private var onOpenOtherMaps: ((ModelTracked) -> Unit)? = null
    /**
     * Item whose favourite request is in flight. onResponseAddFavorite and
     * onResponseRemoveFavorite flip its isFavorite when the reply arrives, so only the most recent
     * tap is tracked.
     */
    private var lastFavoriteTracked: ModelTracked? = null
    private lateinit var frozenLayoutGuideTour: FrameLayout
    private var guideTourManager: GuideTourManager? = null
    private lateinit var guideTourStorage: GuideTourStorage
    /**
     * Parameters of the last status-filter request. getNewPage reuses its additional_filter, and
     * setupTrackedStatusIndicators re-highlights the matching button from it.
     */
    private var lastParamTrackedList: ParamTrackedList = ParamTrackedList()
    /**
     * Chosen search field and accent-free search text. Status-filter requests send both (empty
     * becomes null), and clearing the search box resets both to empty.
     */
    private var optionFilter: String = ""
    private var filter: String = ""
    private lateinit var guideStepList: MutableList<Pair<View?, GuideStep>>
    /**
     * Indicator counts saved when a search starts and written back to IndicatorsByStatusStorage
     * when the search text is cleared.
     */
    private var lastIndicators: ModelDataTracked? = null
    private var backToTop: (() -> Unit)? = null
    private var onRemovePhotoTracked: ((Int) -> Unit)? = null
    private var onEditImageTracked: ((Int, String) -> Unit)? = null
    /**
     * Snapshot of the unfiltered listing taken by saveListResume. updateListResume puts it back
     * into storage and the adapter when a filter ends; updateItemList keeps it current.
     */
    private var filteredResumeList: MutableList<ModelTracked> = mutableListOf()

    /**
     * Process-wide state shared by every instance. FILTERING_BY_SEARCH and FILTERING_BY_STATUS
     * choose between the filtered and full-list paths in updateList. RUNNING_PAGINATION blocks a
     * second page request while one is pending, and HAS_TRACKERS_PAGES says whether another page
     * may exist.
     */
    companion object {
        var FILTERING_BY_SEARCH = false
        var FILTERING_BY_STATUS = false
        var RUNNING_PAGINATION = false
        var HAS_TRACKERS_PAGES = true
        const val KEY_OPEN_DETAIL = 1234
        // Item whose detail refresh was last requested; hideTrackedUpdate clears its update
        // layout.
        var TRACKED_UPDATED: ModelTracked? = null
        // LISTING and FAVORITES double as TabLayout positions, so getTabAt(SELECTED_LIST) selects
        // the matching tab.
        var SELECTED_LIST =
            LISTING
        const val LISTING = 0
        const val FAVORITES = 1
    }

    /**
     * Setup order matters. setupTabBar creates both adapters and must run before
     * setupRecyclerView, which attaches adapterList and registers click listeners on both
     * adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrackedBinding.inflate(inflater, container, false)
        val root: View = binding.root
        setupLoading()
        setupSearchBar()
        setupTabBar()
        setupRecyclerView()
        setupSwipeRefreshLayout()
        setupMessageForegroundServices()
        setupStatusFilters()
        setupButtonContactUs()
        return root
    }

    override fun onPause() {
        super.onPause()
        Log.i("FragmentTracked", "onPause: salvo ${adapterList.itemCount}")
    }

    /**
     * Restores the screen after returning from another one. It re-applies the search layout and
     * cancels any map update in flight. It then reselects the tab stored in MapStorage, refreshes
     * if a menu action asked for it, and finally shows the empty state when storage holds no
     * items.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.sendTrackerScreenNameAnalytics("Lista de Rastreados")

        resumeFiltered()
        cancelUpdateMap()
        // SELECTED_LIST follows the persisted favorites-map preference; when this changes the
        // selected tab, onTabSelected swaps the adapter.
        SELECTED_LIST =
            if (MapStorage(requireContext()).getPreferenceMap().isFavoritesMap) FAVORITES else LISTING
        tabLayout.getTabAt(SELECTED_LIST)?.select()

        // selectIntentWithSelection sets refreshOnResume before opening a menu screen; clearing it
        // here makes the refresh run once per return, and never while a page is loading.
        if (HomeActivity.refreshOnResume && !RUNNING_PAGINATION) {
            executeRefreshLayout()
            HomeActivity.refreshOnResume = false
        }
        setupTrackedStatusIndicators()

        // Skipped while a page or map update is pending, since storage may be about to change.
        if (!RUNNING_PAGINATION && !HomeActivity.RUNNING_UPDATE_MAP) {
            checkIsEmpty()
        }

    }

    /**
     * Shows or hides the contact button from stored contacts now, and queues a fetch whose reply
     * arrives through onResponseContactUs.
     */
    private fun setupButtonContactUs() {
        checkVisibilityContactUs()

        applicationQueueRequest?.addRequest(RequestGETContactUs().request)
    }

    /**
     * On first launch the guide tour waits until the foreground-service notice is confirmed;
     * confirming also records the notice as seen and starts automatic updates. Later launches
     * start the tour directly.
     */
    private fun setupMessageForegroundServices() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (ForegroundServiceMessageStorage(requireContext()).isFirstView()) {
                // Define o listener
                DialogForegroundService(requireContext()).apply {
                    setCanceledOnTouchOutside(false)
                    setOnClickConfirm {
                        ForegroundServiceMessageStorage(requireContext()).setFirstView(false)
                        setupGuideTour()
                        MyApplication.setupAutomaticUpdate(requireActivity(), requireContext())
                    }
                    show()
                }
            } else {
                setupGuideTour()
            }
        }
    }

    /**
     * Builds the single QUICK_ACCESS step and decides whether to show the tour. addAllArrows is
     * true only when a stored step list exists and every stored step is one of the defined steps.
     */
    private fun setupGuideTour() {
        guideTourStorage = GuideTourStorage(requireContext())
        frozenLayoutGuideTour = binding.frozenLayoutGuideTour

        guideStepList = mutableListOf(
            Pair(
                null, GuideStep(
                    EnumGuideTour.QUICK_ACCESS,
                    getString(R.string.acessoRapido) + ":",
                    getString(R.string.toque_3_segundos),
                    listOf(17),
                    0,
                    0,
                    false,
                    false,
                    0L
                )
            ),
        )

        val listEnumSteps = guideStepList.map { it.second.enumGuideTour }
        var addAllArrows = guideTourStorage.getStepList().isNotEmpty() &&
                listEnumSteps.containsAll(guideTourStorage.getStepList())

        // If any defined step has already been viewed, the tour is abandoned unless addAllArrows
        // is set. For example, with QUICK_ACCESS already viewed and nothing stored, the method
        // returns without a tour.
        for (pairArrowStep in guideStepList) {
            val enumArrowStep = pairArrowStep.second.enumGuideTour
            if (!guideTourStorage.isFirstStepView(enumArrowStep.toString())) {
                if (addAllArrows.not()) return
                break
            }
        }

        val listPairArrowSteps: MutableList<Pair<View?, GuideStep>> = mutableListOf()

        // Obtém todos os valores do enum armazenados
        val currentSelectedArrows = guideTourStorage.getStepList()
        // Stored steps are added in stored order and unknown ones are skipped; when this yields
        // nothing, the manager gets the full guideStepList.
        if (addAllArrows) {
            currentSelectedArrows.forEach { enumSelected ->
                guideStepList.find { it.second.enumGuideTour == enumSelected }?.let {
                    listPairArrowSteps.add(
                        it
                    )
                }
            }
        }

        // Dismisses the dialog of an earlier run so that two tour dialogs are never stacked when
        // this runs again.
        guideTourManager?.currentGuideTourDialogFragment?.dismiss()

        guideTourManager = GuideTourManager(
            fragmentManager = parentFragmentManager,
            listViewGuideStep = listPairArrowSteps.ifEmpty { guideStepList },
            frozenLayout = frozenLayoutGuideTour,
            guideTourListener = this
        )
        guideTourManager?.startGuideTour()
    }


    override fun onGuideTourDismiss() {
    }

    override fun onGuideTourStepPosition(currentStep: EnumGuideTour, elevation: Float) {
        when (currentStep) {
            EnumGuideTour.QUICK_ACCESS -> {}
            else -> {}
        }
    }

    override fun onCancelGuideTour() {
        disableGuideTour()
    }

    /**
     * Marks the stored steps as viewed, or every defined step when nothing is stored, then clears
     * the stored list, so the next setupGuideTour returns early. It relies on setupGuideTour
     * having set guideTourStorage and guideStepList.
     */
    private fun disableGuideTour() {
        val listTourStep = guideTourStorage.getStepList()

        if (listTourStep.isNotEmpty()) {
            listTourStep.forEach { enumTourStep ->
                guideTourStorage.setFirstStepView(enumTourStep.toString(), false)
            }
        } else {
            guideStepList.forEach { pairTourStep ->
                guideTourStorage.setFirstStepView(pairTourStep.second.enumGuideTour.toString(), false)
            }
        }
        guideTourStorage.deleteStepList()
    }

    /**
     * Registers handlers on the three status buttons and the cancel button. While a filter request
     * is pending, the cancel handler is swapped for a no-op.
     */
    private fun setupStatusFilters() {
        optionStatusOn()
        optionStatusOff()
        optionStatusNoCommunication()
        cancelStatusFilters()
    }

    private fun optionStatusOn() {
        binding.fragmentTrackedStatusOn.setOnClickListener {
            // The cancel action is set again by cancelStatusFilters() after the list updates
            binding.fragmentTrackedDeactivateStatus.setOnClickListener { }

            // A status filter restarts from page 1 and assumes more pages until a reply says
            // otherwise.
            HAS_TRACKERS_PAGES = true
            HomeActivity.PAGE = 1

            buttonOnVisible()
            lastParamTrackedList = ParamTrackedList(
                page = HomeActivity.PAGE,
                limit = 60,
                filter = filter.ifEmpty { null },
                filter_type = optionFilter.ifEmpty { null },
                additional_filter_type = "ignicao",
                additional_filter = "ligado"
            )
            applicationQueueRequest?.addRequest(RequestGETTracked(lastParamTrackedList).request)
            skeleton.showSkeleton()
            // saveListResume must run before setFilterByStatus(true). It snapshots only while no
            // filter flag is set, so the reverse order would lose the unfiltered list.
            saveListResume()
            setFilterByStatus(true)
        }
    }

    private fun buttonOnVisible() {
        if (!isAdded) return

        binding.fragmentTrackedBackgroundStatusOn.setImageResource(R.drawable.background_button_on_selected)
        binding.fragmentTrackedStatusOff.visibility = View.GONE
        binding.fragmentTrackedStatusNoCommunication.visibility = View.GONE
        binding.fragmentTrackedDeactivateStatus.visibility = View.VISIBLE
    }

    /**
     * Same flow as optionStatusOn; only additional_filter and the highlighted button differ.
     */
    private fun optionStatusOff() {
        binding.fragmentTrackedStatusOff.setOnClickListener {
            // The cancel action is set again by cancelStatusFilters() after the list updates
            binding.fragmentTrackedDeactivateStatus.setOnClickListener { }

            HAS_TRACKERS_PAGES = true
            HomeActivity.PAGE = 1

            buttonOffVisible()
            lastParamTrackedList = ParamTrackedList(
                page = HomeActivity.PAGE,
                limit = 60,
                filter = filter.ifEmpty { null },
                filter_type = optionFilter.ifEmpty { null },
                additional_filter_type = "ignicao",
                additional_filter = "desligado"
            )
            applicationQueueRequest?.addRequest(RequestGETTracked(lastParamTrackedList).request)
            skeleton.showSkeleton()
            saveListResume()
            setFilterByStatus(true)
        }
    }

    /**
     * Marks Off as the only visible status button, with the cancel button shown; does nothing once
     * the fragment is detached.
     */
    private fun buttonOffVisible() {
        if (!isAdded) return

        binding.fragmentTrackedStatusOff.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is the integer part of the density times 16 px. On a 2.75 density screen,
            // toInt() gives 2, so the margin is 32 px.
            marginStart = resources.displayMetrics.density.toInt() * 16
        }
        binding.fragmentTrackedBackgroundStatusOff.setImageResource(R.drawable.background_button_off_selected)
        binding.fragmentTrackedStatusOn.visibility = View.GONE
        binding.fragmentTrackedStatusNoCommunication.visibility = View.GONE
        binding.fragmentTrackedDeactivateStatus.visibility = View.VISIBLE
    }

    /**
     * Same flow as optionStatusOn, with the no-communication value in additional_filter.
     */
    private fun optionStatusNoCommunication() {
        binding.fragmentTrackedStatusNoCommunication.setOnClickListener {
            // The cancel action is set again by cancelStatusFilters() after the list updates
            binding.fragmentTrackedDeactivateStatus.setOnClickListener { }

            HAS_TRACKERS_PAGES = true
            HomeActivity.PAGE = 1

            buttonNoCommunicationVisible()
            lastParamTrackedList = ParamTrackedList(
                page = HomeActivity.PAGE,
                limit = 60,
                filter = filter.ifEmpty { null },
                filter_type = optionFilter.ifEmpty { null },
                additional_filter_type = "ignicao",
                additional_filter = "sem_comunicacao"
            )
            applicationQueueRequest?.addRequest(RequestGETTracked(lastParamTrackedList).request)
            skeleton.showSkeleton()
            saveListResume()
            setFilterByStatus(true)
        }
    }

    /**
     * Calling with no argument clears the flag. The flag picks the path in updateList and makes
     * getNewPage send the current item count as limit.
     */
    private fun setFilterByStatus(isFilterByStatus: Boolean = false) {
        FILTERING_BY_STATUS = isFilterByStatus
    }

    private fun buttonNoCommunicationVisible() {
        if (!isAdded) return

        binding.fragmentTrackedStatusNoCommunication.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = resources.displayMetrics.density.toInt() * 16
        }
        binding.fragmentTrackedBackgroundStatusNoCommunication.setImageResource(R.drawable.background_button_no_communication_selected)
        binding.fragmentTrackedStatusOn.visibility = View.GONE
        binding.fragmentTrackedStatusOff.visibility = View.GONE
        binding.fragmentTrackedDeactivateStatus.visibility = View.VISIBLE
    }


    /**
     * Reattaches the real cancel action. updateList calls this at its end so that cancel works
     * again once a filtered reply has been shown.
     */
    private fun cancelStatusFilters() {
        if (!isAdded) return

        binding.fragmentTrackedDeactivateStatus.setOnClickListener {
            setupButtonCancelStatusFilters()
        }
    }

    /**
     * Cancelling restores the buttons, clears the flag, and puts back the snapshot taken by
     * saveListResume.
     */
    private fun setupButtonCancelStatusFilters() {
        allStatusFiltersVisible()
        setFilterByStatus(false)
        hideEmptyList()
        updateListResume()
    }

    /**
     * withResumed defers the view changes until the fragment is resumed, so a call made while
     * paused waits instead of touching views early. Margins return to 5 times the integer density.
     */
    private fun allStatusFiltersVisible() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                binding.fragmentTrackedDeactivateStatus.visibility = View.GONE
                binding.fragmentTrackedBackgroundStatusOn.setImageResource(R.drawable.background_button_filter_indicator)
                binding.fragmentTrackedBackgroundStatusOff.setImageResource(R.drawable.background_button_filter_indicator)
                binding.fragmentTrackedBackgroundStatusNoCommunication.setImageResource(R.drawable.background_button_filter_indicator)
                binding.fragmentTrackedStatusOn.visibility = View.VISIBLE
                binding.fragmentTrackedStatusOff.visibility = View.VISIBLE
                binding.fragmentTrackedStatusNoCommunication.visibility = View.VISIBLE
                binding.fragmentTrackedStatusOff.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = resources.displayMetrics.density.toInt() * 5
                }
                binding.fragmentTrackedStatusNoCommunication.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = resources.displayMetrics.density.toInt() * 5
                }
            }
        }
    }

    /**
     * Acts only while a map update runs: it drops queued and in-flight requests and clears the
     * flag, so onResume's later checks can proceed.
     */
    private fun cancelUpdateMap() {
        if (HomeActivity.RUNNING_UPDATE_MAP) {
            applicationQueueRequest?.setCancelRequests()
            applicationQueueRequest?.cancelRequestImmediately()
            HomeActivity.RUNNING_UPDATE_MAP = false
        }
    }

    /**
     * If a search was active when the screen paused, keeps its option panel hidden and the list
     * visible.
     */
    private fun resumeFiltered() {
        if (FILTERING_BY_SEARCH) {
            setupVisibilitySwipeLayout(true)
            setupVisibilityFilters(false)
        }
    }

    private fun getListTracked(): MutableList<ModelTracked> {
        // Returns a new mutable copy of the stored items, or an empty list when detached, so
        // callers can mutate it without touching storage.
        return context?.let {
            val list = TrackedListStorage(it).getList().toMutableList()
            if (list.isNotEmpty()) list else mutableListOf()
        } ?: mutableListOf()
    }

    private fun getListFavorites(): MutableList<ModelTracked> {
        return context?.let {
            val list = FavoritesListStorage(it).getList().toMutableList()
            if (list.isNotEmpty()) list else mutableListOf()
        } ?: mutableListOf()
    }

    /**
     * Creates both adapters from storage and wires tab switching. The listing tab recomputes
     * paging from storage; the favorites tab does not page. Any position other than 0 or 1 throws.
     */
    private fun setupTabBar() {
        tabLayout = binding.fragmentTrackedTabLayout
        recyclerView = binding.fragmentTrackedRecyclerView
        adapterList = AdapterTracked(requireContext(), getListTracked())
        adapterFavorites = AdapterTracked(requireContext(), getListFavorites())

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    LISTING -> {
                        MapStorage(requireContext()).updateFavoritesMap(false)
                        SELECTED_LIST = LISTING
                        recyclerView.adapter = adapterList
                        setupPages()
                        setupProgressBar()

                        if (adapterList.trackeds.isEmpty()) {
                            showEmptyList()
                        } else {
                            hideEmptyList()
                        }

                    }

                    FAVORITES -> {
                        MapStorage(requireContext()).updateFavoritesMap(true)
                        SELECTED_LIST = FAVORITES
                        recyclerView.adapter = adapterFavorites
                        setupProgressBar()

                        if (adapterFavorites.trackeds.isEmpty()) {
                            showEmptyList()
                        } else {
                            hideEmptyList()
                        }

                    }

                    else -> throw IllegalArgumentException("Invalid position")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupSearchBar() {
        fragmentSearchBar = binding.fragmentTrackedSearchBar
        // Non-empty text snapshots the list and indicators before FILTERING_BY_SEARCH is set,
        // disables paging and shows the field options. The request is sent only when one of those
        // options is tapped.
        fragmentSearchBar.onChangeText { text ->
            if (text.isNotEmpty()) {
                lastIndicators = IndicatorsByStatusStorage(requireContext()).getIndicators()
                saveListResume()
                FILTERING_BY_SEARCH = true
                HAS_TRACKERS_PAGES = false
                hideEmptyList()
                setupVisibilityFilters(true)
                setupVisibilitySwipeLayout(false)
                fillFilterOptions(text)
                setupClickOptionsFilters(text.removeAccents())
                filter = text.removeAccents()
            } else {
                // Clearing the text restores the saved indicator counts and, unless a status
                // filter is still active, the saved list.
                lastIndicators?.let {
                    IndicatorsByStatusStorage(requireContext()).saveIndicators(it)
                    populateIndicatorsByStatus()
                }
                setupVisibilityFilters(false)
                FILTERING_BY_SEARCH = false
                setupVisibilitySwipeLayout(true)
                if (!FILTERING_BY_STATUS) {
                    updateListResume()
                }
                filter = ""
                optionFilter = ""
            }
        }
    }

    /**
     * Writes the snapshot back to TrackedListStorage and rebuilds the adapter through
     * updateList(), which reloads from storage when called with no argument. An empty snapshot
     * leaves the list untouched, and paging is recomputed either way.
     */
    private fun updateListResume() {
        if (filteredResumeList.isNotEmpty()) {
            TrackedListStorage(requireContext()).saveList(filteredResumeList)
            adapterList.clearAll()
            updateList()
        }
        setupPages()
    }

    /**
     * Snapshots only the unfiltered state, so starting a second filter on top of the first keeps
     * the original list.
     */
    private fun saveListResume() {
        if (!FILTERING_BY_SEARCH && !FILTERING_BY_STATUS) {
            filteredResumeList.clear()
            filteredResumeList.addAll(adapterList.trackeds)
        }
    }

    /**
     * Derives paging from the stored count, with 60 items per page. For 120 items, PAGE is 2 and
     * more pages are assumed. For 130 items, PAGE is 2 with no more pages, since a short page was
     * received. For 45 items, PAGE is 0 with no more pages.
     */
    private fun setupPages() {
        HomeActivity.PAGE = getListTracked().size / 60
        HAS_TRACKERS_PAGES = HomeActivity.PAGE != 0 && getListTracked().size % 60 == 0
    }

    /**
     * Runs on the UI thread so callers on other threads can use it; does nothing when detached.
     */
    fun setupVisibilitySwipeLayout(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                binding.fragmentTrackedTabLayout.visibility = View.VISIBLE
                binding.fragmentTrackedSwipeRefreshLayout.visibility = View.VISIBLE
            } else {
                binding.fragmentTrackedTabLayout.visibility = View.GONE
                binding.fragmentTrackedSwipeRefreshLayout.visibility = View.GONE
            }
        }
    }

    fun setupVisibilityFilters(show: Boolean) {
        activity?.runOnUiThread {
            if (show) {
                binding.fragmentTrackedConstraintFilters.visibility = View.VISIBLE
            } else {
                binding.fragmentTrackedConstraintFilters.visibility = View.GONE
            }
        }
    }

    /**
     * Fills each option label by replacing the $1 placeholder with the typed text and colouring
     * the field name. The non-null assertions require an attached context.
     */
    private fun fillFilterOptions(it: String) {
        val textRastreado = context?.getString(R.string.procurarRastreado)?.replace("\$1", it)
        binding.fragmentTrackedTextFilterRastreado.text =
            setColorInTypeFilter(textRastreado!!, context?.getString(R.string.rastreadoFiltro)!!)

        val textPlaca = context?.getString(R.string.procurarPlaca)?.replace("\$1", it)
        binding.fragmentTrackedTextFilterPlaca.text =
            setColorInTypeFilter(textPlaca!!, context?.getString(R.string.placaFiltro)!!)

        val textMotorista = context?.getString(R.string.procurarMotorista)?.replace("\$1", it)
        binding.fragmentTrackedTextFilterMotorista.text =
            setColorInTypeFilter(textMotorista!!, context?.getString(R.string.motoristaFiltro)!!)

        val textCliente = context?.getString(R.string.procurarCliente)?.replace("\$1", it)
        binding.fragmentTrackedTextFilterCliente.text =
            setColorInTypeFilter(textCliente!!, context?.getString(R.string.clienteFiltro)!!)
    }

    private fun setColorInTypeFilter(message: String, type: String): SpannableStringBuilder {
        val primaryColor = Color.parseColor(context?.getString(R.color.colorAccent))
        return message.replaceToStringBoldColor(type, type, primaryColor, requireContext())
    }

    /**
     * Each option stores its field key in optionFilter and requests matches for the accent-free
     * text captured when the listeners were registered.
     */
    private fun setupClickOptionsFilters(filter: String) {
        binding.fragmentConstraintFilterRastreado.setOnClickListener {
            optionFilter = "rastreado"
            requestGetFilter(filter, optionFilter)
        }
        binding.fragmentConstraintFilterPlaca.setOnClickListener {
            optionFilter = "placa"
            requestGetFilter(filter, optionFilter)
        }
        binding.fragmentConstraintFilterMotorista.setOnClickListener {
            optionFilter = "motorista"
            requestGetFilter(filter, optionFilter)
        }
        binding.fragmentConstraintFilterCliente.setOnClickListener {
            optionFilter = "cliente"
            requestGetFilter(filter, optionFilter)
        }
    }

    /**
     * Exposes the current search so other callers can repeat it; unlike the status requests, empty
     * strings are passed here unchanged.
     */
    fun getParamsTrackersFilterers(): ParamTrackedList =
        ParamTrackedList(
            filter = filter,
            filter_type = optionFilter
        )

    /**
     * Cancels everything queued so that earlier replies cannot overwrite the search result; this
     * request sets no page or limit.
     */
    private fun requestGetFilter(filter: String?, filter_type: String?) {
        setupVisibilityFilters(false)
        setupVisibilitySwipeLayout(true)
        applicationQueueRequest?.setCancelRequests()
        applicationQueueRequest?.cancelRequestImmediately()

        showLayoutLoadingList()

        applicationQueueRequest?.addRequest(
            RequestGETTracked(ParamTrackedList(filter = filter, filter_type = filter_type)).request
        )
        recyclerView.scrollToPosition(0)
    }

    private fun setupRecyclerView() {
        setupButtonBackToTop()
        recyclerView = binding.fragmentTrackedRecyclerView
        layoutEmptyList = binding.fragmentTrackedEmptyList
        layoutLoading = binding.fragmentTrackedLoadingIndicator


        recyclerView.adapter = adapterList
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Logic related to when the list scrolls
                // Called every time the list scrolls in any direction
                setupVisibilityArrowUp(dy)

                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Logic related to the scroll state
                // Called whenever the scroll state changes; loads the next page at the end of the list
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Only the listing adapter pages; the favorites list arrives in one request.
                if (recyclerView.adapter == adapterList) {
                    setupGetNewPages(lastVisibleItemPosition, totalItemCount)
                }
            }
        })

        recyclerView.setDividerItems()
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(50)
        recyclerView.isDrawingCacheEnabled = true
        recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // Ten placeholder rows cover the list while the active adapter is empty.
        skeleton = recyclerView.applySkeleton(R.layout.item_tracked_skeleton, 10)
        skeleton.setupDefault(requireContext())
        showSkeleton()

        setupAdapterDetailTracked()
        setupAdapterItemImageClick()
        setupClickFavorite()
        setupButtonUpdate()
        verifyListSize()
    }

    /**
     * Both adapters request a fresh detail for the tapped item and remember it in TRACKED_UPDATED,
     * so hideTrackedUpdate can clear its update indicator later.
     */
    private fun setupButtonUpdate() {
        adapterList.setOnclickTrackedUpdate { trackedUpdate ->
            applicationQueueRequest?.addRequest(
                RequestGETTrackedDetail(
                    ParamTrackedDetail(
                        trackedUpdate.id
                    )
                ).request
            )
            TRACKED_UPDATED = trackedUpdate
        }

        adapterFavorites.setOnclickTrackedUpdate { trackedUpdate ->
            applicationQueueRequest?.addRequest(
                RequestGETTrackedDetail(
                    ParamTrackedDetail(
                        trackedUpdate.id
                    )
                ).request
            )
            TRACKED_UPDATED = trackedUpdate
        }
    }

    private fun setupGetNewPages(
        lastVisibleItem: Int,
        itemCount: Int
    ) {
        // Fires when the last item is visible and no page request is pending. With 60 items,
        // reaching index 59 moves PAGE from 1 to 2 and requests that page; when HAS_TRACKERS_PAGES
        // is false, only the progress bar is refreshed.
        if (lastVisibleItem == itemCount - 1 && !RUNNING_PAGINATION) {
            if (HAS_TRACKERS_PAGES) {
                setupProgressBar()
                HomeActivity.PAGE++
                getNewPage()
            } else {
                setupProgressBar()
            }
        }
    }

    private fun getNewPage() {
        Log.i("FragmentTracked", "getNewPage: PAGINA ${HomeActivity.PAGE}")
        // Set here and cleared by handleOriginalList once the page has been added.
        RUNNING_PAGINATION = true
        applicationQueueRequest?.setCancelRequests()
        // Under a status filter, the limit equals the current item count and the status value
        // comes from lastParamTrackedList; otherwise the limit is 60 with no status.
        applicationQueueRequest?.addRequest(
            RequestGETTracked(
                ParamTrackedList(
                    page = HomeActivity.PAGE,
                    limit = if (FILTERING_BY_STATUS) {
                        adapterList.itemCount
                    } else {
                        60
                    },
                    additional_filter_type = if (FILTERING_BY_STATUS) {
                        "ignicao"
                    } else {
                        null
                    },
                    additional_filter = if (FILTERING_BY_STATUS) {
                        lastParamTrackedList.additional_filter
                    } else {
                        null
                    }

                )
            ).request
        )
    }

    fun setupProgressBar() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAdded) {
                // The progress bar shows only while a page loads on the listing tab.
                if (RUNNING_PAGINATION && SELECTED_LIST != FAVORITES) {
                    binding.pbLoading.visibility = View.VISIBLE
                } else {
                    binding.pbLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun setupVisibilityArrowUp(dy: Int) {
        // The arrow shows while scrolling down and hides on any upward or zero scroll.
        if (dy > 0) {
            enableViewArrowUp(true)
        } else {
            enableViewArrowUp(false)
        }
    }

    private fun showSkeleton() {
        if (recyclerView.adapter == adapterList) {
            if (adapterList.itemCount == 0) {
                skeleton.showSkeleton()
            }
        }

        if (recyclerView.adapter == adapterFavorites) {
            if (adapterFavorites.itemCount == 0) {
                skeleton.showSkeleton()
            }
        }
    }

    private fun setupButtonBackToTop() {
        binding.fragmentTrackedArrowUp.setOnClickListener {
            enableViewArrowUp(false)
            recyclerView.scrollToPosition(0)
        }
    }

    private fun enableViewArrowUp(enable: Boolean) {
        activity?.runOnUiThread {
            binding.fragmentTrackedArrowUp.visibility = if (enable) View.VISIBLE else View.GONE
        }
    }

    private fun setupLoading() {
        layoutLoading = binding.fragmentTrackedLoadingIndicator
    }

    fun setOnRefreshLayout(onRefreshLayout: (Boolean) -> Unit) {
        this.onRefreshLayout = onRefreshLayout
    }

    fun setOnOpenTracked(onOpenTracked: (ModelTracked) -> Unit) {
        this.onOpenTracked = onOpenTracked
    }

    fun setOnOpenOtherMaps(onOpenOtherMaps: (ModelTracked) -> Unit) {
        this.onOpenOtherMaps = onOpenOtherMaps
    }

    fun setOnClickBackToTop(callback: () -> Unit) {
        backToTop = callback
    }

    fun setOnRemovePhotoTracked(callback: (Int) -> Unit) {
        onRemovePhotoTracked = callback
    }

    fun setOnEditImageTracked(callback: (Int, String) -> Unit) {
        onEditImageTracked = callback
    }

    private fun setupSwipeRefreshLayout() {
        swipeRefreshLayout = binding.fragmentTrackedSwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // The swipe spinner stops at once; the loading overlay from executeRefreshLayout shows
        // progress instead.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            setupButtonContactUs()
            executeRefreshLayout()
        }
    }

    private fun executeRefreshLayout() {
        showLoading()
        // Tells the host which list to reload. Without a host callback no reply would ever hide
        // the overlay, so it is hidden immediately.
        if (onRefreshLayout != null) {
            onRefreshLayout?.invoke(SELECTED_LIST == FAVORITES)
        } else {
            hideLoading()
        }
    }

    /**
     * Disables search input while the overlay is up; hideLoading reverses both.
     */
    fun showLoading() {
        Activity().runOnUiThread {
            fragmentSearchBar.setDisableEditText()
            layoutLoading.visibility = View.VISIBLE
        }
    }

    private fun setupAdapterItemImageClick() {
        adapterList.setOnClickImageListener {
            openAdapterImage(it)
        }

        adapterFavorites.setOnClickImageListener {
            openAdapterImage(it)
        }
    }

    private fun openAdapterImage(trackedSelected: ModelTracked) {
        context?.let {
            // The full-size image opens only when the token scopes contain 17; otherwise the tap
            // does nothing.
            if (TokenStorage(it).getStringScopes().contains(17)) {
                openImageLarge(
                    trackedSelected.image,
                    trackedSelected.imageDrawableType,
                    trackedSelected.description,
                    trackedSelected.id
                )
            }
        }
    }


    private fun setupClickFavorite() {
        // On the listing tab the tap toggles the favourite; on the favorites tab it can only
        // remove one. The tapped item is kept for the response handlers.
        adapterList.setOnClickFavoriteListener {
            if (!it.isFavorite) {
                executeRequestAddFavorite(it.id)
            } else {
                executeRequestRemoveFavorite(it.id)
            }
            lastFavoriteTracked = it
        }

        adapterFavorites.setOnClickFavoriteListener {
            if (it.isFavorite) {
                executeRequestRemoveFavorite(it.id)
                lastFavoriteTracked = it
            }
        }

    }

    private fun executeRequestAddFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(RequestPOSTFavorite(ParamFavoriteTracked(idTracked)).request)
    }

    private fun executeRequestRemoveFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(RequestDELETEFavorite(ParamFavoriteTracked(idTracked)).request)
    }

    private fun executeRequestFavoritesList() {
        applicationQueueRequest?.addRequest(RequestGETFavorites().request)
    }

    private fun verifyListSize() {
        // Shows the no-results layout whenever the adapter reports a filtered size of zero or
        // less.
        adapterList.setOnSizeListFiltered {
            if (it <= 0) {
                binding.fragmentTrackedResultEmptyLayout.visibility = View.VISIBLE
            } else {
                binding.fragmentTrackedResultEmptyLayout.visibility = View.GONE
            }
        }
    }

    private fun openImageLarge(
        imageUrl: String?,
        imageDrawableType: Int,
        imageModel: String?,
        idTracked: Int
    ) {
        val dialog = DialogImageView.newInstance(
            imageUrl,
            imageDrawableType,
            imageModel,
            idTracked,
            getString(R.string.fotoRastreado)
        )

        // Remove and edit in the dialog go to the host callbacks and show the loading overlay; a
        // null id or an unset callback skips both.
        dialog.setOnClickRemovePhoto { idTracked ->
            idTracked?.let { trackerId ->
                onRemovePhotoTracked?.let {
                    it(trackerId)
                    showLoading()
                }
            }
        }

        dialog.setOnClickEditImage { idTracked, base64 ->
            idTracked?.let { trackerId ->
                onEditImageTracked?.let {
                    it(trackerId, base64)
                    showLoading()
                }
            }
        }

        dialog.show(parentFragmentManager, null)
    }

    /**
     * A tap opens the item on the map through the host; a long press opens the action menu. Both
     * adapters behave the same.
     */
    private fun setupAdapterDetailTracked() {
        adapterList.setOnClickDetailListener {
            openFragmentMap(it)
        }

        adapterFavorites.setOnClickDetailListener {
            openFragmentMap(it)
        }

        adapterList.setOnLongClickDetailListener {
            adapterLongClick(it)
        }

        adapterFavorites.setOnLongClickDetailListener { favoritesClick ->
            adapterLongClick(favoritesClick)
        }
    }

    private fun adapterLongClick(tracked: ModelTracked) {
        DialogSelectFavorites(requireContext()).apply {
            setOnClickListener {
                selectIntentWithSelection(it, tracked)
                dismiss()
            }
            show()
        }
    }

    /**
     * Records which action menu entry was chosen, as a TRACKED_MENUS analytics event.
     */
    private fun informFirebase(itemMenuSelected: String) {
        val event = AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.TRACKED_MENUS)
        event.handleDataEvent(
            context = requireContext(),
            modelAnalyticsEvent = ModelAnalyticsEvent(
                itemMenuSelected = itemMenuSelected
            )
        )

    }

    private fun selectIntentWithSelection(
        menuSelected: String,
        tracked: ModelTracked
    ) {
        // Makes onResume refresh the list after the opened screen returns. This flag is set even
        // for OPEN_WITH and for unknown keys, which otherwise do nothing.
        HomeActivity.refreshOnResume = true
        // Every entry except OPEN_WITH opens an activity with the item serialised by Gson under
        // the "tracked" extra; OPEN_WITH hands the item to the host callback.
        when (menuSelected) {
            "BLOCK_TRACKED" -> {
                informFirebase("Comandos")
                val intent = Intent(requireContext(), BlockActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "MAINTENANCE" -> {
                informFirebase("Manutenções programadas")
                val intent = Intent(requireContext(), MaintenanceListActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "INFRACTIONS" -> {
                informFirebase("Infrações")
                val intent = Intent(requireContext(), InfractionsActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "SENSORS" -> {
                informFirebase("Sensores")
                val intent = Intent(requireContext(), SensorsActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "CONSOLIDATED" -> {
                informFirebase("Dados consolidados")
                val intent = Intent(requireContext(), ConsolidatedActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)

            }

            "FENCE_FAST" -> {
                informFirebase("Cerca rápida")
                val intent = Intent(requireContext(), FenceActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "CREATE_POINT_REFERENCE" -> {
                informFirebase("Criar ponto de referência")
                val intent = Intent(requireContext(), MapSelectCoordinateActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "POSITION_HISTORY" -> {
                informFirebase("Historico de Posicoes")
                val intent = Intent(requireContext(), PositionHistoryActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "OPEN_WITH" -> {
                informFirebase("Abrir com (outros mapas)")
                onOpenOtherMaps?.invoke(tracked)
            }

            "VIDEO" -> {
                informFirebase("Vídeo")
                val intent = Intent(requireContext(), VideoActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "PERMANENCE_POINT_REFERENCE" -> {
                informFirebase("Permanência em ponto")
                val intent = Intent(requireContext(), PermanencePointActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }

            "FUEL_CONSUMPTION" -> {
                informFirebase("Consumo de combustível")
                val intent = Intent(requireContext(), FuelConsumptionActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }
            "TEMPORARY_ACCESS" -> {
                informFirebase("Acesso temporário")
                val intent = Intent(requireContext(), SelectDurationAcessTemporaryActivity::class.java)
                intent.putExtra("tracked", Gson().toJson(tracked))
                openIntentWithSelection(intent)
            }
        }
    }

    /**
     * Stops automatic updates and cancels queued and in-flight requests before leaving, so no
     * reply lands on this screen while it is hidden.
     */
    private fun openIntentWithSelection(intent: Intent) {
        // Desconecta o update automático antes de mudar de tela
        applicationAutomaticUpdate?.unsubscribe()
        applicationAutomaticUpdate?.disconnect()

        // Cancela as requisições em andamento ao abrir a tela
        applicationQueueRequest?.setCancelRequests()
        applicationQueueRequest?.cancelRequestImmediately()

        startActivity(intent)
    }

    private fun openFragmentMap(tracked: ModelTracked) {
        onOpenTracked?.invoke(tracked)
    }

    private fun showEmptyList() {
        activity?.runOnUiThread {
            // The message priority is: a status filter first, then the favorites tab, then the
            // default message.
            val message = when {
                FILTERING_BY_STATUS -> getString(R.string.nenhum_rastreado_com_este_status)
                recyclerView.adapter == adapterFavorites -> getString(R.string.nenhum_favoritado)
                else -> getString(R.string.mensagemMonitoramento)
            }
            binding.fragmentTrackedEmptyList.setDescription(message)
            layoutEmptyList.visibility = View.VISIBLE
            if (this::skeleton.isInitialized) {
                if (recyclerView.adapter != adapterFavorites) {
                    skeleton.showOriginal()
                }
            }
        }
        // Empty means nothing more to page, so pagination stops until setupPages or a filter sets
        // the flag again.
        HAS_TRACKERS_PAGES = false
    }

    private fun showLayoutLoadingList() {
        activity?.runOnUiThread {
            skeleton.showSkeleton()
            layoutLoading.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyList() {
        activity?.runOnUiThread { layoutEmptyList.visibility = View.GONE }
    }

    /**
     * Called by the host after a list reply. With a filter active and a list passed, it shows that
     * list; otherwise it reloads the full list from storage. In both cases it then settles the
     * skeleton, spinner, overlay, cancel button and indicators.
     */
    fun updateList(listTrackedFiltered: List<ModelTracked>? = null) {
        if (shouldFilterList(listTrackedFiltered)) {
            if (listTrackedFiltered != null) {
                handleFilteredLists(listTrackedFiltered)
            }
        } else {
            handleOriginalList()
        }

        handleSkeletonAndSwipeRefresh()
        handleEmptyListForFilteredStatus(listTrackedFiltered)
        hideLoading()
        cancelStatusFilters()
        setupTrackedStatusIndicators()
    }

    private fun shouldFilterList(listTrackedFiltered: List<ModelTracked>?): Boolean {
        return (FILTERING_BY_SEARCH || FILTERING_BY_STATUS) && listTrackedFiltered != null
    }

    /**
     * Filtered results are always shown in adapterList, so the listing tab is selected and paging
     * is turned off.
     */
    private fun handleFilteredLists(listTrackedFiltered: List<ModelTracked>) {
        if (::adapterList.isInitialized) {
            adapterList.filterItems(listTrackedFiltered.toMutableList())
        }

        HAS_TRACKERS_PAGES = false

        if (listTrackedFiltered.isEmpty()) {
            verifyListSize()
        } else {
            setupVisibilitySwipeLayout(true)
        }

        verifyAutomaticUpdate()
        if (::tabLayout.isInitialized) {
            tabLayout.getTabAt(LISTING)?.select()
        }
    }

    /**
     * Appends the stored list to adapterList and saves the adapter's items back to storage. The
     * skeleton is lifted only on page 1, because later pages keep the rows already shown. Clearing
     * RUNNING_PAGINATION here allows the next page request.
     */
    private fun handleOriginalList() {
        lifecycleScope.launch(Dispatchers.Main) {
            val list = getListTracked()

            if (list.isEmpty()) {
                showLayoutLoadingList()
                showEmptyList()
            } else {
                if (this@FragmentTracked::skeleton.isInitialized && HomeActivity.PAGE == 1) {
                    this@FragmentTracked.skeleton.showOriginal() // Apenas na primeira página
                }
                hideEmptyList()
            }

            // Add items in list and save items in storage
            if (this@FragmentTracked::adapterList.isInitialized) {
                if (shouldSelectListingTab()) {
                    tabLayout.getTabAt(LISTING)?.select()
                }
                adapterList.addAll(list)
                TrackedListStorage(requireContext()).saveList(adapterList.trackeds)

                RUNNING_PAGINATION = false
                setupProgressBar()
                verifyAutomaticUpdate()
                setupPages()
            }
        }
    }

    private fun shouldSelectListingTab(): Boolean {
        return HomeActivity.PAGE == 1 || FILTERING_BY_STATUS || FILTERING_BY_SEARCH
    }

    private fun handleSkeletonAndSwipeRefresh() {
        lifecycleScope.launch(Dispatchers.Main) {
            // On page 1 or under a filter, the list content replaces the placeholders; the swipe
            // spinner is always stopped.
            if ((HomeActivity.PAGE == 1 || FILTERING_BY_SEARCH || FILTERING_BY_STATUS) &&
                this@FragmentTracked::skeleton.isInitialized
            ) {
                skeleton.showOriginal()
            }

            if (this@FragmentTracked::swipeRefreshLayout.isInitialized) swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleEmptyListForFilteredStatus(listTrackedFiltered: List<ModelTracked>?) {
        // A status filter that matched nothing clears the adapter and shows the status-specific
        // empty message.
        if (FILTERING_BY_STATUS && listTrackedFiltered != null && listTrackedFiltered.isEmpty()) {
            adapterList.clearAll()
            showEmptyList()
        }
    }

    /**
     * Re-highlights the button matching the last status request, resets all buttons when no status
     * filter is active, then refreshes the counts.
     */
    fun setupTrackedStatusIndicators() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (lastParamTrackedList.additional_filter == "ligado") {
                buttonOnVisible()
            }

            if (lastParamTrackedList.additional_filter == "desligado") {
                buttonOffVisible()
            }

            if (lastParamTrackedList.additional_filter == "sem_comunicacao") {
                buttonNoCommunicationVisible()
            }

            if (!FILTERING_BY_STATUS) {
                allStatusFiltersVisible()
            }

            populateIndicatorsByStatus()
        }
    }

    /**
     * Replaces the $1 placeholder in each status label and in the search hint with the stored
     * counts.
     */
    private fun populateIndicatorsByStatus() {
        context?.let {
            IndicatorsByStatusStorage(it).getIndicators().run {
                binding.fragmentTrackedTextStatusOn.text =
                    getString(R.string.ligadosReplace).replace("\$1", totalStatusOn.toString())
                binding.fragmentTrackedTextStatusOff.text =
                    getString(R.string.desligadosReplace).replace("\$1", totalStatusOff.toString())
                binding.fragmentTrackedTextStatusNoCommunication.text =
                    getString(R.string.s_comunicacaoReplace).replace(
                        "\$1",
                        totalStatusNoCommunication.toString()
                    )
                binding.fragmentTrackedSearchBar.setTextHint(
                    getString(R.string.pesquisar_entre_rastreados).replace(
                        "\$1",
                        totalTracked.toString()
                    )
                )
            }
        }

    }

    /**
     * Reconnection is enabled only when storage holds fewer than 300 items, so 299 passes true and
     * 300 passes false; the call happens only while the fragment is at least started and attached.
     */
    private fun verifyAutomaticUpdate() {
        context?.let { ctx ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                lifecycleScope.launch {
                    if (isAdded) {
                        applicationAutomaticUpdate?.setupAutomaticReconnect(TrackedListStorage(ctx).getList().size < 300)
                    }
                }
            }
        }
    }

    /**
     * Applies a pushed update to both adapters and to the matching snapshot entry, so restoring
     * after a filter shows fresh data. The indicators are redrawn only when storage flags them as
     * updated.
     */
    fun updateItemList(tracked: ModelTracked, isNotFavorite: Boolean = false, isShowLayoutUpdate: Boolean = false) {
        lifecycleScope.launch {
            context?.let { ctx ->
                tracked.showLayoutUpdate = isShowLayoutUpdate
                if (this@FragmentTracked::adapterList.isInitialized) {
                    adapterList.updateItemList(tracked, isNotFavorite)
                }
                if (this@FragmentTracked::adapterFavorites.isInitialized) {
                    adapterFavorites.updateItemList(tracked, isNotFavorite)
                }
                filteredResumeList.firstOrNull{ it.id == tracked.id }?.let{
                    if(isNotFavorite){
                        it.addLastEvents(it)
                    }
                    it.update(tracked, isNotFavorite)
                }

                verifyAutomaticUpdate()

                val indicatorsStorage = IndicatorsByStatusStorage(ctx)
                if (indicatorsStorage.isUpdate()) {
                    populateIndicatorsByStatus()
                }
            }
        }
    }

    /**
     * Hides the overlay both through the activity and in a main coroutine that also re-enables the
     * search input; each step checks that its view field has been initialised.
     */
    fun hideLoading() {
        if (::layoutLoading.isInitialized) {
            if (isAdded) {
                requireActivity().runOnUiThread { layoutLoading.visibility = View.GONE }
            }

            CoroutineScope(Dispatchers.Main).launch {
                if (this@FragmentTracked::fragmentSearchBar.isInitialized) {
                    fragmentSearchBar.setEnableEditText()
                }
                layoutLoading.visibility = View.GONE
            }
        }
        if (::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    fun hideTrackedUpdate() {
        TRACKED_UPDATED?.let {
            it.showLayoutUpdate = false

            if (::adapterList.isInitialized) {
                adapterList.updateItemList(it)
            }
            if (::adapterFavorites.isInitialized) {
                adapterFavorites.updateItemList(it)
            }
        }
    }

    fun onResponseAddressAndPointReference(address: ModelAddressAndPointReferenceDescription) {
        if (::adapterList.isInitialized) {
            adapterList.updateAddressItem(address)
        }
        if (::adapterFavorites.isInitialized) {
            adapterFavorites.updateAddressItem(address)
        }
    }

    /**
     * Copies each favourite into tracked storage and the listing adapter so their star state
     * matches, then replaces the favorites adapter contents.
     */
    fun onResponseFavoritesList() {
        lifecycleScope.launch(Dispatchers.Main) {
            val list = getListFavorites()
            list.forEach { tracked ->
                TrackedListStorage(requireContext()).updateItem(tracked)
                if (this@FragmentTracked::adapterList.isInitialized) {
                    adapterList.updateItemList(tracked)
                }
            }

            if (this@FragmentTracked::adapterFavorites.isInitialized) {
                adapterFavorites.clearAll()
                adapterFavorites.addFavorites(list)

                if (adapterFavorites.trackeds.isEmpty()) {
                    showEmptyList()
                } else {
                    hideEmptyList()
                }
            }
            hideLoading()
        }
    }

    /**
     * Empties only the favorites adapter; since the adapter is then empty, the empty state
     * follows.
     */
    fun clearAllFavorites() {
        if (::adapterFavorites.isInitialized) {
            adapterFavorites.clearAll()

            if (adapterFavorites.trackeds.isEmpty()) {
                showEmptyList()
            } else {
                hideEmptyList()
            }
        }
        hideLoading()
    }

    /**
     * Flips the stored item, then refetches the favorites list, whose reply arrives in
     * onResponseFavoritesList.
     */
    fun onResponseAddFavorite() {
        lifecycleScope.launch {
            context?.let { ctx ->
                lastFavoriteTracked?.let {
                    it.isFavorite = !it.isFavorite
                    TrackedListStorage(ctx).updateItem(it)
                    adapterList.updateItemList(it)

                    executeRequestFavoritesList()
                }
            }
        }
    }

    /**
     * Removes the item from favorites storage and the favorites adapter; the empty message is
     * shown only if the favorites tab is selected.
     */
    fun onResponseRemoveFavorite() {
        lifecycleScope.launch(Dispatchers.Main) {
            context?.let { ctx ->
                lastFavoriteTracked?.let { tracked ->
                    tracked.isFavorite = !tracked.isFavorite
                    TrackedListStorage(ctx).updateItem(tracked)
                    FavoritesListStorage(ctx).removeFavorite(tracked)
                    adapterList.updateItemList(tracked)
                    adapterFavorites.removeItem(tracked)

                    if (adapterFavorites.trackeds.isEmpty() && SELECTED_LIST == FAVORITES) {
                        showEmptyList()
                    } else {
                        hideEmptyList()
                    }
                }
            }
        }
    }

    /**
     * Stores the contacts first, so the visibility check reads the new list.
     */
    fun onResponseContactUs(contacts: List<ModelContactUs>) {
        context?.let {
            ContactUsStorage(it).saveContactUs(contacts)
            checkVisibilityContactUs()
        }
    }

    /**
     * The button is shown and wired only when at least one contact is stored.
     */
    private fun checkVisibilityContactUs() {
        lifecycleScope.launch(Dispatchers.Main) {
            context?.let { ctx ->
                if (ContactUsStorage(ctx).getContactUs().isNotEmpty()) {
                    binding.buttonContact.visibility = View.VISIBLE
                    binding.buttonContact.setOnClickListener {
                        startActivity(Intent(ctx, ContactUsActivity::class.java))
                    }
                } else {
                    binding.buttonContact.visibility = View.GONE
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checks storage, not the adapter, so a filtered adapter with no rows does not trigger this
     * message.
     */
    fun checkIsEmpty() {
        if (getListTracked().size == 0) {
            showEmptyList()
        }
    }

    /**
     * Accessors the host uses to choose the reload target and repeat the last status request.
     */
    fun isFavorites() = SELECTED_LIST == FAVORITES
    fun getParamsTrackedsByStatus() = lastParamTrackedList

}
