/*
 * Keeps a start and an end Calendar in process-wide memory, so one screen can save a range and
 * another can read it; both are null until saved and again after clear.
 */
package com.garvatro.fmobile.util

import java.util.Calendar

object CalendarSession {

    private var calendarStart: Calendar? = null
    private var calendarEnd: Calendar? = null

    fun saveCalendarStart(calendar: Calendar) {
        calendarStart = calendar
    }

    fun saveCalendarEnd(calendar: Calendar) {
        calendarEnd = calendar
    }

    fun getSavedCalendarStart(): Calendar? = calendarStart
    fun getSavedCalendarEnd(): Calendar? = calendarEnd

    fun clear() {
        calendarStart = null
        calendarEnd = null
    }
}
