package com.garvatro.fmobile.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.faltenreich.skeletonlayout.Skeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.analytics.IEvent
import com.garvatro.fmobile.analytics.TypeEventAnalytics
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.extension.formatTimestampForDate
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamResumeDay
import com.garvatro.fmobile.network.request.RequestGETResumeDay
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.acesstemporary.SelectDurationAcessTemporaryActivity
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.comandos.CommandList
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.activity.tracked.visualization.OdometerActivity
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActionsBottomSheet
import com.garvatro.fmobile.util.GuideTourManager
import com.garvatro.fmobile.util.HeatMapMenu
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getEndDate
import com.garvatro.fmobile.util.getEndDateLastHours
import com.garvatro.fmobile.util.getStartDate
import com.garvatro.fmobile.util.getStartDateLastHours
import com.garvatro.fmobile.util.todaySimpleDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener,
    LocationListener {

    private lateinit var dialogCalendar: Dialog

    lateinit var calendar: Calendar

    private lateinit var calendarView: CalendarDialog

    private lateinit var skeleton: Skeleton

    private var onOpenOtherMaps: ((ModelTracked) -> Unit)? = null

    var tracked: ModelTracked? = null

    var openTracked = false

    var dateStartLastHours: String? = null

    var dateEndLastHours: String? = null

    private var haveActionList = false

    private var isHighlight = false

    private var isFavoritedMap = false

    private val resIDSelected: Int

    private val resIDDefault: Int


    private fun setupButtonHighlightMap(
        context: Context
    ) {
        isHighlight = MapStorage(requireContext()).preferenceMap.isHighlight
        setupColorButtonHighlight(context)
        binding.buttonHighlighted.setOnClickListener {
            togglePreferenceHighlight(context)
            setupButtonMapOptionsMenu(context)

            // Turning highlight on with an item selected switches favorite-map mode off first, and
            // only if it is currently on, because the call toggles it.
            if (isHighlight && tracked != null) {
                if (isFavoritedMap) {
                    togglePreferenceFavoriteMap(
                        context
                    )
                }
                updateMapItens()
                showBottomSheet()
            } else {
                hideBottomSheet()
                updateMapItens()
            }
        }
    }

    private fun togglePreferenceHighlight(
        context: Context
    ) {
        // The new value is the inverse of the stored preference, not of the in-memory flag.
        isHighlight = !MapStorage(requireContext()).preferenceMap.isHighlight
        changeHighlight(isHighlight)
        setupColorButtonHighlight(context)
    }

    private fun setupColorButtonHighlight(
        context: Context
    ) {
        if (isHighlight) {
            binding.buttonHighlighted.setCompoundDrawableTintList(
                ContextCompat.getColorStateList(context, resIDSelected)
            )
            binding.buttonHighlighted.setTextColor(
                ContextCompat.getColor(context, resIDSelected)
            )
        } else {
            binding.buttonHighlighted.setCompoundDrawableTintList(
                ContextCompat.getColorStateList(context, resIDDefault)
            )
            binding.buttonHighlighted.setTextColor(
                ContextCompat.getColor(context, resIDDefault)
            )
        }
    }


    private fun setupOptionViewMore() {
        binding.fragmentMapViewMore.setOnClickListener {
            // The request runs on an IO coroutine that is not tied to the fragment lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                optionViewMoreRequest(this@FragmentGeneralMap)
            }
        }
    }

    private fun setupOpenDatePicker() {
        calendarView = CalendarDialog(requireContext())
        dialogCalendar = Dialog(requireContext())
        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        calendar = Calendar.getInstance()

        calendarView.setOnClickAddListenerCalendarDialog { year, month, day ->
            calendar.set(year, month, day)
        }

        binding.fragmentMapResumeDayTextDate.setOnClickListener {
            // This guards against a click before both lateinit fields are assigned.
            if (this::calendarView.isInitialized && this::dialogCalendar.isInitialized) {
                calendarView.setSingleDate(calendar.timeInMillis)
                dialogCalendar.show()
            }
        }
        calendarView.setOnClickAddListernerButtonSelect {
            dateStartLastHours = getStartDate(calendar)
            dateEndLastHours = getEndDate(calendar)
            submittingReportRequest(dateStartLastHours, dateEndLastHours)
        }

        calendarView.setOnClickAddListenerButtonLastHours() { hours ->
            dateStartLastHours =
                getStartDateLastHours(getCurrentTimestamp() * 1000L, hours.toInt())
            dateEndLastHours = getEndDateLastHours(getCurrentTimestamp() * 1000L)
            submittingReportRequest(dateStartLastHours, dateEndLastHours)
        }

    }

    /**
     * With no tracked item, nothing is requested and the dialog is only dismissed. Pending
     * requests are cancelled before the new resume-day request is queued.
     */
    private fun submittingReportRequest(
        dateStart: String?,
        dateEnd: String?
    ) {
        tracked?.let {
            // The label is built from the calendar field, not from the dateStart and dateEnd
            // strings sent in the request.
            setDateBottomSheet(calendar)
            binding.skeletonResumeDay.showSkeleton()
            cancelRequests()
            applicationQueueRequest?.addRequest(
                RequestGETResumeDay(
                    ParamResumeDay(it.id, dateStart, dateEnd, timezone, it.idClient)
                ).getRequest()
            )
        }

        dialogCalendar.dismiss()
    }

    private fun setDateBottomSheet(calendar: Calendar) {
        // The calendar is in milliseconds and is divided down to seconds for
        // formatTimestampForDate.
        binding.fragmentMapResumeDayTextDate.text =
            (calendar.timeInMillis / 1000).formatTimestampForDate()
    }


    private fun executeRequestScopePermissions() {
        // The permission request runs on IO but is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            requestScopePermissions()
        }
    }

    fun methodListItemInsert() {
        lifecycleScope.launch {
            context?.let { currentContext ->
                val listCard = HeatMapMenu.heatMap(currentContext)
                val adapterActionsBottomSheet =
                    AdapterActionsBottomSheet(currentContext, listCard)
                adapterActionsBottomSheet.setOnCLickListener { action ->
                    cancelRequests()
                    verifyActionSelected(action)
                    keepOpen = true
                }
                // setupBottomSheet reads this flag when it runs. It is set inside a coroutine, so
                // the sheet layout depends on this block having run first.
                haveActionList = listCard.isNotEmpty()
                binding.fragmentMapActionsRecyclerView.adapter = adapterActionsBottomSheet
            }
        }
    }

    private fun verifyActionSelected(action: ModelAction) {
        tracked?.let { tracked ->
            HomeActivity.refreshOnResume = true
            val activityClass = when (action.action) {
                EnumAction.POSITION_HISTORY -> {
                    informFirebase("Historico de Posicoes")
                    PositionHistoryActivity::class.java
                }

                EnumAction.CREATE_POINT_REFERENCE -> {
                    informFirebase("Criar ponto de refer\u00eancia")
                    MapSelectCoordinateActivity::class.java
                }

                EnumAction.PERMANENCE_POINT_REFERENCE -> {
                    informFirebase("Perman\u00eancia em ponto")
                    PermanencePointActivity::class.java
                }

                EnumAction.FENCE_FAST -> {
                    informFirebase("Cerca r\u00e1pida")
                    FenceActivity::class.java
                }

                EnumAction.BLOCK_TRACKED -> {
                    informFirebase("Comandos")
                    BlockActivity::class.java
                }

                EnumAction.MAINTENANCE -> {
                    informFirebase("Manuten\u00e7\u00f5es programadas")
                    MaintenanceListActivity::class.java
                }

                EnumAction.CONSOLIDATED -> {
                    informFirebase("Dados consolidados")
                    ConsolidatedActivity::class.java
                }

                EnumAction.FUEL_CONSUMPTION -> {
                    // This analytics label is the same one sent for MAINTENANCE.
                    informFirebase("Manuten\u00e7\u00f5es programadas")
                    FuelConsumptionActivity::class.java
                }

                EnumAction.SENSORS -> {
                    informFirebase("Sensores")
                    SensorsActivity::class.java
                }

                // COMANDOS and ODOMETER_SELECT open their screens without sending an analytics
                // event.
                EnumAction.COMANDOS -> {
                    CommandList::class.java
                }

                EnumAction.ODOMETER_SELECT -> {
                    OdometerActivity::class.java
                }

                EnumAction.TEMPORARY_ACCESS -> {
                    informFirebase("Acesso tempor\u00e1rio")
                    SelectDurationAcessTemporaryActivity::class.java
                }

                EnumAction.VIDEO -> {
                    informFirebase("V\u00eddeo")
                    VideoActivity::class.java
                }

                EnumAction.INFRACTIONS -> {
                    informFirebase("Infra\u00e7\u00f5es")
                    InfractionsActivity::class.java
                }

                else -> {
                    // An action with no screen falls through to the run branch below, where only
                    // OPEN_WITH is handled.
                    null
                }
            }
            activityClass?.let {
                // Stop live updates and pending requests before leaving the map
                applicationAutomaticUpdate?.unsubscribe()
                applicationAutomaticUpdate?.disconnect()
                applicationQueueRequest?.setCancelRequests()
                applicationQueueRequest?.cancelRequestImmediately()

                activity?.let { fragmentActivity ->
                    val activityResultLauncher = Intent(
                        requireContext(),
                        it
                    )

                    // The item is passed as Gson JSON under "tracked", so target activities must
                    // parse a string, not a Serializable.
                    activityResultLauncher.putExtra("tracked", Gson().toJson(tracked))
                    // The result comes back to this fragment under request code 1234.
                    fragmentActivity.startActivityFromFragment(
                        this@FragmentGeneralMap,
                        activityResultLauncher,
                        1234
                    )
                }
            } ?: run {
                if (action.action == EnumAction.OPEN_WITH) {
                    onOpenOtherMaps?.let { onOpenOtherMaps ->
                        onOpenOtherMaps(tracked)
                        // The analytics event is sent only when an open-with handler is
                        // registered.
                        informFirebase("Abrir com (outros mapas)")
                    }
                }
            }

        }
    }

    private fun informFirebase(itemMenuSelected: String) {
        val event: IEvent =
            AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.TRACKED_MENUS)
        event.handleDataEvent(
            requireContext(), ModelAnalyticsEvent(
                itemMenuSelected = itemMenuSelected
            )
        )
    }


    private fun setupBottomSheet() {
        val sheetBehavior = BottomSheetBehavior.from(binding.sheet)
        // The sheet always starts collapsed, and fits its content unless an action list is
        // present.
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior.isFitToContents = true
        // halfExpandedRatio only takes effect when isFitToContents is false, so the half-expanded
        // state exists only when there are actions to show. The ratio falls back to 0.51 when the
        // fragment has no context.
        if (haveActionList) {
            sheetBehavior.isFitToContents = false
            // Lower half-expanded ratio when the user has scope 33
            sheetBehavior.halfExpandedRatio = context?.let { context ->
                if (TokenStorage(context).getStringScopes()
                        .contains(33)
                ) 0.42f else 0.51f
            } ?: 0.51f
        }
        skeleton = binding.skeletonDetailTrackedMap
        skeleton.setupDefault(requireContext())
        skeleton.showSkeleton()

        // Arguments are cleared once consumed, so a later call finds no "tracked" entry and takes
        // the run branch below, resetting openTracked and highlight instead of reopening the same
        // item.
        arguments?.let { bundleArguments ->
            (bundleArguments.getSerializable("tracked") as ModelTracked?)?.let { trackedArgument ->
                tracked = trackedArgument
                openTracked = true
                changeHighlight(true)
                // The flag is read back from storage after changeHighlight, so it follows the
                // stored preference rather than the value passed in.
                isHighlight = MapStorage(requireContext()).preferenceMap.isHighlight
                populateView()
                setTheCenterPointWithTheSheetOpen()
                showBottomSheet()
                centerOpenTracked()
                arguments?.clear()
            }
        } ?: run {
            openTracked = false
            changeHighlight(false)
            isHighlight = MapStorage(requireContext()).preferenceMap.isHighlight
        }

        // This covers a tracked item that was already set before this call; when it came from the
        // arguments, populateView runs a second time.
        if (tracked != null) {
            populateView()
        }
        binding.fragmentMapResumeDayTextDate.text = todaySimpleDate
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // State handling is launched in lifecycleScope, so it stops when the fragment's
                // lifecycle ends.
                lifecycleScope.launch {
                    bottomSheetStateChanged(this@FragmentGeneralMap, newState)
                }
            }


            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // onSlide fires repeatedly during a drag, so verifyTracked runs many times per
                // gesture.
                verifyTracked()
            }
        })
    }

}
