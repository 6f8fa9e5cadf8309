/*
 * Formats floats for display: truncated to one decimal, with a temperature or litre suffix, or as
 * Brazilian currency; it also converts pixels to dp.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.util.DisplayMetrics
import com.garvatro.fmobile.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun Float.format(): String {
    val df = DecimalFormat("#.#")
    // DOWN truncates toward zero: 12.39 gives 12.3 and -1.25 gives -1.2.
    df.roundingMode = RoundingMode.DOWN
    return df.format(this)
}

fun Float.toTemperature(): String {
    return this.format() + "\u02daC"
}

fun Float.toFuel(context: Context): String {
    return this.format() + " " + context.getString(R.string.litros)
}

fun Float.pixelToDp(context: Context): Float {
    val densityDpi = context.resources.displayMetrics.densityDpi
    // Divides by densityDpi/160, so at 480 dpi, 30 px gives 10 dp.
    return this / (densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

fun Float.formatForBrazilianCurrency(): String {
    val locale = Locale("pt", "BR")
    return NumberFormat.getCurrencyInstance(locale).format(this)
}
