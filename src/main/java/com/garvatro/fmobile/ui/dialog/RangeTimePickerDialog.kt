package com.garvatro.fmobile.ui.dialog

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A TimePickerDialog that will not go below the time given to setMin: an earlier choice snaps back
 * to the last valid one. -1 (the default) means no limit.
 */
class RangeTimePickerDialog(
    context: Context,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
    listener: OnTimeSetListener?
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView) {

    private var minHour = -1
    private var minMinute = -1
    private var currentHour = hourOfDay
    private var currentMinute = minute

    fun setMin(hour: Int, minute: Int) {
        minHour = hour
        minMinute = minute
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        if (hourOfDay > minHour || (hourOfDay == minHour && minute >= minMinute)) {
            currentHour = hourOfDay
            currentMinute = minute
        } else {
            updateTime(currentHour, currentMinute)
        }
    }
}
