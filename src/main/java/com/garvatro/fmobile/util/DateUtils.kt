/*
 * Builds the date strings and timestamps used for ranges and labels, mostly dd/MM/yyyy followed by
 * a fixed 00:00:00 or 23:59:59 to mark the start or end of a day. Each function reads the clock, a
 * given Calendar or a millisecond timestamp, shifts it with Calendar.add where needed, and formats
 * it with a new SimpleDateFormat in the default locale and time zone. No state is kept between
 * calls.
 */
package com.garvatro.fmobile.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Returns whole Unix seconds, with the milliseconds truncated, while the functions below that take
 * a timestamp read it as milliseconds.
 */
fun getCurrentTimestamp(): Long {
    return System.currentTimeMillis() / 1000
}

/**
 * timestamp is read as milliseconds and minutes are subtracted: for example, 10:30:00 with minutes
 * = 90 gives 09:00:00, and crossing midnight moves the date back as well.
 */
fun getStartDateLastHours(timestamp: Long, minutes: Int): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    calendar.add(Calendar.MINUTE, -minutes)

    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    return dateFormat.format(calendar.time)
}

fun getEndDateLastHours(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp

    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    return dateFormat.format(calendar.time)
}

fun getTodaySimpleDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    val today = Date()
    return dateFormat.format(today)
}

fun getTodayDay(): String {
    val dateFormat = SimpleDateFormat("dd")
    val today = Date()
    return dateFormat.format(today)
}

fun getTodayMonth(): String {
    val dateFormat = SimpleDateFormat("MM")
    val today = Date()
    return dateFormat.format(today)
}

fun getTodayYear(): String {
    val dateFormat = SimpleDateFormat("yyyy")
    val today = Date()
    return dateFormat.format(today)
}

/**
 * Subtracting on DAY_OF_YEAR carries across month and year ends, so going back past the 1st gives
 * a day from the previous month.
 */
fun getDayOfMonth(daysBefore: Int): String {
    val dateFormat = SimpleDateFormat("dd")
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -daysBefore)

    return dateFormat.format(calendar.time)
}

fun getDayOfWeek(daysBefore: Int): String {
    val dateFormat = SimpleDateFormat("EEE")
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -daysBefore)

    val dateFiltered = dateFormat.format(calendar.time)

    // EEE gives the short weekday name in the default locale, and only its first character is
    // uppercased, so the rest of the name is kept as it is.
    return dateFiltered.substring(0, 1).uppercase(Locale.getDefault()) + dateFiltered.substring(1)
}

fun getDayOfWeekDate(daysBefore: Int, startDate: Boolean): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -daysBefore)

    // The time is a quoted literal, so the calendar's actual hour never shows. startDate picks
    // midnight, and otherwise the last second of that day is used.
    val datePattern = if (startDate) {
        "dd/MM/yyyy '00:00:00'"
    } else {
        "dd/MM/yyyy '23:59:59'"
    }

    val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
    return dateFormat.format(calendar.time)
}

/**
 * Gives the same start-of-day or end-of-day text as getDayOfWeekDate, but starts from a
 * millisecond timestamp instead of an offset from today.
 */
fun getDateFromTimestamp(timestamp: Long, startDate: Boolean): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp

    val datePattern = if (startDate) {
        "dd/MM/yyyy '00:00:00'"
    } else {
        "dd/MM/yyyy '23:59:59'"
    }

    val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
    return dateFormat.format(calendar.time)
}

fun getDayFromDate(dateString: String): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // parse throws ParseException on text that does not match. SimpleDateFormat is lenient by
    // default, so a day of 32 in month 1 rolls over to the 1st of month 2 and the result is 01.
    val date = dateFormat.parse(dateString)

    val outputFormat = SimpleDateFormat("dd", Locale.getDefault())
    return outputFormat.format(date)
}

fun getTodayStartDateHintFilter(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00'")
    val today = Date()
    return dateFormat.format(today)
}

fun getTodayStartDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val today = Date()
    return dateFormat.format(today)
}

fun getTodayEndDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '23:59:59'")
    val today = Date()
    return dateFormat.format(today)
}

/**
 * This Calendar overload uses only the date, because the time is a fixed literal.
 */
fun getStartDate(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    return dateFormat.format(calendar.time)
}

fun getEndDate(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '23:59:59'")
    return dateFormat.format(calendar.time)
}

fun getTodayEndDateHintFilter(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '23:59'")
    val today = Date()
    return dateFormat.format(today)
}

fun getTimestampLastSevenDays(): Long {
    // 518400 seconds is six 24-hour days, so the result is six days before now, multiplied back
    // into milliseconds with the sub-second part lost.
    val currentTimestamp = getCurrentTimestamp() - 518400
    return (currentTimestamp * 1000)
}

/**
 * With daysAgo = 0 the result is today, and with 1 it equals getYesterdayStartDate; Calendar.add
 * carries the shift across month and year ends.
 */
fun getStartDate(daysAgo: Int): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getEndDate(daysAgo: Int): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '23:59:59'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getYesterdayStartDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getYesterdayEndDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '23:59:59'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getLast7DaysStartDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    // Going back 6 days makes the range, counted with today, span seven calendar days.
    calendar.add(Calendar.DAY_OF_MONTH, -6)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getLast30DaysStartDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.DAY_OF_MONTH, -30)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getLast15DaysStartDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy '00:00:00'")
    val currentDate = Date()
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    // 14 days back, counted with today, spans fifteen calendar days.
    calendar.add(Calendar.DAY_OF_MONTH, -14)
    val previousDay = calendar.time
    return dateFormat.format(previousDay)
}

fun getDateParamFromCalendar(calendar: Calendar): String {
    // HH is the 24-hour clock, so 3 PM is written as 15:00:00.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    return dateFormat.format(calendar.time)
}

fun getDateParamFromCalendarOnlyDate(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    return dateFormat.format(calendar.time)
}

fun getDateFromCalendar(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    return dateFormat.format(calendar.time)
}

fun getHourFromCalendar(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("HH:mm")
    return dateFormat.format(calendar.time)
}

fun getDayFromCalendar(calendar: Calendar): String {
    val dateFormat = SimpleDateFormat("dd")
    return dateFormat.format(calendar.time)
}

fun getCurrentMonthStartDate(): String {
    val calendar = Calendar.getInstance()
    // Only the day changes, so the month and year stay current, and the date-only pattern drops
    // the time.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return dateFormat.format(calendar.time)
}

fun getCurrentMonthEndDate(): String {
    val calendar = Calendar.getInstance()
    // getActualMaximum gives the real length of the current month, for example 29 for February in
    // a leap year, so the result is that month's last day.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return dateFormat.format(calendar.time)
}
