/*
 * Extension functions on Long that turn a count of seconds since the Unix epoch into display text,
 * plus one that splits a number into thousands and remainder for an odometer reading. Each date
 * function multiplies the receiver by 1000 to build a java.util.Date and formats it with a
 * SimpleDateFormat created on every call, using the default time zone everywhere except the UTC
 * variant. The relative functions read the current time through getCurrentTimestamp, pick a string
 * resource by the elapsed seconds, and fill its $1 to $4 placeholders with String.replace.
 * Exceptions are caught and returned as text: the exception's toString, or an empty string in
 * formatDescriptiveDateToday.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.util.getCurrentTimestamp
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Splits the receiver into thousands and a three-digit remainder, so 1234567 gives 1234 and 567,
 * shown as "1,234,567 km" when the default locale groups with commas.
 */
fun Long.toOdometer(): String {
    val kilometers = this / 1000
    val meters = this % 1000

    val formattedKilometers = NumberFormat.getIntegerInstance().format(kilometers)
    // The remainder is zero-padded to three digits so that 5 becomes "005" and the result reads
    // "1,005 km" instead of "1,5 km".
    val formattedMeters = String.format(Locale("pt", "BR"), "%03d", meters)

    return "$formattedKilometers,$formattedMeters km"
}

/**
 * The seconds-to-milliseconds multiply by 1000 recurs in every date function below; passing
 * milliseconds here would yield a date far in the future.
 */
