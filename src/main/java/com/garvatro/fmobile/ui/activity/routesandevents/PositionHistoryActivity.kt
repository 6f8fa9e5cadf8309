/*
 * Shows the position history of one tracked item, loaded from an intent extra, as a list tab and a
 * map tab, for a date range chosen in several ways. Those ways are a week strip of days, a "last
 * hours" shortcut, a chained start/end date-and-time picker, or a separate filter activity. Each
 * way writes dateStart and dateEnd and then sends a request through the shared
 * applicationQueueRequest. A stored preference decides whether that request fetches routes and
 * events or paged raw positions. Responses come back through a listener registered in onStart and
 * go to the pager adapter. A guide tour over three views runs on first use.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.ActivityPositionHistoryBinding
import com.garvatro.fmobile.extension.formatTimestampForDateAndHour
import com.garvatro.fmobile.extension.formatTimestampForDateYear
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.toTimestamp
import com.garvatro.fmobile.model.ModelDetailPeriodRoutesAndEvent
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPositionHistory
import com.garvatro.fmobile.network.parameter.ParamRouteAndEvent
import com.garvatro.fmobile.network.request.RequestGETPositionHistory
import com.garvatro.fmobile.network.request.RequestGETRoutesAndEvents
import com.garvatro.fmobile.network.response.ResponsePositionHistory
import com.garvatro.fmobile.network.response.ResponseRouteAndEvent
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.activity.date.FilterDatePositionHistoryActivity
import com.garvatro.fmobile.ui.component.Calendar
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.component.TimerDialog
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment.GuideStep
import com.garvatro.fmobile.ui.tab.adapter.TabPagerAdapterPositionHistory
import com.garvatro.fmobile.util.CalendarSession
import com.garvatro.fmobile.util.GuideTourManager
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendarOnlyDate
import com.garvatro.fmobile.util.getDayOfWeekDate
import com.garvatro.fmobile.util.getEndDateLastHours
import com.garvatro.fmobile.util.getStartDateLastHours
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PositionHistoryActivity : AppCompatActivity(), GuideTourManager.GuideTourListener {

    companion object {

        /**
         * Declared but not read anywhere in this class.
         */
        const val KEY_REQUEST_CODE_ROUTE = 2323
        /**
         * Request code for the filter activity; onActivityResult acts only on results carrying
         * this code.
         */
        const val KEY_REQUEST_CODE_FILTER_DATE = 132
        /**
         * Sent as pontoReferencia in every position history request.
         */
        const val SHOW_POINT_REFERENCE_HISTORY = 1
        /**
         * Page size of a position history request; the offset also grows by this amount, so pages
         * never overlap.
         */
        const val LIMIT_REQUEST_POSITION_HISTORY = 600


    }


    private lateinit var binding: ActivityPositionHistoryBinding
    /**
     * Set only in setupIntent from the "tracked" extra. setupDescription and every request read
     * it, so setupIntent must run first in onCreate.
     */
    private lateinit var tracked: ModelTracked

    /**
     * Tag of the filter option last chosen. It is sent to the filter activity and replaced by the
     * tag the filter returns.
     */
    private var currentTagSelected = "today"
    /**
     * Range actually sent to the server. validateDateParams and the filter result overwrite it.
     */
    private var dateStart = getTodayStartDate()
    private var dateEnd = getTodayEndDate()
    private lateinit var timezone: String

    private lateinit var calendarWeek: Calendar
    private lateinit var calendarView: CalendarDialog
    private lateinit var calendarSelected: ImageView
    private lateinit var xButton: ImageView


    private lateinit var timePickerView: TimerDialog
    private lateinit var dialogCalendar: Dialog
    private lateinit var dialogTimePicker: Dialog

    /**
     * Both flags must be true before calendarChainFilter sends a request. The end date step sets
     * the first flag and the end time step sets the second.
     */
    private var datePickerFinished = false
    private var timePickerFinished = false
    /**
     * Set only after the calendar chain succeeds, so hideCalendar swaps the week strip for the
     * interval bar just once per chain.
     */
    private var requestFromCalendar = false

    /**
     * Restores the calendars kept in CalendarSession, so a range picked earlier reappears. Without
     * a saved value, today 00:00 and today 23:59 are used.
     */
    private var calendarStart = CalendarSession.getSavedCalendarStart() ?: getCalendarDefault(true)
    private var calendarEnd = CalendarSession.getSavedCalendarEnd() ?: getCalendarDefault(false)
    /**
     * Empty until a picker or shortcut fills it; validateDateParams refuses to send while either
     * one is empty.
     */
    private var startDateSelected = ""
    private var endDateSelected = ""
    /**
     * Earliest end hour and minute allowed when start and end share a day; -1 means no limit.
     */
    private var minHourSelected: Int = -1
    private var minMinuteSelected: Int = -1

    private lateinit var pageAdapter: TabPagerAdapterPositionHistory

    /**
     * Offset of the next position page. Every new range resets it to 0, and the load-more callback
     * adds LIMIT_REQUEST_POSITION_HISTORY to it.
     */
    private var currentOffset = 0
    /**
     * False while a request is pending and true once a response has been handled. After a
     * cancelled filter, onActivityResult uses it to decide whether to resend.
     */
    private var startExecutionRequest = false

    private var TAG = "MADS"

    //GuideTour
    private var guideTourManager: GuideTourManager? = null
    private lateinit var guideStepList: List<Pair<View, GuideStep>>
    private lateinit var frozenLayoutGuideTour: FrameLayout

    private val guideTourStorage = GuideTourStorage(this)


    /**
     * setupIntent runs before anything that reads tracked. setupTabBar creates pageAdapter before
     * the first request uses it. The response listener is attached later, in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPositionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupIntent()
        setupTabBar()
        setupToolbar()
        setupDescription()
        verifyPreferenceListAndExecuteRequest()
        setupCalendar()
        setupCancelDateRange()
        setupGuideTour()
        setupOnBackPressed()

    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Hist\u00f3rico de Posi\u00e7\u00f5es")
    }

    /**
     * The listener is registered on every start. onPause cancels pending requests, so each return
     * to the screen gets a fresh handler.
     */
    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }


    /**
     * The tour runs in two cases. In the first, a stored step list exists and holds only this
     * screen's steps; it then shows those steps in stored order. In the second, every step still
     * reports isFirstStepView as true. Example: the stored list is [SELECT_DATE_CALENDAR] and the
     * flags are already false; only that one step is shown.
     */
    private fun setupGuideTour() {
        frozenLayoutGuideTour = binding.frozenLayoutGuideTour

        guideStepList = mutableListOf(
            Pair(
                binding.positionHistoryFilterIconGuideTour,
                GuideStep(
                    enumGuideTour = EnumGuideTour.FILTER_POSITION_HISTORY,
                    title = getString(R.string.filtros) + ":",
                    description = getString(R.string.escolha_lista_ou_em_blocos_de_trajetos),
                    listGravities = listOf(Gravity.TOP),
                    0,
                    15,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.iconSelectCalendarGuideTour,
                GuideStep(
                    enumGuideTour = EnumGuideTour.SELECT_DATE_CALENDAR,
                    title = getString(R.string.periodos_personalizados),
                    description = getString(R.string.escolha_datas_e_horas_especificas),
                    listGravities = listOf(Gravity.TOP),
                    0,
                    50,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.positionHistoryMapGuideTour,
                GuideStep(
                    enumGuideTour = EnumGuideTour.REPORT_ON_THE_MAP,
                    title = getString(R.string.rotas_do_mapa),
                    description = getString(R.string.explore_a_trajetoria_completa_do_rastreado),
                    listGravities = listOf(Gravity.TOP),
                    0,
                    50,
                    false,
                    false,
                    0L
                )
            )
        )

        val listOfEnumGuideTour = mutableListOf<EnumGuideTour>()
        guideStepList.forEach { item ->
            listOfEnumGuideTour.add(item.second.enumGuideTour)
        }


        // True only when a stored list exists and every entry in it belongs to this screen.
        val showFromStepList =
            guideTourStorage.getStepList().isNotEmpty() && listOfEnumGuideTour.containsAll(guideTourStorage.getStepList())
        // True when at least one step has isFirstStepView false.
        val startCompleteGuideTour = guideStepList.find { item ->
            !guideTourStorage.isFirstStepView(item.second.enumGuideTour.toString())
        } != null

        // Some step was already cleared and no stored list applies, so no tour is shown.
        if (startCompleteGuideTour && !showFromStepList) return


        val filteredSteps = mutableListOf<Pair<View, GuideStep>>()
        val stepList = guideTourStorage.getStepList()
        if (showFromStepList) {
            stepList.forEach { item ->
                guideStepList.find { steps -> steps.second.enumGuideTour == item }
                    ?.let { steps -> filteredSteps.add(steps) }
            }
        }

        // Any dialog from an earlier manager is dismissed first, so two tours never overlap.
        guideTourManager?.currentGuideTourDialogFragment?.dismiss()
        guideTourManager = GuideTourManager(
            fragmentManager = supportFragmentManager,
            listViewGuideStep = filteredSteps.ifEmpty { guideStepList },
            frozenLayout = frozenLayoutGuideTour,
            this
        )
        guideTourManager?.startGuideTour()


    }


    /**
     * Each step makes only its own highlight view visible. Steps that belong to other screens fall
     * into the empty branch.
     */
    override fun onGuideTourStepPosition(currentStep: EnumGuideTour, elevation: Float) {
        when (currentStep) {
            EnumGuideTour.FILTER_POSITION_HISTORY -> {
                binding.positionHistoryFilterIconGuideTour.visibility = View.VISIBLE
            }

            EnumGuideTour.SELECT_DATE_CALENDAR -> {
                binding.iconSelectCalendarGuideTour.visibility = View.VISIBLE
            }

            EnumGuideTour.REPORT_ON_THE_MAP -> {
                binding.positionHistoryMapGuideTour.visibility = View.VISIBLE
            }


            else -> {}
        }

    }

    /**
     * Hides all three highlight views whatever step was active.
     */
    override fun onGuideTourDismiss() {
        binding.positionHistoryFilterIconGuideTour.visibility = View.GONE
        binding.iconSelectCalendarGuideTour.visibility = View.GONE
        binding.positionHistoryMapGuideTour.visibility = View.GONE
    }

    /**
     * Clears the first-view flag for the stored steps, or for every step when nothing is stored.
     * It then deletes the stored list, so the next setupGuideTour returns early.
     */
    override fun onCancelGuideTour() {

        val stepList = guideTourStorage.getStepList()
        if (stepList.isNotEmpty()) {
            stepList.forEach { item ->
                guideTourStorage.setFirstStepView(item.toString(), false)
            }
        } else {
            guideStepList.forEach { item ->
                guideTourStorage.setFirstStepView(item.second.enumGuideTour.toString(), false)
            }
        }
        guideTourStorage.deleteStepList()
    }

    /**
     * Increments and saves the counter kept under key "7" whenever an intent is present. It then
     * parses the "tracked" extra from JSON into ModelTracked with Gson.
     */
    private fun setupIntent() {

        val favoriteFunctionalitiesStorage = FavoriteFunctionalitiesStorage(this)
        var id = favoriteFunctionalitiesStorage.getDefaultFavoriteId("7")

        intent?.let { response ->
            val hasTracked = response.hasExtra("tracked")
            ++id
            favoriteFunctionalitiesStorage.saveDefaultFavoriteId("7", id)
            if (hasTracked) {
                response.getStringExtra("tracked").also { dataString ->
                    val typeToken = object : TypeToken<ModelTracked>() {}.type
                    this.tracked = Gson().fromJson(dataString, typeToken)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.positionHistoryToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.positionHistoryToolbar.onIconRightClickListener {
            openFilter()
        }
    }

    /**
     * Back cancels any queued request before finishing, so a late response never reaches a closed
     * screen.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                applicationQueueRequest?.cancelRequestImmediately()
                finish()
            }
        })
    }

    private fun setupDescription() {
        binding.positionHistoryTrackedDescription.text = tracked.getDescription(this)
    }

    /**
     * The add icon on the week strip and the selected-calendar icon both start the picker chain at
     * the start date. Tapping a day sends that day's range and disables the strip until the
     * response listener turns it back on.
     */
    private fun setupCalendar() {
        calendarWeek = binding.positionHistoryCalendarWeek
        calendarSelected = binding.positionHistoryIntervalButtonCancel2

        calendarWeek.setOnClickAddListenerCalendar {
            openDatePicker(true)
        }

        calendarSelected.setOnClickListener {
            currentOffset = 0
            openDatePicker(true)
        }

        // The offset is reset because a new range must start again at the first page.
        calendarWeek.setOnClickAddListenerDays { dayValue ->
            currentOffset = 0
            getReportFromWeek(dayValue.toInt())
            calendarWeek.setCalendarEnabled(false)
        }


    }

    /**
     * The close button on the interval bar returns to today's full range. It resends the request
     * and shows the week strip again.
     */
    private fun setupCancelDateRange(value: Int? = null) {
        xButton = binding.positionHistoryIntervalButtonCancel
        xButton.setOnClickListener {
            currentOffset = 0
            // The week strip returns to today; onCreate gives no value, so every day is cleared.
            calendarWeek.resetToCurrentDay(value)
            startDateSelected = getTodayStartDate()
            endDateSelected = getTodayEndDate()
            dateStart = startDateSelected
            dateEnd = endDateSelected
            validateDateParams()
            hideCalendar(false)
        }
    }

    /**
     * Turns the tapped day value into that day's start and end strings through getDayOfWeekDate.
     * It then sends the request.
     */
    private fun getReportFromWeek(value: Int) {
        startDateSelected = getDayOfWeekDate(value, true)
        endDateSelected = getDayOfWeekDate(value, false)
        dateStart = startDateSelected
        dateEnd = endDateSelected
        validateDateParams()
    }

    /**
     * Runs on an IO coroutine. It cancels whatever is queued before sending the request for the
     * current range, then turns the adapter's path display off.
     */
    private fun submittingReportRequest() {
        CoroutineScope(Dispatchers.IO).launch {
            applicationQueueRequest?.cancelRequestImmediately()
            verifyPreferenceListAndExecuteRequest()
            pageAdapter.isShowPath(false)
        }
    }


    /**
     * Each call builds a new dialog and attaches fresh listeners, so a listener always captures
     * the current start/end step.
     */
    private fun openDatePicker(start: Boolean) {
        setupCalendarView(start)
        setupCalendarSelectedDate(start)
        setupCalendarButtonSelect(start)
        setupCalendarLastHours()
    }

    /**
     * getCurrentTimestamp is multiplied by 1000, so it is read as seconds and passed on in
     * milliseconds. The range ends now and starts the chosen number of hours earlier. The dialog
     * closes and the week strip returns to today.
     */
    private fun setupCalendarLastHours() {
        calendarView.setOnClickAddListenerButtonLastHours { value ->
            currentOffset = 0
            startDateSelected = getStartDateLastHours(
                getCurrentTimestamp() * 1000L,
                value.toInt()
            )
            endDateSelected = getEndDateLastHours(
                getCurrentTimestamp() * 1000L
            )
            dateStart = startDateSelected
            dateEnd = endDateSelected
            validateDateParams()
            dialogCalendar.dismiss()
            calendarWeek.resetToCurrentDay()
            hideCalendar(false)
        }
    }


    /**
     * For the start date, Select opens the start time picker. For the end date, it opens the end
     * time picker and marks the date step done. calendarChainFilter still waits, because the time
     * flag is not set yet.
     */
    private fun setupCalendarButtonSelect(start: Boolean) {
        calendarView.setOnClickAddListernerButtonSelect {
            if (start) {
                setupTimePicker(true)
            } else {
                setupTimePicker(false)
                datePickerFinished = true
                calendarChainFilter()
            }
            dialogCalendar.dismiss()
        }
    }

    private fun setupCalendarSelectedDate(start: Boolean) {
        calendarView.setOnClickAddListenerCalendarDialog { year, month, day ->
            formatValueDatePicker(year.toInt(), month.toInt(), day.toInt(), start)
        }
    }

    /**
     * The start dialog opens on the saved start. The end dialog limits choices to the range from
     * the start to now, and its default date is the start plus a fixed offset.
     */
    private fun setupCalendarView(start: Boolean) {
        calendarView = CalendarDialog(this)
        dialogCalendar = Dialog(this)
        if (start) {
            calendarView.setInitialDate(calendarStart.timeInMillis)
        } else {
            val minCalendarDate = calendarStart.timeInMillis
            val maxCalendarDate = getCurrentTimestamp() * 1000
            val defaultDate = minCalendarDate + 1209600000
            calendarView.setFinalDate(
                defaultDate,
                minCalendarDate,
                maxCalendarDate,
                maxCalendarDate
            )
        }
        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        dialogCalendar.show()
    }

    /**
     * For the end picker, the initial hour is raised to the same-day minimum set by verifyMinHour.
     * setEndTime then adjusts zero values before the dialog is shown.
     */
    private fun setupTimePicker(start: Boolean) {
        val calendar = if (start) calendarStart else calendarEnd
        val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        var minute = calendar.get(java.util.Calendar.MINUTE)

        val minHour = if (start) hour else if (minHourSelected >= 0 && hour < minHourSelected) minHourSelected else hour
        // The minute is raised only when the end hour, once raised, equals the minimum hour.
        // Example: end 14:10 with start 14:30 gives 30.
        minute = if (start) minute else if (minMinuteSelected >= 0 && minHour == minHourSelected && minute < minMinuteSelected) minMinuteSelected else minute

        val (endHour, endMinute) = setEndTime(start, minHour, minute)
        // True when start and end format to the same date; the TimerDialog receives it as its last
        // argument.
        val isCalendarFilter =
            getDateParamFromCalendarOnlyDate(calendarStart) == getDateParamFromCalendarOnlyDate(calendarEnd)
        timePickerView = TimerDialog(
            this,
            start,
            endHour,
            endMinute,
            true,
            isCalendarFilter
        )
        setupTimePickerListener(start)
        // Only the end picker receives a minimum, and only when verifyMinHour found a same-day
        // range.
        if (!start) {
            if (minHourSelected >= 0 || minMinuteSelected >= 0) {
                timePickerView.setMin(minHourSelected, minMinuteSelected)
            }
        }
        dialogTimePicker = Dialog(this)
        dialogTimePicker.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogTimePicker.setContentView(timePickerView)
        dialogTimePicker.show()
    }

    private fun setupTimePickerListener(start: Boolean) {
        timPickerListener(start)
        timePickerSelectListener(start)
    }

    /**
     * Every change in the time dialog is written into the calendar at once, not only when Select
     * is pressed.
     */
    private fun timPickerListener(start: Boolean) {
        timePickerView.setOnClickListener { hour, minute ->
            formatValueTimePicker(start, hour.toInt(), minute.toInt())
        }
    }

    /**
     * Select on the start time moves on to the end date picker. Select on the end time sets the
     * last flag and tries to finish the chain.
     */
    private fun timePickerSelectListener(start: Boolean) {
        timePickerView.setOnClickListenerButtonSelect { hour, minute ->
            currentOffset = 0
            formatValueTimePicker(start, hour.toInt(), minute.toInt())
            if (start) {
                openDatePicker(false)
            } else {
                timePickerFinished = true
                calendarChainFilter()
            }
            dialogTimePicker.dismiss()
        }
    }


    /**
     * Only for the end picker, a zero hour becomes 23 and a zero minute becomes 59. Example: an
     * end of 14:00 is shown as 14:59, and 00:00 is shown as 23:59.
     */
    private fun setEndTime(start: Boolean, hour: Int, minute: Int): Pair<Int, Int> {
        var startHour = hour
        var startMinute = minute
        if (!start) {
            if (startHour <= 0) startHour = 23
            if (startMinute <= 0) startMinute = 59
        }

        return Pair(startHour, startMinute)
    }

    /**
     * Both flags are reset before validation. If validation fails, the user must repeat both end
     * steps before another attempt.
     */
    private fun calendarChainFilter() {
        if (datePickerFinished && timePickerFinished) {
            datePickerFinished = false
            timePickerFinished = false
            val hasFinish = validateDateParams()
            if (hasFinish) {
                requestFromCalendar = true
                hideCalendar(true)
            }
        }
    }

    /**
     * Refreshes the interval labels first. true shows the interval bar, but only right after a
     * successful calendar chain. false shows the week strip.
     */
    private fun hideCalendar(value: Boolean) {
        setTitleDateRange()
        runOnUiThread {
            if (value && requestFromCalendar) {
                binding.positionHistoryIntervalLayout.visibility = View.VISIBLE
                binding.positionHistoryCalendarWeek.visibility = View.GONE
                requestFromCalendar = false
            }
            if (!value) {
                binding.positionHistoryCalendarWeek.visibility = View.VISIBLE
                binding.positionHistoryIntervalLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Sets only hour and minute on the current moment; seconds and milliseconds keep their current
     * values.
     */
    private fun getCalendarDefault(start: Boolean = true): java.util.Calendar {
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.HOUR_OF_DAY] = if (start) 0 else 23
        calendar[java.util.Calendar.MINUTE] = if (start) 0 else 59

        return calendar
    }

    /**
     * The picked date is written into the matching calendar, turned into the request string and
     * saved to CalendarSession. verifyMinHour then runs again, because the date may have moved
     * start and end onto the same day or apart.
     */
    private fun formatValueDatePicker(year: Int, month: Int, day: Int, start: Boolean) {
        if (start) {
            calendarStart.set(java.util.Calendar.YEAR, year)
            calendarStart.set(java.util.Calendar.MONTH, month)
            calendarStart.set(java.util.Calendar.DAY_OF_MONTH, day)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd.set(java.util.Calendar.YEAR, year)
            calendarEnd.set(java.util.Calendar.MONTH, month)
            calendarEnd.set(java.util.Calendar.DAY_OF_MONTH, day)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }
        verifyMinHour()
    }

    private fun formatValueTimePicker(start: Boolean, hour: Int, minute: Int) {
        if (start) {
            calendarStart.set(java.util.Calendar.HOUR_OF_DAY, hour)
            calendarStart.set(java.util.Calendar.MINUTE, minute)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd.set(java.util.Calendar.HOUR_OF_DAY, hour)
            calendarEnd.set(java.util.Calendar.MINUTE, minute)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }
        verifyMinHour()
    }

    /**
     * Example: a start of 5 Mar 08:15 with an end on 5 Mar gives a minimum of 8 and 15. An end on
     * 6 Mar gives -1 and -1.
     */
    private fun verifyMinHour() {
        val yearStart = calendarStart.get(java.util.Calendar.YEAR)
        val monthStart = calendarStart.get(java.util.Calendar.MONTH)
        val dayStart = calendarStart.get(java.util.Calendar.DAY_OF_MONTH)
        val hourStart = calendarStart.get(java.util.Calendar.HOUR_OF_DAY)
        val minuteStart = calendarStart.get(java.util.Calendar.MINUTE)

        val yearEnd = calendarEnd.get(java.util.Calendar.YEAR)
        val monthEnd = calendarEnd.get(java.util.Calendar.MONTH)
        val dayEnd = calendarEnd.get(java.util.Calendar.DAY_OF_MONTH)
        // The minimum end time is set only when start and end fall on the same day. Otherwise it
        // is cleared.
        if (yearEnd == yearStart && monthEnd == monthStart && dayEnd == dayStart) {
            minHourSelected = hourStart
            minMinuteSelected = minuteStart
        } else {
            minHourSelected = -1
            minMinuteSelected = -1
        }
    }

    /**
     * Succeeds only when both selected strings are non-empty. It copies them into the request
     * range and sends the request. Otherwise it shows the required-dates error and returns false.
     */
    private fun validateDateParams(): Boolean {
        if (startDateSelected.count() > 0 && endDateSelected.count() > 0) {
            dateStart = startDateSelected
            dateEnd = endDateSelected
            submittingReportRequest()
            return true
        } else {
            val message =
                getString(com.garvatro.fmobile.R.string.messageDataInicialEDataFinalObrigatoria)
            showMessage(message, EnumAlertType.ERROR)
            return false
        }
    }

    /**
     * Page 0 is titled as the list and any other page as the map. Swiping is off, so only the tabs
     * switch pages. An offscreen limit of 2 keeps both pages alive.
     */
    private fun setupTabBar() {
        pageAdapter = TabPagerAdapterPositionHistory(this)

        binding.positionHistoryViewPager.adapter = pageAdapter
        binding.positionHistoryViewPager.isUserInputEnabled = false
        binding.positionHistoryViewPager.offscreenPageLimit = 2
        TabLayoutMediator(
            binding.positionHistoryTabLayout,
            binding.positionHistoryViewPager
        ) { tab, position ->
            tab.text = getString(if (position == 0) R.string.listagem else R.string.mapa)
            binding.positionHistoryViewPager.setCurrentItem(position, true)
        }.attach()

        binding.positionHistoryViewPager.setCurrentItem(0, true)

        // Loads the next page of positions. Example: after two loads the offset is 1200, and the
        // new page is appended, not replacing the list.
        pageAdapter.setOnGetMorePositionList {
            currentOffset += LIMIT_REQUEST_POSITION_HISTORY
            executeRequestPositionHistory()
        }
    }


    /**
     * Passes the current tag so the filter can show it; the chosen range comes back through
     * onActivityResult.
     */
    private fun openFilter() {
        Intent(this, FilterDatePositionHistoryActivity::class.java).apply {
            putExtra("tagCurrentDataSelected", currentTagSelected)
            startActivityForResult(this, KEY_REQUEST_CODE_FILTER_DATE)
            pageAdapter.openFilter(true)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KEY_REQUEST_CODE_FILTER_DATE) {

            when (resultCode) {
                // Each extra replaces its value only when present. The request is always resent
                // from the first page.
                RESULT_OK -> {
                    currentOffset = 0

                    data?.getStringExtra("tagCurrentDataSelected")?.let {
                        currentTagSelected = it
                    }
                    data?.getStringExtra("startDate")?.let { dateStart = it }
                    data?.getStringExtra("endDate")?.let { dateEnd = it }

                    submittingReportRequest()
                }

                // onPause cancelled the pending request when the filter opened. If no response had
                // arrived before that, the request is sent again.
                RESULT_CANCELED -> {
                    if (!startExecutionRequest) {
                        verifyPreferenceListAndExecuteRequest()
                    }
                }
            }

        }
    }

    /**
     * The year text is added to both labels only when start and end give different year strings.
     * Example: a range inside one year shows only date and hour.
     */
    private fun setTitleDateRange() {
        val start = dateStart.toTimestamp()
        val end = dateEnd.toTimestamp()
        val hasDateDifferent = end?.formatTimestampForDateYear() != start?.formatTimestampForDateYear()
        val startDate = start?.formatTimestampForDateYear()
        val endDate = end?.formatTimestampForDateYear()
        val startFormatted = start?.formatTimestampForDateAndHour()
        val endFormatted = end?.formatTimestampForDateAndHour()
        binding.positionHistoryIntervalStart.text = if (hasDateDifferent) "$startFormatted, $startDate" else startFormatted
        binding.positionHistoryIntervalEnd.text = if (hasDateDifferent) "$endFormatted, $endDate" else endFormatted
    }

    /**
     * The stored preference picks the endpoint. onResponseRequestRoutesAndEvents checks the same
     * preference again, so a reply for a mode that has since changed is dropped.
     */
    private fun verifyPreferenceListAndExecuteRequest() {
        if (PositionHistoryStorage(this).isRoutesAndEvents()) {
            executeRequestRouteAndEvents()
        } else {
            executeRequestPositionHistory()
        }
    }

    /**
     * Uses the saved timezone when there is one, otherwise the device default id.
     */
    private fun setupTimezone() {
        timezone = if (TimezoneStorage(this).isSavedTimezone()) {
            TimezoneStorage(this).getTimezone().timezone
        } else {
            TimeZone.getDefault().id
        }
    }

    /**
     * Route requests carry no offset; the whole range is asked for at once.
     */
    private fun executeRequestRouteAndEvents() {
        setupTimezone()
        startExecutionRequest = false
        ParamRouteAndEvent(
            idRastreado = tracked.id,
            dataInicial = dateStart,
            dataFinal = dateEnd,
            timezone = timezone,
            clienteVeiculo = tracked.idClient
        ).also {
            applicationQueueRequest?.addRequest(
                RequestGETRoutesAndEvents(it).request
            )
            pageAdapter.setLoadingRoutes()
        }
    }

    private fun onResponseRequestRoutesAndEvents(dataPeriodRouteAndEvents: ModelDetailPeriodRoutesAndEvent) {
        if (PositionHistoryStorage(this).isRoutesAndEvents()) {
            pageAdapter.isShowPath(true)
            startExecutionRequest = true
            pageAdapter.setListRouteAndEvents(dataPeriodRouteAndEvents, tracked)
        }
    }

    /**
     * Asks for one page at the current offset, with the order and the grouping flag read from
     * storage. The loading state is shown only for the first page, so appended pages leave the
     * current list on screen.
     */
    private fun executeRequestPositionHistory() {
        setupTimezone()
        startExecutionRequest = false
        pageAdapter.isRunningRequest(true)
        ParamPositionHistory(
            idRastreado = tracked.id,
            dataInicial = dateStart,
            dataFinal = dateEnd,
            timezone = timezone,
            limit = LIMIT_REQUEST_POSITION_HISTORY,
            offset = currentOffset,
            pontoReferencia = SHOW_POINT_REFERENCE_HISTORY,
            order = PositionHistoryStorage(this).order(),
            filtro_agrupado = if (PositionHistoryStorage(this).isGroupPositions()) 1 else 0
        ).also {

            // The parameters are logged as pretty-printed JSON under TAG before the request is
            // queued.
            val gsonPretty = GsonBuilder().setPrettyPrinting().create()
            val jsonTutorialList = gsonPretty.toJson(it)
            Log.d(TAG, "executeRequestPositionHistory: \n" + jsonTutorialList)

            applicationQueueRequest?.addRequest(RequestGETPositionHistory(it).request)
            if (currentOffset == 0) pageAdapter.setLoadingPosition()

        }
    }


    private fun onResponseRequestPositionHistory(listPositionHistory: List<ModelPositionRoute>) {

        Log.i(TAG, "onResponseRequestPositionHistory: " +
                "\nSize - Position History: \n" +
                "${listPositionHistory.size}" + "\n")

        for (index in listPositionHistory.indices) {
        }


        pageAdapter.isShowPath(false)
        startExecutionRequest = true


        // Offset 0 means a new range, so the list is replaced; any other offset appends a page.
        if (currentOffset == 0) {
            pageAdapter.setListPositionHistory(listPositionHistory)
        } else {
            pageAdapter.addListPositionHistory(listPositionHistory)
        }
    }

    /**
     * Sends successful responses to the handler for their request type. Types not handled here are
     * ignored.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {

                when (response.requestType) {

                    RequestType.GET_ROUTE_AND_EVENT -> {
                        ResponseRouteAndEvent.routeEvents(response.data)?.let { dataPeriod ->
                            onResponseRequestRoutesAndEvents(dataPeriod)

                        }
                    }

                    RequestType.POSITION_HISTORY -> {
                        ResponsePositionHistory.list(response.data)?.let {
                            onResponseRequestPositionHistory(it)

                        }
                    }

                    else -> {}
                }
            } else {
                // Shows one message for each key in the failure map, using the alert type stored
                // for that key.
                response.toResponseFailure(this).run {
                    keys.onEach { key ->
                        get(key)?.let { type ->
                            showMessage(key, type)
                        }
                    }
                }
                // The loading state is cleared only for a failed first page. A failed route
                // request counts only while the preference still selects routes.
                if (currentOffset == 0) {
                    val isRoute =
                        response.requestType == RequestType.GET_ROUTE_AND_EVENT && PositionHistoryStorage(
                            this
                        ).isRoutesAndEvents()
                    val isPosition = response.requestType == RequestType.POSITION_HISTORY
                    if (isPosition || isRoute) pageAdapter.hideLoading()
                }
            }
            // Runs after success and failure alike, re-enabling the week strip disabled when a day
            // was tapped.
            calendarWeek.setCalendarEnabled(true)
        }
    }

    /**
     * Cancels queued requests before pausing, so no response arrives while the screen is not
     * started.
     */
    override fun onPause() {
        applicationQueueRequest?.cancelRequestImmediately()
        super.onPause()
    }
}
