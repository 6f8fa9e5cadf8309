/*
 * Shows a tracked item's permanence-point timeline for a chosen date range and filter set, queuing
 * requests on the application request queue and showing the results in a recycler view, with a
 * skeleton placeholder while a request is loading. onCreate reads the tracked item from the
 * intent, builds the list and sends a first request for today. The response listener registered in
 * onStart fills the shared list, hides the skeleton and re-enables the week calendar. New ranges
 * come from a weekday tap, the "last hours" button, a chained start/end date and time picker, or
 * the filter screen's result, and each one ends in validateParams or submittingReportRequest.
 * onPause cancels queued requests and marks an in-flight request to be resent in onResume.
 */
package com.garvatro.fmobile.ui.activity.permanencepointreference

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityPermanencePointBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.formatTimestampForDateAndHour
import com.garvatro.fmobile.extension.formatTimestampForDateYear
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.toTimestamp
import com.garvatro.fmobile.model.ModelDriver
import com.garvatro.fmobile.model.ModelPermanencePoint
import com.garvatro.fmobile.model.ModelPermanencePointTimeline
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.getApplicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamPermanencePoint
import com.garvatro.fmobile.network.request.RequestGETPermanencePoint
import com.garvatro.fmobile.network.response.ResponseListPermanencePoint
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.PermanenceFenceStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.component.Calendar
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.ui.component.TimerDialog
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterPermanencePointTimeline
import com.garvatro.fmobile.util.CalendarSession
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendarOnlyDate
import com.garvatro.fmobile.util.getDayOfWeekDate
import com.garvatro.fmobile.util.getEndDateLastHours
import com.garvatro.fmobile.util.getStartDateLastHours
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TimeZone

/**
 * Every request is rebuilt from the mutable query fields below (dates, filters, offset), so a
 * caller must update them before executeRequestPermanencePoint runs.
 */
class PermanencePointActivity() : AppCompatActivity() {

    private lateinit var binding: ActivityPermanencePointBinding
    /**
     * Set only when the intent carries the "tracked" extra. The first request, setupDescription
     * and openDetailPermanence all read it, and reading an uninitialized lateinit property throws.
     */
    private lateinit var tracked: ModelTracked

    /**
     * Sent as-is as the minimum permanence time until the filter screen returns
     * "tempoMinimoPermanencia".
     */
    private var timeMinPermanence: String = "00:00:00"
    /**
     * Kept as a string for the request, but setupNewParamFence calls toInt on it, so the filter
     * result must be an integer string or a NumberFormatException is thrown.
     */
    private var toleranciaPontos: String = "100"
    /**
     * Null until the filter screen returns a value; a null here reaches the request as no
     * ignition, point or driver filter.
     */
    private var statusIgnition: String? = null
    private var pointSelected: ModelPointReference? = null
    private var driverSelected: ModelDriver? = null
    /**
     * Passed to the filter screen so it can show the current choice, and replaced by its
     * "paramDataCurrent" result.
     */
    private var paramCurrentSelected: String = "today"
    /**
     * The adapter holds this same instance, so each response clears and refills it in place
     * instead of assigning a new list.
     */
    private val listPermanencePoint: ArrayList<ModelPermanencePointTimeline> = arrayListOf()

    /**
     * True from queuing a request until any response arrives. onPause copies it into
     * resendOnResume so that a request cancelled by pausing is sent again in onResume.
     */
    private var startExecutionRequest: Boolean = false
    private var resendOnResume: Boolean = false

    /**
     * Set only after a completed, valid picker chain; hideCalendar(true) consumes it to switch to
     * the interval layout.
     */
    private var requestFromCalendar = false

    private lateinit var adapter: AdapterPermanencePointTimeline
    private lateinit var timezone: String
    private var skeleton: Skeleton? = null

    private lateinit var calendarWeek : Calendar
    private lateinit var xButton: ImageView
    private lateinit var calendarSelected: ImageView
    private lateinit var calendarView: CalendarDialog
    private lateinit var dialogCalendar: Dialog

