/*
 * Runs a filter screen for position history where the user picks a date interval and display
 * options, then returns the chosen interval to the caller as an activity result. A tag from the
 * launching intent chooses the preset shown on open. Picking from the interval dialog either fills
 * the start and end strings from the date helpers or reveals date and time fields that edit two
 * Calendar objects through pickers. Those calendars bound each other: the start date cannot pass
 * the end, the end stays within fourteen days of the start, and on the same day the end time
 * cannot be earlier than the start time. Display mode, order and grouping are read from
 * PositionHistoryStorage when the screen is built and written back only when apply succeeds, so
 * backing out leaves the stored values untouched.
 */
package com.garvatro.fmobile.ui.activity.date

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityFilterDatePositionHistoryBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.garvatro.fmobile.ui.dialog.RangeTimePickerDialog
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getHourFromCalendar
import com.garvatro.fmobile.util.getLast15DaysStartDate
import com.garvatro.fmobile.util.getLast7DaysStartDate
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodaySimpleDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.garvatro.fmobile.util.getYesterdayEndDate
import com.garvatro.fmobile.util.getYesterdayStartDate
import java.util.Calendar

class FilterDatePositionHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFilterDatePositionHistoryBinding

    /**
     * Callers read START_DATE, END_DATE and TAG_CURRENT_DATA_SELECTED from the result intent, and
     * the tag can be passed back in the launching intent to reopen on the same preset.
     */
    companion object {
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val TAG_CURRENT_DATA_SELECTED = "tagCurrentDataSelected"

        /**
         * Preset tags that setupButtonSelectInterval maps to a range and a label; any other value
         * is treated like today.
         */
        const val DATE_SELECTED_TODAY = "today"
        const val DATE_SELECTED_YESTERDAY = "yesterday"
        const val DATE_SELECTED_LAST_7_DAYS = "last7Days"
        const val DATE_SELECTED_LAST_15_DAYS = "last15Days"
        const val DATE_SELECTED_PERSONALIZE = "personalize"
    }

    /**
     * Starts as today and is replaced by the launching intent's tag in setupDateSelected; it is
     * returned unchanged unless the user picks from the interval dialog.
     */
    private var tagDateSelected: String = DATE_SELECTED_TODAY
    /**
     * Start of the range in the form produced by the date helpers; apply refuses to return while
     * this or the end string is empty. Each preset fills both, and the pickers rewrite them from
     * the calendars.
     */
    private var startDateSelected: String = ""
    /**
     * Editable start for the custom range, defaulting to today at 00:00; only hour and minute are
     * set, so seconds and milliseconds keep the values of the moment it was created.
     */
    private var calendarStart: Calendar = getCalendarDefault()

    private var endDateSelected: String = ""
    /**
     * Editable end, defaulting to today at 23:59; it is also the upper bound for the start date
     * picker.
     */
    private var calendarEnd: Calendar = getCalendarDefault(false)

    /**
     * Earliest end time allowed by the end time picker, with -1 meaning no limit. verifyMinHour
     * sets both values to the start's hour and minute when the two calendars share a day.
     */
    private var minHourSelected: Int = -1
    private var minMinuteSelected: Int = -1

    /**
     * Pending choices for display type, order and grouping; they are seeded from storage and saved
     * only in validateParams.
     */
    private var isRoutesAndEvents = false
    private var order = "ASC"
    private var isGroupPositions = true

    /**
     * Order matters here: setupDateSelected reads the intent tag before the interval button is
     * built from it, and each option setup method reads storage before wiring its buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDatePositionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()

        setupDateSelected()
        setupApplyButton()
        setupHintDateCustom()

        setupButtonTypeDisplayList()
        setupButtonOrder()
        setupButtonGroupPositions()
        setupOnBackPressed()
    }

    override fun onResume() {
        super.onResume()

        sendTrackerScreenNameAnalytics("Filtro de Data")
    }

    private fun setupToolbar() {
        binding.dateFilterToolbar.onIconLeftClickListener {
            // Routes through the dispatcher so the icon ends the screen the same way as the system
            // back action, via the callback registered in setupOnBackPressed.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupOnBackPressed() {
        // Back always cancels: no extras are returned and no storage value is written.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    /**
     * Applying the stored value first also sets the visibility of the order and grouping rows,
     * because routes mode hides them.
     */
    private fun setupButtonTypeDisplayList() {
        val storage = PositionHistoryStorage(this)
        setColorTextButtonRoutesAndEvents(storage.isRoutesAndEvents())

        binding.dateFilterButtonGroupPosition.setOnClickListener {
            setColorTextButtonRoutesAndEvents(false)
        }

        binding.dateFilterButtonGroupRoute.setOnClickListener {
            setColorTextButtonRoutesAndEvents(true)
        }
    }

    private fun setupButtonOrder() {
        val storage = PositionHistoryStorage(this)
        setColorTextButtonOrder(storage.order())
        binding.dateFilterButtonOrderDesc.setOnClickListener {
            setColorTextButtonOrder("DESC")
        }

        binding.dateFilterButtonOrderAsc.setOnClickListener {
            setColorTextButtonOrder("ASC")
        }
    }

    private fun setupButtonGroupPositions() {
        val storage = PositionHistoryStorage(this)
        setColorTextButtonGroupPositions(storage.isGroupPositions())
        binding.dateFilterGroupingActive.setOnClickListener {
            setColorTextButtonGroupPositions(true)
        }

        binding.dateFilterGroupingInactive.setOnClickListener {
            setColorTextButtonGroupPositions(false)
        }
    }

    /**
     * Only the exact string "ASC" highlights ascending; any other value, including one read from
     * storage, highlights descending but is still kept and saved as given.
     */
    private fun setColorTextButtonOrder(order: String) {
        this.order = order
        if (order == "ASC") {
            binding.dateFilterButtonOrderAsc.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            binding.dateFilterButtonOrderDesc.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
        } else {
            binding.dateFilterButtonOrderAsc.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
            binding.dateFilterButtonOrderDesc.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
        }
    }

    /**
     * Routes mode hides the order and grouping rows, but their pending values remain and are still
     * saved on apply.
     */
    private fun setColorTextButtonRoutesAndEvents(isRoutesAndEvents: Boolean) {
        this.isRoutesAndEvents = isRoutesAndEvents
        if (this.isRoutesAndEvents) {
            setInvisibleButtonOrder()
            setInvisibleButtonGroupPositions()
            binding.dateFilterButtonGroupRoute.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            binding.dateFilterButtonGroupPosition.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
        } else {
            setVisibleButtonOrder()
            setVisibleButtonGroupPositions()
            binding.dateFilterButtonGroupRoute.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
            binding.dateFilterButtonGroupPosition.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
        }
    }

    private fun setColorTextButtonGroupPositions(groupPositions: Boolean) {
        isGroupPositions = groupPositions
        if (isGroupPositions) {
            binding.dateFilterGroupingActive.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            binding.dateFilterGroupingInactive.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
        } else {
            binding.dateFilterGroupingActive.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )
            binding.dateFilterGroupingInactive.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
        }
    }

    private fun setVisibleButtonOrder() {
        binding.dateFilterOrderLabel.visibility = View.VISIBLE
        binding.dateFilterOrderLayout.visibility = View.VISIBLE
    }

    /**
     * The label is INVISIBLE and keeps its space, while the layout is GONE and is removed from the
     * layout flow.
     */
    private fun setInvisibleButtonOrder() {
        binding.dateFilterOrderLabel.visibility = View.INVISIBLE
        binding.dateFilterOrderLayout.visibility = View.GONE
    }

    private fun setVisibleButtonGroupPositions() {
        binding.dateFilterGroupPositionsLabel.visibility = View.VISIBLE
        binding.dateFilterGroupPositions.visibility = View.VISIBLE
    }

    private fun setInvisibleButtonGroupPositions() {
        binding.dateFilterGroupPositionsLabel.visibility = View.INVISIBLE
        binding.dateFilterGroupPositions.visibility = View.GONE
    }

    private fun setupApplyButton() {
        binding.dateFilterButtonApply.setOnClickListener {
            validateParams()
        }
    }

    private fun setupHintDateCustom() {
        // Both custom fields show today's date as placeholder text until a date is picked.
        binding.dateFilterCustomStart.hint = getTodaySimpleDate()
        binding.dateFilterCustomEnd.hint = getTodaySimpleDate()
    }

    /**
     * With the today preset, both strings are filled at setup, so apply saves the three options
     * and returns RESULT_OK with start, end and tag. Only when a string is empty does it show the
     * required-dates error and keep the screen open.
     */
    private fun validateParams() {
        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            val storage = PositionHistoryStorage(this@FilterDatePositionHistoryActivity)
            storage.setIsRoutesAndEvents(isRoutesAndEvents)
            storage.setOrder(order)
            storage.setIsGroupPositions(isGroupPositions)

            val intent = Intent()
            intent.putExtra(START_DATE, startDateSelected)
            intent.putExtra(END_DATE, endDateSelected)
            intent.putExtra(TAG_CURRENT_DATA_SELECTED, tagDateSelected)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showMessage(getString(R.string.messageDataInicialEDataFinalObrigatoria), EnumAlertType.ERROR)
        }
    }

    /**
     * Restores the preset named by tagDateSelected at startup. Each branch first hides and clears
     * the custom fields, which empties both strings and resets the calendars, then refills the
     * strings from the preset. The personalize tag reopens with today's range and the custom
     * fields hidden, and the label keeps the today text.
     */
    private fun setupButtonSelectInterval() {
        var text = R.string.hoje

        when (tagDateSelected) {
            DATE_SELECTED_YESTERDAY -> {
                setInvisibleSelectCustomDate()
                setYesterdayDateSelected()
                text = R.string.ontem
            }
            DATE_SELECTED_PERSONALIZE -> {
                setInvisibleSelectCustomDate()
                setTodayDateSelected()
            }
            DATE_SELECTED_TODAY -> {
                setInvisibleSelectCustomDate()
                setTodayDateSelected()
            }
            DATE_SELECTED_LAST_15_DAYS -> {
                setInvisibleSelectCustomDate()
                setLast15DaysDateSelected()
                text = R.string.ultimos15Dias
            }
            DATE_SELECTED_LAST_7_DAYS -> {
                setInvisibleSelectCustomDate()
                setLast7DaysDateSelected()
                text = R.string.ultimos7Dias
            }
            else -> {
                setInvisibleSelectCustomDate()
                setTodayDateSelected()
            }
        }

        // The dialog is rebuilt on each click, so its entries always come from
        // getListDateInterval.
        binding.dateFilterIntervalSelect.text = getString(text)
        binding.dateFilterIntervalSelect.setOnClickListener {
            val select = DialogActionSelect(this, getString(R.string.selecioneIntervalo))
            select.addListItem(getListDateInterval())
            select.setOnItemClickListener {
                onCLickDateIntervalAction(it)
            }
            select.show()
        }
    }

    private fun onCLickDateIntervalAction(action: ModelAction) {
        // The label takes the chosen entry's description. Hiding or showing the custom fields must
        // come before filling the range, because both reset the calendars and clear the strings.
        // An id outside 0 to 4 changes only the label.
        binding.dateFilterIntervalSelect.text = action.description
        // Ids match the order of the entries in getListDateInterval()
        when (action.id) {
            0 -> {
                setInvisibleSelectCustomDate()
                setTodayDateSelected()
                tagDateSelected = DATE_SELECTED_TODAY
            }
            1 -> {
                setInvisibleSelectCustomDate()
                setYesterdayDateSelected()
                tagDateSelected = DATE_SELECTED_YESTERDAY
            }
            2 -> {
                setInvisibleSelectCustomDate()
                setLast7DaysDateSelected()
                tagDateSelected = DATE_SELECTED_LAST_7_DAYS
            }
            3 -> {
                setInvisibleSelectCustomDate()
                setLast15DaysDateSelected()
                tagDateSelected = DATE_SELECTED_LAST_15_DAYS
            }
            // The custom range starts out holding today's preset values, so apply works before any
            // picker is used; each picker then replaces one side at a time.
            4 -> {
                setVisibleSelectCustomDate()
                setTodayDateSelected()
                tagDateSelected = DATE_SELECTED_PERSONALIZE
            }
        }
    }

    /**
     * Ids 0 to 4 must stay aligned with the branches of onCLickDateIntervalAction, and the
     * descriptions become the label text.
     */
    private fun getListDateInterval(): List<ModelAction> {
        return listOf(
            ModelAction(
                EnumAction.DATE_INTERVAL,
                R.drawable.ic_date_range,
                getString(R.string.hoje),
                0
            ),
            ModelAction(
                EnumAction.DATE_INTERVAL,
                R.drawable.ic_date_range,
                getString(R.string.ontem),
                1
            ),
            ModelAction(
                EnumAction.DATE_INTERVAL,
                R.drawable.ic_date_range,
                getString(R.string.ultimos7Dias),
                2
            ),
            ModelAction(
                EnumAction.DATE_INTERVAL,
                R.drawable.ic_date_range,
                getString(R.string.ultimos15Dias),
                3
            ),
            ModelAction(
                EnumAction.DATE_INTERVAL,
                R.drawable.ic_date_range,
                getString(R.string.escolherIntervaloDias),
                4
            )
        )
    }

    /**
     * Date fields open the date picker and hour fields open the time picker, with true meaning the
     * start side.
     */
    private fun setupButtonClickIntervalDate() {
        binding.dateFilterCustomStart.setOnClickListener {
            openDatePicker(true)
        }

        binding.dateFilterCustomEnd.setOnClickListener {
            openDatePicker(false)
        }

        binding.dateFilterCustomHourStart.setOnClickListener {
            openTimePicker(true)
        }

        binding.dateFilterCustomHourEnd.setOnClickListener {
            openTimePicker(false)
        }
    }

    /**
     * Opens at the chosen side's current hour and minute. On the end side, when it shares a day
     * with the start, an earlier value is raised to the start time. Example: start 10:30 and end
     * 09:15 give startHour 10; since 10 equals minHourSelected and 15 is below 30, the dialog
     * opens at 10:30.
     */
    private fun openTimePicker(start: Boolean) {
        val currentHour = if (start) calendarStart!!.get(Calendar.HOUR_OF_DAY) else calendarEnd!!.get(Calendar.HOUR_OF_DAY)
        val currentMinute = if (start) calendarStart!!.get(Calendar.MINUTE) else calendarEnd!!.get(Calendar.MINUTE)

        val startHour = if (start) {
            currentHour
        } else if (minHourSelected < 0 || currentHour >= minHourSelected) {
            currentHour
        } else {
            minHourSelected
        }

        val startMinute = if (start) {
            currentMinute
        } else if (minMinuteSelected < 0 || (startHour != minHourSelected || currentMinute >= minMinuteSelected)) {
            currentMinute
        } else {
            minMinuteSelected
        }

        val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            formatValueTimePicker(start, hour, minute)
        }

        val timePickerDialog = RangeTimePickerDialog(
            this,
            startHour,
            startMinute,
            true,
            listener
        )
        // The lower limit is applied only to the end picker, and only while verifyMinHour has
        // recorded a same-day start.
        if (!start && (minHourSelected >= 0 || minMinuteSelected >= 0)) {
            timePickerDialog.setMin(minHourSelected, minMinuteSelected)
        }
        timePickerDialog.show()
    }

    private fun openDatePicker(start: Boolean) {
        val year = if (start) calendarStart!!.get(Calendar.YEAR) else calendarEnd!!.get(Calendar.YEAR)
        val month = if (start) calendarStart!!.get(Calendar.MONTH) else calendarEnd!!.get(Calendar.MONTH)
        val day = if (start) calendarStart!!.get(Calendar.DAY_OF_MONTH) else calendarEnd!!.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                formatValueDatePicker(year, month, dayOfMonth, start)
            },
            year, month, day
        )

        // The start date ranges from one year ago up to the earlier of now and the end calendar,
        // so the start cannot be picked after the end.
        if (start) {
            datePickerDialog.datePicker.minDate = getTimestampLastYear()
            datePickerDialog.datePicker.maxDate = minOf(getCurrentTimestamp() * 1000, calendarEnd.timeInMillis)
        } else {
            // The end date runs from the start calendar's instant up to fourteen days later,
            // capped at now. Example: a start on the 1st at 08:00 allows dates up to the 15th at
            // 08:00 unless now is earlier.
            if (calendarStart != null) {
                val minDate = calendarStart!!.timeInMillis
                val maxDate = getCurrentTimestamp() * 1000
                // 14 days in milliseconds
                val daysAdded = minDate + 1209600000
                datePickerDialog.datePicker.minDate = minDate
                datePickerDialog.datePicker.maxDate = if (daysAdded > maxDate) maxDate else daysAdded
            }

        }

        datePickerDialog.show()
    }

    /**
     * Subtracts a fixed 365 days, or 31,536,000 seconds, then scales to milliseconds like the
     * other getCurrentTimestamp uses. Across a leap day, the limit lands one calendar day later
     * than the same date last year.
     */
    private fun getTimestampLastYear() = ((getCurrentTimestamp() - (60 * 60 * 24 * 365)) * 1000)

    /**
     * Changes only year, month and day, so the hour and minute already on the calendar carry into
     * the parameter string; these are 00:00 or 23:59 by default, or a picked time. The minimum end
     * time is recomputed afterwards because the two calendars may now fall on the same day or on
     * different days.
     */
    private fun formatValueDatePicker(year: Int, month: Int, day: Int, start: Boolean) {
        if (start) {
            calendarStart!!.set(Calendar.YEAR, year)
            calendarStart!!.set(Calendar.MONTH, month)
            calendarStart!!.set(Calendar.DAY_OF_MONTH, day)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            binding.dateFilterCustomStart.setText(getDateFromCalendar(calendarStart!!))
        } else {
            calendarEnd!!.set(Calendar.YEAR, year)
            calendarEnd!!.set(Calendar.MONTH, month)
            calendarEnd!!.set(Calendar.DAY_OF_MONTH, day)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            binding.dateFilterCustomEnd.setText(getDateFromCalendar(calendarEnd!!))
        }

        verifyMinHour()
    }

    /**
     * Compares the date fields, not the instants, so a start of 23:00 and an end of 01:00 on the
     * same day still record 23:00 as the minimum.
     */
    private fun verifyMinHour() {
        val startYear = calendarStart!!.get(Calendar.YEAR)
        val startMonth = calendarStart!!.get(Calendar.MONTH)
        val startDay = calendarStart!!.get(Calendar.DAY_OF_MONTH)

        val startHour = calendarStart!!.get(Calendar.HOUR_OF_DAY)
        val startMinute = calendarStart!!.get(Calendar.MINUTE)

        val endYear = calendarEnd!!.get(Calendar.YEAR)
        val endMonth = calendarEnd!!.get(Calendar.MONTH)
        val endDay = calendarEnd!!.get(Calendar.DAY_OF_MONTH)

        // A minimum end time is recorded only when both calendars fall on the same day; otherwise
        // the minimum values are cleared.
        if (endYear == startYear && endMonth == startMonth && endDay == startDay) {
            minHourSelected = startHour
            minMinuteSelected = startMinute
        } else {
            minHourSelected = -1
            minMinuteSelected = -1
        }
    }

    /**
     * Mirrors formatValueDatePicker for hour and minute; after a start time change, the recorded
     * minimum follows it while both sides share a day.
     */
    private fun formatValueTimePicker(start: Boolean, hour: Int, minute: Int) {
        if (start) {
            calendarStart!!.set(Calendar.HOUR_OF_DAY, hour)
            calendarStart!!.set(Calendar.MINUTE, minute)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            binding.dateFilterCustomHourStart.setText(getHourFromCalendar(calendarStart!!))
        } else {
            calendarEnd!!.set(Calendar.HOUR_OF_DAY, hour)
            calendarEnd!!.set(Calendar.MINUTE, minute)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            binding.dateFilterCustomHourEnd.setText(getHourFromCalendar(calendarEnd!!))
        }

        verifyMinHour()
    }

    /**
     * Used by every preset: it resets both calendars and empties both range strings, so callers
     * must set the range afterwards.
     */
    private fun setInvisibleSelectCustomDate() {
        resetCalendar()
        startDateSelected = ""
        endDateSelected = ""

        binding.dateFilterCustomStartLabel.visibility = View.GONE
        binding.dateFilterCustomStart.visibility = View.GONE

        binding.dateFilterCustomEndLabel.visibility = View.GONE
        binding.dateFilterCustomEnd.visibility = View.GONE

        binding.dateFilterCustomHourStart.visibility = View.GONE
        binding.dateFilterCustomHourEnd.visibility = View.GONE

        // Both the date texts and the hour texts are cleared.
        binding.dateFilterCustomStart.setText("")
        binding.dateFilterCustomEnd.setText("")
        binding.dateFilterCustomHourStart.setText("")
        binding.dateFilterCustomHourEnd.setText("")

    }

    /**
     * Shows the custom inputs and clears the date texts; the hour texts are left as they were.
     */
    private fun setVisibleSelectCustomDate() {
        resetCalendar()
        startDateSelected = ""
        endDateSelected = ""

        binding.dateFilterCustomStartLabel.visibility = View.VISIBLE
        binding.dateFilterCustomStart.visibility = View.VISIBLE

        binding.dateFilterCustomEndLabel.visibility = View.VISIBLE
        binding.dateFilterCustomEnd.visibility = View.VISIBLE

        binding.dateFilterCustomHourStart.visibility = View.VISIBLE
        binding.dateFilterCustomHourEnd.visibility = View.VISIBLE

        binding.dateFilterCustomStart.setText("")
        binding.dateFilterCustomEnd.setText("")
    }

    private fun resetCalendar() {
        calendarStart = getCalendarDefault()
        calendarEnd = getCalendarDefault(false)
    }

    /**
     * Start calendars get 00:00 and end calendars get 23:59 on the current day, so a custom range
     * picked by date alone covers whole days.
     */
    private fun getCalendarDefault(start: Boolean = true): Calendar {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, if (start) 0 else 23)
        cal.set(Calendar.MINUTE, if (start) 0 else 59)
        return cal
    }

    private fun setTodayDateSelected() {
        startDateSelected = getTodayStartDate()
        endDateSelected = getTodayEndDate()
    }

    private fun setYesterdayDateSelected() {
        startDateSelected = getYesterdayStartDate()
        endDateSelected = getYesterdayEndDate()
    }

    /**
     * Multi-day presets share getTodayEndDate as their end, so they run up to the end of today.
     */
    private fun setLast7DaysDateSelected() {
        startDateSelected = getLast7DaysStartDate()
        endDateSelected = getTodayEndDate()
    }

    private fun setLast15DaysDateSelected() {
        startDateSelected = getLast15DaysStartDate()
        endDateSelected = getTodayEndDate()
    }

    /**
     * A tag is read only when the extra is present; an unknown value falls to the today branch of
     * setupButtonSelectInterval.
     */
    private fun setupDateSelected() {
        intent?.let {
            if (it.hasExtra(TAG_CURRENT_DATA_SELECTED))
                tagDateSelected = it.getStringExtra(TAG_CURRENT_DATA_SELECTED).toString()
        }

        setupButtonSelectInterval()
        setupButtonClickIntervalDate()
    }
}
