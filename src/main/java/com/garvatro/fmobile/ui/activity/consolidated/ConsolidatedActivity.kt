/*
 * Shows a consolidated report for one tracked item over a chosen time range and keeps that range
 * in step with several pickers. Each way of choosing a range ends in setupRequestConsolidated: a
 * day on the week strip, the chained start/end date-and-time dialogs, the last-hours buttons, the
 * X reset, the FilterDateActivity result or the launch intent. That method calls
 * cancelRequestImmediately on the application request queue and then enqueues a consolidated
 * request with the tracked id, the range and a timezone. The response comes back through the
 * listener registered in onStart and replaces the list that the adapter renders. The pickers write
 * shared state: startDateSelected/endDateSelected, dateStart/dateEnd and the two
 * java.util.Calendar fields, which are also saved to CalendarSession.
 */
package com.garvatro.fmobile.ui.activity.consolidated

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityConsolidatedBinding
import com.garvatro.fmobile.extension.formatTimestampForDateAndHour
import com.garvatro.fmobile.extension.formatTimestampForDateYear
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.toTimestamp
import com.garvatro.fmobile.model.ModelConsolidated
import com.garvatro.fmobile.model.ModelItemConsolidated
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.getApplicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamConsolidated
import com.garvatro.fmobile.network.request.RequestGETConsolidated
import com.garvatro.fmobile.network.response.ResponseConsolidated
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.activity.date.FilterDateActivity
import com.garvatro.fmobile.ui.component.Calendar
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.component.TimerDialog
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterConsolidated
import com.garvatro.fmobile.util.CalendarSession
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendarOnlyDate
import com.garvatro.fmobile.util.getDayFromDate
import com.garvatro.fmobile.util.getDayOfWeekDate
import com.garvatro.fmobile.util.getEndDateLastHours
import com.garvatro.fmobile.util.getStartDateLastHours
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.appcompat.app.AppCompatActivity
import java.util.TimeZone

class ConsolidatedActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code passed to startActivityForResult in openSelectDate; onActivityResult acts
         * only when the result carries this same code and RESULT_OK.
         */
        const val KEY_REQUEST_CODE_FILTER_DATE = 1234
        /**
         * Intent extra keys read in setupIntent; the preset range is used only when both extras
         * are present.
         */
        const val KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_START =
            "resumeDayToReportLastHours_dateStart"
        const val KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_END =
            "resumeDayToReportLastHours_dateEnd"
    }

    private lateinit var binding: ActivityConsolidatedBinding
    /**
     * Backing list handed to the adapter by reference; onResponseConsolidated mutates it in place
     * so the adapter sees new rows without being rebuilt.
     */
    private val consolidated = ArrayList<ModelItemConsolidated>()
    /**
     * Parsed from the "tracked" intent extra; while it is null, setupRequestConsolidated enqueues
     * nothing.
     */
    private var tracked: ModelTracked? = null
    /**
     * Tag sent to FilterDateActivity and replaced by the tag it returns; changeTitleToolbar maps
     * it to a toolbar title.
     */
    private var currentTagSelected = "today"
    private val adapter by lazy { AdapterConsolidated(this, consolidated) }
    private lateinit var skeleton: Skeleton
    private lateinit var timezone: String

    // Calendar
    private lateinit var calendarWeek: Calendar
    private lateinit var calendarSelected: ImageView
    private lateinit var calendarView: CalendarDialog
    private lateinit var timePickerView: TimerDialog
    private lateinit var xButton: ImageView
    private lateinit var dialogCalendar: Dialog
    private lateinit var dialogTimePicker: Dialog
    /**
     * Raw selections written by the pickers; validateParams copies them into dateStart/dateEnd
     * only when both are non-empty.
     */
    private var startDateSelected: String = ""
    private var endDateSelected: String = ""
    /**
     * Restored from CalendarSession when a value was saved, so a new instance reopens the dialogs
     * at the last picked start; otherwise today at 00:00.
     */
    private var calendarStart: java.util.Calendar =
        CalendarSession.getSavedCalendarStart() ?: getCalendarDefault(true)
    private var calendarEnd: java.util.Calendar =
        CalendarSession.getSavedCalendarEnd() ?: getCalendarDefault(false)
    /**
     * Lower bound for the end time picker, set by verifyMinHour; -1 means no minimum.
     */
    private var minHourSelected = -1
    private var minMinuteSelected = -1
    /**
     * Both flags must be true before calendarChainFilter submits: the first is set when the end
     * date is confirmed and the second when the end time is confirmed.
     */
    private var datePickerFinished = false
    private var timePickerFinished = false
    /**
     * Set only after a chain submits successfully, so hideCalendar(true) swaps in the interval
     * layout for calendar-driven ranges alone.
     */
    private var requestFromCalendar = false
    private var dateStart = getTodayStartDate()
    private var dateEnd = getTodayEndDate()
    private lateinit var startDateCalendar: String
    private lateinit var endDateCalendar: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsolidatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        // setupCalendar must run before setupIntent, because setupIntent may call
        // calendarWeek.updateDayViewFromResumeDay.
        setupCalendar()
        setupIntent()
        setupRecyclerView()
        setupToolbar()
        // Runs after setupIntent, which is where tracked gets assigned.
        setupDescription()
        // Installs the X listener with no selected day; tapping a week day later installs a new
        // listener that captures that day.
        setupCancelDateRange()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Consolidado")
    }

    private fun setupToolbar() {
        // The left icon goes back; the right icon opens the FilterDateActivity preset picker.
        binding.consolidatedToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.consolidatedToolbar.onIconRightClickListener {
            openSelectDate()
        }
    }

    private fun setupDescription() {
        binding.positionHistoryTrackedDescription.text = tracked?.getDescription(this)
    }

    // Calendar methods
    private fun setupCalendar() {
        calendarWeek = binding.consolidatedCalendarWeek
        calendarSelected = binding.positionHistoryIntervalButtonCancel2

        // Both the strip's add button and the calendarSelected icon start the chain with the start
        // date picker.
        calendarWeek.setOnClickAddListenerCalendar {
            openDatePicker(true)
        }

        // A tapped day requests that day's range, re-arms the X button with the day, and disables
        // the strip until the response listener re-enables it.
        calendarWeek.setOnClickAddListenerDays { day ->
            getReportFromWeek(day)
            setupCancelDateRange(day)
            calendarWeek.setCalendarEnabled(false)
        }

        calendarSelected.setOnClickListener {
            openDatePicker(true)
        }
    }

    private fun setupCancelDateRange(selectedDay: Int? = null) {
        xButton = binding.positionHistoryIntervalButtonCancel

        // Resets both selections and the request range to today, re-requests, and shows the week
        // strip again in place of the interval layout.
        xButton.setOnClickListener {
            if (selectedDay != null) {
                calendarWeek.resetToCurrentDay(selectedDay)
            }
            startDateSelected = getTodayStartDate()
            endDateSelected = getTodayEndDate()
            dateStart = startDateSelected
            dateEnd = endDateSelected
            validateParams()
            hideCalendar(false)
        }
    }

    /**
     * The true/false flag gives the start and end of that weekday's range; validateParams then
     * copies the selections again and submits.
     */
    private fun getReportFromWeek(dayOfWeek: Int) {
        startDateSelected = getDayOfWeekDate(dayOfWeek, true)
        endDateSelected = getDayOfWeekDate(dayOfWeek, false)
        dateStart = getDayOfWeekDate(dayOfWeek, true)
        dateEnd = getDayOfWeekDate(dayOfWeek, false)
        validateParams()
    }

    private fun submittingReportRequest() {
        // Any in-flight request is cancelled before the skeleton is shown, so a late response for
        // an earlier range does not arrive first.
        val queue = getApplicationQueueRequest()
        queue?.cancelRequestImmediately()
        showSkeleton()
        setupRequestConsolidated(dateStart, dateEnd)
    }

    // Calendar//Hour selection
    private fun openDatePicker(initialDate: Boolean) {
        // first open date range
        setupCalendarView(initialDate)
        // then get the selected date
        setupCalendarSelectedDate(initialDate)
        // now, after select the date in calendar, user need to press button
        setupCalendarButtonSelect(initialDate)
        // and if user click in one of last hour buttons
        setupCalendarLastHours()
    }

    private fun setupCalendarLastHours() {
        // Builds a range from "hours" before now up to now; the timestamps are scaled by 1000
        // before being passed on. After submitting, it closes the dialog and returns the week
        // strip to today.
        calendarView.setOnClickAddListenerButtonLastHours { hours ->
            val currentTimestamp = getCurrentTimestamp()
            startDateSelected = getStartDateLastHours(currentTimestamp * 1000, hours)
            endDateSelected = getEndDateLastHours(getCurrentTimestamp() * 1000)
            dateStart = startDateSelected
            dateEnd = endDateSelected

            validateParams()
            Log.i("MADS", "setupCalendarLastHours: \nStart Date: $dateStart \nEnd: $dateEnd")

            dialogCalendar.dismiss()
            calendarWeek.resetToCurrentDay()
            hideCalendar(false)
        }
    }

    private fun setupCalendarButtonSelect(initialDate: Boolean) {
        // For the start date, confirming opens the start time picker. For the end date, it opens
        // the end time picker and marks the date step done; calendarChainFilter still returns
        // until the time is confirmed too.
        calendarView.setOnClickAddListernerButtonSelect {
            if (initialDate) {
                // configure start hour
                openTimePicker(true)
            } else {
                // while configure the final date(chain) configure the final hour too
                openTimePicker(false)
                datePickerFinished = true
                calendarChainFilter()
            }
            dialogCalendar.dismiss()
        }
    }

    private fun setupCalendarSelectedDate(initialDate: Boolean) {
        // Each date tap writes straight into calendarStart or calendarEnd, so the value is kept
        // even before Select is pressed.
        calendarView.setOnClickAddListenerCalendarDialog { year, month, day ->
            formatValueDatePicker(year, month, day, initialDate)
        }
    }

    private fun setupCalendarView(initialDate: Boolean) {
        // A new dialog and view are created on every open, so listeners from earlier opens are not
        // carried over.
        calendarView = CalendarDialog(this)
        dialogCalendar = Dialog(this)

        if (initialDate) {
            calendarView.setInitialDate(calendarStart.timeInMillis)
        } else {
            // 1000 * 60 * 60 * 24 * 14 = 1,209,600,000 ms, which still fits in an Int (max
            // 2,147,483,647).
            val fourteenDaysInMillis = 1000 * 60 * 60 * 24 * 14
            val startTime = calendarStart.timeInMillis
            val minDateInMillis = 1000 * getCurrentTimestamp()
            // The end date may range from the start instant up to 14 days after it; for example, a
            // start at midnight of day D allows ends up to midnight of day D+14. The dialog opens
            // on the current time.
            val maxDateInMillis = startTime + fourteenDaysInMillis

            calendarView.setFinalDate(
                maxDate = maxDateInMillis,
                minDate = startTime,
                dateCurrent = minDateInMillis,
                date = minDateInMillis
            )
        }

        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        dialogCalendar.show()
    }

    private fun openTimePicker(start: Boolean) {
        // The picker opens at the hour and minute already stored in the matching calendar.
        var hour: Int
        var minute: Int

        if (start) {
            hour = calendarStart.get(java.util.Calendar.HOUR_OF_DAY)
            minute = calendarStart.get(java.util.Calendar.MINUTE)
        } else {
            hour = calendarEnd.get(java.util.Calendar.HOUR_OF_DAY)
            minute = calendarEnd.get(java.util.Calendar.MINUTE)
        }
        // This keeps the hour before clamping. The minute minimum is compared against the clamped
        // hour, not this value.
        val selectedHour = hour

        // For a same-day range the end picker cannot open before the start: with a 14:30 start and
        // a stored 09:00 end it opens at 14:00.
        if (!start && minHourSelected >= 0 && hour < minHourSelected) {
            hour = minHourSelected
        }

        // The minute is raised only when the hour equals the minimum: 14:00 becomes 14:30, but
        // 15:10 stays because its hour is above 14.
        if (!start && minMinuteSelected >= 0 && hour == minHourSelected && minute < minMinuteSelected) {
            minute = minMinuteSelected
        }

        val dateStartDate = getDateParamFromCalendarOnlyDate(calendarStart)
        val dateEndDate = getDateParamFromCalendarOnlyDate(calendarEnd)

        // Compares the date-only strings of start and end, so isSameDay ignores the time of day.
        val areEqualDate = dateStartDate == dateEndDate
        Log.i("mads", "openTimePicker: \n$dateStartDate \n$dateEndDate \n$areEqualDate")

        timePickerView =
            TimerDialog(this, start, hour, minute, is24Hour = true, isSameDay = areEqualDate)

        // Scrolling the picker already updates the calendar, so the value held at Select time is
        // the one last shown.
        timePickerView.setOnClickListener { hourOfDay, minute ->
            formatValueTimePicker(start, hourOfDay, minute)
        }

        timePickerView.setOnClickListenerButtonSelect { hourOfDay, minute ->
            formatValueTimePicker(start, hourOfDay, minute)
            // Confirming the start time continues the chain to the end date picker; confirming the
            // end time is the last step before calendarChainFilter submits.
            if (start) {
                openDatePicker(false)
            } else {
                timePickerFinished = true
                calendarChainFilter()
            }
            dialogTimePicker.dismiss()
        }

        // Applied only when verifyMinHour found a same-day range; otherwise both values are -1 and
        // no minimum is set.
        if (!start && (minHourSelected >= 0 || minMinuteSelected >= 0)) {
            timePickerView.setMin(minHourSelected, minMinuteSelected)
        }

        dialogTimePicker = Dialog(this)
        dialogTimePicker.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogTimePicker.setContentView(timePickerView)
        dialogTimePicker.show()
    }

    private fun calendarChainFilter() {
        // Submits only after both end steps are done, then clears both flags so the next chain
        // starts from a clean state.
        if (!datePickerFinished || !timePickerFinished) return

        datePickerFinished = false
        timePickerFinished = false

        // When validation fails an error is shown and the week strip stays visible.
        if (validateParams()) {
            requestFromCalendar = true
            hideCalendar(true)
        }
    }

    private fun hideCalendar(hide: Boolean) {
        // The title is refreshed on both show and hide, from dateStart/dateEnd.
        setTitleDateRange()

        runOnUiThread {
            // The interval layout replaces the week strip only for a range that came from the
            // calendar chain, and the gate is cleared after one use.
            if (hide && requestFromCalendar) {
                binding.consolidatedIntervalLayout.visibility = View.VISIBLE
                binding.consolidatedCalendarWeek.visibility = View.GONE
                requestFromCalendar = false
            }
            if (!hide) {
                binding.consolidatedCalendarWeek.visibility = View.VISIBLE
                binding.consolidatedIntervalLayout.visibility = View.GONE
            }
        }
    }

    private fun setTitleDateRange() {
        val startTimestamp = dateStart.toTimestamp()
        val endTimestamp = dateEnd.toTimestamp()

        val startYear = startTimestamp?.formatTimestampForDateYear()
        val endYear = endTimestamp?.formatTimestampForDateYear()

        val startDate = startTimestamp?.formatTimestampForDateAndHour()
        val endDate = endTimestamp?.formatTimestampForDateAndHour()

        // The year is shown only when start and end fall in different years; both sides use the
        // same test, so they carry it together or not at all.
        val startBuilder = if (startYear != endYear) {
            "$startDate, $startYear"
        } else {
            startDate
        }

        val endBuilder = if (startYear != endYear) {
            "$endDate, $endYear"
        } else {
            endDate
        }

        binding.positionHistoryIntervalStart.text = startBuilder
        binding.positionHistoryIntervalEnd.text = endBuilder
    }

    /**
     * Returns the current moment with only the hour and minute moved, to 00:00 for a start or
     * 23:59 for an end; the seconds and milliseconds keep their current values.
     */
    private fun getCalendarDefault(start: Boolean = true): java.util.Calendar {
        val calendar = java.util.Calendar.getInstance()

        calendar.set(java.util.Calendar.HOUR_OF_DAY, if (start) 0 else 23)
        calendar.set(java.util.Calendar.MINUTE, if (start) 0 else 59)

        return calendar
    }

    /**
     * Only year, month and day change, so the hour and minute already chosen are kept.
     * java.util.Calendar.MONTH counts from 0, so the month passed in must too.
     */
    private fun formatValueDatePicker(year: Int, month: Int, day: Int, start: Boolean) {
        if (start) {
            calendarStart.set(java.util.Calendar.YEAR, year)
            calendarStart.set(java.util.Calendar.MONTH, month)
            calendarStart.set(java.util.Calendar.DAY_OF_MONTH, day)

            startDateSelected = getDateParamFromCalendar(calendarStart)
            // Saved so the field initializers of a later instance restore this value.
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd.set(java.util.Calendar.YEAR, year)
            calendarEnd.set(java.util.Calendar.MONTH, month)
            calendarEnd.set(java.util.Calendar.DAY_OF_MONTH, day)

            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }
        // Runs after every date or time change, so the end picker's minimum always reflects the
        // latest start.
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
     * This records the start hour and minute as the lower bound for the end time, but only for a
     * same-day range. When the days differ, both are reset to -1, meaning no minimum.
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

        // Example: a start at 14:30 and an end on the same day give a minimum of 14:30; moving the
        // end to the next day clears it to -1/-1.
        if (endYear == startYear && endMonth == startMonth && endDay == startDay) {
            minHourSelected = startHour
            minMinuteSelected = startMinute
        } else {
            minHourSelected = -1
            minMinuteSelected = -1
        }
    }

    private fun validateParams(): Boolean {
        // Both selections start empty, so a range is submitted only after some path has set both;
        // otherwise an error alert is shown and false is returned.
        return if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            dateStart = startDateSelected
            dateEnd = endDateSelected
            submittingReportRequest()
            true
        } else {
            showErrorDateFilter()
            false
        }
    }

    private fun showErrorDateFilter() {
        val message = getString(R.string.messageDataInicialEDataFinalObrigatoria)
        showMessage(message, EnumAlertType.ERROR)
    }

    // Header Select Data menu
    private fun openSelectDate() {
        val intent = Intent(this, FilterDateActivity::class.java)
        // Passes the current tag so the preset screen can mark it; the result returns a new tag
        // with the dates.
        intent.putExtra("tagCurrentDataSelected", currentTagSelected)
        startActivityForResult(intent, KEY_REQUEST_CODE_FILTER_DATE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is ignored unless the request code matches, the result is OK and all three
        // extras are present.
        if (requestCode == KEY_REQUEST_CODE_FILTER_DATE && resultCode == RESULT_OK) {
            val start = data?.getStringExtra("startDate")
            val end = data?.getStringExtra("endDate")
            val tag = data?.getStringExtra("tagCurrentDataSelected")
            if (start != null && end != null && tag != null) {
                currentTagSelected = tag
                // Only the request and toolbar title change here; dateStart, dateEnd and the week
                // strip keep their earlier values.
                showSkeleton()
                setupRequestConsolidated(start, end)
                changeTitleToolbar()
            }
        }
    }

    private fun changeTitleToolbar() {
        // A tag outside these five leaves the current title unchanged.
        when (currentTagSelected) {
            "today" -> {
                binding.consolidatedToolbar.setTitle(getString(R.string.hoje))
            }
            "yesterday" -> {
                binding.consolidatedToolbar.setTitle(getString(R.string.ontem))
            }
            "last7Days" -> {
                binding.consolidatedToolbar.setTitle(getString(R.string.ultimos7Dias))
            }
            "last15Days" -> {
                binding.consolidatedToolbar.setTitle(getString(R.string.ultimos15Dias))
            }
            "personalize" -> {
                binding.consolidatedToolbar.setTitle(getString(R.string.dataPersonalizada))
            }
        }
    }

    private fun setupRecyclerView() {
        binding.consolidatedRecyclerView.adapter = adapter
        // Six placeholder rows in the item_consolidated layout cover the list until the first
        // response arrives.
        skeleton =
            binding.consolidatedRecyclerView.applySkeleton(R.layout.item_consolidated, itemCount = 6)
        skeleton.setupDefault(this)
        showSkeleton()
    }

    private fun showSkeleton() {
        skeleton.showSkeleton()
        // Hides the empty-list view, so it never shows on top of the placeholders;
        // onResponseConsolidated shows it again only when the new list is empty.
        hideEmptyList()
    }

    private fun hideSkeleton() {
        skeleton.showOriginal()
    }

    private fun showEmptyList() {
        binding.consolidatedEmptyList.visibility = View.VISIBLE
    }

    private fun hideEmptyList() {
        binding.consolidatedEmptyList.visibility = View.GONE
    }

    // Timezone
    private fun setupTimezone() {
        // Read again on every request, so a timezone saved elsewhere takes effect on the next
        // load; without a saved one the device's default zone id is used.
        timezone = if (TimezoneStorage(this).isSavedTimezone()) {
            TimezoneStorage(this).getTimezone().timezone
        } else {
            TimeZone.getDefault().id
        }
    }

    // Intent
    private fun setupIntent() {
        val favoriteFunctionalitiesStorage = FavoriteFunctionalitiesStorage(this)
        // Usage counter for favorite id "6", raised and saved each time the screen opens with a
        // "tracked" extra.
        var counter = favoriteFunctionalitiesStorage.getDefaultFavoriteId("6")

        val intentReceived = this.intent
        if (intentReceived != null) {
            if (intentReceived.hasExtra("tracked")) {
                ++counter
                favoriteFunctionalitiesStorage.saveDefaultFavoriteId("6", counter)
                val data = intentReceived.getStringExtra("tracked")
                // The tracked item comes in as JSON and is parsed with Gson; it must be set before
                // the request below, which needs its id.
                tracked = Gson().fromJson(data, object : TypeToken<ModelTracked>() {}.type)
            }

            // With both preset extras the first request uses them and the week strip moves to
            // their day; otherwise today's range is requested.
            if (intentReceived.hasExtra(KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_START) &&
                intentReceived.hasExtra(KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_END)) {
                startDateCalendar = intent.getStringExtra(KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_START).toString()
                endDateCalendar = intent.getStringExtra(KEY_RESUME_DAY_TO_REPORT_LAST_HOUR_END).toString()
                Log.i("MADS", "setupIntent: \nstartDate: $startDateCalendar e endDate: $endDateCalendar")
                setupRequestConsolidated(startDateCalendar, endDateCalendar)
                getDayFromDate(startDateCalendar).also { calendarWeek.updateDayViewFromResumeDay(it) }
            } else {
                setupRequestConsolidated(getTodayStartDate(), getTodayEndDate())
            }
        }
    }

    private fun setupRequestConsolidated(startDate: String, endDate: String) {
        setupTimezone()
        getApplicationQueueRequest()?.cancelRequestImmediately()
        // A ParamConsolidated is built from the tracked id, the range and the timezone and added
        // to the shared queue.
        tracked?.let {
            ParamConsolidated(it.id, startDate, endDate, timezone).also { param ->
                val queue = getApplicationQueueRequest()
                queue?.addRequest(RequestGETConsolidated(param).request)
            }
        }
    }

    // Response
    private fun onResponseConsolidated(consolidated: ModelConsolidated) {
        // The list is replaced in place on the calling thread; runOnUiThread then posts the
        // adapter refresh if that thread is not the main one.
        this.consolidated.clear()
        this.consolidated.addAll(consolidated.consolidated)
        runOnUiThread {
            adapter.notifyDataSetChanged()
            hideSkeleton()
            // An empty result leaves the placeholders hidden and shows the empty-list view.
            if (consolidated.consolidated.size == 0) showEmptyList()
        }
    }

    // Request Listener
    override fun onStart() {
        super.onStart()
        // The listener is registered on each start, after onPause has called setCancelRequests on
        // the queue.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        // Successful responses are routed by request type and only CONSOLIDATED is handled.
        // Failures become a map from message to alert type, and each entry is shown.
        getApplicationQueueRequest()?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {
                    RequestType.CONSOLIDATED -> onResponseConsolidated(
                        ResponseConsolidated.consolidated(response.data)
                    )
                    else -> {}
                }
            } else {
                val messages = response.toResponseFailure(this)
                messages.keys.forEach { message ->
                    val alert = messages[message]
                    if (alert != null) showMessage(message, alert)
                }
            }
            // Runs for success and failure alike, so the week strip disabled by a day tap is
            // always re-enabled.
            calendarWeek.setCalendarEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Calls setCancelRequests on the shared queue when the activity leaves the foreground.
        getApplicationQueueRequest()?.setCancelRequests()
    }

}