fun Long.formatTimestampForDateYear(): String {
    return try {
        val formatado = SimpleDateFormat("yyyy")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

fun Long.formatTimestampForDateMonth(): String {
    return try {
        val formatado = SimpleDateFormat("dd MMM")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

fun Long.formatTimestampForDateAndHour(): String {
    return try {
        val formatado = SimpleDateFormat("dd MMM yyyy (HH:mm)")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Shows day and abbreviated month, and appends the year only when it differs from the current
 * year.
 */
fun Long.formatTimestampForDateMonthInitial(): String {
    return try {
        val formatadorDateMonth = SimpleDateFormat("dd MMM")
        val formatadorAno = SimpleDateFormat("yyyy")
        val timestap = getCurrentTimestamp()
        val date = Date(timestap * 1000)
        val dateRegistro = Date(this * 1000)

        val anoDate = formatadorAno.format(date)
        val anoDateRegistro = formatadorAno.format(dateRegistro)

        val fullDateMonth = formatadorDateMonth.format(dateRegistro)
        // In a Kotlin string literal, $ followed by a digit is not a template, so "$1" and "$2"
        // are literal placeholders that replace() swaps one at a time.
        var formatacao = "$1 $2"

        formatacao = formatacao.replace("$1", fullDateMonth)
        // For a same-year date the second placeholder becomes empty, but the space from the
        // template stays, so the result ends with a trailing space.
        val ano = if (anoDate == anoDateRegistro) ""
        else anoDateRegistro
        formatacao = formatacao.replace("$2", ano)
        formatacao
    } catch (error: Exception) {
        error.toString()
    }
}

fun Long.formatTimestampForDateMonthYear(): String {
    return try {
        val formatado = SimpleDateFormat("dd MMM',' yyyy")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Builds "day month, year - HH:mm" as the $1 text and a "$1:ss" template holding the seconds, then
 * passes both to replaceToStringBoldColor with the colorTextDark color.
 */
fun Long.formatTimestampForDateTitle(context: Context): SpannableStringBuilder {
    return try {
        val formatado = SimpleDateFormat("dd MMM',' yyyy")
        val data = Date(this * 1000)
        var formatacao = "$1"
        formatacao = formatacao.replace("$1",formatado.format(data))
        val formatadoHoras = SimpleDateFormat("HH:mm")
        val formatadoMinutos = SimpleDateFormat("ss")
        formatacao += " - ${formatadoHoras.format(data)}"
        // With a time of 14:30 and 15 seconds, the template becomes "$1:15" before $1 is replaced
        // by the full date-and-hour text.
        var format = "$1:$2"
        format = format.replace("$2",formatadoMinutos.format(data))
        format.replaceToStringBoldColor("$1", formatacao, ContextCompat.getColor(context,R.color.colorTextDark), context)
    } catch (error: Exception) {
        SpannableStringBuilder(error.toString())
    }
}

/**
 * Same pattern as formatTimestampForDateTitle, but $1 carries only HH:mm; for 09:05:42 the
 * template is "$1:42" and $1 becomes "09:05".
 */
fun Long.formatTimestampForHour(context: Context): SpannableStringBuilder {
    return try {
        val formatadoHoras = SimpleDateFormat("HH:mm")
        val formatadoMinutos = SimpleDateFormat("ss")
        val data = Date(this * 1000)
        val horas = formatadoHoras.format(data)
        var formatacao = "$1:$2"
        formatacao = formatacao.replace("$2", formatadoMinutos.format(data))
        formatacao.replaceToStringBoldColor("$1", horas, ContextCompat.getColor(context,R.color.colorTextDark), context)
    } catch (error: Exception) {
        SpannableStringBuilder(error.toString())
    }
}

fun Long.formatTimestampForWeekDateComplete(): String {
    return try {
        val formatado = SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

fun Long.formatTimestampForDateComplete(): String {
    return try {
        val formatado = SimpleDateFormat("dd/MM/yyyy HH:mm")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

fun Long.formatTimestampForDateCompleteDescriptive(): String {
    return try {
        val formatado = SimpleDateFormat("dd MMMM yyyy, HH:mm:ss", Locale.getDefault())
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Returns relative text only when the timestamp falls on the current calendar day; any other day
 * yields an empty string, as does any exception.
 */
fun Long.formatDescriptiveDateToday(context: Context): String {
    return try {
        val timestamp = getCurrentTimestamp()
        val formatedDay = SimpleDateFormat("dd", Locale.getDefault())
        val dateRegistro = Date(this * 1000)
        val dateAgora = Date(timestamp * 1000)
        val dayRegistro = formatedDay.format(dateRegistro)
        val dayAgora = formatedDay.format(dateAgora)
        var resultHora = ""
        // Only the day-of-month digits are compared, and the 172800-second (48-hour) limit keeps a
        // matching day from an earlier month from passing. Within 48 hours, the same day number
        // means the same calendar day. A timestamp in the future always meets the limit.
        if (dayAgora == dayRegistro && timestamp < this + 172800) {
            // The difference is negative for future timestamps, which sends them into the "just
            // now" branch below.
            val result = (timestamp - this)
            if (result < 60) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAgoraPouco)
            } else if (result in 60..3599) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoMinutosAtras)
                // Integer division truncates: 150 seconds gives 2 minutes and 3599 gives 59.
                val calc = (result / 60).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            } else {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoHorasAtras)
                val calc = (result / 3600).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
                // $2 receives the plural suffix only from 2 hours up, so 7300 seconds gives 2 with
                // "s" and 3700 seconds gives 1 with no suffix.
                resultHora = resultHora.replace("$2", if (calc > 1) "s" else "")
            }
        } else {
            resultHora = ""
        }
        resultHora
    } catch (exception: Exception) {
        ""
    }
}

fun Long.formatTimestampForDateHour(): String {
    return try {
        val formatado = SimpleDateFormat("dd-MM-yyyy+HH:mm:ss")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * The only formatter pinned to UTC, so its date can differ by one day from formatTimestampForDate
 * near midnight in the local zone.
 */
fun Long.formatTimestampForDateLocalTime(): String {
    return try {
        val df = SimpleDateFormat("dd/MM/yyyy")
        // Without this line the default time zone would apply, as in every other function in this
        // file.
        df.timeZone = TimeZone.getTimeZone("UTC")
        df.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Formata a variavel em segundos para um valor de Data
 */
fun Long.formatTimestampForDate(): String {
    return try {
        val formatado = SimpleDateFormat("dd/MM/yyyy")
        formatado.format(Date(this * 1000))
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Same same-day test as formatDescriptiveDateToday, but older timestamps fall back to absolute
 * text instead of an empty string. The hours branch has no plural placeholder.
 */
fun Long.formatTimestampForState(context: Context): String {
    return try {
        val timestamp = getCurrentTimestamp()
        val formatedDay = SimpleDateFormat("dd")
        val formatedYear = SimpleDateFormat("yyyy")
        val formatedMonth = SimpleDateFormat("MM")
        val formatedHoras = SimpleDateFormat("HH:mm")
        val dateRegistro = Date(this * 1000)
        val dateAgora = Date(timestamp * 1000)
        val yearRegistro = formatedYear.format(dateRegistro)
        val yearAgora = formatedYear.format(dateAgora)
        val dayRegistro = formatedDay.format(dateRegistro)
        val dayAgora = formatedDay.format(dateAgora)
        val monthRegistro = formatedMonth.format(dateRegistro)
        val horaRegistro = formatedHoras.format(dateRegistro)
        var resultHora: String
        // Every formatter here uses the default time zone, so "today" means today in the device's
        // zone.
        if (dayAgora == dayRegistro && timestamp < this + 172800) {
            val result = (timestamp - this)
            if (result < 60) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoAgoraMesmo)
            } else if (result in 60..3599) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoMinutos)
                val calc = (result / 60).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            } else {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHoras)
                val calc = (result / 3600).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            }
        } else {
            // Only the year is compared: a timestamp from yesterday in the current year also takes
            // the day, month and hour template.
            if (yearRegistro == yearAgora) {
                // getMonthDescription receives the two-digit month string from the "MM" formatter,
                // for example "03", not a month number.
                val monthDescription = monthRegistro.getMonthDescription(context)
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoDias)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", horaRegistro)
            } else {
                val monthDescription = monthRegistro.getMonthDescription(context)
                // Across years, the template gets four placeholders: day, month name, year and
                // hour.
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoAnos)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", yearRegistro)
                resultHora = resultHora.replace("$4", horaRegistro)
            }
        }
        resultHora
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Mixes the two families above: within the current day it uses the relative strings of
 * formatDescriptiveDateToday, including the plural suffix for hours; otherwise it uses the
 * absolute templates of formatTimestampForState.
 */
fun Long.formatTimestampForNotification(context: Context): String {
    return try {
        val timestamp = getCurrentTimestamp()
        val formatedDay = SimpleDateFormat("dd")
        val formatedYear = SimpleDateFormat("yyyy")
        val formatedMonth = SimpleDateFormat("MM")
        val formatedHoras = SimpleDateFormat("HH:mm")
        val dateRegistro = Date(this * 1000)
        val dateAgora = Date(timestamp * 1000)
        val yearRegistro = formatedYear.format(dateRegistro)
        val yearAgora = formatedYear.format(dateAgora)
        val dayRegistro = formatedDay.format(dateRegistro)
        val dayAgora = formatedDay.format(dateAgora)
        val monthRegistro = formatedMonth.format(dateRegistro)
        val horaRegistro = formatedHoras.format(dateRegistro)
        var resultHora: String
        if (dayAgora == dayRegistro && timestamp < this + 172800) {
            val result = (timestamp - this)
            if (result < 60) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAgoraPouco)
            } else if (result in 60..3599) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoMinutosAtras)
                val calc = (result / 60).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            } else {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoHorasAtras)
                val calc = (result / 3600).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
                resultHora = resultHora.replace("$2", if (calc > 1) "s" else "")
            }
        } else {
            if (yearRegistro == yearAgora) {
                val monthDescription = monthRegistro.getMonthDescription(context)
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoDias)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", horaRegistro)
            } else {
                val monthDescription = monthRegistro.getMonthDescription(context)
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoAnos)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", yearRegistro)
                resultHora = resultHora.replace("$4", horaRegistro)
            }
        }
        resultHora
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Same branching as formatTimestampForState, with its own set of string resources. In the
 * same-year case the month name is shortened, and the different-year case gives no hour.
 */
fun Long.formatTimestampForStatePopUpMap(context: Context): String {
    return try {
        val timestamp = getCurrentTimestamp()
        val formatedDay = SimpleDateFormat("dd")
        val formatedYear = SimpleDateFormat("yyyy")
        val formatedMonth = SimpleDateFormat("MM")
        val formatedHoras = SimpleDateFormat("HH:mm")
        val dateRegistro = Date(this * 1000)
        val dateAgora = Date(timestamp * 1000)
        val yearRegistro = formatedYear.format(dateRegistro)
        val yearAgora = formatedYear.format(dateAgora)
        val dayRegistro = formatedDay.format(dateRegistro)
        val dayAgora = formatedDay.format(dateAgora)
        val monthRegistro = formatedMonth.format(dateRegistro)
        val horaRegistro = formatedHoras.format(dateRegistro)
        var resultHora: String
        if (dayAgora == dayRegistro && timestamp < this + 172800) {
            val result = (timestamp - this)
            if (result < 60) {
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoAgora)
            } else if (result in 60..3599) {
                resultHora =
                    context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHaMinutos)
                val calc = (result / 60).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            } else {
                resultHora =
                    context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHaHora)
                val calc = (result / 3600).toInt()
                resultHora = resultHora.replace("$1", calc.toString())
            }
        } else {
            if (yearRegistro == yearAgora) {
                // substring(0, 3) keeps the first three characters of the month description. A
                // description shorter than three characters throws, and the catch returns the
                // exception text.
                val monthDescription = monthRegistro.getMonthDescription(context).substring(0, 3)
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHaDias)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", horaRegistro)
            } else {
                // The month name is left at full length in the different-year branch, and
                // padraoAtualizadoHaAnos receives only day, month and year.
                val monthDescription = monthRegistro.getMonthDescription(context)
                resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHaAnos)
                resultHora = resultHora.replace("$1", dayRegistro)
                resultHora = resultHora.replace("$2", monthDescription)
                resultHora = resultHora.replace("$3", yearRegistro)
            }
        }
        resultHora
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Measures the absolute gap between the receiver and now, so past and future timestamps give the
 * same text.
 */
fun Long.formatDifferenceDate(context: Context): String {
    return try {
        val timestamp = getCurrentTimestamp()
        // abs makes the difference non-negative, so the hours check below never sees a negative
        // value.
        val diff = abs((this * 1000) - (timestamp * 1000))
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        // Up to and including 24 hours, whole hours are shown with the hour template; 24 hours
        // exactly still reads as 24 hours.
        if (hours in 0..24) {
            val message = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoHaHora)
            message.replace("$1", hours.toString())
        } else {
            // From 25 hours upward, whole days are shown: 30 hours gives 1 day with no suffix, and
            // 50 hours gives 2 days with "s" in place of $2.
            val message = context.getString(com.garvatro.fmobile.R.string.padraoDias)
            val parsedMessage = message.replace("$1", days.toString())
            parsedMessage.replace("$2", if (days > 1) "s" else "")
        }
    } catch (error: Exception) {
        error.toString()
    }
}

/**
 * Fills padraoAtualizadoDataHora with the date as dd/MM/yyyy in $1 and the time as HH:mm:ss in $2.
 */
fun Long.formatTimestampForDateAndHours(context: Context): String {
    return try {
        val formatadoData = SimpleDateFormat("dd/MM/yyyy")
        val formatadoHoras = SimpleDateFormat("HH:mm:ss")
        val data = Date(this * 1000)

        val dataRegistro = formatadoData.format(data)
        val horaRegistro = formatadoHoras.format(data)

        val resultHora = context.getString(com.garvatro.fmobile.R.string.padraoAtualizadoDataHora)
        // $1 is replaced first, so a "$2" in the inserted date text would also be replaced. The
        // dd/MM/yyyy output holds only digits and slashes and never contains one.
        resultHora.replace("$1", dataRegistro).replace("$2", horaRegistro)
    } catch (error: Exception) {
        error.toString()
    }
}
