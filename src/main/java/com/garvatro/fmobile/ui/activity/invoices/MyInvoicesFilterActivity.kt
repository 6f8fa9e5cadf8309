/*
 * Lets the user pick an invoice date range in two calendar dialogs and returns it to the caller.
 * onCreate reads any incoming start and end dates, shows them, and wires the toolbar, the date row
 * and the apply button. Tapping the date row opens a start-date dialog. Its select button opens an
 * end-date dialog, whose select button commits both dates and refreshes the label. Apply sends
 * currentStartDate and currentEndDate back with RESULT_OK under the same extra keys it reads.
 */
package com.garvatro.fmobile.ui.activity.invoices

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityMyInvoicesFilterBinding
import com.garvatro.fmobile.ui.component.CalendarDialog
import com.garvatro.fmobile.util.getCurrentMonthEndDate
import com.garvatro.fmobile.util.getCurrentMonthStartDate
import com.garvatro.fmobile.util.getDateParamFromCalendarOnlyDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyInvoicesFilterActivity : AppCompatActivity() {

    companion object {
        val KEY_MY_INVOICES_FILTER = 22025
    }


    //region VARIABLES

    private lateinit var binding: ActivityMyInvoicesFilterBinding

    /**
     * Defaults to the current month's range, and an incoming intent extra replaces it.
     */
    private var currentStartDate: String = getCurrentMonthStartDate()
    private var currentEndDate: String = getCurrentMonthEndDate()
    /**
     * Holds the start date picked in the first dialog until the end dialog's select button commits
     * it; null means no start day has been picked yet.
     */
    private var pendingStartDate: String? = null

    /**
     * Both are created again on every openDatePicker call.
     */
    private lateinit var calendarView: CalendarDialog
    private lateinit var dialogCalendar: Dialog

    //endregion

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInvoicesFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupIntent()
        setupFilterButton()
        setupButtonApply()
    }

    //endregion

    //region SETUP UI

    private fun setupButtonApply() {
        binding.myInvoicesFilterButtonApply.setOnClickListener {
            val myIntent = Intent()
            myIntent.putExtra("currentStartDate", currentStartDate)
            myIntent.putExtra("currentEndDate", currentEndDate)

            setResult(Activity.RESULT_OK, myIntent);
            finish();
        }
    }

    private fun setupToolbar() {
        binding.myInvoicesFilterToolbar.onIconLeftClickListener(){
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Copies an extra only when it is present and non-null, so any missing extra keeps the month
     * default.
     */
    private fun setupIntent() {
        val myIntent = intent
        myIntent?.let {
            if (it.hasExtra("currentStartDate")) {
                myIntent.getStringExtra("currentStartDate")?.let { data ->
                    currentStartDate = data
                }
            }

            if (it.hasExtra("currentEndDate")) {
                myIntent.getStringExtra("currentEndDate")?.let { data ->
                    currentEndDate = data
                }
            }
        }

        setupViews()
    }

    private fun setupViews() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.myInvoicesFilterTextDate.text = "$currentStartDate a $currentEndDate"
        }
    }

    private fun setupFilterButton() {
        binding.myInvoicesFilterLayoutDate.setOnClickListener {
            // Clears any start date left over from an earlier picker session that was dismissed
            // without finishing.
            pendingStartDate = null
            openDatePicker(true)
        }
    }

    //endregion

    //region METHODS DATAPICKER

    private fun openDatePicker(initialDate: Boolean)
    {
        // setupCalendarView must run first because it replaces calendarView and dialogCalendar,
        // which the later steps attach listeners to.
        setupCalendarView(initialDate)
        setupCalendarSelectedDate(initialDate)
        setupCalendarButtonSelect(initialDate)
        setupCalendarLastHours()
    }

    private fun setupCalendarView(initialDate: Boolean)
    {
        calendarView = CalendarDialog(this)
        dialogCalendar = Dialog(this)

        // 15552000000 ms = 180 days
        val currentDate = Calendar.getInstance().timeInMillis
        // Despite its name, the second bound is also 180 days after now, so the window is now ±180
        // days.
        val oneHundredEightyDaysBefore = currentDate - 15552000000
        val threeHundredSixtyDaysLate = currentDate + 15552000000

        if (initialDate) {
            calendarView.setInitialDate(calendarStart.timeInMillis,oneHundredEightyDaysBefore,threeHundredSixtyDaysLate)
        } else {
            calendarView.setFinalDate(threeHundredSixtyDaysLate, calendarStart.timeInMillis, threeHundredSixtyDaysLate, calendarStart.timeInMillis)

        }


        dialogCalendar.window?.setBackgroundDrawableResource(R.drawable.background_calendar_dialog)
        dialogCalendar.setContentView(calendarView)
        dialogCalendar.show()
    }

    private fun setupCalendarSelectedDate(initialDate: Boolean)
    {
        // Fires on each day click, so the last day clicked before select wins.
        calendarView.setOnClickAddListenerCalendarDialog { year, month, day ->
            formatValueDatePicker(year,month, day, initialDate)
        }
    }

    /**
     * month is passed unchanged to Calendar.MONTH, which is zero-based. calendarStart and
     * calendarEnd persist across dialogs, so the next dialog opens at the last picked day.
     */
    private fun formatValueDatePicker(year:Int, month:Int, day:Int, start:Boolean) {
        if (start) {
            calendarStart.set(Calendar.YEAR, year)
            calendarStart.set(Calendar.MONTH, month)
            calendarStart.set(Calendar.DAY_OF_MONTH, day)

            // Held here; it is committed and the label refreshes after the end date is selected.
            pendingStartDate = getDateParamFromCalendarOnlyDate(calendarStart)
        } else {
            calendarEnd.set(Calendar.YEAR, year)
            calendarEnd.set(Calendar.MONTH, month)
            calendarEnd.set(Calendar.DAY_OF_MONTH, day)

            // Unlike the start date, the end date is assigned as soon as a day is clicked.
            currentEndDate = getDateParamFromCalendarOnlyDate(calendarEnd)
        }
    }

    private fun setupCalendarButtonSelect(initialDate: Boolean)
    {
        calendarView.setOnClickAddListernerButtonSelect {
            dialogCalendar.dismiss()

            // The start dialog always chains to the end dialog, so a range is committed only after
            // both selects.
            if (initialDate) {
                openDatePicker(false)
            } else {
                // If no start day was clicked, the previous currentStartDate stays in place.
                pendingStartDate?.let { currentStartDate = it }
                pendingStartDate = null
                setupViews()
            }
        }
    }

    private fun setupCalendarLastHours()
    {
        calendarView.disableLastHours()
    }

    /**
     * Returns today with hour and minute set, for example 00:00 for start and 23:59 for end.
     * Seconds and milliseconds keep their current values.
     */
    private fun getCalendarDefault(start:Boolean = true): Calendar
    {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, if (start) 0 else 23)
        calendar.set(Calendar.MINUTE, if (start) 0 else 59)
        return calendar
    }

    /**
     * Initialized at construction, before onCreate, although declared last.
     */
    private var calendarStart: Calendar = getCalendarDefault(true)
    private var calendarEnd: Calendar = getCalendarDefault(false)

    //endregion

}
