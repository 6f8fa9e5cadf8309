/*
 * Lets the user pick a date range and returns it to the calling screen as result extras. The range
 * is either a preset (today, yesterday, last 7 or last 15 days) or a custom start and end, each
 * chosen through a date dialog followed by a time dialog. On create, the incoming tag selects a
 * preset or shows the custom fields, and the picker listeners are wired. Custom picks flow through
 * formatValueDateTimePicker into calendarStart/calendarEnd and the
 * startDateSelected/endDateSelected strings. Switching interval clears all four, and Apply returns
 * RESULT_OK only when both strings are non-empty.
 */
package com.garvatro.fmobile.ui.activity.date

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityFilterDateBinding
import com.garvatro.fmobile.extension.formatTimestampForDateComplete
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.garvatro.fmobile.ui.dialog.RangeTimePickerDialog
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getLast15DaysStartDate
import com.garvatro.fmobile.util.getLast30DaysStartDate
import com.garvatro.fmobile.util.getLast7DaysStartDate
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayEndDateHintFilter
import com.garvatro.fmobile.util.getTodayStartDate
import com.garvatro.fmobile.util.getTodayStartDateHintFilter
import com.garvatro.fmobile.util.getYesterdayEndDate
import com.garvatro.fmobile.util.getYesterdayStartDate
import java.util.Calendar

class FilterDateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFilterDateBinding
    /**
     * Holds only custom picks and is null under a preset or before a pick. calendarStart also sets
     * the end picker's minimum date and same-day minimum time.
     */
    var calendarStart: Calendar? = null
    var calendarEnd: Calendar? = null
    /**
     * Sent back under TAG_CURRENT_DATA_SELECTED. The default is replaced by the incoming extra in
     * setupDateSelected.
     */
    var tagDateSelected = DATE_SELECTED_TODAY
    /**
     * An empty string means no date is chosen yet, and validateParams refuses to return in that
     * case. Presets fill both strings at once.
     */
    var startDateSelected = ""
    var endDateSelected = ""

    companion object {

        /**
         * The same key is read from the launching intent and written into the result, so the
         * caller can reopen this screen on its last choice.
         */
        const val TAG_CURRENT_DATA_SELECTED = "tagCurrentDataSelected"

        const val START_DATE = "startDate"

        const val END_DATE = "endDate"

        const val DATE_SELECTED_TODAY = "today"
        const val DATE_SELECTED_YESTERDAY = "yesterday"
        const val DATE_SELECTED_LAST_7_DAYS = "last7Days"
        const val DATE_SELECTED_LAST_15_DAYS = "last15Days"
        const val DATE_SELECTED_PERSONALIZE = "personalize"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        // Applies the incoming tag, which fills the date strings or shows the custom fields, and
        // then attaches the click listeners.
        setupDateSelected()
        setupApplyButton()
        setupHintDate()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Filtro de Data")
    }

    /** Toolbar */
    private fun setupToolbar() = with(binding) {
        dateFilterToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupApplyButton() = with(binding) {
        dateFilterButtonApply.setOnClickListener {
            validateParams()
        }
    }

    private fun setupHintDate() = with(binding) {
        dateFilterCustomStart.hint = getTodayStartDateHintFilter()
        dateFilterCustomEnd.hint = getTodayEndDateHintFilter()
    }

    /**
     * The result is attached with setResult before finish() so the caller receives START_DATE,
     * END_DATE and the tag together.
     */
    private fun validateParams() {
        if (startDateSelected.isNotEmpty() && endDateSelected.isNotEmpty()) {
            Intent().apply {
                putExtra(START_DATE, startDateSelected)
                putExtra(END_DATE, endDateSelected)
                putExtra(TAG_CURRENT_DATA_SELECTED, tagDateSelected)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        } else {
            showMessage(getString(R.string.messageDataInicialEDataFinalObrigatoria), EnumAlertType.ERROR)
        }
    }

    /** Setup date selected */
    private fun setupButtonSelectInterval() = with(binding) {
        // For DATE_SELECTED_PERSONALIZE the custom fields are shown empty, because only the tag is
        // read from the intent and not any earlier dates. An unknown tag only sets the "today"
        // title and leaves both strings empty, so Apply fails until an interval is chosen.
        val title: Int = when (tagDateSelected) {
            DATE_SELECTED_PERSONALIZE -> {
                setVisibleSelectCustomDate()
                R.string.dataPersonalizada
            }

            DATE_SELECTED_YESTERDAY -> {
                setInvisibleSelectCustomDate()
                setYesterdayDateSelected()
                R.string.ontem
            }

            DATE_SELECTED_LAST_7_DAYS -> {
                setInvisibleSelectCustomDate()
                setLast7DaysDateSelected()
                R.string.ultimos7Dias
            }

            DATE_SELECTED_LAST_15_DAYS -> {
                setInvisibleSelectCustomDate()
                setLast15DaysDateSelected()
                R.string.ultimos15Dias
            }

            DATE_SELECTED_TODAY -> {
                setInvisibleSelectCustomDate()
                setTodayDateSelected()
                R.string.hoje
            }

            else -> R.string.hoje
        }
        dateFilterIntervalSelect.text = getString(title)

        // A new dialog is built on every click, so its items always reflect the current string
        // resources.
        dateFilterIntervalSelect.setOnClickListener {
            val dialogSelectTripId =
                DialogActionSelect(
                    this@FilterDateActivity,
                    getString(R.string.selecioneIntervalo)
                )

            dialogSelectTripId.addListItem(getListDateInterval())

            dialogSelectTripId.setOnItemClickListener {
                onCLickDateIntervalAction(it)
            }

            dialogSelectTripId.show()
        }
    }

    /**
     * An id outside 0..4 changes only the label. The tag and the dates stay as they were.
     */
    private fun onCLickDateIntervalAction(action: ModelAction) = with(binding) {
        dateFilterIntervalSelect.text = action.description
        // ids match the order of getListDateInterval()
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

            4 -> {
                setVisibleSelectCustomDate()
                tagDateSelected = DATE_SELECTED_PERSONALIZE
            }
        }
    }

    /**
     * Each item's last argument is the id that onCLickDateIntervalAction switches on. Reordering
     * or adding items must keep those ids in step.
     */
    private fun getListDateInterval() = listOf(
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
            getString(R.string.dataPersonalizada),
            4
        )
    )

    /** Setup Start and End Date */
    private fun setupButtonClickIntervalDate() = with(binding) {
        // The current calendar is passed so the picker reopens on the previous pick. With no pick
        // it opens on now.
        dateFilterCustomStart.setOnClickListener {
            openDatePicker(true, calendarStart)
        }

        dateFilterCustomEnd.setOnClickListener {
            openDatePicker(false, calendarEnd)
        }
    }

    private fun openDatePicker(isStart: Boolean, calendar: Calendar?) {
        val calendarBase = calendar ?: Calendar.getInstance()
        val year = calendarBase.get(Calendar.YEAR)
        val month = calendarBase.get(Calendar.MONTH)
        val day = calendarBase.get(Calendar.DAY_OF_MONTH)
        val hour = calendarBase.get(Calendar.HOUR_OF_DAY)
        val minute = calendarBase.get(Calendar.MINUTE)

        // The time dialog opens only after a date is confirmed. Both results are combined in
        // formatValueDateTimePicker.
        val datePicker = DatePickerDialog(this, { _, yearSelected, monthOfYear, dayOfMonth ->

            var minHourEndDateSelected = -1
            var minMinuteEndDateSelected = -1

            // Only the end picker, and only when a start exists, computes a minimum time. It does
            // so when the chosen end day equals the start day.
            if (!isStart && calendarStart != null) {
                val consideredCalendarStart = calendarStart!!
                val yearStart = consideredCalendarStart.get(Calendar.YEAR)
                val monthStart = consideredCalendarStart.get(Calendar.MONTH)
                val dayEndStart = consideredCalendarStart.get(Calendar.DAY_OF_MONTH)
                val hourStart = consideredCalendarStart.get(Calendar.HOUR_OF_DAY)
                val minuteStart = consideredCalendarStart.get(Calendar.MINUTE)

                /**
                 * se ano, mes e dia selecionados na data final forem iguais aos da data inicial
                 * entao setamos minHourEndDateSelected e minMinuteEndDateSelected
                 * o valor do minHourEndDateSelected e uma hora a menos que o horario inicial
                 */
                if (yearSelected == yearStart && monthOfYear == monthStart && dayOfMonth == dayEndStart) {
                    // The minimum is one hour below the start. For a start at 14:30 this gives
                    // minHour 13 and minMinute 30, so an end slightly before the start can still
                    // be picked and is caught by the check in formatValueDateTimePicker.
                    minHourEndDateSelected = hourStart - 1
                    minMinuteEndDateSelected = minuteStart
                }
            }

            // The initial hour is raised to the minimum when the base hour is below it. For
            // example, base 10:05 with minHour 13 opens at 13.
            val hourConsidered =
                if (minHourEndDateSelected >= 0 && hour < minHourEndDateSelected) minHourEndDateSelected else hour
            // The minute is raised only when the base hour equals minHour. For example, base 13:10
            // with minute minimum 30 opens at 13:30. Base 10:05 keeps minute 05 because its hour
            // is not 13.
            val minuteConsidered =
                if (minMinuteEndDateSelected >= 0 && hour == minHourEndDateSelected && minute < minMinuteEndDateSelected) minMinuteEndDateSelected else minute

            val timePickerDialog = RangeTimePickerDialog(
                this, hourConsidered, minuteConsidered, true
            ) { _, hourOfDay, minute ->
                formatValueDateTimePicker(
                    yearSelected,
                    monthOfYear,
                    dayOfMonth,
                    hourOfDay,
                    minute,
                    isStart
                )
            }

            // Either value being set triggers setMin. For a start at 00:xx, minHour is -1 while
            // the minute is still 0 or more, so setMin receives (-1, minute).
            if (minHourEndDateSelected >= 0 || minMinuteEndDateSelected >= 0) {
                timePickerDialog.setMin(minHourEndDateSelected, minMinuteEndDateSelected)
            }
            timePickerDialog.show()
        }, year, month, day)
        // Start dates are limited to the past 365 days. End dates are limited to on or after the
        // start's date once a start exists.
        if (isStart) {
            datePicker.datePicker.minDate = getTimestampLastyear()
        } else if (calendarStart != null) {
            datePicker.datePicker.minDate = calendarStart!!.timeInMillis
        }
        // DatePicker limits are in milliseconds, so the current timestamp is multiplied by 1000.
        // The same scale is used in getTimestampLastyear.
        datePicker.datePicker.maxDate = getCurrentTimestamp() * 1000
        datePicker.show()
    }

    /**
     * 31536000 um ano
     */
    private fun getTimestampLastyear(): Long {
        // The year (365 × 86400 s) is subtracted in seconds before converting, giving a
        // millisecond value comparable to maxDate.
        return (getCurrentTimestamp() - 31536000L) * 1000L
    }

    private fun formatValueDateTimePicker(
        year: Int, month: Int, day: Int,
        hour: Int, minute: Int, isStart: Boolean
    ) = with(binding) {
        // getInstance starts from now, so seconds and milliseconds keep the current values. The
        // check below therefore compares whole minutes.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        // Each pick replaces the stored calendar, the string sent back and the visible text
        // together, so the three never disagree.
        if (isStart) {
            this@FilterDateActivity.calendarStart = calendar
            startDateSelected = getDateParamFromCalendar(calendar)
            dateFilterCustomStart.text =
                (calendar.timeInMillis / 1000).formatTimestampForDateComplete()
        } else {
            this@FilterDateActivity.calendarEnd = calendar
            endDateSelected = getDateParamFromCalendar(calendar)
            dateFilterCustomEnd.text =
                (calendar.timeInMillis / 1000).formatTimestampForDateComplete()
        }

        // An end earlier than the start is discarded, so Apply requires a new end date.
        val start = this@FilterDateActivity.calendarStart
        val end = this@FilterDateActivity.calendarEnd
        // Dividing by 60000 drops seconds, so an end in the same minute as the start is kept. This
        // also runs after the start is re-picked: an existing end of 14:10 is cleared when the
        // start moves to 14:30.
        if (start != null && end != null && end.timeInMillis / 60000 < start.timeInMillis / 60000) {
            this@FilterDateActivity.calendarEnd = null
            endDateSelected = ""
            dateFilterCustomEnd.text = ""
        }
    }

    /**
     * Clears any custom pick before a preset writes its strings. Callers must run this before the
     * preset setter, or the preset values would be wiped.
     */
    private fun setInvisibleSelectCustomDate() = with(binding) {
        startDateSelected = ""
        calendarStart = null

        endDateSelected = ""
        calendarEnd = null

        dateFilterCustomStartLabel.visibility = View.GONE
        dateFilterCustomStart.visibility = View.GONE
        dateFilterCustomEndLabel.visibility = View.GONE
        dateFilterCustomEnd.visibility = View.GONE

        dateFilterCustomStart.text = ""
        dateFilterCustomEnd.text = ""
    }

    /**
     * The custom dates are reset to empty, so strings from an earlier preset cannot reach Apply
     * before the user picks both dates.
     */
    private fun setVisibleSelectCustomDate() = with(binding) {
        startDateSelected = ""
        calendarStart = null

        endDateSelected = ""
        calendarEnd = null

        dateFilterCustomStartLabel.visibility = View.VISIBLE
        dateFilterCustomStart.visibility = View.VISIBLE
        dateFilterCustomEndLabel.visibility = View.VISIBLE
        dateFilterCustomEnd.visibility = View.VISIBLE

        dateFilterCustomStart.text = ""
        dateFilterCustomEnd.text = ""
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
     * The preset ranges run through the end of today. Only the start date differs between them.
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
     * No entry in getListDateInterval maps to this range.
     */
    @Suppress("unused")
    private fun setLast30DaysDateSelected() {
        startDateSelected = getLast30DaysStartDate()
        endDateSelected = getTodayEndDate()
    }

    /**
     * Runs after binding is set, because setupButtonSelectInterval writes view text and
     * visibility.
     */
    private fun setupDateSelected() {
        intent?.let {
            if (it.hasExtra(TAG_CURRENT_DATA_SELECTED))
                // A null extra becomes the text "null" through the string template. It then
                // matches no tag and falls to the else branch in setupButtonSelectInterval.
                tagDateSelected = "${it.getStringExtra(TAG_CURRENT_DATA_SELECTED)}"
        }
        setupButtonSelectInterval()
        setupButtonClickIntervalDate()
    }

}