    /**
     * The pending range from the pickers, weekday or cancel button. validateParams requires both
     * values to be non-empty before it copies them into dateStart/dateEnd.
     */
    private var startDateSelected = ""
    private var endDateSelected = ""

    /**
     * These initializers run at construction, before onCreate. The session's last picked values
     * win; otherwise the defaults are today 00:00 for the start and today 23:59 for the end.
     */
    private var calendarStart = CalendarSession.getSavedCalendarStart() ?: getCalendarDefault(true)
    private var calendarEnd = CalendarSession.getSavedCalendarEnd() ?: getCalendarDefault(false)

    /**
     * A value of -1 means there is no minimum. verifyMinHour sets both from the start time when
     * start and end share a day.
     */
    private var minHourSelected: Int = -1
    private var minMinuteSelected: Int = -1

    private lateinit var dialogTimePicker: Dialog
    private lateinit var timePickerView: TimerDialog
    /**
     * The end-date step and the end-time step each set one of these flags. calendarChainFilter
     * acts only once both are true, whichever finishes first.
     */
    private var timePickerFinished: Boolean = false
    private var datePickerFinished: Boolean = false

    /**
     * Sent as the paging offset with LIMIT_REQUEST_PERMANENCE, and reset to 0 whenever the range
     * or filter changes.
     */
    private var currentOffset: Int = 0

    /**
     * The range actually sent with each request; it starts as today's bounds.
     */
    private var dateStart: String = getTodayStartDate()
    private var dateEnd: String = getTodayEndDate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPermanencePointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        // setupParams must run before the request and setupDescription because both read tracked.
        // calendarWeek is initialized in setupCalendar here, before onStart registers the listener
        // that uses it.
        setupParams()
        setupToolbar()
        setupRecyclerview()
        // This first request uses today's range and the default filters.
        executeRequestPermanencePoint()
        // Resets the stored fence to 100 on each creation, which matches the default of
        // toleranciaPontos.
        setupStartParamFenceDefault()
        setupDescription()
        // Bound with no day first, so pressing cancel before any weekday tap leaves the week
        // strip's day unchanged.
        setupCancelDateRange()
        setupCalendar()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Lista de Permanência no Ponto")
        // The resend happens only when a pause interrupted a request that was still in flight.
        if (resendOnResume) {
            resendOnResume = false
            executeRequestPermanencePoint()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on each start, after onCreate has initialized the adapter and calendarWeek,
        // both of which the listener touches.
        setupListenerResponseRequest()
    }

    override fun onPause() {
        super.onPause()
        // The flag is captured before the queue is cancelled, because the cancelled request will
        // get no response that could clear it.
        resendOnResume = startExecutionRequest
        getApplicationQueueRequest()?.setCancelRequests()
    }

    private fun setupToolbar() {
        binding.permanencePointToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.permanencePointToolbar.onIconRightClickListener {
            openFilter()
        }
    }

    private fun setupParams() {
        val storage = FavoriteFunctionalitiesStorage(this@PermanencePointActivity)
        // A per-key counter, stored under key "12", that grows by one each time the screen opens
        // with a tracked extra.
        var idCurrentRouter = storage.getDefaultFavoriteId("12")

        if (intent != null) {
            if (intent.hasExtra("tracked")) {
                idCurrentRouter++
                storage.saveDefaultFavoriteId("12", idCurrentRouter)

                // Deserialized with a TypeToken from the JSON that the caller put in the extra.
                tracked = Gson().fromJson(intent.getStringExtra("tracked"),
                object : TypeToken<ModelTracked>() {}.type)
            }
        }
    }

    private fun setupRecyclerview() {
        // The adapter receives the shared list by reference. Because showLoading calls this method
        // again, every request creates a new adapter and skeleton over the same list.
        adapter = AdapterPermanencePointTimeline(context = this@PermanencePointActivity, listPermanencePoint)
        binding.permanencePointRecyclerview.adapter = adapter
        adapter.setOnClickListener {
            openDetailPermanence(it)
        }
        // Covers the list with five placeholder rows that use the item layout until hideLoading
        // restores the real views.
        skeleton = binding.permanencePointRecyclerview.applySkeleton(R.layout.item_permanence_point, 5)
        skeleton?.setupDefault(this@PermanencePointActivity)
        skeleton?.showSkeleton()
    }

