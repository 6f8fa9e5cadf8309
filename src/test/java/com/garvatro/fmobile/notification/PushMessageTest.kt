/*
 * Simulates push messages by handing a RemoteMessage to MyFirebaseMessagingService. It reads back
 * the notification the service posted and follows the intent behind its tap. An alert push on the
 * alertas channel must open that alert's detail. An alert id the backend lacks must lead back home
 * with an error message. A push with a link must open that link through ACTION_VIEW on the general
 * channel.
 */
package com.garvatro.fmobile.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.service.MyFirebaseMessagingService
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.notification.DetailNotificationActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push servers' part: a RemoteMessage handed to the app's messaging service; then the user's tap on what it posted. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /**
     * Puts each pair into the message's data bundle and runs onMessageReceived on a created
     * service. It returns the notification held under id 1002, which every test here expects the
     * post to use.
     */
    private fun receive(vararg kv: Pair<String, String>): Notification {
        val message = RemoteMessage(Bundle().apply { kv.forEach { putString(it.first, it.second) } })
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(1002)
    }

    /**
     * Builds an alert push with a title, body, the alertas channel and the given id_alerta.
     */
    private fun alert(id: String) = receive("gcm.n.e" to "1", "gcm.n.title" to "Alerta", "gcm.n.body" to "Botão de pânico acionado",
        "gcm.n.android_channel_id" to "alertas", "id_alerta" to id)

    /**
     * Starts the detail with the last intent saved in the notification's content PendingIntent,
     * while holding the backend state lock, as open does.
     */
    private fun tap(n: Notification) = synchronized(Host.backend.state) {
        Robolectric.buildActivity(DetailNotificationActivity::class.java, shadowOf(n.contentIntent).savedIntents.last()).setup().get()
    }

    @Test
    fun alertPushOnItsChannelOpensThatAlertsDetail() {
        // Logging in first gives the newest alert, whose id the push carries.
        val newest = newestAlert(Host.login())
        val n = alert(newest["id"].asString)
        assertEquals("alertas", n.channelId)
        assertEquals("Alerta", n.extras.getString(Notification.EXTRA_TITLE))
        val detail = tap(n)
        val text = detail.findViewById<TextView>(R.id.detailNotificationDescription)
        Host.await { text.text.isNotEmpty() }
        assertEquals(newest["descricao"].asString, text.text.toString())
    }

    @Test
    fun pushOfAnAlertNoLongerThereReturnsHomeWithAnError() {
        Host.login()
        // N99999 is an id the backend does not hold. The test expects the detail to start home
        // with detailsActivityError set to "error", and home to show errorNotification.
        tap(alert("N99999"))
        val home = Host.follow(HomeActivity::class.java)
        assertEquals("error", home.intent.getStringExtra("detailsActivityError"))
        Host.await { home.message() != null }
        assertEquals(home.getString(R.string.errorNotification), home.message())
    }

    @Test
    fun linkPushOnTheGeneralChannelOpensItsLink() {
        // Has no alert id or channel key, so the notification must land on the general channel and
        // open the link.
        val n = receive("title" to "Fatura", "description" to "Sua fatura venceu", "link" to "https://example.com/fatura")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.channelIdNotificationGerais), n.channelId)
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/fatura", intent.dataString)
    }
}
