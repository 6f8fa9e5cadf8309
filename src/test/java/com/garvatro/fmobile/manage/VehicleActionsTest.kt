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
