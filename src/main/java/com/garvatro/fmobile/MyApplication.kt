/*
 * Sets up the process-wide application object and the push-notification calls that run through it.
 * onCreate stores the instance for getInstance, prepares the shared request queue, and on Android
 * 8 or later creates a high-importance notification channel. savePushNotification fetches the FCM
 * token, stores it in preferences and queues a register request. enablePushNotification and
 * disablePushNotification later read that stored token back and queue a status request, so they
 * depend on an earlier successful registration. The companion rebuilds the automatic update client
 * and keeps its listener.
 */
package com.garvatro.fmobile

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamPushNotificationRegister
import com.garvatro.fmobile.network.parameter.ParamPushNotificationStatus
import com.garvatro.fmobile.network.queueRequestInit
import com.garvatro.fmobile.network.request.RequestPOSTRegisterPushNotification
import com.garvatro.fmobile.network.request.RequestPOSTStatusPushNotification
import com.garvatro.fmobile.service.ApplicationAutomaticUpdate
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.PreferencesStorage
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale
import java.util.TimeZone

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    /**
     * The legacy Google Analytics screen tracker.
     */
    val defaultTracker: Tracker? = Tracker()

    /**
     * Preference key under which savePushNotification writes the token and
     * sendStatusPushNotification reads it back, so both sides must use this same value.
     */
    private val keyPushId = "pushId"

    override fun onCreate() {
        super.onCreate()
        // A call to getInstance before this assignment throws
        // UninitializedPropertyAccessException, because instance is a lateinit property.
        instance = this
        // Requests added later go through applicationQueueRequest with a safe call, so while the
        // queue is null every request is dropped silently.
        queueRequestInit(this)
        // NotificationChannel exists only from API 26. On older devices no channel is created, and
        // notifications use the pre-channel behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.channelIdNotificationGerais),
                getString(R.string.tituloNotificacoes),
                NotificationManager.IMPORTANCE_HIGH
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    /**
     * Null while Firebase is not configured (no FirebaseApp).
     */
    fun firebaseAnalytics(): FirebaseAnalytics? =
        if (FirebaseApp.getApps(this).isEmpty()) null else FirebaseAnalytics.getInstance(this)

    /**
     * Registers the FCM token with the server and keeps it as the push id. Skipped without
     * Firebase.
     */
    fun savePushNotification() {
        // Returns before FirebaseMessaging is touched when no FirebaseApp has been initialized, so
        // no token is stored and no request is sent.
        if (FirebaseApp.getApps(this).isEmpty()) return
        // The token arrives asynchronously and only the success listener is attached, so a failed
        // fetch leaves the stored push id unchanged and queues nothing.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            PreferencesStorage(this).getEditor().putString(keyPushId, token).commit()
            // Device details sent with the token: the platform name, the default locale's language
            // (for example "pt"), the model, the OS release, the manufacturer and the time zone id
            // (for example "America/Sao_Paulo").
            val param = ParamPushNotificationRegister(
                token, "android", Locale.getDefault().language, Build.MODEL,
                Build.VERSION.RELEASE, Build.MANUFACTURER, TimeZone.getDefault().id
            )
            // If the queue is null, the token is already stored but the server is never told about
            // it.
            applicationQueueRequest?.addRequest(RequestPOSTRegisterPushNotification(param).request)
        }
    }

    /**
     * Status 1 marks push delivery as on for the stored token, and 0 (below) marks it as off.
     */
    fun enablePushNotification() = sendStatusPushNotification(1)

    /**
     * Always queues the request: LogoutActivity finishes only when its answer arrives.
     */
    fun disablePushNotification() = sendStatusPushNotification(0)

    private fun sendStatusPushNotification(status: Int) {
        // Without an earlier registration the preference is absent, and the status request goes
        // out with an empty push id instead of being skipped.
        val pushId = PreferencesStorage(this).getPreferences().getString(keyPushId, null) ?: ""
        applicationQueueRequest?.addRequest(
            RequestPOSTStatusPushNotification(ParamPushNotificationStatus(pushId, status)).request
        )
    }

    companion object {
        private lateinit var instance: MyApplication

        fun getInstance(): MyApplication = instance

        /**
         * The activity argument is ignored. Only the context is used.
         */
        fun setupAutomaticUpdate(activity: Activity, context: Context) = setupAutomaticUpdate(context)

        /**
         * Replaces the live-update client with a new connected one; the listener carries over.
         */
        fun setupAutomaticUpdate(context: Context) {
            // The listener is read before disconnecting so that it can be moved onto the new
            // client.
            val listener = applicationAutomaticUpdate?.onTrackedUpdated
            applicationAutomaticUpdate?.disconnect()
            try {
                // The application context is used so that the client does not hold a reference to
                // a short-lived activity or other context.
                applicationAutomaticUpdate = ApplicationAutomaticUpdate(context.applicationContext).apply {
                    onTrackedUpdated = listener
                    connect()
                }
            } catch (e: Exception) {
                // apply runs before the assignment, so if construction or connect() throws,
                // applicationAutomaticUpdate still refers to the old, already disconnected client,
                // or stays null.
                Log.e("MyApplication", "setupAutomaticUpdate: ${e.message}")
            }
        }
    }
}