    private fun setupStartParamFenceDefault() {
        PermanenceFenceStorage(this).saveParamFence(100)
    }

    private fun openDetailPermanence(permanencePoint: ModelPermanencePoint) {
        val intent = Intent(this, DetailPermanenceActivity::class.java)
        intent.putExtra("permanence_point", Gson().toJson(permanencePoint))
        intent.putExtra("tracked", Gson().toJson(tracked))
        startActivity(intent)
    }

    /**
     * Uses the adapter's count rather than the list size, and switches to the UI thread because it
     * is called from the response path.
     */
    private fun checkListIsNotEmpty() {
        runOnUiThread {
            if(adapter.itemCount == 0) {
                binding.permanencePointEmpty.visibility = View.VISIBLE
            } else {
                binding.permanencePointEmpty.visibility = View.GONE
            }
        }
    }

    private fun hideLoading() {
        if(skeleton != null) {
            runOnUiThread {
                // Swaps the skeleton placeholders back to the real recycler view rows.
                skeleton?.showOriginal()
            }
        }
    }

    private fun hideEmptyList() {
        runOnUiThread {
            binding.permanencePointEmpty.visibility = View.GONE
        }
    }

    /**
     * Hides the empty view and rebuilds the adapter and skeleton, so the loading state replaces
     * whatever was shown before.
     */
    fun showLoading() {
        hideEmptyList()
        setupRecyclerview()
    }

    private fun setupNewParamFence() {
        // Logs the previously stored value, then overwrites it with the current tolerance parsed
        // as an Int.
        Log.i("mads", "setupNewParamFence: ${PermanenceFenceStorage(this@PermanencePointActivity).getParamFence()}")
        PermanenceFenceStorage(this@PermanencePointActivity).saveParamFence(toleranciaPontos.toInt())
    }

    private fun openFilter() {
        val intent = Intent(this, FilterPermanencePointActivity::class.java)
        intent.putExtra("permanence_filter", paramCurrentSelected)
        // The result comes back through onActivityResult under KEY_CODE_PARAM_FILTER.
        startActivityForResult(intent, KEY_CODE_PARAM_FILTER)
    }

