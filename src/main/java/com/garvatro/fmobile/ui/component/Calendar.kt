/*
 * Shows seven day cells, each with a day number and weekday name filled from indexes 0 to 6 of the
 * date helpers, plus an icon and label for opening a fuller calendar. The three lists share
 * indexes, so position i in each is the same cell, and all styling goes through updateDayView. A
 * click restyles every cell so only the clicked one is highlighted, then reports its index.
 * updateDayViewFromResumeDay and resetToCurrentDay move the highlight from outside.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentCalendarBinding
import com.garvatro.fmobile.util.getDayOfMonth
import com.garvatro.fmobile.util.getDayOfWeek
import com.google.android.flexbox.FlexboxLayout

class Calendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every day click; when false the listeners return early, with no restyling and no
     * callback.
     */
    private var isCalendarEnabled = true

    private var binding: ComponentCalendarBinding = ComponentCalendarBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Order must match daysNumbers and dayNames, since the same index picks the cell in all three
     * lists.
     */
    private val daysConstraint: List<FlexboxLayout> = listOf(
        binding.day1, binding.day2, binding.day3,
        binding.day4, binding.day5, binding.day6, binding.day7
    )

    private val daysNumbers: List<TextView> = listOf(
        binding.day1Number, binding.day2Number, binding.day3Number,
        binding.day4Number, binding.day5Number, binding.day6Number, binding.day7Number
    )
    private val dayNames: List<TextView> = listOf(
        binding.day1Name, binding.day2Name, binding.day3Name,
        binding.day4Name, binding.day5Name, binding.day6Name, binding.day7Name
    )

    init {
        // Texts and drawable are filled only when inflated with attributes; built in code with
        // null attrs, the cells keep their layout defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Calendar, 0, 0)
            binding.apply {
                day1Number.text = getDayOfMonth(0)
                day2Number.text = getDayOfMonth(1)
                day3Number.text = getDayOfMonth(2)
                day4Number.text = getDayOfMonth(3)
                day5Number.text = getDayOfMonth(4)
                day6Number.text = getDayOfMonth(5)
                day7Number.text = getDayOfMonth(6)

                iconSelectCalendarImage.setImageDrawable(
                    typedArray.getDrawable(14)
                )

                day1Name.text = getDayOfWeek(0)
                day2Name.text = getDayOfWeek(1)
                day3Name.text = getDayOfWeek(2)
                day4Name.text = getDayOfWeek(3)
                day5Name.text = getDayOfWeek(4)
                day6Name.text = getDayOfWeek(5)
                day7Name.text = getDayOfWeek(6)

                selectCalendarText.text = typedArray.getString(15)
            }
            typedArray.recycle()
        }
    }

    fun setOnClickAddListenerCalendar(callback: () -> Unit) {
        binding.iconSelectCalendar.setOnClickListener {
            callback()
        }
    }
    fun setOnClickAddListenerDays(callback: (day:Int) -> Unit) {
        // isEnabled is the View's own flag, read only at registration; if the view is disabled
        // then, no cell gets a listener.
        if(isEnabled) {
            daysConstraint.forEachIndexed { i, _ ->
                daysConstraint[i].setOnClickListener {
                    if (!isCalendarEnabled) return@setOnClickListener
                    // A click on the third cell gives i = 2, so cell 2 is highlighted and
                    // callback(2) runs, while cells 0, 1 and 3 to 6 are reset.
                    daysConstraint.forEachIndexed { i2, _ ->
                        if (i2 == i) {
                            updateDayView(daysNumbers[i2], dayNames[i2], true)
                            callback(i2)
                        } else {
                            updateDayView(daysNumbers[i2], dayNames[i2], false)
                        }
                    }
                }
            }
        }
    }

    fun setCalendarEnabled(enabled: Boolean) {
        isCalendarEnabled = enabled
    }
    /**
     * Selected means accent color with a 20sp number and 14sp name; otherwise text color at 16sp
     * and weekday color at 12sp.
     */
    private fun updateDayView(
        dayClickedNumber: TextView,
        dayClickedName: TextView,
        isSelect: Boolean
    ) {
        if(isSelect) {
            dayClickedNumber.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            dayClickedNumber.textSize = 20f

            dayClickedName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            dayClickedName.textSize = 14f
        } else {
            dayClickedNumber.setTextColor(ContextCompat.getColor(context, R.color.colorText))
            dayClickedNumber.textSize = 16f

            dayClickedName.setTextColor(ContextCompat.getColor(context, R.color.colorDayWeek))
            dayClickedName.textSize = 12f
        }
    }

    fun updateDayViewFromResumeDay(dayFromResumeDay: String) {
        if(isEnabled) {
            daysConstraint.forEachIndexed { i, _ ->
                val isTodayDate = dayFromResumeDay == getDayOfMonth(i)
                if (isTodayDate) {
                    Log.e("MADS", "updateDayViewFromResumeDay: Thats the day: $dayFromResumeDay")
                    updateDayView(dayClickedNumber = daysNumbers[i], dayClickedName = dayNames[i], true)
                } else {
                    updateDayView(dayClickedNumber = daysNumbers[i], dayClickedName = dayNames[i], false)
                }
            }

        }
    }

    /**
     * selectedDay must be in 0..6 or the list access throws. Cell 0 is highlighted last, so it
     * stays highlighted even when selectedDay is 0.
     */
    fun resetToCurrentDay(selectedDay: Int? = null) {
        if(selectedDay == null) {
            dayNames.forEachIndexed { i, _ ->
                updateDayView(dayClickedNumber = daysNumbers[i], dayClickedName = dayNames[i], false)
            }
        } else {
            updateDayView(dayClickedNumber = daysNumbers[selectedDay], dayClickedName = dayNames[selectedDay], false)
        }
        updateDayView(dayClickedNumber = daysNumbers[0], dayClickedName = dayNames[0], true)
    }
}
