/*
 * Shows infraction data and a ranking for one tracked asset over a chosen date range, in a chart
 * tab and a table tab. The tracked model arrives as JSON in the "tracked" extra. setupIntent then
 * increments a favourite counter and calls submittingReportRequest, which cancels pending queue
 * work and queues drive-behavior and ranking requests built from dateStart, dateEnd, the timezone
 * and the optional driver filter. A range can come from a day tapped in the week strip, from the
 * "last hours" button, or from a chain of dialogs: start date, start time, end date, end time. The
 * chain submits only after both end steps are confirmed. One listener on the shared queue,
 * registered in onStart, handles every response: it feeds the pager adapter, toggles the map
 * action and opens the video player. A driver chosen in FilterInfractionDriverActivity comes back
 * through onActivityResult and triggers a new request.
 */
package com.garvatro.fmobile.ui.activity.infractions

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityInfractionsBinding
import com.garvatro.fmobile.extension.formatTimestampForDateAndHour
import com.garvatro.fmobile.extension.formatTimestampForDateYear
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.toTimestamp
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelDriver
import com.garvatro.fmobile.model.ModelInfractionData
import com.garvatro.fmobile.model.ModelInfractionRankingData
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.model.ModelVideoFromPosition
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamDriveBehavior
import com.garvatro.fmobile.network.parameter.ParamDriveBehaviorRanking
import com.garvatro.fmobile.network.parameter.ParamVideoFromPosition
import com.garvatro.fmobile.network.request.RequestPOSTDriveBehavior
import com.garvatro.fmobile.network.request.RequestPOSTRankingDriveBehavior
import com.garvatro.fmobile.network.request.RequestPOSTVideoFromPosition
import com.garvatro.fmobile.network.response.ResponseDriveBehavior
import com.garvatro.fmobile.network.response.ResponseRankingDriveBehavior
import com.garvatro.fmobile.network.response.ResponseVideoFromPosition
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.activity.video.PlayerVideoActivity
import com.garvatro.fmobile.ui.component.Calendar
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.component.TimerDialog
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActions
import com.garvatro.fmobile.ui.tab.adapter.TabPagerAdapterInfractions
import com.garvatro.fmobile.util.CalendarSession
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

private const val TAG: String = "InfractionsActivity"

class InfractionsActivity : AppCompatActivity() {

    companion object {
        /**
         * Id whose stored counter is read and incremented each time this screen is opened with an
         * intent.
         */
        const val DEFAULT_FAVOURITE_ID = "29"
    }

    lateinit var binding: ActivityInfractionsBinding
    private lateinit var dialogCalendar: Dialog
    private lateinit var dialogTimePicker: Dialog
    private lateinit var calendarView: CalendarDialog
    private lateinit var timePickerView: TimerDialog
    private lateinit var timezone: String
    private lateinit var xButton: ImageView
    private lateinit var calendarWeek: Calendar
    private lateinit var calendarSelected: ImageView
    private lateinit var pageAdapter: TabPagerAdapterInfractions

    private var tracked: ModelTracked? = null
    /**
     * Last drive-behavior result; it decides whether the map action is visible and is sent as JSON
     * to InfractionsMapActivity.
     */
    private var infraction: ModelInfractionData? = null
    /**
     * Driver filter. When it is null, the data request sends id_motorista as null.
     */
    private var driver: ModelDriver? = null
    private var currentOffset = 0
    /**
     * Range actually sent in requests; it defaults to today's start and end.
     */
    private var dateStart = getTodayStartDate()
    private var dateEnd = getTodayEndDate()
    /**
     * Range chosen in the pickers. It is copied into dateStart and dateEnd only when both values
     * are non-empty (see validateDateParams).
     */
    private var startDateSelected = ""
    private var endDateSelected = ""
    /**
     * Both flags must be true for calendarChainFilter to submit. Each is set when the select
     * button of its end picker is pressed.
     */
    private var timePickerFinished = false
    private var datePickerFinished = false
    /**
     * Lets hideCalendar switch to the interval header only after a submission that came from the
     * calendar chain.
     */
    private var requestFromCalendar = false

