/*
 * Opens vehicle 1's driving-behaviour report for yesterday and compares it with the backend's
 * answer for the same range. The report's totals and driver and vehicle rankings must match that
 * answer. A driver filter must refuse an empty choice and narrow the report to zero for a driver
 * with no infractions. The report's map must show at least as many markers as the first driver has
 * positions. An infraction's video must open the player. report holds the report controller that
 * yesterday sets, and the child screens are started from it.
 */
package com.garvatro.fmobile.reports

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
    /**
     * Registers Picasso's content provider under the app's authority before each test, because
     * Robolectric does not start content providers on its own.
     */
    @org.junit.Before
    fun loader() { Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.garvatro.fmobile.com.squareup.picasso") }

    private lateinit var report: ActivityController<InfractionsActivity>

    /**
     * Clicks day2, which the tests treat as yesterday. expected asks for the range
     * getDayOfWeekDate(1, …) gives, so the two must agree.
     */
    private fun yesterday(): InfractionsActivity {
        report = Ui.forVehicle(InfractionsActivity::class.java, 1)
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
        // A positive total makes the later drop to zero under the driver filter meaningful.
        assertTrue(total.toInt() > 0)
        Host.await { a.findViewById<TextView>(R.id.fragmentInfractionsGraphicCountValue).text.toString() == total }
        assertEquals(total, a.findViewById<TextView>(R.id.fragmentInfractionsTableCountValue).text.toString())
        Ui.row(a.findViewById(R.id.fragmentInfractionsGraphicDriversRankingRecyclerView), "João Pereira")
        Ui.row(a.findViewById(R.id.fragmentInfractionsGraphicVehiclesRankingRecyclerView), "Caminhão 02")
    }

    @Test
    fun filterByDriverNeedsANameAndNarrowsTheReport() {
        val a = yesterday()
        // Waits for the first load to match the backend before opening the filter.
        Host.await { a.findViewById<TextView>(R.id.fragmentInfractionsGraphicCountValue).text.toString() == expected(a)["total_infracoes"].asString }
        a.findViewById<View>(R.id.toolbarIconRight).performClick()
        val f = Ui.open(FilterInfractionDriverActivity::class.java, report)
        Host.await { f.get().findViewById<View>(R.id.filterInfractionDriverLoading).visibility == View.GONE }
        // Confirming with nothing chosen must show nenhuma_opcao_selecionada.
        f.get().findViewById<View>(R.id.filterInfractionDriverConfirm).performClick()
        Ui.shows(f.get()) { it == a.getString(R.string.nenhuma_opcao_selecionada) }
        f.get().findViewById<EditText>(R.id.filterInfractionDriverAutoCompleteTextView).setText("Marcos Alves")
        f.get().findViewById<View>(R.id.filterInfractionDriverConfirm).performClick()
        Ui.back(f, report)
        // Checks that the backend's count for driver id 2 is zero, which the narrowed report must
        // show too.
        assertEquals("0", expected(a, 2)["total_infracoes"].asString)
        Host.await { a.findViewById<View>(R.id.fragmentInfractionsTableEmptyList).visibility == View.VISIBLE }
        assertEquals("0", a.findViewById<TextView>(R.id.fragmentInfractionsGraphicCountValue).text.toString())
    }

    @Test
    fun infractionsOnTheMapAndAnInfractionsVideo() {
        val a = yesterday()
        val data = expected(a)
        val driver = data["motoristas_infracoes"].asJsonArray[0].asJsonObject
        // Adds up the items of every infraction group of the first driver. The map must show at
        // least that many markers.
        val positions = driver["infracoes"].asJsonArray.sumOf { it.asJsonObject["items"].asJsonArray.size() }
        Host.await { a.findViewById<TextView>(R.id.fragmentInfractionsGraphicCountValue).text.toString() == data["total_infracoes"].asString &&
            a.findViewById<View>(R.id.infractionsActionsLayout).visibility == View.VISIBLE }
        Ui.rowsOf(a.findViewById(R.id.infractionsActions), { it }) { it.isNotEmpty() }[0].performClick()
        val map = Ui.open(InfractionsMapActivity::class.java, report)
        Host.await { map.get().findViewById<MapView>(R.id.infractionsMapMap).mapScene.mapMarkers.size >= positions }
        // Pausing the map and then restarting and resuming the report brings the report to the
        // front again before its tabs are used.
        map.pause()
        report.restart().resume()

        // Tab index 1 is the table view.
        a.findViewById<TabLayout>(R.id.infractionsTabLayout).getTabAt(1)!!.select()
        val table = a.findViewById<RecyclerView>(R.id.fragmentInfractionsTableRecyclerView)
        // Expands the driver and then their first infraction type. The third row, index 2, is then
        // expected to hold a video button.
        Ui.row(table, "João Pereira").performClick()
        Ui.row(table, driver["infracoes"].asJsonArray[0].asJsonObject["descricao"].asString).performClick()
        Ui.rowsOf(table, { it }) { l -> l.size > 2 }[2].findViewById<View>(R.id.itemInfractionPositionVideo).performClick()
        val player = Ui.started()
        assertEquals(PlayerVideoActivity::class.java.name, player.component!!.className)
        // The video link must contain "clip-cam-1-".
        assertTrue(player.getStringExtra("videoLink")!!.contains("clip-cam-1-"))
    }
}
