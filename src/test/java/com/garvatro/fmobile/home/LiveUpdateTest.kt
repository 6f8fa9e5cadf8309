/*
 * Runs an in-process MQTT broker on a free local port and points the app at it through the
 * fmobile.mqtt system property. The test then acts as a device that publishes vehicle positions.
 * It confirms the first-run dialog and waits for the app's MQTT connection. It then republishes a
 * changed copy of vehicle 3 until first the list row and then a map marker show the change. The
 * broker is stopped after each test.
 */
package com.garvatro.fmobile.home

import android.view.View
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.ContactStorage
import com.garvatro.fmobile.ui.dialog.DialogForegroundService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.here.sdk.core.GeoCoordinates
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.Properties

/** Live positions: once the first-run dialog is confirmed, a device's published update moves the vehicle in the list and on the map. */
@RunWith(RobolectricTestRunner::class)
class LiveUpdateTest {
    /**
     * Binding port 0 lets the OS choose a free port, and the socket is closed at once so the
     * broker can bind that port.
     */
    private val free = ServerSocket(0).use { it.localPort }
    private val broker = Server().apply {
        // The property is set in the initializer, before the test body logs in.
        startServer(Properties().apply { putAll(mapOf("port" to "$free", "host" to "127.0.0.1", "allow_anonymous" to "true", "persistence_enabled" to "false")) })
        System.setProperty("fmobile.mqtt", "tcp://127.0.0.1:$free")
    }

    @After
    fun stop() = broker.stopServer()

    @Test
    fun publishedPositionMovesTheVehicleInTheListAndOnTheMap() {
        val home = Host.login()
        Host.await { ShadowDialog.getShownDialogs().any { it is DialogForegroundService && it.isShowing } }
        ShadowDialog.getShownDialogs().first { it is DialogForegroundService }.findViewById<View>(R.id.dialogLogoutUserConfirm).performClick()
        Host.await { applicationAutomaticUpdate?.checkConnectedStatus() == true }
        val device = MqttClient("tcp://127.0.0.1:$free", "device", MemoryPersistence()).apply { connect() }
        // The topic template's $1 is replaced by the logged-in contact's id, and the dollar is
        // escaped so Kotlin does not read it as a template.
        val topic = Constants.TOPIC_MQTT_AUTOMATIC_UPDATE.replace("\$1", "${ContactStorage(home).getContact()!!.id}")
        // Serialises stored vehicle 3 with Gson, then overrides latitude and the velocidade field;
        // 87 is what the row must then show as "87 km/h".
        fun moved(lat: Double) = (Gson().toJsonTree(Ui.vehicle(home, 3)) as JsonObject).apply { addProperty("latitude", lat); addProperty("velocidade", 87) }
        var sent = 0L
        // The device sends each second; HomeActivity hooks the listener 10 s after its resume (setupCheckConnectionMQTT).
        fun send(json: Any) { if (System.currentTimeMillis() - sent > 1000) device.publish(topic, "$json".toByteArray(), 0, false).also { sent = System.currentTimeMillis() } }
        // The first payload is a single JSON object and the second wraps it in a JSON array, so
        // both shapes are exercised.
        Host.await(60_000) {
            send(moved(-23.5))
            Ui.text(MapTest.rowOf(home.findViewById(R.id.fragmentTrackedRecyclerView), "Van 01")).contains("87 km/h")
        }
        val map = MapTest.map(home)
        Host.await {
            // The latitude differs from the first update (-23.4 vs -23.5), so the marker check
            // cannot pass on the earlier message.
            send(JsonArray().apply { add(moved(-23.4)) })
            MapTest.shown(map).any { it.coordinates == GeoCoordinates(-23.4, Ui.vehicle(home, 3).longitude) }
        }
        device.disconnect()
    }
}
