/*
 * Asks the user to confirm deleting all notifications and sends that delete through the shared
 * request queue. On success it clears the locally stored notification list and returns RESULT_OK,
 * with a success text under the "message" extra, to the activity that started it. The response
 * listener is attached in onStart, and the queue is told to cancel its requests in onPause, so
 * results are handled only while the screen is in the foreground. A failed response is turned into
 * one or more alerts, and the screen stays open.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityDeleteNotificationConfirmBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.request.RequestDELETEAllNotifications
import com.garvatro.fmobile.storage.NotificationListStorage

class DeleteNotificationConfirmActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeleteNotificationConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteNotificationConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()
        setupButtonConfirmDeleteAllNotification()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Configuração - Confirmação de Deletar Todas Notificações")
    }

    private fun setupToolbar() {
        binding.deleteNotificationConfirmToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonConfirmDeleteAllNotification() {
        binding.deleteNotificationConfirmButtonConfirm.setOnClickListener {
            executeRequestDeleteAllNotification()
        }
    }

    private fun executeRequestDeleteAllNotification() {
        // Nothing is returned here; the outcome reaches this screen through the listener
        // registered in setupListenerResponseRequest.
        applicationQueueRequest?.addRequest(RequestDELETEAllNotifications().getRequest())
        binding.deleteNotificationConfirmLoading.visibility = View.VISIBLE
    }

    /**
     * Reached only on a successful response. The stored list is deleted before finishing, so the
     * caller receives RESULT_OK only after local storage matches the server.
     */
    private fun onResponseDeleteAllNotification() {
        val notificationListStorage = NotificationListStorage(this)
        notificationListStorage.deleteList()

        val intent = Intent().apply {
            putExtra("message", getString(R.string.notificacoesExcluidosComSucesso))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart so the listener is set again each time the screen returns to the
        // foreground after onPause has cancelled the queue's requests.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                onResponseDeleteAllNotification()
            } else {
                val failureMessages =
                    response.toResponseFailure(this@DeleteNotificationConfirmActivity)
                // toResponseFailure yields a map whose keys are message texts and whose values are
                // alert types. Each entry becomes its own alert, and an entry with a null type is
                // skipped.
                for (message in failureMessages.keys) {
                    failureMessages[message]?.let { enumAlertType ->
                        showMessage(
                            message = message,
                            alertType = enumAlertType
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Asks the shared queue to cancel its requests whenever this screen is paused.
        cancelRequests()
    }

    private fun cancelRequests() {
        applicationQueueRequest?.setCancelRequests()
    }
}
