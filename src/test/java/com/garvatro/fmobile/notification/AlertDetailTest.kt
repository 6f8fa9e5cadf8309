/*
 * Opens the newest alert from the alerts tab and checks its description, client and vehicle line
 * against the backend's newest alert. It then opens the alert on the map from the detail's
 * actions. A tap at the map's principal point must bring up the vehicle popup, whose detail button
 * starts HomeActivity for the alert's vehicle. The detail is started through open while the
 * backend state is locked.
 */
package com.garvatro.fmobile.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.map.MapAlertActivity
import com.garvatro.fmobile.ui.activity.notification.DetailNotificationActivity
import com.here.sdk.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDetailTest {
    @Test
    fun detailFromTheListShowsAlertVehicleAndAddressAndItsMapLeadsToTheVehicle() {
        val start = Host.login()
        // Row 0 is tapped first, and newestAlert reads the same first entry the list shows.
        start.openAlerts().row(0).performClick()
        val n = newestAlert(start)
        val detail = open(DetailNotificationActivity::class.java)
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        Host.await { text(R.id.detailNotificationAddress).isNotEmpty() && text(R.id.detailNotificationTrackedDescription).isNotEmpty() }
        // The vehicle line is the description and the plate joined by two spaces.
        assertEquals(listOf("descricao", "cliente").map { n[it].asString } + "${n["descricaoVeiculo"].asString}  ${n["placaVeiculo"].asString}",
            listOf(R.id.detailNotificationDescription, R.id.detailNotificationDescriptionClient, R.id.detailNotificationTrackedDescription).map(::text))
        detail.findViewById<RecyclerView>(R.id.detailNotificationActions).tap(detail.getString(R.string.verNoMapa))
        val detailMap = Host.follow(MapAlertActivity::class.java)
        val map = detailMap.findViewById<MapView>(R.id.mapAlertMap)
        // The tap is sent only after a tap listener exists and the loading view is gone or absent.
        // Otherwise onTap below would fail on a null listener or fire before the markers load.
        Host.await { map.gestures.tapListener != null }
        Host.await { detailMap.findViewById<View?>(R.id.mapAlertLoading)?.visibility ?: View.GONE == View.GONE }
        map.gestures.tapListener!!.onTap(map.camera.principalPoint)
        Host.await { map.findViewById<View?>(R.id.mapPopUpTrackedMoreDetail) != null }
        map.findViewById<View>(R.id.mapPopUpTrackedMoreDetail).performClick()
        // The next started activity must be HomeActivity, with idTracked equal to the alert's
        // idVeiculo. The 0 default makes a missing extra fail the check.
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(n["idVeiculo"].asInt, home.getIntExtra("idTracked", 0))
    }
}
