/*
 * Tests four screens a vehicle offers: fuel data, its sensors, the odometer source and a temporary
 * access link. Each screen is started by action from home, with the chosen vehicle serialised into
 * the intent. Each test works the screen's controls and checks that incomplete input is refused.
 * It then checks the result on screen and in the strings Ui.api returns for backend paths. The
 * sensors test starts its child screens from the list's own controller and ends each one before
 * starting the next, so the list is the parent each time.
 */
package com.garvatro.fmobile.manage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.storage.VisualizationOdometerStorage
import com.garvatro.fmobile.ui.activity.acesstemporary.SelectDurationAcessTemporaryActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.sensors.AddSensorTrackedActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.activity.tracked.visualization.OdometerActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Calendar

/** The actions a vehicle offers, started with the intent the app builds for the vehicle it loaded. */
@RunWith(RobolectricTestRunner::class)
class VehicleActionsTest {
    /**
     * Converts the home's vehicle with the given id to JSON in the "tracked" extra. Home is paused
     * before the new activity opens and stopped after it, the order Android uses for an activity
     * that starts another in front of it.
     */
    private fun <T : Activity> action(type: Class<T>, vehicle: Int): ActivityController<T> {
        val home = Host.login()
        val intent = Intent(home, type).putExtra("tracked", Gson().toJson(Ui.vehicle(home, vehicle)))
        val system = InstrumentationRegistry.getInstrumentation()
        system.callActivityOnPause(home)
        return Ui.open(type, i = intent).also { system.callActivityOnStop(home) }
    }

    @Test
    fun fuelTypePriceAndConsumptionAreSaved() {
        // Uses vehicle 8 because the detail read back at the end asks for id 8.
        val a = action(FuelConsumptionActivity::class.java, 8).get()
        Ui.select(a.findViewById(R.id.fuelConsumptionSelectTypeFuel), "Diesel")
        a.findViewById<EditText>(R.id.fuelConsumptionEditValuePerLiter).setText("6.2")
        // With the type and price filled in, an empty km per liter must still keep save disabled,
        // so this check comes before the value is typed.
        a.findViewById<EditText>(R.id.fuelConsumptionEditKmPerLiter).setText("")
        assertFalse(a.findViewById<View>(R.id.fuelConsumptionSave).isEnabled)
        a.findViewById<EditText>(R.id.fuelConsumptionEditKmPerLiter).setText("9.5")
        a.findViewById<View>(R.id.fuelConsumptionSave).performClick()
        // The assertions that follow need the screen to have finished, with the confirmation text
        // as the "message" extra of its result.
        Host.await { a.isFinishing }
        assertEquals(a.getString(R.string.mensagemDadosCombustivelAlterado), shadowOf(a).resultIntent.getStringExtra("message"))
        val saved = Ui.api(a, "rastreados/detalhe?id=8")
        // Checks raw JSON fragments, so the numbers must come back exactly as typed, 6.2 and 9.5.
        // The message argument prints the whole body if the check fails.
        assertTrue(saved, "\"descricaoTipoCombustivel\":\"Diesel\"" in saved && "\"valorPorLitro\":6.2" in saved && "\"mediaKmPorLitro\":9.5" in saved)
    }

