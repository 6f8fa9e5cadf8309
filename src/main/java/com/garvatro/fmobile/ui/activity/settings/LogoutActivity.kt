/*
 * Confirms logout. The confirm button shows a loading view and asks the application to disable
 * push notifications. The queue listener set in onCreate then waits for a PUSH_NOTIFICATION_STATUS
 * response. Whether that response succeeds or fails, finishContact runs: it stops automatic
 * updates, wipes tracked, favorite, indicator, contact and token storage, flags notifications for
 * clearing, and restarts the app at the splash screen in a fresh task. The cancel button only
 * closes this screen.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.databinding.ActivityLogoutBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.IndicatorsByStatusStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.fragment.FragmentNotifications

class LogoutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLogoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()
        // Registered once in onCreate. Only responses of type PUSH_NOTIFICATION_STATUS lead to
        // logout; other response types just hide the loading view.
        setupListenerResponse()
        setupButtonCancelar()
        setupButtonConfirmar()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Tela de Logout")
    }

    private fun setupToolbar() {
        binding.logoutToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonCancelar() {
        binding.logoutButtonCancelar.setOnClickListener {
            finish()
        }
    }

    private fun setupButtonConfirmar() {
        binding.logoutButtonConfirmar.setOnClickListener {
            showLoading()

            (application as MyApplication).disablePushNotification()
        }
    }

    private fun showLoading() {
        // Wrapped in runOnUiThread so it can be called both from the click handler and from the
        // response listener.
        runOnUiThread {
            binding.logoutLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.logoutLoading.visibility = View.GONE
        }
    }

    private fun onResponsePushNotificationStatus() {
        finishContact()
    }

    private fun finishContact() {
        // Unsubscribes and then disconnects the automatic updater before the token below is
        // deleted.
        applicationAutomaticUpdate?.unsubscribe()
        applicationAutomaticUpdate?.disconnect()

        TrackedListStorage(this).deleteList()
        FavoritesListStorage(this).deleteList()
        IndicatorsByStatusStorage(this).deleteIndicators()
        ContactUsStorage(this).deleteContactUs()
        TokenStorage(this).deleteToken()

        // A static flag on FragmentNotifications that outlives this activity.
        FragmentNotifications.CLEAR_NOTIFICATIONS = true

        val intent = Intent(this@LogoutActivity, SplashScreenActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back navigation
        // cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setupListenerResponse() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                if (response.requestType == RequestType.PUSH_NOTIFICATION_STATUS) {
                    onResponsePushNotificationStatus()
                }
            } else if (response.requestType == RequestType.PUSH_NOTIFICATION_STATUS) {
                // Log out locally even when the request failed
                finishContact()
            }
            // Runs after every response, including responses of other types and responses where
            // finishContact has already called finish.
            hideLoading()
        }
    }
}
