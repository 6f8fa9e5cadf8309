/*
 * Tests the quick circular fence of vehicle 6 on FenceActivity, in one run through creating,
 * changing and removing it. Each step opens the screen with the vehicle's stored list entry as
 * JSON, acts on it, then reads the outcome in two ways: the message the screen finishes with, and
 * the fence the server now holds. The circle drawn on the map is measured from its polygon's
 * vertices to check the centre and radius. The steps share server state and must run in this
 * order.
 */
package com.garvatro.fmobile.commands

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.dialog.DialogFastFenceRemove
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.here.sdk.core.GeoPolygon
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quick circular fence of a vehicle: created, changed and removed, its circle on the map. */
@RunWith(RobolectricTestRunner::class)
class FenceTest {
    /**
     * Waits until the stored list marks vehicle 6 with the expected fenced flag, then passes that
     * entry as the "tracked" extra.
     */
    private fun open(home: Activity, fenced: Boolean): FenceActivity {
        Host.await { TrackedListStorage(home).getList().first { it.id == 6 }.fenced == fenced }
        val v = TrackedListStorage(home).getList().first { it.id == 6 }
        return Ui.open(FenceActivity::class.java, i = Intent(home, FenceActivity::class.java).putExtra("tracked", Gson().toJson(v))).get()
    }

    private fun radius(a: Activity) = a.findViewById<TextView>(R.id.fastFenceRadiusSelected).text.toString()

    private fun button(a: Activity) = a.findViewById<TextView>(R.id.fastFenceTextButton).text.toString()

    /** Moves the radius one step up with the keyboard. */
    private fun wider(a: Activity) = a.findViewById<SeekBar>(R.id.fastFenceSeekBarRadiusFence).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))

    /** Centre (lat, lon) and radius in metres of the one circle on the screen's map. */
    private fun circle(a: Activity): List<Double> {
        // single() fails unless the map holds exactly one polygon.
        val p = a.findViewById<MapView>(R.id.fastFenceMap).mapScene.mapPolygons.single()
        // Reads the polygon's geometry through its private field by reflection.
        val v = (MapPolygon::class.java.getDeclaredField("geometry").apply { isAccessible = true }.get(p) as GeoPolygon).vertices
        // The centre is the mean of all vertices.
        val lat = v.sumOf { it.latitude } / v.size
        // The radius is taken from the tenth vertex, so the polygon needs at least ten vertices;
        // the latitude gap is scaled into metres to compare with the radius text.
        return listOf(lat, v.sumOf { it.longitude } / v.size, (v[9].latitude - lat) * 111320)
    }

    /**
     * The fence as the server holds it for vehicle 6.
     */
    private fun fence(a: Activity) = JsonParser.parseString(Ui.api(a, "v1/cerca?idRastreado=6")).asJsonObject["data"].asJsonObject

    /**
     * The screen reports its outcome by finishing with a "message" extra in its result.
     */
    private fun message(a: Activity): String? {
        Host.await { a.isFinishing }
        return shadowOf(a).resultIntent.getStringExtra("message")
    }

    @Test
    fun fenceIsCreatedChangedAndRemoved() {
        val home = Host.login()
        val v = Ui.vehicle(home, 6)
        val create = open(home, false)
        // A new fence starts at 150m; one key step raises it to 200m.
        Host.await { radius(create) == "150m" }
        assertEquals(create.getString(R.string.ativarCercaRapida), button(create))
        wider(create)
        assertEquals("200m", radius(create))
        val c = circle(create)
        // Compared after rounding to four decimals, so 200.0 becomes 2000000 and small drawing
        // errors don't fail the test.
        assertEquals(listOf(v.latitude, v.longitude, 200.0).map { Math.round(it * 1e4) }, c.map { Math.round(it * 1e4) })
        // Turning on the temporary switch must store temporaria true, while ignicaoLigada stays
        // false.
        create.findViewById<View>(R.id.fastFenceSwitchFenceTemporary).performClick()
        create.findViewById<View>(R.id.fastFenceButtonActiveFence).performClick()
        assertEquals(create.getString(R.string.mensagemCercaCriada), message(create))
        val made = fence(create)
        // Booleans are mapped to 1.0 and 0.0 so all five fields compare as one list.
        assertEquals(listOf(200.0, 1.0, 0.0, v.latitude, v.longitude), listOf(made["raio"].asDouble, if (made["temporaria"].asBoolean) 1.0 else 0.0,
            if (made["ignicaoLigada"].asBoolean) 1.0 else 0.0, made["latitude"].asDouble, made["longitude"].asDouble))

        // The list, loaded again, now marks the vehicle fenced: the screen shows the stored fence.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A new HomeActivity loads the list again, so vehicle 6 is now marked fenced.
        val change = open(again, true)
        Host.await { radius(change) == "200m" && change.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.fastFenceSwitchFenceTemporary).isChecked }
        wider(change)
        // One more step gives 250m, and the button changes to saving the changes.
        assertEquals(listOf("250m", change.getString(R.string.salvarAlteracoes)), listOf(radius(change), button(change)))
        assertEquals(250.0, circle(change)[2], 0.01)
        change.findViewById<View>(R.id.fastFenceButtonActiveFence).performClick()
        assertEquals(change.getString(R.string.mensagemCercaAlterada), message(change))
        assertEquals(250, fence(change)["raio"].asInt)

        // Reuses the same list, which still marks the vehicle fenced.
        val remove = open(again, true)
        Host.await { radius(remove) == "250m" }
        assertEquals(remove.getString(R.string.desativarCercaRapida), button(remove))
        remove.findViewById<View>(R.id.fastFenceButtonActiveFence).performClick()
        // The cast fails if the latest dialog is any other kind.
        val d = Ui.dialog() as DialogFastFenceRemove
        assertEquals("Cerca rápida ativa com raio de 250m", d.findViewById<TextView>(R.id.dialogFastFenceSubtitle).text.toString())
        d.findViewById<View>(R.id.dialogFastFenceButtonDeactivate).performClick()
        assertEquals(remove.getString(R.string.mensagemCercaDeletada), message(remove))
        // Once deleted, the server answers a fence with id 0.
        assertEquals(0, fence(remove)["id"].asInt)

        // A list still marking it fenced: the screen finds no fence and offers to create one.
        val gone = open(again, true)
        // The list still marks it fenced but the server has none, so the screen shows this message
        // and offers to create a fence.
        Ui.shows(gone) { it == gone.getString(R.string.mensagemUltimaCercaDesativada) }
        assertEquals(gone.getString(R.string.ativarCercaRapida), button(gone))
    }
}
