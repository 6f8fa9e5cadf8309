package com.garvatro.fmobile.manage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Calendar

/** The actions a vehicle offers, started with the intent the app builds for the vehicle it loaded. */
@RunWith(RobolectricTestRunner::class)
class VehicleActionsTest {
    private fun <T : Activity> action(type: Class<T>, vehicle: Int): ActivityController<T> {
        val home = Host.login()
        val intent = Intent(home, type).putExtra("tracked", Gson().toJson(Ui.vehicle(home, vehicle)))
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun fuelTypePriceAndConsumptionAreSaved() {
        val c = action(FuelConsumptionActivity::class.java, 8)
        val a = c.get()
        Ui.select(a.findViewById(R.id.fuelConsumptionSelectTypeFuel), "Diesel")
        a.findViewById<EditText>(R.id.fuelConsumptionEditValuePerLiter).setText("6.2")
        a.findViewById<EditText>(R.id.fuelConsumptionEditKmPerLiter).setText("")
        assertFalse(a.findViewById<View>(R.id.fuelConsumptionSave).isEnabled)
        a.findViewById<EditText>(R.id.fuelConsumptionEditKmPerLiter).setText("9.5")
        a.findViewById<View>(R.id.fuelConsumptionSave).performClick()
        Host.await { a.isFinishing }
        assertEquals(a.getString(R.string.mensagemDadosCombustivelAlterado), org.robolectric.Shadows.shadowOf(a).resultIntent.getStringExtra("message"))
        val saved = Ui.api(a, "rastreados/detalhe?id=8")
        assertTrue(saved, "\"descricaoTipoCombustivel\":\"Diesel\"" in saved && "\"valorPorLitro\":6.2" in saved && "\"mediaKmPorLitro\":9.5" in saved)
    }

    @Test
    fun sensorsAreListedAddedAndDeleted() {
        val list = action(SensorsActivity::class.java, 1)
        val rv = list.get().findViewById<RecyclerView>(R.id.sensorsRecyclerView)
        Ui.rows(rv) { l -> l.size == 3 }
        list.get().findViewById<View>(R.id.sensorsButtonAdd).performClick()
        val add = Ui.open(AddSensorTrackedActivity::class.java, list)
        val a = add.get()
        a.findViewById<EditText>(R.id.addSensorEditDescription).setText("Temperatura motor")
        a.findViewById<View>(R.id.addSensorButtonInput).performClick()
        Ui.select(a.findViewById(R.id.addSensorTypeSelected), "Sensor de temperatura")
        Ui.select(a.findViewById(R.id.addSensorInputOutput), "Entrada 2")
        a.findViewById<View>(R.id.addSensorButtonSave).performClick()
        Ui.back(add, list)
        Ui.shows(list.get()) { it == a.getString(R.string.mensagemSensorAdicionado) }
        Ui.row(rv, "Temperatura motor").performClick()
        val del = Ui.open(AddSensorTrackedActivity::class.java, list)
        del.get().findViewById<View>(R.id.addSensorButtonDelete).performClick()
        Ui.back(del, list)
        Ui.rows(rv) { l -> l.size == 3 && l.none { "Temperatura motor" in it } }
    }

    @Test
    fun odometerSourceChoiceIsKept() {
        val a = action(OdometerActivity::class.java, 1).get()
        assertTrue(a.findViewById<RadioButton>(R.id.visualizationOdometerEmbarcadoOption).isChecked)
        a.findViewById<RadioButton>(R.id.visualizationOdometerGPSOption).performClick()
        assertFalse(a.findViewById<RadioButton>(R.id.visualizationOdometerEmbarcadoOption).isChecked)
        assertTrue(VisualizationOdometerStorage(a).getOdometer())
        val again = Robolectric.buildActivity(OdometerActivity::class.java, a.intent).setup().get()
        assertTrue(again.findViewById<RadioButton>(R.id.visualizationOdometerGPSOption).isChecked)
    }

    @Test
    fun temporaryLinkIsSharedForTheChosenDuration() {
        val a = action(SelectDurationAcessTemporaryActivity::class.java, 2).get()
        a.findViewById<SeekBar>(R.id.selectDurationAcessTemporaryDurationSelect).progress = 3
        val until = Calendar.getInstance().apply { add(Calendar.HOUR, 3) }
        a.findViewById<View>(R.id.selectDurationAcessTemporaryButton).performClick()
        val text = Ui.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, SimpleDateFormat("dd/MM/yyyy").format(until.time) in text)
        val url = Regex("http\\S+/link/\\S+").find(text)!!.value
        assertTrue(Ui.api(a, url.substringAfter(Host.backend.baseUrl())).isNotEmpty())
    }
}