    @Test
    fun sensorsAreListedAddedEditedAndDeleted() {
        // Vehicle 1 starts with three sensors, and the later counts of four and three rely on
        // that.
        val list = action(SensorsActivity::class.java, 1)
        val rv = list.get().findViewById<RecyclerView>(R.id.sensorsRecyclerView)
        Ui.rows(rv) { l -> l.size == 3 }
        // Clicks open to reach the sensor form, fills the name and type, and checks that save
        // stays disabled until an input or output is picked. It returns the finished activity so
        // its strings can still be read.
        fun save(open: View, name: String, io: String): AddSensorTrackedActivity {
            open.performClick()
            val add = Ui.open(AddSensorTrackedActivity::class.java, list)
            val a = add.get()
            a.findViewById<EditText>(R.id.addSensorEditDescription).setText(name)
            Ui.select(a.findViewById(R.id.addSensorTypeSelected), "Sensor de temperatura")
            assertFalse(a.findViewById<View>(R.id.addSensorButtonSave).isEnabled)
            Ui.select(a.findViewById(R.id.addSensorInputOutput), io)
            a.findViewById<View>(R.id.addSensorButtonSave).performClick()
            Ui.back(add, list)
            return a
        }
        val a = save(list.get().findViewById(R.id.sensorsButtonAdd), "Temperatura motor", "Entrada 2")
        Ui.shows(list.get()) { it == a.getString(R.string.mensagemSensorAdicionado) }
        // Clicking the existing row opens the same form with that sensor loaded. The rename must
        // replace the sensor, not add one, so the count stays four and the old name is gone.
        save(Ui.row(rv, "Temperatura motor"), "Temperatura cabine", "Entrada 1")
        Ui.rows(rv) { l -> l.size == 4 && l.any { "Temperatura cabine" in it } && l.none { "Temperatura motor" in it } }
        Ui.row(rv, "Temperatura cabine").performClick()
        // The form is opened again from the row, this time for its delete button.
        val del = Ui.open(AddSensorTrackedActivity::class.java, list)
        del.get().findViewById<View>(R.id.addSensorButtonDelete).performClick()
        Ui.back(del, list)
        Ui.rows(rv) { l -> l.size == 3 && l.none { "cabine" in it } }
        // Also checks the backend's sensor list for vehicle 1, so the deletion is more than a
        // local change to the list.
        assertFalse("cabine" in Ui.api(list.get(), "rastreado/sensores?idRastreado=1"))
    }

    @Test
    fun odometerSourceChoiceIsKeptAndOneStaysOn() {
        val a = action(OdometerActivity::class.java, 1).get()
        val board = a.findViewById<CompoundButton>(R.id.visualizationOdometerEmbarcadoOption)
        val gps = a.findViewById<CompoundButton>(R.id.visualizationOdometerGPSOption)
        // The board option starts checked, and a click on GPS must swap both options and store
        // true.
        assertTrue(board.isChecked && !gps.isChecked)
        gps.performClick()
        assertTrue(gps.isChecked && !board.isChecked && VisualizationOdometerStorage(a).getOdometer())
        // A fresh instance opened with the same intent must show GPS as checked, read back from
        // storage.
        val again = Ui.open(OdometerActivity::class.java, i = a.intent).get()
        assertTrue(again.findViewById<CompoundButton>(R.id.visualizationOdometerGPSOption).isChecked)
        // Unchecking GPS must turn the board option back on rather than leave both off, and
        // storage must return to false.
        gps.performClick()
        assertTrue(board.isChecked && !VisualizationOdometerStorage(a).getOdometer())
    }

    @Test
    fun temporaryLinkIsSharedForTheChosenDuration() {
        val a = action(SelectDurationAcessTemporaryActivity::class.java, 2).get()
        // Progress 3 is paired with a time three hours ahead. Only the dd/MM/yyyy date of that
        // moment is looked for in the shared text.
        a.findViewById<SeekBar>(R.id.selectDurationAcessTemporaryDurationSelect).progress = 3
        val until = Calendar.getInstance().apply { add(Calendar.HOUR, 3) }
        a.findViewById<View>(R.id.selectDurationAcessTemporaryButton).performClick()
        // The share is wrapped in a chooser, so the text sits in the intent held under the
        // chooser's EXTRA_INTENT.
        val text = Ui.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, SimpleDateFormat("dd/MM/yyyy").format(until.time) in text)
        // Takes the first http URL containing /link/ from the text, then requests its path after
        // the backend base URL. A non-empty answer shows the backend knows that link.
        val url = Regex("http\\S+/link/\\S+").find(text)!!.value
        assertTrue(Ui.api(a, url.substringAfter(Host.backend.baseUrl())).isNotEmpty())
    }
}
