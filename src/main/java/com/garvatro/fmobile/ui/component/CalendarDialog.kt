/*
 * Wraps a CalendarView whose title and selectable range come from one of three modes: initial
 * date, final date or single date within the last seven days. A row of preset buttons for recent
 * periods is shown only while today is the selected date, and hidden otherwise, through
 * hideLastHours. disableLastHours turns that row off for good. Date changes, the select button and
 * the preset buttons each report to a callback the caller registers.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentCalendarDialogBinding
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateFromTimestamp
import com.garvatro.fmobile.util.getTimestampLastSevenDays
import com.garvatro.fmobile.util.getTodayDay
import com.garvatro.fmobile.util.getTodayMonth
import com.garvatro.fmobile.util.getTodayYear
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * if true the last hours don't show
     */
    private var disableLastHours: Boolean = false

    private var binding: ComponentCalendarDialogBinding = ComponentCalendarDialogBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var calendarView = binding.calendarView
    private var calendar = java.util.Calendar.getInstance()

    override fun onCreateContextMenu(menu: ContextMenu?) {
        super.onCreateContextMenu(menu)
    }

    /**
     * Subtracts 365 days in seconds (31,536,000) and multiplies by 1000 to get the milliseconds
     * CalendarView uses, treating getCurrentTimestamp as seconds like the other conversions here.
     */
    private fun getTimestampLastYear(): Long {
        return (getCurrentTimestamp() - 31536000) * 1000
    }

    fun setInitialDate(date: Long, minDate: Long? = null, maxDate: Long? = null) {
        // Both values are formatted dates, so time of day is ignored; a non-today start hides the
        // preset row, but a match does not show it.
        val todayDate = getDateFromTimestamp(date, true)
        val dateSelect = getDateFromTimestamp(getCurrentTimestamp() * 1000, true)
        if (todayDate != dateSelect) {
            hideLastHours(true)
        }

        // Without explicit bounds the range runs from one year ago to now; the bounds are set
        // before date.
        calendarView.minDate = minDate ?: getTimestampLastYear()
        calendarView.maxDate = maxDate ?: (getCurrentTimestamp() * 1000)
        calendarView.date = date

        binding.mainTitle.text = context.getString(R.string.selecioneDataInicial)
    }

    fun setFinalDate(maxDate: Long, minDate: Long, dateCurrent: Long, date: Long) {
        hideLastHours(true)
        calendarView.minDate = minDate
        // The upper bound is capped at dateCurrent: maxDate 2000 with dateCurrent 1500 gives 1500.
        calendarView.maxDate = if (maxDate > dateCurrent) dateCurrent else maxDate
        calendarView.date = date
        binding.mainTitle.text = context.getString(R.string.selecioneDataFinal)
    }

    fun setSingleDate(date: Long) {
        calendarView.minDate = getTimestampLastSevenDays()
        calendarView.maxDate = getCurrentTimestamp() * 1000
        calendarView.date = date
        binding.mainTitle.text = context.getString(R.string.selecao_da_data)
    }

    fun setOnClickAddListenerCalendarDialog(callback: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            callback(year, month, dayOfMonth)

            val todayDay = getTodayDay().toInt()
            val todayMonth = getTodayMonth().toInt()
            val todayYear = getTodayYear().toInt()

            // CalendarView months are zero-based, so todayMonth 3 matches a click reporting month
            // 2 on the same day and year.
            if (todayDay == dayOfMonth && todayMonth == month + 1 && todayYear == year) {
                // Dispatchers.Main posts the visibility change, so it runs after the caller's
                // callback has returned.
                CoroutineScope(Dispatchers.Main).launch {
                    Log.e(
                        "MADS",
                        "setOnClickAddListenerCalendarDialog: \nCurrent: $todayDay/$todayMonth/$todayYear " +
                                "\nClicked: $dayOfMonth/${month + 1}/$year"
                    )
                    hideLastHours(false)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    hideLastHours(true)
                }
            }
        }
    }

    fun setOnClickAddListernerButtonSelect(callback: () -> Unit) {
        binding.buttonSelect.setOnClickListener {
            callback()
        }
    }

    /**
     * Esconde ou mostra os botões de últimas horas e o texto "Últimas Horas"; os cliques retornam em
     * [setOnClickAddListenerButtonLastHours] nos botões:
     *
     *      30 Minutos
     *      1 Hora
     *      2 Horas
     *      3 Horas
     */
    internal fun hideLastHours(hide: Boolean) {
        // After disableLastHours sets the flag, every call here is ignored and the row stays
        // hidden; GONE also frees its layout space.
        if (!disableLastHours) {
            if (hide) {
                binding.constraintButtonsLastHours.visibility = GONE
                binding.titleLastHours.visibility = GONE
            } else {
                binding.constraintButtonsLastHours.visibility = VISIBLE
                binding.titleLastHours.visibility = VISIBLE
            }
        }
    }

    fun disableLastHours() {
        // Hides the row directly rather than through hideLastHours, then sets the flag so later
        // calls cannot show it again.
        binding.constraintButtonsLastHours.visibility = GONE
        binding.titleLastHours.visibility = GONE
        disableLastHours = true
    }

    fun setOnClickAddListenerButtonLastHours(callback: (timeAdd: Int) -> Any) {
        // Each button passes its period in minutes, 30, 60, 120 or 180; the callback's return
        // value is ignored.
        binding.lastHoursButton30m.setOnClickListener {
            callback(30)
        }
        binding.lastHoursButton1h.setOnClickListener {
            callback(60)
        }
        binding.lastHoursButton2h.setOnClickListener {
            callback(120)
        }
        binding.lastHoursButton3h.setOnClickListener {
            callback(180)
        }
    }


}
