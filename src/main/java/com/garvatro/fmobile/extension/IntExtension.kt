/*
 * Turns integers into display text and resources: speed and percentage strings, a count of seconds
 * as an hours:minutes:seconds counter, and a month name in Brazilian Portuguese. It also maps a
 * maintenance status code to a label, a text colour or a background drawable.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Int.toSpeed(): String  = "$1 km/h".replace("$1", this.toString())

fun Int.toPercentage(): String  = "$this%"

fun Int.toHourMeter(): String {
    // The receiver is a count of seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
    // 1:02:05. Hours are grouped by the default locale, and zero hours print as 00.
    val hours: Int = this / 3600
    val hoursWithCommas: String = NumberFormat.getIntegerInstance().format(hours)
    val minutes: Int = this % 3600 / 60
    val seconds: Int = this % 60

    val hoursFormated: String = if (hours > 0) hoursWithCommas else "0" + hoursWithCommas
    val minutesFormated: Any = if (minutes > 9) minutes else "0$minutes"
    val secondsFormated: Any = if (seconds > 9) seconds else "0$seconds"

    return "$hoursFormated:$minutesFormated:$secondsFormated"
}

fun Long.toHourMeter(): String {
    val hours : Long = this / 3600
    val hoursWithCommas : String = NumberFormat.getIntegerInstance().format(hours)
    val minutes : Long = this % 3600 / 60
    val seconds : Long = this % 60

    val hoursFormated : String = if (hours > 0) hoursWithCommas else "0$hoursWithCommas"
    val minutesFormated: Any = if (minutes > 9) minutes else "0$minutes"
    val secondsFormated: Any = if (seconds > 9) seconds else "0$seconds"

    return "$hoursFormated:$minutesFormated:$secondsFormated"
}

// Maintenance status: 0 waiting, 1 reminder sent, 2 late, 3 concluded
fun Int.toStateLabel(context: Context, valor: Int): String {
    // Codes outside 0 to 3 fall back to the waiting label, and the colour and background mappings
    // below fall back the same way.
    return context.getString(when(valor) {
        0 -> R.string.statusManutencaoAguardando
        1 -> R.string.statusManutencaoLembreteEnviado
        2 -> R.string.statusManutencaoAtrasado
        3 -> R.string.statusManutencaoConcluido
        else -> R.string.statusManutencaoAguardando
    })
}

fun Int.toTextColorStatus(context: Context, valor: Int): Int {
    return ContextCompat.getColor(context, when(valor) {
        0 -> R.color.colorDarkScale1
        1 -> R.color.colorAccentDark
        2 -> R.color.colorDangerDark
        3 -> R.color.colorAlertSuccessDark
        else -> R.color.colorDarkScale1
    })
}

fun Int.getMonthName(): String? {
    if (this !in 1..12) return null
    val calendar = Calendar.getInstance()
    // The day is set to 1 before the month, so that on the 31st, for example, choosing a shorter
    // month does not roll over into the next one.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.MONTH, this - 1)
    val format = SimpleDateFormat("MMMM", Locale("pt", "BR"))
    val mes = format.format(calendar.time)
    // replaceFirstChar capitalises only the first letter of the formatted month name.
    return mes.replaceFirstChar { it.uppercase() }
}

fun Int.toBackgroundColorStatus(valor: Int): Int {
    return when(valor) {
        0 -> R.drawable.background_maintenence_status_waiting
        1 -> R.drawable.background_maintenence_status_remenber_sent
        2 -> R.drawable.background_maintenence_status_late
        3 -> R.drawable.background_maintenence_status_concluded
        else -> R.drawable.background_maintenence_status_waiting
    }
}
