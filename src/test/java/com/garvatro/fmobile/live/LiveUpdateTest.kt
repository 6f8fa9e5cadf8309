package com.garvatro.fmobile.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.home.MapTest
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.ContactStorage
import com.garvatro.fmobile.ui.dialog.DialogForegroundService
import com.google.gson.Gson
import com.here.sdk.core.GeoCoordinates
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.Properties

/** Positions a tracking device publishes to the broker reach the list and the map while the app runs. */
@RunWith(RobolectricTestRunner::class)
class LiveUpdateTest {
    private val mqttPort = ServerSocket(0).use { it.localPort }
    private var broker = start()

    private fun start() = Server().apply {
        startServer(MemoryConfig(Properties().apply {
            putAll(mapOf("port" to "$mqttPort", "host" to "127.0.0.1", "allow_anonymous" to "true", "persistence_enabled" to "false", "websocket_port" to "disabled"))
        }))
    }.also { System.setProperty("fmobile.mqtt", "tcp://127.0.0.1:$mqttPort") }

    @After
    fun stop() = broker.stopServer()

    /** Publishes [v] as the device does, every second, until [arrived]. */
    private fun publish(topic: String, v: ModelTracked, arrived: () -> Boolean) {
        val device = MqttClient("tcp://127.0.0.1:$mqttPort", "device-${v.id}", MemoryPersistence()).apply { connect() }
        var last = 0L
        Host.await(30_000) {
            if (System.currentTimeMillis() - last > 1000) device.publish(topic, MqttMessage(Gson().toJson(v).toByteArray())).also { last = System.currentTimeMillis() }
            arrived()
        }
        device.disconnect()
    }

    @Test
    fun publishedPositionMovesTheVehicleInTheListAndOnTheMap() {
        val home = Host.login()
        Host.await { ShadowDialog.getLatestDialog() is DialogForegroundService }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogLogoutUserConfirm).performClick()
        Host.await { ContactStorage(home).getContact() != null }
        val topic = Constants.TOPIC_MQTT_AUTOMATIC_UPDATE.replace("\$1", ContactStorage(home).getContact()!!.id.toString())
        val rv = home.findViewById<RecyclerView>(R.id.fragmentTrackedRecyclerView)
        val v = Ui.vehicle(home, 2).apply { address = "Rua Nova, 10"; speed = 57 }
        publish(topic, v) { Ui.rows(rv).any { "Caminhão 02" in Ui.text(it) && "Rua Nova, 10" in Ui.text(it) } }

        val map = MapTest.map(home)
        v.latitude = -23.5401; v.longitude = -46.6402
        publish(topic, v) { MapTest.shown(map).any { it.coordinates == GeoCoordinates(-23.5401, -46.6402) } }

        // The broker goes away and comes back: the app reconnects and updates flow again.
        broker.stopServer()
        broker = start()
        v.latitude = -23.5411
        publish(topic, v) { MapTest.shown(map).any { it.coordinates == GeoCoordinates(-23.5411, -46.6402) } }
    }
}