    /**
     * Restored from CalendarSession when a value is saved, so the pickers reopen on the last
     * choice; otherwise it is today at 00:00 for the start and 23:59 for the end.
     */
    private var calendarStart = CalendarSession.getSavedCalendarStart() ?: getCalendarDefault(true)

    private var calendarEnd = CalendarSession.getSavedCalendarEnd() ?: getCalendarDefault(false)

    /**
     * -1 means the end time picker has no lower bound. verifyMinHour sets these when the start and
     * end fall on the same day.
     */
    private var minHourSelected = -1
    private var minMinuteSelected = -1

    /**
     * Holds a single "see on map" action; it is lazy because it needs the activity as context.
     */
    private val adapterViewAction by lazy {
        AdapterActions(
            context = this@InfractionsActivity,
            actions = listOf(
                ModelAction(
                    action = EnumAction.SEE_ON_MAP,
                    icon = R.drawable.ic_tab_map,
                    description = ContextCompat.getString(
                        this@InfractionsActivity,
                        R.string.verNoMapa
                    )
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfractionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()
        // Must run before setupIntent, because the response handlers call the lateinit
        // pageAdapter.
        setupTabBar()
        setupIntent()
        setupCalendar()
        setupCancelDateRange()
        setupToolbar()
        setupListAction()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Infrações")
    }

    override fun onStart() {
        super.onStart()
        // Registered on every onStart, so the listener is set again when the user returns from the
        // filter or map screens.
        setupListenerResponseRequest()
    }

    private fun setupListAction() {
        adapterViewAction.setOnCLickListener { action ->
            verifyActionSelected(action)
        }

        binding.infractionsActions.adapter = adapterViewAction
    }

    private fun verifyActionSelected(action: ModelAction) {
        when (action.action) {
            EnumAction.SEE_ON_MAP -> {
                // The map screen opens only after drive-behavior data with a drivers list has
                // arrived.
                if (infraction != null && infraction?.driversInfractions != null) {
                    Intent(this, InfractionsMapActivity::class.java).apply {
                        putExtra("infraction", Gson().toJson(infraction))
                        startActivity(this)
                    }
                }
            }
            else -> {}
        }
    }

    private fun setupTabBar() {
        pageAdapter = TabPagerAdapterInfractions(this)
        // The pager hands over a video link. The activity requests its URL, and the
        // VIDEO_FROM_POSITION response opens the player.
        pageAdapter.getVideoFromPosition { link ->
            showLoading(true)
            ParamVideoFromPosition(link).run {
                applicationQueueRequest?.addRequest(
                    RequestPOSTVideoFromPosition(this).request
                )
            }
        }

        binding.infractionsViewPager.apply {
            adapter = pageAdapter
            // Swiping is disabled, so pages change only through the TabLayout.
            isUserInputEnabled = false
            // With two pages, a limit of 2 keeps both pages created while the user switches tabs.
            offscreenPageLimit = 2
        }

        TabLayoutMediator(
            binding.infractionsTabLayout,
            binding.infractionsViewPager
        ) { tab, position ->
            tab.text = getString(
                when (position) {
                    // Position 0 is the chart tab; any other position is the table.
                    0 -> R.string.grafico
                    else -> R.string.tabela
                }
            )
            binding.infractionsViewPager.setCurrentItem(position, true)
        }.attach()

        binding.infractionsViewPager.setCurrentItem(0, true)
    }

    private fun setupToolbar() {
        binding.infractionsToolbar.apply {

            onIconLeftClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            onIconRightClickListener {
                Intent(this@InfractionsActivity, FilterInfractionDriverActivity::class.java).apply {
                    // A null driver is serialized as well, and the filter screen then decodes it
                    // back to null.
                    putExtra("driver", Gson().toJson(driver))
                    // KEY_DRIVER_FILTER must match the branch in onActivityResult.
                    this@InfractionsActivity.startActivityForResult(this, FilterInfractionDriverActivity.KEY_DRIVER_FILTER)
                }
            }
        }
    }

    /**
     * The X button returns to today's range. It resets the week strip (to selectedDay when one is
     * given), submits today's start and end, and shows the week strip again. onCreate calls it
     * without selectedDay.
     */
    private fun setupCancelDateRange(selectedDay: Int? = null) {
        xButton = binding.infractionsIntervalButtonCancel
        xButton.setOnClickListener {
            currentOffset = 0
            selectedDay?.let {
                calendarWeek.resetToCurrentDay(it)
            }
            if (selectedDay == null) calendarWeek.resetToCurrentDay()
            startDateSelected = getTodayStartDate()
            endDateSelected = getTodayEndDate()
            dateStart = startDateSelected
            dateEnd = endDateSelected
            validateDateParams()
            hideCalendar(false)
        }
    }

    private fun setupIntent() {
        if (intent != null) {
            // Increments this screen's favourite counter each time the screen is opened with an
            // intent.
            FavoriteFunctionalitiesStorage(this@InfractionsActivity).run {
                saveDefaultFavoriteId(
                    DEFAULT_FAVOURITE_ID,
                    getDefaultFavoriteId(DEFAULT_FAVOURITE_ID) + 1
                )
            }

            // Without a "tracked" extra, no views are filled and nothing is requested.
            if (intent.hasExtra("tracked")) {
                val trackedData = intent.getStringExtra("tracked")
                tracked = Gson().fromJson(trackedData, object : TypeToken<ModelTracked>() {}.type)
                setupViews()
                submittingReportRequest()
            }
        }
    }

    private fun setupViews() {
        tracked?.let { model ->
            binding.infractionsTrackedDescription.text = model.getDescription(this)
            binding.infractionsClientDescriptionLabel.text = model.descriptionClient
        }
    }

    private fun submittingReportRequest() {
        // Drops the requests still pending in the queue before queuing the pair for the new range.
        applicationQueueRequest?.cancelRequestImmediately()
        applicationQueueRequest?.setCancelRequests()
        // The timezone is read again on every submission, because both request builders use the
        // lateinit timezone field.
        setupTimezone()
        // The loader is hidden after the drive-behavior data has been set, on a drive-behavior
        // failure, or on another response type. The ranking response alone does not hide it.
        this@InfractionsActivity.showLoading(true)
        executeRequestInfractionsData()
        executeRequestInfractionsRanking()
    }

    private fun executeRequestInfractionsData() {
        // Both requests are skipped when tracked is null.
        tracked?.let { model ->
            val requestBody = ParamDriveBehavior(
                id_ativo = model.id,
                timezone = timezone,
                dt_inicial = dateStart,
                dt_final = dateEnd,
                id_motorista = driver?.idDriver
            )
            applicationQueueRequest?.addRequest(
                RequestPOSTDriveBehavior(requestBody).request
            )
        }
    }

    private fun executeRequestInfractionsRanking() {
        tracked?.let { model ->
            if (::pageAdapter.isInitialized) {
                pageAdapter.showLoadingRankings()
            }

            // The ranking request ignores the driver filter; only the data request sends
            // id_motorista.
            val requestBody = ParamDriveBehaviorRanking(
                id_ativo = model.id,
                timezone = timezone,
                dt_inicial = dateStart,
                dt_final = dateEnd,
            )

            applicationQueueRequest?.addRequest(RequestPOSTRankingDriveBehavior(requestBody).request)
        }
    }

    private fun showLoading(show: Boolean) {
        // Posted to the main dispatcher, so it can be called from the response listener.
        lifecycleScope.launch(Dispatchers.Main) {
            if (show) {
                binding.infractionsLoading.visibility = View.VISIBLE
            } else {
                binding.infractionsLoading.visibility = View.GONE
            }
        }
    }

    private fun setupCalendar() {
        calendarWeek = binding.infractionsCalendarWeek
        calendarSelected = binding.infractionsIntervalButtonCancel2

        // The strip's calendar icon and the interval header's calendar icon both start the chain
        // with the start-date picker.
        calendarWeek.setOnClickAddListenerCalendar {
            openDatePicker(true)
        }

        calendarSelected.setOnClickListener {
            currentOffset = 0
            openDatePicker(true)
        }

        // Tapping a day submits that day's range and disables the strip. The response listener
        // enables it again after the next response.
        calendarWeek.setOnClickAddListenerDays { day ->
            currentOffset = 0
            getReportFromWeek(day)
            calendarWeek.setCalendarEnabled(false)
        }
    }

    private fun getReportFromWeek(day: Int) {
        // getDayOfWeekDate returns the day's start (true) and end (false) as request strings.
        startDateSelected = getDayOfWeekDate(day, true)
        endDateSelected = getDayOfWeekDate(day, false)
        dateStart = startDateSelected
        dateEnd = endDateSelected

        validateDateParams()
    }

    /**
     * Submits and returns true only when both picker values are non-empty. Otherwise it shows the
     * range error and returns false, and dateStart and dateEnd keep their values.
     */
    private fun validateDateParams(): Boolean {
        return if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            dateStart = startDateSelected
            dateEnd = endDateSelected
            submittingReportRequest()
            true
        } else {
            showDateRangeErrorMessage()
            false
        }
    }

    private fun setupTimezone() {
        val timezoneStorage = TimezoneStorage(this@InfractionsActivity)
        // Uses the saved timezone when there is one, and otherwise the device's default zone id.
        if (timezoneStorage.isSavedTimezone()) this@InfractionsActivity.timezone =
            timezoneStorage.getTimezone().timezone
        else timezone = TimeZone.getDefault().id
    }

    private fun showDateRangeErrorMessage() {
        val message = getString(R.string.messageDataInicialEDataFinalObrigatoria)
        showMessage(message, EnumAlertType.ERROR)
    }

    /**
     * A new calendar dialog is built on each call and given its three listeners; initialDate
     * chooses start mode or end mode.
     */
    private fun openDatePicker(initialDate: Boolean) {
        setupCalendarView(initialDate)
        setupCalendarSelectedDate(initialDate)
        setupCalendarButtonSelect(initialDate)
        setupCalendarLastHours()
    }

    private fun setupCalendarView(initialDate: Boolean) {
        calendarView = CalendarDialog(this@InfractionsActivity)
        dialogCalendar = Dialog(this@InfractionsActivity)

        if (initialDate) {
            // Start mode opens on the saved or default start.
            calendarView.setInitialDate(date = calendarStart.timeInMillis)
        } else {
            // End mode limits choices to 14 days after the start. For a start at day D, maxDate is
            // D plus 14 × 86,400,000 = 1,209,600,000 ms and minDate is D; the dialog opens on now,
            // which getCurrentTimestamp gives scaled by 1000 to milliseconds.
            val storageInitialDate = calendarStart.timeInMillis
            val timestamp = getCurrentTimestamp() * 1000

            calendarView.setFinalDate(
                maxDate = storageInitialDate + (86_400_000 * 14),
                minDate = storageInitialDate,
                dateCurrent = timestamp,
                date = timestamp
            )
        }

        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        dialogCalendar.show()
    }

    private fun setupCalendarSelectedDate(initialDate: Boolean) {
        // Each tapped day is written into the calendar at once; the select button is not needed
        // for the value to change.
        calendarView.setOnClickAddListenerCalendarDialog { year, month, dayOfMonth ->
            formatValueDatePicker(
                year = year,
                monthOfYear = month,
                dayOfMonth = dayOfMonth,
                start = initialDate
            )
        }
    }

    private fun formatValueDatePicker(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        start: Boolean
    ) {
        // Only the year, month and day change, so the hour and minute from earlier picks or
        // defaults stay. Every pick is also saved to CalendarSession.
        if (start) {
            calendarStart.set(java.util.Calendar.YEAR, year)
            calendarStart.set(java.util.Calendar.MONTH, monthOfYear)
            calendarStart.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd.set(java.util.Calendar.YEAR, year)
            calendarEnd.set(java.util.Calendar.MONTH, monthOfYear)
            calendarEnd.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }

        verifyMinHour()
    }

    /**
     * Records the start hour and minute as the end picker's minimum only when both calendars fall
     * on the same year, month and day. Otherwise the recorded values are cleared.
     */
    private fun verifyMinHour() {
        val startYear = calendarStart.get(java.util.Calendar.YEAR)
        val startMonth = calendarStart.get(java.util.Calendar.MONTH)
        val startDay = calendarStart.get(java.util.Calendar.DAY_OF_MONTH)
        val startHour = calendarStart.get(java.util.Calendar.HOUR_OF_DAY)
        val startMinute = calendarStart.get(java.util.Calendar.MINUTE)

        val endYear = calendarEnd.get(java.util.Calendar.YEAR)
        val endMonth = calendarEnd.get(java.util.Calendar.MONTH)
        val endDay = calendarEnd.get(java.util.Calendar.DAY_OF_MONTH)

        // For example, a start of 10 Mar 14:30 with an end on 10 Mar gives a minimum of 14:30,
        // while an end on 11 Mar resets both values to -1.
        if (endYear == startYear && endMonth == startMonth && endDay == startDay) {
            minHourSelected = startHour
            minMinuteSelected = startMinute
        } else {
            minHourSelected = -1
            minMinuteSelected = -1
        }
    }

    private fun setupCalendarButtonSelect(initialDate: Boolean) {
        // Select on the start date opens the start time picker. Select on the end date opens the
        // end time picker, marks the date step as done and tries to submit; that submission still
        // waits for the end time.
        calendarView.setOnClickAddListernerButtonSelect {
            if (initialDate) setupTimePicker(start = true)
            else {
                setupTimePicker(start = false)
                datePickerFinished = true
                calendarChainFilter()
            }
            dialogCalendar.dismiss()
        }
    }

    private fun calendarChainFilter() {
        // Called after both end-picker confirmations, but only the end-time confirmation finds
        // both flags set. The flags are reset before validation, so the next chain starts fresh.
        if (datePickerFinished && timePickerFinished) {
            datePickerFinished = false
            timePickerFinished = false

            val successfulValidation = validateDateParams()
            if (successfulValidation) {
                requestFromCalendar = true
                // Switches the header to the interval layout only after a successful submission
                // from the calendar.
                hideCalendar(true)
            }
        }
    }

    /**
     * hide=true shows the interval header only when requestFromCalendar is set; hide=false always
     * returns to the week strip. The title is refreshed in both cases.
     */
    private fun hideCalendar(hide: Boolean) {
        setTitleDateRange()
        runOnUiThread {
            if (hide && requestFromCalendar) {
                binding.infractionsIntervalLayout.visibility = View.VISIBLE
                binding.infractionsCalendarWeek.visibility = View.GONE
                requestFromCalendar = false
            }

            if (!hide) {
                binding.infractionsCalendarWeek.visibility = View.VISIBLE
                binding.infractionsIntervalLayout.visibility = View.GONE
            }
        }
    }

    private fun setTitleDateRange() {
        val timestampStartDate = dateStart.toTimestamp()
        val timestampEndDate = dateEnd.toTimestamp()

        val startFormatDate = timestampStartDate?.formatTimestampForDateYear()
        val endFormatDate = timestampEndDate?.formatTimestampForDateYear()

        val startFormatDateHour = timestampStartDate?.formatTimestampForDateAndHour()
        val endFormatDateHour = timestampEndDate?.formatTimestampForDateAndHour()

        // When both ends format to the same year date, each end shows only its date and hour.
        // Otherwise each end also gets its year date appended after a comma.
        binding.infractionsIntervalStart.text =
            if (startFormatDate == endFormatDate) {
                startFormatDateHour
            } else {
                "$startFormatDateHour, $startFormatDate"
            }

        binding.infractionsIntervalEnd.text =
            if (startFormatDate == endFormatDate) {
                endFormatDateHour
            } else {
                "$endFormatDateHour, $endFormatDate"
            }
    }

    private fun setupTimePicker(start: Boolean) {
        // The end picker's opening time is clamped to the start time when both fall on the same
        // day.
        val actualCalendar = if (start) calendarStart else calendarEnd
        val rawHourOfDay = actualCalendar.get(java.util.Calendar.HOUR_OF_DAY)
        val rawMinute = actualCalendar.get(java.util.Calendar.MINUTE)

        // For example, a start of 14:30 with an end currently at 09:10 on the same day raises the
        // hour to 14.
        val hourOfDay = if (!start && minHourSelected >= 0 && rawHourOfDay < minHourSelected) {
            minHourSelected
        } else {
            rawHourOfDay
        }

        // The minute floor applies only when the clamped end hour equals the start hour. Example:
        // start 14:30 and end 14:05 opens at 14:30, while end 16:05 keeps 05.
        val minuteDay = if (!start
            && minMinuteSelected >= 0
            && hourOfDay == minHourSelected
            && rawMinute < minMinuteSelected) {
            minMinuteSelected
        } else {
            rawMinute
        }

        // setEndTime then replaces an end hour or minute of 0 with 23 or 59.
        val (formatPayloadHour, formatPayloadMinute) = setEndTime(
            start = start,
            hourOfDay = hourOfDay,
            minuteDay = minuteDay
        )

        // Calendar dates compared as date-only strings and passed to the dialog as isSameDay.
        val isSameDate = getDateParamFromCalendarOnlyDate(calendarStart) == getDateParamFromCalendarOnlyDate(calendarEnd)

        timePickerView = TimerDialog(
            context = this@InfractionsActivity,
            start = start,
            startHour = formatPayloadHour,
            startMinute = formatPayloadMinute,
            is24Hour = true,
            isSameDay = isSameDate
        )

        setupTimePickerListener(start)

        // A minimum is set only for the end picker, and only when verifyMinHour found a start on
        // the same day.
        if (!start && (minHourSelected >= 0 || minMinuteSelected >= 0)) {
            timePickerView.setMin(hour = minHourSelected, minute = minMinuteSelected)
        }

        dialogTimePicker = Dialog(this@InfractionsActivity)
        dialogTimePicker.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogTimePicker.setContentView(timePickerView)
        dialogTimePicker.show()
    }

    /**
     * Start values pass through unchanged. For the end, any hour ≤ 0 becomes 23 and any minute ≤ 0
     * becomes 59, so 00:00 opens as 23:59 and 10:00 opens as 10:59.
     */
    private fun setEndTime(
        start: Boolean,
        hourOfDay: Int,
        minuteDay: Int
    ): Pair<Int, Int> {
        var formatPayloadHour = hourOfDay
        var formatPayloadMinute = minuteDay

        if (!start) {
            if (formatPayloadHour <= 0) formatPayloadHour = 23
            if (formatPayloadMinute <= 0) formatPayloadMinute = 59
        }

        return Pair(formatPayloadHour, formatPayloadMinute)
    }

    private fun setupTimePickerListener(start: Boolean) {
        // One listener applies each change as the user scrolls; the other confirms the choice and
        // moves the chain on.
        timPickerListener(start)
        timePickerSelectListener(start)
    }

    private fun timPickerListener(start: Boolean) {
        // Live changes update the calendar and the selected string immediately, before the select
        // button is pressed.
        timePickerView.setOnClickListener { hourOfDay, minuteDay ->
            formatValueTimePicker(
                start = start,
                hourOfDay = hourOfDay,
                minuteDay = minuteDay
            )
        }
    }

    private fun timePickerSelectListener(start: Boolean) {
        timePickerView.setOnClickListenerButtonSelect { hourOfDay, minuteDay ->
            currentOffset = 0
            formatValueTimePicker(
                start = start,
                hourOfDay = hourOfDay,
                minuteDay = minuteDay
            )

            // Confirming the start time opens the end-date picker; confirming the end time
            // completes the chain.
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
     * Mirrors formatValueDatePicker for the hour and minute, saves to CalendarSession and
     * recomputes the end minimum.
     */
    private fun formatValueTimePicker(start: Boolean, hourOfDay: Int, minuteDay: Int) {
        if (start) {
            calendarStart.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay)
            calendarStart.set(java.util.Calendar.MINUTE, minuteDay)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay)
            calendarEnd.set(java.util.Calendar.MINUTE, minuteDay)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }

        verifyMinHour()
    }

    private fun setupCalendarLastHours() {
        // The last-hours choice skips the time pickers. The range runs from
        // getStartDateLastHours(now, the dialog's value) to now, is submitted at once, and the
        // week strip is reset to today.
        calendarView.setOnClickAddListenerButtonLastHours {
            currentOffset = 0
            startDateSelected = getStartDateLastHours(getCurrentTimestamp() * 1000, it)
            endDateSelected = getEndDateLastHours(getCurrentTimestamp() * 1000)
            dateStart = startDateSelected
            dateEnd = endDateSelected

            validateDateParams()
            dialogCalendar.dismiss()
            calendarWeek.resetToCurrentDay()
            hideCalendar(false)
        }
    }

    /**
     * Returns today at 00:00 for the start or 23:59 for the end; seconds and milliseconds keep the
     * values of the current time.
     */
    private fun getCalendarDefault(start: Boolean = true): java.util.Calendar {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(java.util.Calendar.HOUR_OF_DAY, if (start) 0 else 23)
        calendar.set(java.util.Calendar.MINUTE, if (start) 0 else 59)
        return calendar
    }

    private fun onResponseRequestDriveBehavior(infractionData: ModelInfractionData) {
        // Stores the result for the map action, and the loader is hidden when the adapter calls
        // back after setting the data.
        infraction = infractionData
        checkViewOnMap()
        pageAdapter.setInfractionsData(infractionData) {
            showLoading(false)
        }
    }

    private fun checkViewOnMap() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The map action is shown only when drivers with infractions exist.
            if (infraction?.driversInfractions.isNullOrEmpty()) {
                binding.infractionsActionsLayout.visibility = View.GONE
            } else {
                binding.infractionsActionsLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onResponseVideoFromPosition(videoFromPosition: ModelVideoFromPosition?) {
        showLoading(false)
        // A result without a url shows an error instead of opening the player.
        if (videoFromPosition?.url != null) {
            Intent(this, PlayerVideoActivity::class.java).apply {
                putExtra("videoLink", Gson().toJson(videoFromPosition))
                startActivity(this)
            }
        } else {
            val message = getString(R.string.falha_ao_requisitar_video)
            showMessage(message, EnumAlertType.ERROR)
        }
    }

    private fun onResponseInfractionsRanking(infractionsRanking: ModelInfractionRankingData) {
        pageAdapter.setInfractionsRanking(infractionsRanking)
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {

                    RequestType.DRIVE_BEHAVIOR -> {
                        onResponseRequestDriveBehavior(
                            infractionData = ResponseDriveBehavior.infractionData(response.data)
                        )
                    }
                    RequestType.VIDEO_FROM_POSITION -> {
                        onResponseVideoFromPosition(
                            videoFromPosition = ResponseVideoFromPosition.getVideoFromPosition(
                                json = response.data
                            )
                        )
                    }
                    RequestType.RANKING_DRIVE_BEHAVIOR -> {
                        onResponseInfractionsRanking(
                            infractionsRanking = ResponseRankingDriveBehavior.rankingDriveBehavior(
                                json = response.data
                            )
                        )
                    }

                    else -> showLoading(false)
                }
            } else {
                // Each failure message is shown with the alert type stored under it in the
                // returned map.
                val messages = response.toResponseFailure(this)
                messages.forEach { message ->
                    messages[message.key]?.let { showMessage(message.key, it) }
                }

                // A drive-behavior failure lets the pager show its empty state. A ranking failure
                // tagged canceled or unknown error keeps the ranking loading state, and any other
                // ranking failure shows the empty rankings state.
                when (response.requestType) {
                    RequestType.DRIVE_BEHAVIOR -> {
                        pageAdapter.checkEmptyChat()
                        showLoading(false)
                    }
                    RequestType.RANKING_DRIVE_BEHAVIOR -> {
                        // Tags are compared against the lowercased names of the TagResponse
                        // values.
                        if (response.tag == TagResponse.CANCELED.toString()
                                .lowercase(Locale.getDefault())
                            || response.tag == TagResponse.UNKNOWN_ERROR.toString()
                                .lowercase(Locale.getDefault())
                        ) {
                            pageAdapter.showLoadingRankings()
                        } else {
                            pageAdapter.checkEmptyRankings()
                        }
                    }
                    else -> showLoading(false)
                }
            }

            /* Re-enables the week calendar after each response */
            calendarWeek.setCalendarEnabled(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK, a "driver" extra replaces the filter and a "driverless" extra clears it.
        // The report is requested again even when the filter screen closes without a result.
        when (requestCode) {
            FilterInfractionDriverActivity.KEY_DRIVER_FILTER -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        data.getStringExtra("driver")?.let {
                            driver = Gson().fromJson(it, object : TypeToken<ModelDriver>() {}.type)
                        }
                    }

                    if (data?.getStringExtra("driverless") != null) {
                        driver = null
                    }
                }

                Log.i("InfractionsActivity", "onActivityResult: $driver")
                submittingReportRequest()
            }
            else -> {}
        }
    }
}
