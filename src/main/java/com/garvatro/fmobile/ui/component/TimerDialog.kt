/*
 * A time-picker panel that can forbid times up to a minimum when the range falls on the same day.
 * Each picker change and each press of the select button go through isValidTime. That method
 * stores the accepted hour and minute, enables or disables the select button, and shows a toast
 * with the minimum when the choice is too early. setMin should be called before the user picks,
 * because the limits start at -1 and then let every time through.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.TimePicker
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentTimerDialogBinding

class TimerDialog(
    context: Context,
    start: Boolean,
    startHour: Int,
    startMinute: Int,
    is24Hour: Boolean,
    isSameDay: Boolean,
) : ConstraintLayout(context) {

    private lateinit var binding: ComponentTimerDialogBinding
    private lateinit var timePicker: TimePicker

    private var minHour = -1
    private var minMinute = -1
    private var currentHour = startHour
    private var currentMinute = startMinute
    /**
     * Read only by isValidTime. When it is false, the minimum is ignored and every time is
     * accepted.
     */
    private var isSameDay = isSameDay
    /**
     * The title string is chosen once, from start.
     */
    private val labelDescription = if (start)
        context.getString(R.string.selecioneHoraInicial) else context.getString(R.string.selecioneHoraFinal)

    init {
        binding =
            ComponentTimerDialogBinding.inflate(LayoutInflater.from(context), this, true)

        timePicker = binding.timePicker
        timePicker.hour = startHour
        timePicker.minute = startMinute
        timePicker.setIs24HourView(is24Hour)
        binding.titleTimePicker.text = labelDescription

        Log.i("devtag", "init: \n" +
                "isSameDay: $isSameDay\n" +
                "start: $start\n" +
                "minHour: $minHour\n" +
                "minMinute: $minMinute\n" +
                "hour: $currentHour\n" +
                "minute: $currentMinute\n" +
                "labelDescription: $labelDescription")
    }

    /**
     * Registers a time-change listener on the picker, not a click listener. The callback fires
     * only for times that pass isValidTime.
     */
    fun setOnClickListener(callback: (Int, Int) -> Unit) {
        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            if (isValidTime(hourOfDay, minute)) {
                callback(hourOfDay, minute)
                currentHour = hourOfDay
                currentMinute = minute
            }
        }
    }

    /**
     * Checks the last accepted time, which starts as startHour and startMinute. After a rejected
     * choice the button is disabled, and these values still hold the last accepted time.
     */
    fun setOnClickListenerButtonSelect(callback: (Int, Int) -> Unit) {
        binding.buttonSelectTimePicker.setOnClickListener {
            Log.e("DEVTAG", "setOnClickAddListenerButtonSelect: hour: $currentHour, minute: $currentMinute")
            if (isValidTime(currentHour, currentMinute)) {
                callback(currentHour, currentMinute)
            }
        }
    }

    fun setMin(hour: Int, minute: Int) {
        Log.i("devtag", "setMin: $hour:$minute")
        minHour = hour
        minMinute = minute
    }

    private fun isValidTime(hourOfDay: Int, minute: Int): Boolean {
        // The button is re-enabled first, so a valid time undoes an earlier rejection.
        binding.buttonSelectTimePicker.isEnabled = true
        // A time counts as too early when its hour is below minHour, or equal to it with the
        // minute at or below minMinute, so the minimum itself is rejected. With a minimum of
        // 14:30, both 14:30 and 13:59 fail, while 14:31 and 15:00 pass.
        val beforeTime = hourOfDay <= minHour && !(hourOfDay == minHour && minute > minMinute)
        val valid = !(isSameDay && beforeTime)

        return if (valid) {
            currentHour = hourOfDay
            currentMinute = minute

            true
        } else {
            binding.buttonSelectTimePicker.isEnabled = false
            val message = context.getString(R.string.mensagemLimiteMinimoSelecionarHora)
            showToast(message)

            false
        }
    }

    private fun showToast(message: String) {
        // Single-digit values are padded to two digits, so a minimum of 9 and 5 shows as 09:05.
        // The result replaces the literal $1 in the message.
        val minuteTemp = if (minMinute.toString().length == 1) "0$minMinute" else minMinute
        val hourTemp = if (minHour.toString().length == 1) "0$minHour" else minHour
        Toast.makeText(context, message.replace(oldValue = "$1", newValue = "$hourTemp:$minuteTemp"), Toast.LENGTH_SHORT).show()
    }
}
