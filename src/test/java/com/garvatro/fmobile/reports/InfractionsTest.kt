package com.garvatro.fmobile.reports

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.infractions.FilterInfractionDriverActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsMapActivity
import com.garvatro.fmobile.ui.activity.video.PlayerVideoActivity
import com.garvatro.fmobile.util.getDayOfWeekDate
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.here.sdk.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.TimeZone

/** The driving-behaviour report of a vehicle for yesterday: totals, rankings, driver filter, map and an infraction's video. */
@RunWith(RobolectricTestRunner::class)
class InfractionsTest {
    private lateinit var report: ActivityController<InfractionsActivity>

    private fun yesterday(): InfractionsActivity {
        val home = Host.login()
        val intent = Intent(home, InfractionsActivity::class.java).putExtra("tracked", Gson().toJson(Ui.vehicle(home, 1)))
        report = Robolectric.buildActivity(InfractionsActivity::class.java, intent).setup()
        report.get().findViewById<View>(R.id.day2).performClick()
        return report.get()
    }

    /** The stand-in's answer for the same vehicle and day. */
    private fun expected(a: InfractionsActivity, driver: Int? = null) = JsonParser.parseString(Ui.api(a, "relatorio/driver_behavior",
        "id_ativo=1&timezone=${TimeZone.getDefault().id}&dt_inicial=${getDayOfWeekDate(1, true)}&dt_final=${getDayOfWeekDate(1, false)}" +
            (driver?.let { "&id_motorista=$it" } ?: ""))).asJsonObject["data"].asJsonObject

    @Test
    fun reportShowsTotalsAndRankings() {
        val a = yesterday()
        val total = expected(a)["total_infracoes"].asString
        assertTrue(total.toInt() > 0)
        Host.await { a.findViewById<TextView>(R.id.fragmentInfractionsGraphicCountValue).text.toString() == total }
        assertEquals(total, a.findViewById<TextView>(R.id.fragmentInfractionsTableCountValue).text.toString())
        Ui.row(a.findViewById(R.id.fragmentInfractionsGraphicDriversRankingRecyclerView), "João Pereira")
        Ui.row(a.findViewById(R.id.fragmentInfractionsGraphicVehiclesRankingRecyclerView), "Caminhão 02")
    }


}