    /**
     * The saved timezone is preferred, otherwise the device default zone id is used. It is re-read
     * for every request, so a change in storage takes effect on the next one.
     */
    private fun setupTimezone() {
        timezone = if(TimezoneStorage(this).isSavedTimezone()) {
            TimezoneStorage(this)
                .getTimezone()
                .timezone
        } else {
            TimeZone.getDefault().id
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results marked OK are applied. Any extra that is missing keeps the previous field
        // value, so filter settings carry over between visits to the filter screen.
        if(requestCode == KEY_CODE_PARAM_FILTER && resultCode == RESULT_OK) {
            currentOffset = 0

            if (data != null) data.getStringExtra("paramDataCurrent")?.let { paramCurrentSelected = it }
            if (data != null) data.getStringExtra("startDate")?.let { dateStart = it }
            if (data != null) data.getStringExtra("endDate")?.let { dateEnd = it }
            if (data != null) data.getStringExtra("statusIgnicao")?.let { statusIgnition = it }
            if (data != null) data.getStringExtra("tempoMinimoPermanencia")?.let { timeMinPermanence = it }
            if (data != null) data.getStringExtra("toleranciaEntrePontos")?.let { toleranciaPontos = it }

            // The driver and point are deserialized only when present. If an extra is absent, the
            // earlier selection stays in place.
            if (data != null)
                data.getStringExtra("motoristaSelecionado")?.let {
                    driverSelected = Gson().fromJson(
                    it, object : TypeToken<ModelDriver>() {}.type
                )  }

            if (data != null)
                data.getStringExtra("pontoSelecionado")?.let { pointSelected = Gson().fromJson(
                    it, object : TypeToken<ModelPointReference>() {}.type
                )}

            // Cancels the queue, stores the tolerance, then sends the request with the updated
            // fields.
            submittingReportRequest()
        }
    }

    private fun executeRequestPermanencePoint() {
        setupTimezone()

        // The driver and point ids are null-safe lookups, so an unselected filter is sent as null.
        val param = ParamPermanencePoint(
            idRastreado = tracked.id,
            timezone = timezone,
            dataInicial = dateStart,
            dataFinal = dateEnd,
            tempoMininoPermanencia = timeMinPermanence,
            toleranciaEntrePontos = toleranciaPontos,
            ignicao = statusIgnition,
            idPontoReferencia = pointSelected?.id,
            idMotorista = driverSelected?.idDriver,
            limit = LIMIT_REQUEST_PERMANENCE,
            offset = currentOffset
        )

        // The flag is set before queuing so that a pause right after this call still triggers a
        // resend.
        startExecutionRequest = true
        getApplicationQueueRequest()?.addRequest(
            RequestGETPermanencePoint(params = param).getRequest()
        )

        // Runs after queuing, so the skeleton appears over a fresh adapter while the response is
        // pending.
        showLoading()
    }

    private fun onResponseRequestListenerPermanence(
        dataPermanence: List<ModelPermanencePointTimeline>
    ) {
        // Replaces the contents rather than appending, so each response becomes the whole visible
        // list.
        listPermanencePoint.clear()
        listPermanencePoint.addAll(dataPermanence)

        runOnUiThread {
            adapter.notifyDataSetChanged()
        }

        checkListIsNotEmpty()
    }

    /**
     * Handles every response from the shared queue. Only PERMANENCE_POINT_LIST successes update
     * the list, but every response, whether success or failure and of any type, clears the
     * in-flight flag, hides the skeleton and re-enables the week calendar.
     */
    private fun setupListenerResponseRequest() {
        getApplicationQueueRequest()?.setOnResponseListener {
            startExecutionRequest = false
            if(it.status) {
                when(it.requestType) {
                    RequestType.PERMANENCE_POINT_LIST -> {
                        onResponseRequestListenerPermanence(
                            ResponseListPermanencePoint.listPermanencePoint(it.data)
                        )
                    }
                    else -> {}
                }
            } else {
                // Each entry maps a message to an alert type; entries whose type is null are
                // skipped without a message.
                it.toResponseFailure(this).forEach { map ->
                    map.value?.let { description ->
                        showMessage(
                            message = map.key,
                            alertType = description,
                        )
                    }
                }
            }

            hideLoading()

            // Undoes the disabling done when a weekday is tapped, so a second tap is possible only
            // after some response has arrived.
            calendarWeek.setCalendarEnabled(true)
        }
    }

    private fun setupDescription() {
        binding.permanencePointTrackedDescription.text =  tracked.getDescription(this)
    }

    /**
     * Both the calendar add button and the interval icon open the start-date step of the picker
     * chain.
     */
    private fun setupCalendar() {
        calendarWeek = binding.permanencePointCalendarWeek
        calendarSelected = binding.permanencePointIntervalButtonCancel2

        calendarWeek.setOnClickAddListenerCalendar {
            openDatePicker(true)
        }
        calendarSelected.setOnClickListener {
            openDatePicker(true)
        }
        // The weekday listener sends the query first, then rebinds cancel to restore this day,
        // then locks the strip until the response listener unlocks it.
        calendarWeek.setOnClickAddListenerDays { i: Int ->
            getReportFromWeek(i)
            setupCancelDateRange(i)
            calendarWeek.setCalendarEnabled(false)
        }
    }

    /**
     * When selectedDay is given, cancel moves the strip back to that day. Cancel then sends
     * today's range and shows the week strip again.
     */
    private fun setupCancelDateRange(selectedDay: Int? = null) {
        xButton = binding.permanencePointIntervalButtonCancel
        xButton.setOnClickListener {
            currentOffset = 0
            if (selectedDay != null)
                calendarWeek.resetToCurrentDay(selectedDay)
            startDateSelected = getTodayStartDate()
            endDateSelected = getTodayEndDate()
            dateEnd = endDateSelected
            dateStart = startDateSelected
            validateParams()
            hideCalendar(false)
        }
    }

    /**
     * Passing true or false to getDayOfWeekDate gives the start or end bound of the tapped day.
     * validateParams then copies the selected values into dateStart/dateEnd again and sends.
     */
    private fun getReportFromWeek(day: Int) {
        startDateSelected = getDayOfWeekDate(day, true)
        endDateSelected = getDayOfWeekDate(day, false)
        dateStart = getDayOfWeekDate(day, true)
        dateEnd = getDayOfWeekDate(day, false)
        validateParams()
    }

    /**
     * Clears pending work before queuing, so only the newest parameters are in the queue.
     */
    private fun submittingReportRequest() {
        getApplicationQueueRequest()?.cancelRequestImmediately()

        setupNewParamFence()
        executeRequestPermanencePoint()
    }

    /**
     * Each call builds a new dialog and binds listeners for its step: the start step when
     * initialDate is true, the end step when it is false.
     */
    private fun openDatePicker(initialDate: Boolean) {
        setupCalendarView(initialDate)
        setupCalendarSelectedDate(initialDate)
        setupCalendarButtonSelect(initialDate)
        setupCalendarLastHours()
    }

    /**
     * The listener receives the number of hours to look back. getCurrentTimestamp is in seconds,
     * so it is multiplied by 1000 to get milliseconds. This path sends the request directly and
     * skips the time pickers.
     */
    private fun setupCalendarLastHours() {
        calendarView.setOnClickAddListenerButtonLastHours {
            currentOffset = 0
            startDateSelected = getStartDateLastHours(
                getCurrentTimestamp() * 1000L, it)
            endDateSelected = getEndDateLastHours(getCurrentTimestamp() * 1000L)
            dateEnd = endDateSelected
            dateStart = startDateSelected
            validateParams()
            Log.i("MADS", "setupCalendarLastHours: \nStart Date: $dateStart \nEnd: $dateEnd")
            dialogCalendar.dismiss()
            calendarWeek.resetToCurrentDay()
            hideCalendar(false)
        }
    }

    /**
     * Chain order: start date, then start time (whose select reopens this dialog for the end
     * date), then end date, which sets datePickerFinished and opens the end time.
     */
    private fun setupCalendarButtonSelect(initialDate: Boolean) {
        calendarView.setOnClickAddListernerButtonSelect {
            if(initialDate) {
                openTimePicker(true)
            } else {
                openTimePicker(false)
                datePickerFinished = true
                calendarChainFilter()
            }
            dialogCalendar.dismiss()
        }
    }

    private fun setupCalendarSelectedDate(initialDate: Boolean) {
        calendarView.setOnClickAddListenerCalendarDialog {
                year, month, dayOfMonth -> formatValueDatePicker(year, month, dayOfMonth, initialDate)
        }
    }

    /**
     * For the end step, the date is limited to between the start and start plus 14 days
     * (1,209,600,000 ms). For example, a start of day D at 08:00 allows an end up to day D+14 at
     * 08:00. The initial and displayed date is now.
     */
    private fun setupCalendarView(initialDate: Boolean) {
        calendarView = CalendarDialog(this)
        dialogCalendar = Dialog(this)
        if (initialDate) calendarView.setInitialDate(calendarStart.timeInMillis)
        else
        calendarStart?.apply {
            val start = timeInMillis
            val end = getCurrentTimestamp() * 1000
            calendarView.setFinalDate(
                maxDate = start + (14 * 24 * 60 * 60 * 1000),
                minDate = start,
                dateCurrent = end, date = end)
        }
        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        dialogCalendar.show()
    }

    private fun openTimePicker(start: Boolean) {
        // Reads the current hour and minute from whichever calendar is being edited.
        val hour = (if(start) calendarStart else calendarEnd).get(java.util.Calendar.HOUR_OF_DAY)
        val minute = (if(start) calendarStart else calendarEnd).get(java.util.Calendar.MINUTE)

        // For the end time, keep the picker from starting before the selected start time
        val lastMinHour =
            if(start || this.minHourSelected < 0 || hour >= this.minHourSelected)
                hour else this.minHourSelected

        // The minute is raised only when the hour equals the minimum hour. For example, with a
        // 14:30 minimum and an end of 14:10, the picker opens at 14:30; with an end of 09:10, the
        // hour rises to 14 and the minute to 30.
        val lastMinMinute =
            if(start || this.minMinuteSelected < 0 || lastMinHour != this.minHourSelected ||
                minute >= this.minMinuteSelected) minute else this.minMinuteSelected

        // Compares date-only strings to tell TimerDialog whether start and end fall on the same
        // day.
        val startString = getDateParamFromCalendarOnlyDate(calendarStart)
        val endString = getDateParamFromCalendarOnlyDate(calendarEnd)
        val isEqualStartEnd = startString == endString

        Log.i("mads", "openTimePicker: \n$startString \n$endString \n$isEqualStartEnd")
        timePickerView = TimerDialog(
            this, start, lastMinHour, lastMinMinute, true, isEqualStartEnd)
        // Live changes are written to the calendar as the user scrolls. Select writes them once
        // more, then moves the chain forward.
        timePickerView.setOnClickListener { hour, minute -> formatValueTimePicker(
            start, hour, minute) }
        timePickerView.setOnClickListenerButtonSelect {
            hour, minute ->
            formatValueTimePicker(start, hour, minute)
            if(start) {
                openDatePicker(false)
            } else {
                timePickerFinished = true
                calendarChainFilter()
            }
            dialogTimePicker.dismiss()
        }

        // A lower bound is applied only to the end picker, and only when verifyMinHour recorded
        // one.
        if(!start && (minHourSelected >= 0 || minMinuteSelected >= 0)) {
            timePickerView.setMin(minHourSelected, minMinuteSelected)
        }

        dialogTimePicker = Dialog(this)
        dialogTimePicker.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogTimePicker.setContentView(timePickerView)
        dialogTimePicker.show()
    }

    private fun calendarChainFilter() {
        // The flags are reset before validation, so after a failed validation the whole chain must
        // be repeated.
        if(datePickerFinished && timePickerFinished) {
            datePickerFinished = false
            timePickerFinished = false

            // validateParams sends the request itself; only after it succeeds does the interval
            // layout replace the week strip.
            if(validateParams()) {
                requestFromCalendar = true
                hideCalendar(true)
            }
        }
    }

    /**
     * The title is refreshed in both cases. hide=true changes the layout only when
     * requestFromCalendar was set, while hide=false always shows the week strip.
     */
    private fun hideCalendar(hide: Boolean) {
        setTitleDateRange()
        runOnUiThread {
            if(hide && requestFromCalendar) {
                binding.permanencePointIntervalLayout.visibility = View.VISIBLE
                binding.permanencePointCalendarWeek.visibility = View.GONE
                requestFromCalendar = false
            }

            if(!hide) {
                binding.permanencePointCalendarWeek.visibility = View.VISIBLE
                binding.permanencePointIntervalLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The year is omitted when both ends share it, and appended to each end when it differs. The
     * local values shadow the fields of the same name.
     */
    private fun setTitleDateRange() {
        val start = dateStart.toTimestamp()
        val end = dateEnd.toTimestamp()
        val dateStartYear = start?.formatTimestampForDateYear()
        val dateEndYear = end?.formatTimestampForDateYear()
        val dateStart = start?.formatTimestampForDateAndHour()
        val dateEnd = end?.formatTimestampForDateAndHour()
        binding.permanencePointIntervalStart.text =
            if(dateStartYear == dateEndYear) dateStart else "$dateStart, $dateStartYear"
        binding.permanencePointIntervalEnd.text =
            if(dateStartYear == dateEndYear) dateEnd else "$dateEnd, $dateEndYear"
    }

    /**
     * Returns today at 00:00 or 23:59; seconds and milliseconds keep their values from now.
     */
    private fun getCalendarDefault(start: Boolean = true): java.util.Calendar {
        return java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, if(start) 0 else 23)
            set(java.util.Calendar.MINUTE, if(start) 0 else 59)
        }
    }

    /**
     * Month is zero-based, as Calendar.MONTH expects. Saving to CalendarSession lets the next
     * screen start from this choice, and verifyMinHour then updates the end time's minimum.
     */
    private fun formatValueDatePicker(year: Int, month: Int, dayOfMonth: Int, start: Boolean) {
        if(start) {
            calendarStart.set(java.util.Calendar.YEAR, year)
            calendarStart.set(java.util.Calendar.MONTH, month)
            calendarStart.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            calendarEnd?.set(java.util.Calendar.YEAR, year)
            calendarEnd?.set(java.util.Calendar.MONTH, month)
            calendarEnd?.set(java.util.Calendar.DATE, dayOfMonth)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }
        verifyMinHour()
    }

    private fun formatValueTimePicker(start: Boolean, hour: Int, minute: Int) {
        if(start) {
            calendarStart.set(java.util.Calendar.HOUR_OF_DAY, hour)
            calendarStart.set(java.util.Calendar.MINUTE, minute)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            CalendarSession.saveCalendarStart(calendarStart)
        } else {
            // Only the hour and minute change, so the date chosen in the earlier date step stays
            // intact.
            calendarEnd.set(java.util.Calendar.HOUR_OF_DAY, hour)
            calendarEnd.set(java.util.Calendar.MINUTE, minute)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            CalendarSession.saveCalendarEnd(calendarEnd)
        }
        verifyMinHour()
    }

    /**
     * This records the start hour and minute as the end picker's minimum when start and end fall
     * on the same year, month and day. If the dates differ, the minimum is cleared.
     */
    private fun verifyMinHour() {
        // Only the start supplies hour and minute; the comparison below uses the first three
        // elements of each array.
        val startDate = calendarStart.run { arrayOf(
            get(java.util.Calendar.YEAR), get(java.util.Calendar.MONTH),
            get(java.util.Calendar.DATE), get(java.util.Calendar.HOUR_OF_DAY), get(java.util.Calendar.MINUTE)
        ) }
        val endDate = calendarEnd.run { arrayOf(
            get(java.util.Calendar.YEAR), get(java.util.Calendar.MONTH), get(java.util.Calendar.DATE)
        ) }
        if( endDate[0] == startDate[0] && endDate[1] == startDate[1] && endDate[2] == startDate[2]) {
            minHourSelected = startDate[3]
            minMinuteSelected = startDate[4]
        } else {
            minHourSelected = -1
            minMinuteSelected = -1
        }
    }

    /**
     * Returns true only when both pending values exist, after copying them into the sent range and
     * submitting. Otherwise it shows the required-dates error.
     */
    private fun validateParams(): Boolean {
        if(startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            dateStart = startDateSelected
            dateEnd = endDateSelected
            submittingReportRequest()
            return true
        } else
            showErrorDateFilter()
        return false
    }

    private fun showErrorDateFilter() {
        getString(R.string.messageDataInicialEDataFinalObrigatoria)
            .let { showMessage(it, EnumAlertType.ERROR) }
    }

    companion object {
        const val PARAM_PERMANENCE = "permanence_point"
        const val PARAM_PERMANENCE_FILTER = "permanence_filter"
        /**
         * Request code matched in onActivityResult to recognize the filter screen's result.
         */
        const val KEY_CODE_PARAM_FILTER = 7711
        /**
         * Page size sent as the request limit together with currentOffset.
         */
        const val LIMIT_REQUEST_PERMANENCE = 300
    }
}
