/*
 * Opens vehicle 1's consolidated figures and its date filter. Applying a custom range with no
 * dates must be refused with a message. Choosing yesterday must then be applied. After returning,
 * the list must contain a row with the description, current value and previous value of the first
 * figure the backend returns for yesterday's range.
 */
package com.garvatro.fmobile.reports

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.date.FilterDateActivity
import com.garvatro.fmobile.util.getDayOfWeekDate
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder
import java.util.TimeZone

/** A vehicle's consolidated figures for a period chosen in the date filter, against the period before. */
@RunWith(RobolectricTestRunner::class)
class ConsolidatedTest {
    @Test
    fun yesterdaysFiguresAfterACustomRangeWithoutDatesIsRefused() {
        val c = Ui.forVehicle(ConsolidatedActivity::class.java, 1)
        val rv = c.get().findViewById<RecyclerView>(R.id.consolidatedRecyclerView)
        // Asks for the distance row so that the list has loaded before the filter is opened.
        Ui.row(rv, "Distância percorrida (Km)")
        c.get().findViewById<View>(R.id.toolbarIconRight).performClick()
        val f = Ui.open(FilterDateActivity::class.java, c)
        val a = f.get()
        a.findViewById<View>(R.id.dateFilterIntervalSelect).performClick()
        Ui.row(Ui.dialog().findViewById(R.id.dialogPointReferenceClientTypeList), a.getString(R.string.dataPersonalizada)).performClick()
        a.findViewById<View>(R.id.dateFilterButtonApply).performClick()
        Ui.shows(a) { it == a.getString(R.string.messageDataInicialEDataFinalObrigatoria) }
        a.findViewById<View>(R.id.dateFilterIntervalSelect).performClick()
        Ui.row(Ui.dialog().findViewById(R.id.dialogPointReferenceClientTypeList), a.getString(R.string.ontem)).performClick()
        a.findViewById<View>(R.id.dateFilterButtonApply).performClick()
        Ui.back(f, c)
        // Encodes for a URL query with spaces as %20 instead of the + that URLEncoder writes.
        fun q(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        // getDayOfWeekDate(1, true) and (1, false) fill dataInicial and dataFinal, and the
        // device's default time zone id goes in timezone.
        val rows = JsonParser.parseString(Ui.api(a, "consolidado?idRastreado=1&timezone=${TimeZone.getDefault().id}&dataInicial=${q(getDayOfWeekDate(1, true))}" +
            "&dataFinal=${q(getDayOfWeekDate(1, false))}")).asJsonObject["data"].asJsonObject["consolidado"].asJsonArray
        // A space is added after each value, so a value like 12 cannot match the first digits of
        // 120.
        val d = rows[0].asJsonObject.let { o -> listOf("descricao", "valorAtual", "valorAnterior").map { "${o[it].asString} " } }
        Ui.rows(rv) { l -> l.any { r -> d.all { it in r } } }
    }
}
