/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. A message with a
 * notification payload produces a notification that opens DetailNotificationActivity with the data
 * field id_alerta. Its title and text come from the payload and fall back to the data map. A
 * message whose data holds a link produces a notification that opens that URI through ACTION_VIEW.
 * Both blocks can run for the same message, and since they post under the same id, the link
 * notification replaces the first one. New tokens are received and ignored.
 */
package com.garvatro.fmobile.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.notification.DetailNotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        remoteMessage.notification?.let { notification ->
            val data = remoteMessage.data
            val title = notification.title ?: data["title"]
            val description = notification.body ?: data["description"]
            // When the payload names no channel, the general channel from the string resources is
            // used.
            val channelIdNotification = notification.channelId ?: getString(R.string.channelIdNotificationGerais)

            val intent = Intent(this, DetailNotificationActivity::class.java)
            // Only the alert id reaches the detail screen, under the extra key remoteMessage; it
            // is null if the data map lacks id_alerta.
            intent.putExtra("remoteMessage", data["id_alerta"])
            // From Android S every PendingIntent must declare mutability explicitly. In both branches,
            // FLAG_UPDATE_CURRENT replaces the extras of an existing request-code-0 intent so the
            // newest alert id is delivered.
            val resultPendingIntent : PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                TaskStackBuilder.create(this).run {
                    // Adds the activity's declared parent activities beneath it, so Back from the
                    // detail screen returns into the app.
                    this.addNextIntentWithParentStack(intent)
                    getPendingIntent(0, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }
            } else {
                TaskStackBuilder.create(this).run {
                    this.addNextIntentWithParentStack(intent)
                    getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            }

            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelIdNotification)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(description)
            notificationBuilder.setContentIntent(resultPendingIntent)
            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification_default)
            notificationBuilder.color = ContextCompat.getColor(
                applicationContext,
                R.color.colorAccent
            )
            notificationBuilder.setAutoCancel(true)

            val notification: Notification = notificationBuilder.build()
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Fixed id 1002, so each new alert replaces the previous one instead of stacking.
            notificationManager.notify(1002, notification)
        }

        // notificações via link
        remoteMessage.data["link"]?.let {
            val data = remoteMessage.data
            // Title and text come only from the data map here; a missing key leaves that part of
            // the notification empty.
            val title = data["title"]
            val description = data["description"]
            val channelIdNotification = getString(R.string.channelIdNotificationGerais)

            // Implicit view intent: the system picks whichever installed app handles the link's
            // scheme.
            val notificationIntent = Intent(Intent.ACTION_VIEW)
            notificationIntent.data = Uri.parse(it)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // On S and later the intent is marked immutable. Earlier versions use
            // FLAG_CANCEL_CURRENT, which cancels any existing matching request-code-0
            // PendingIntent and creates a new one that carries this link.
            val pendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE) else
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT)


            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelIdNotification)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(description)
            notificationBuilder.setSmallIcon(R.drawable.ic_push_notification_default)
            notificationBuilder.color = ContextCompat.getColor(
                    applicationContext,
                    R.color.colorAccent
            )

            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setAutoCancel(true)

            val notification: Notification = notificationBuilder.build()
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Same id as the notification-payload branch, so this one replaces it when both
            // branches ran.
            notificationManager.notify(1002, notification)
        }
    }

    /**
     * Refreshed tokens are not stored or forwarded anywhere.
     */
    override fun onNewToken(newToken: String) {
    }
}
