/*
 * Shows and changes the push notification setting, keeping the on-screen switch, the value in
 * PushNotificationStorage and the system notification settings in step. Turning the switch on or
 * off calls the application to enable or disable push, opens the system app-notification screen
 * and stores the new value, with the loading view up until the shared request queue answers. A
 * successful PUSH_NOTIFICATION_STATUS response re-applies statusPush to the switch and shows a
 * message, while any failure shows the messages it carries. On return from the system screen,
 * onRestart copies the system's enabled flag into storage, and onStart then redraws the switch
 * from storage before attaching its listener again.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityNotificationSettingBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.storage.PushNotificationStorage
import androidx.appcompat.app.AppCompatActivity

class NotificationSettingActivity : AppCompatActivity() {

    /**
     * Set in onCreate; while it is null, checkNotificationPermission does nothing.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Mirrors the switch and is read when a status response arrives, so the confirmation message
     * and switch state match the last toggle.
     */
    private var statusPush  = true

    private lateinit var binding: ActivityNotificationSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationSettingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setStatusBarTransparent()

        notificationManager  = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        setupToolbar()

        setupButtonSound()

        setupButtonDeleteAllNotifications()

    }

    override fun onRestart() {

        super.onRestart()

        checkNotificationPermission()
    }

    // Syncs the stored push status with the system setting after returning from the settings screen
    private fun checkNotificationPermission(){

        notificationManager?.let {

            val status =  it.areNotificationsEnabled()

            // A new PushNotificationStorage is created for each read and write, so the stored
            // value is the only state shared with onStart.
            if (status != PushNotificationStorage(this).isActive()){

                PushNotificationStorage(this).setActive(status)

                // Dropping the listener here matters because onStart runs next and sets isChecked
                // to the new stored value; with the listener still attached, that change would
                // call enable or disable again and reopen the system settings screen.
                binding.notificationSettingSwitchButtonActiveNotification.setOnCheckedChangeListener(null)
            }
        }
    }



    override fun onStart() {
        super.onStart()

        // Runs before the listener is attached, so setting isChecked from storage never counts as
        // a user toggle.
        checkStatusPushNotification()

        setupListenerResponseRequest()

        setupSwitchButtonEnablePushNotification()
    }

    override fun onResume() {
        super.onResume()

        sendTrackerScreenNameAnalytics("Configuração - Notificações")
    }

    private fun setupToolbar() {

        binding.notificationSettingToolbar.onIconLeftClickListener {

            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonDeleteAllNotifications() {

        binding.notificationSettingDeleteAllNotification.setOnClickListener {

            val intent = Intent(this ,DeleteNotificationConfirmActivity::class.java)

            // The result is handled in onActivityResult, which does not check this request code.
            startActivityForResult(intent ,1234)
        }
    }

    private fun setupButtonSound() {

        binding.notificationSettingSoundButton.setOnClickListener {

            val intent = Intent(this, SelectSoundsActivity::class.java)

            startActivity(intent)
        }
    }

    private fun checkStatusPushNotification() {

        val status = PushNotificationStorage(this).isActive()

        if (status) {

            binding.notificationSettingSwitchButtonActiveNotification.isChecked = true

            statusPush = true

            showButtonSound()

        } else {

            binding.notificationSettingSwitchButtonActiveNotification.isChecked = false

            statusPush = false

            hideButtonSound()
        }
    }

    private fun showButtonSound(){

        runOnUiThread {

            // The sound button becomes visible only on API 26 and above; below that, showing it
            // leaves it in whatever state it already had.
            if(Build.VERSION.SDK_INT>=26)
                binding.notificationSettingSoundButton.visibility = View.VISIBLE
        }
    }

    private fun hideButtonSound(){

        binding.notificationSettingSoundButton.visibility = View.GONE
    }

    private fun setupSwitchButtonEnablePushNotification() {

        // The lambda parameter shadows the field, so the field is written through this.statusPush.
        binding.notificationSettingSwitchButtonActiveNotification.setOnCheckedChangeListener { button, statusPush ->

            this.statusPush = statusPush

            if (statusPush) {

                enablePushNotification()

                showButtonSound()
            }
            else{

                hideButtonSound()
                disablePushNotification()
            }
             // Written after the system settings activity has been started, so onRestart later
             // compares this value with the system's real enabled flag.
             PushNotificationStorage(this).setActive(statusPush)

        }
    }
    private fun disablePushNotification() {

        showLoading()

        val applicationMy = application  as MyApplication

        applicationMy.disablePushNotification()

        // The two version checks cover every SDK level, so exactly one of the two settings intents
        // is started.
        if(Build.VERSION.SDK_INT>25) {

            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

            startActivity(intent)
        }

        // On API 25 and below the same screen is opened with the action as a raw string and the
        // app_package and app_uid extras.
        if(Build.VERSION.SDK_INT<=25) {

            val intent = Intent()

            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

            intent.putExtra("app_package", packageName)

            intent.putExtra("app_uid", applicationInfo.uid)

            startActivity(intent)
        }
    }

    private fun enablePushNotification() {

        // The loading view stays visible until the response listener calls hideLoading.
        showLoading()

        val applicationMy = application  as MyApplication

        applicationMy.enablePushNotification()

        if(Build.VERSION.SDK_INT>25) {

            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

            startActivity(intent)
        }

        if(Build.VERSION.SDK_INT<=25) {

            val intent = Intent()

            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

            intent.putExtra("app_package", packageName)

            intent.putExtra("app_uid", applicationInfo.uid)

            startActivity(intent)
        }

    }

    private fun onResponseStatusPushNotification() {

        // The listener is attached at this point, but writing the value the switch already holds
        // does not fire it again.
        confirmStatusRequest()

        if (statusPush) {

            val message = getString(R.string.pushNotificationAtivo)

            showMessage(message, EnumAlertType.SUCCESS)

        } else {

            val message = getString(R.string.pushNotificationDesativado)

            showMessage(message, EnumAlertType.SUCCESS)
        }
    }

    private fun showLoading() {

        runOnUiThread {

            binding.notificationSettingLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {

        runOnUiThread {

            binding.notificationSettingLoading.visibility = View.GONE
        }
    }

    private fun confirmStatusRequest() {

        runOnUiThread {

            binding.notificationSettingSwitchButtonActiveNotification.isChecked = statusPush
        }
    }

    private fun setupListenerResponseRequest() {

        // When applicationQueueRequest is null, no listener is registered, and loading is then
        // never hidden by a response.
        applicationQueueRequest?.setOnResponseListener { response ->

            if (response.status) {

                when (response.requestType) {

                    RequestType.PUSH_NOTIFICATION_STATUS -> onResponseStatusPushNotification()
                    else -> {}
                }
            } else {

                val responseMessages = response.toResponseFailure(this)

                // Each key is a message text and its value is the alert type it is shown with;
                // keys whose value is null are skipped.
                for (message in responseMessages.keys) {

                    responseMessages[message]?.let { enumAlertType ->

                        showMessage(message, enumAlertType)
                    }
                }
            }

            // Runs after both success and failure, so every response clears the loading view.
            hideLoading()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any OK result that carries a "message" extra is shown as a success, whatever activity
        // returned it.
        if (resultCode == Activity.RESULT_OK && data != null) {

            val message = data.getStringExtra("message")

            if (message != null)
                showMessage(message, EnumAlertType.SUCCESS)
        }
    }

    override fun onPause() {
        super.onPause()

        // Cancels pending requests only when the screen is finishing, so a request queued just
        // before the system settings screen opens on top still completes.
        if (isFinishing)
            cancelRequests()
    }

    private fun cancelRequests() {

        // Does nothing when the shared queue is null.
        applicationQueueRequest?.setCancelRequests()
    }
}
