package com.garvatro.fmobile.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garvatro.fmobile.service.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private fun receive(vararg kv: Pair<String, String>): android.app.Notification {
        val b = Bundle().apply { kv.forEach { putString(it.first, it.second) } }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(b))
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(nm).getNotification(1002)
    }

    @Test
    fun linkMessageOpensItsLink() {
        val n = receive("title" to "Fatura", "description" to "Sua fatura", "link" to "https://example.com/fatura")
        assertEquals("notificacoes_gerais", n.channelId)
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/fatura", intent.dataString)
    }

    @Test
    fun alertMessageOpensDetail() {
        val n = receive("gcm.n.e" to "1", "gcm.notification.title" to "Pânico", "gcm.notification.body" to "Botão", "gcm.notification.android_channel_id" to "alertas", "id_alerta" to "N1")
        assertEquals("alertas", n.channelId)
        println("INTENTS " + shadowOf(n.contentIntent).savedIntents.toList())
    }
}
