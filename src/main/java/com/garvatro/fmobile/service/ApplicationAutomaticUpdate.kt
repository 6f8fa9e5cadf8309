/*
 * Keeps one MQTT connection and one subscription to the contact's topic, retrying on the main
 * thread after failures. Every completed connect, whether first or re-established, calls
 * subscribe, and only the broker's confirmation sets topic. That makes topic the subscribed flag
 * read by messageArrived, checkConnectedStatus and setupAutomaticReconnect. automaticReconnect
 * gates every delayed retry, so disconnect ends the loop.
 */
package com.garvatro.fmobile.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.ContactStorage
import com.google.gson.Gson
import com.google.gson.JsonElement

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

private const val TAG = "AutomaticUpdate"

/**
 * Null until MyApplication.setupAutomaticUpdate runs; each call replaces the client.
 */
var applicationAutomaticUpdate: ApplicationAutomaticUpdate? = null

/**
 * Live positions over MQTT: subscribes to TOPIC_MQTT_AUTOMATIC_UPDATE with $1 = the stored
 * contact id. A message is one ModelTracked JSON object or an array of them (isMultiple), and
 * each tracked is handed to the listener on the main thread. The broker is the system property
 * "fmobile.mqtt".
 */
class ApplicationAutomaticUpdate(private val context: Context) {

    /**
     * The main-looper handler runs the delayed retries and delivers parsed trackeds on the UI
     * thread, while client callbacks arrive on the client's own threads.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The client id is random for each instance and persistence is in memory, so no session state
     * outlives this object.
     */
    private val client = MqttAsyncClient(
        System.getProperty("fmobile.mqtt") ?: "tcp://127.0.0.1:1883",
        MqttAsyncClient.generateClientId(),
        MemoryPersistence()
    )

    internal var onTrackedUpdated: ((tracked: ModelTracked, isMultiple: Boolean) -> Unit)? = null

    private var topic: String? = null

    /**
     * Volatile because callers write it while client callbacks on other threads read it.
     */
    @Volatile
    private var automaticReconnect = true

    fun connect() {
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                subscribe()
            }

            // Only an unexpected loss arrives here, never disconnect().
            override fun connectionLost(cause: Throwable?) {
                // With a clean session the broker forgets the subscription, so topic is cleared
                // here and connectComplete subscribes again after the retry.
                topic = null
                handler.postDelayed({ if (automaticReconnect && !client.isConnected) connect() }, 5000L)
            }

            // Nothing is delivered once unsubscribed, even before the broker confirms it.
            override fun messageArrived(topic: String?, message: MqttMessage) {
                // The topic parameter shadows the field, hence the qualified this; the check uses
                // the field, not the message's topic.
                if (this@ApplicationAutomaticUpdate.topic != null) onMessage(String(message.payload))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        try {
            // onSuccess does nothing because connectComplete already starts the subscription.
            client.connect(MqttConnectOptions().apply { isCleanSession = true }, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {}

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(TAG, "connect: ${exception?.message}")
                    handler.postDelayed({ if (automaticReconnect && !client.isConnected) connect() }, 5000L)
                }
            })
        } catch (e: Exception) {
            // A synchronous failure is only logged and, unlike onFailure, schedules no retry.
            Log.e(TAG, "connect: ${e.message}")
        }
    }

    /**
     * Connected and subscribed; false makes the callers set the client up again.
     */
    fun checkConnectedStatus(): Boolean = client.isConnected && topic != null

    fun setOnTrackedUpdated(listener: (tracked: ModelTracked, isMultiple: Boolean) -> Unit) {
        onTrackedUpdated = listener
    }

    /**
     * Adapts a one-argument listener by ignoring isMultiple; either overload replaces the previous
     * listener.
     */
    fun setOnTrackedUpdated(listener: (tracked: ModelTracked) -> Unit) {
        onTrackedUpdated = { tracked, _ -> listener(tracked) }
    }

    fun setupAutomaticReconnect(isAutomaticReconnect: Boolean) {
        automaticReconnect = isAutomaticReconnect
        // Also resubscribes when the client is connected but not subscribed, as after unsubscribe.
        if (client.isConnected && topic == null) subscribe()
    }

    fun unsubscribe() {
        // Returns at once when no subscription was confirmed, so repeated calls do nothing.
        val current = topic ?: return
        topic = null
        try {
            client.unsubscribe(current)
        } catch (e: Exception) {
            Log.e(TAG, "unsubscribe: ${e.message}")
        }
    }

    fun disconnect() {
        // Cleared first so that any retry already posted to the handler finds it false and does
        // nothing.
        automaticReconnect = false
        try {
            if (client.isConnected) client.disconnect()
        } catch (e: Exception) {
            Log.e(TAG, "disconnect: ${e.message}")
        }
    }

    private fun subscribe() {
        // The contact is stored by HomeActivity; until it is, try again each second.
        val id = ContactStorage(context).getContact()?.id ?: 0
        // A missing contact and an id of 0 are treated alike; the retry stops once the client
        // disconnects or a subscription exists.
        if (id == 0) return run { handler.postDelayed({ if (client.isConnected && topic == null) subscribe() }, 1000L) }
        // Each $1 in the topic constant is replaced by the contact id, so id 42 puts 42 in its
        // place.
        val newTopic = Constants.TOPIC_MQTT_AUTOMATIC_UPDATE.replace("\$1", id.toString())
        try {
            // QoS 0 delivers each message at most once, with no redelivery.
            client.subscribe(newTopic, 0, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    topic = newTopic
                }

                // A failed subscription is only logged; topic stays null, so checkConnectedStatus
                // reports false.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(TAG, "subscribe: ${exception?.message}")
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "subscribe: ${e.message}")
        }
    }

    private fun onMessage(json: String) {
        try {
            val element = Gson().fromJson(json, JsonElement::class.java)
            // Parsing to a JsonElement first decides the shape; an array of one item still counts
            // as multiple.
            val isMultiple = element.isJsonArray
            val list = if (isMultiple) Gson().fromJson(element, Array<ModelTracked>::class.java).toList()
            else listOf(Gson().fromJson(element, ModelTracked::class.java))
            // One runnable delivers the whole list in order, and the listener is read only when it
            // runs.
            handler.post { list.forEach { onTrackedUpdated?.invoke(it, isMultiple) } }
        } catch (e: Exception) {
            Log.e(TAG, "message: ${e.message}")
        }
    }
}
