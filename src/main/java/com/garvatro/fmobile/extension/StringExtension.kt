package com.garvatro.fmobile.extension

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelLocation
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

fun String.toDDIExpanded(): String {
    // Example: "55" becomes "(+55)". An empty code gives "" instead of "(+)".
    return if (this.isNotEmpty()) "(+\$1)".replace("\$1", this)
    else ""
}

fun String.toDDILabel(): String {
    return "+\$1".replace("\$1", this)
}

/**
 * Usado para setar o texto de um *tag* concatenando outra String em negrito.
 * @param oldValue Trecho da string que será substituído.
 * @param newValue Novo string que será inserido.
 * @param context Necessário para obter a fonte utizada.
 * */
fun String.replaceToStringBold(oldValue: String, newValue: String, context: Context): SpannableStringBuilder {
    // oldValue must occur in the string. The index comes from the original text, and only the
    // first occurrence gets the span, although replace changes every occurrence.
    val index = this.indexOf(oldValue)
    val text = this.replace(oldValue, newValue)
    return SpannableStringBuilder(text).apply {
        setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.inter_semibold)), index, index + newValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

fun String.replaceToStringBoldColor(oldValue: String, newValue: String, color: Int, context: Context): SpannableStringBuilder {
    val index = this.indexOf(oldValue)
    val text = this.replace(oldValue, newValue)
    return SpannableStringBuilder(text).apply {
        setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.inter_semibold)), index, index + newValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        setSpan(ForegroundColorSpan(color), index, index + newValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

/** Obtendo descrição do mês a partir de um *key*. O *key* será o número do mês. Principiando
 * em 01 até 12.
 * Obs.: * Use sem o código do idioma. Exemplo: "en", "ptBR", etc..
*/
fun String.getMonthDescription(context: Context): String {
    // Example: "01" looks up the string resource mes01. getIdentifier returns 0 when no such
    // resource exists, and getString then throws.
    val id = context.resources.getIdentifier("mes$this", "string", context.packageName)
    return context.getString(id)
}


fun String.removeAccents(): String {
    var normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(normalized).replaceAll("")
}

fun String?.toHour(): String {
    return this?.run {
        // Expects "HH:mm" layout. Example: "01:30" becomes "01h 30 min", and "00:45" becomes " 45
        // min". Null gives "".
        val hour = slice(0..1)
        val minutes = slice(3..4)
        val sum = hour.toInt()
        val h = if (sum > 0) "${hour}h" else ""
        "$h $minutes min"
    } ?: ""
}

fun String.toSpeed(): String {
    return "$this Km/h"
}

/**
 * Verifica se o texto possui um padrão de coordenadas.
 * @return Retorna *null* se a string for vazia ou não possui o formato de coordenada. Caso contrário,
 * retorna um *object* [ModelLocation] contendo a latitude e a longitude.
 * */
fun String.isCoordinate(): ModelLocation? {
    val parts = this.split(",")
    if (parts.size != 2) return null
    val lat = parts[0].toDoubleOrNull()
    val lon = parts[1].toDoubleOrNull()
    if (lat != null && lat >= -90 && lat <= 90 && lon != null && lon >= -180 && lon <= 180) {
        return ModelLocation(lat, lon)
    }
    return null
}

@SuppressLint("SimpleDateFormat")
fun String.toTimestamp(): Long? {
    // Returns seconds, parsed in the default time zone. Input that doesn't match throws
    // ParseException.
    return SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(this).time / 1000
}

@SuppressLint("SimpleDateFormat")
fun String.toTimestampDateDay(): Long {
    return try {
        // Only the day is parsed, so this is that day in January 1970, in milliseconds rather than
        // seconds. Any failure gives 0.
        val dateStr = SimpleDateFormat("dd").parse(this)
        dateStr?.time ?: 0.toLong()
    } catch (e: Exception) {
        0.toLong()
    }
}

@SuppressLint("SimpleDateFormat")
fun String.toTimestampDDmmYY(): Long? {
    return SimpleDateFormat("dd/MM/yyyy").parse(this).time / 1000
}

fun String.returnTypeHour(context: Context): String {
    // Whole hours use hora/horas and zero hours use minuto/minutos. Otherwise the text needs at
    // least six characters. Example: "02:30:00" becomes "02h30min".
    val hours = split(":").map { it.toInt() }
    if (hours[0] > 0 && hours[1] == 0) {
        if (hours[0] > 1) return "${hours[0]} ${context.getString(R.string.horas)}"
        return "${hours[0]} ${context.getString(R.string.hora)}"
    } else if (hours[0] == 0) {
        if (hours[1] > 1) return "${hours[1]} ${context.getString(R.string.minutos)}"
        return "${hours[1]} ${context.getString(R.string.minuto)}"
    }
    val subHour = substring(0, 3)
    val minutes = substring(3, 6)
    return "${subHour.replace(":", "h")}${minutes.replace(":", "min")}"
}

/**
 * @return Retorna o número do mês a partir do seu nome; caso o nome do mês não seja
 * válido, retorna null.
 * */
fun String.getMonthNumber(locale: Locale = Locale.getDefault()): Int? {
    return try {
        val date = SimpleDateFormat("MMMM", locale).parse(this.lowercase(locale))
        Calendar.getInstance().run {
            time = date!!
            get(Calendar.MONTH) + 1
        }
    } catch (e: ParseException){
        null
    }
}
