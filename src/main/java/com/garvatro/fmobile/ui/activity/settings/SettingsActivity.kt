/*
 * Settings menu screen: onCreate wires a back arrow and buttons that open the notification
 * settings, security settings and timezone picker, and fills in the version and timezone
 * subtitles. The timezone picker is launched for a result under request code 7700. When it returns
 * RESULT_OK, onActivityResult runs verifyTimezone again so the subtitle shows the newly saved
 * choice. The analytics screen name is sent each time the screen resumes.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivitySettingsBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.ui.activity.timezone.TimezoneActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setStatusBarTransparent()

        setupToolbar()

        setupButtonNotifications()
        setupButtonTimezone()
        setupAppVersion()
        setupSecurity()

    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Tela de Configuração")
    }


    private fun setupToolbar() {
        binding.settingToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonNotifications() {
        binding.settingNotificationButton.setOnClickListener {
            openSetting(NotificationSettingActivity::class.java)
        }
    }

    /**
     * Generic launcher for any AppCompatActivity subclass.
     */
    private fun openSetting(classOpen: Class<out AppCompatActivity>) {
        startActivity(Intent(this, classOpen))
    }

    private fun setupAppVersion() {
        // The subtitle comes from this literal, so it changes only when the literal is edited.
        binding.settingAppVersionSubtitle.text = "6.66.2"
    }

    private fun setupSecurity() {
        binding.settingSecurityButton.setOnClickListener {
            startActivity(Intent(this, SecurityActivity::class.java))
        }
    }

    private fun setupButtonTimezone() {
        // Fills the subtitle once at setup; later refreshes happen only through onActivityResult.
        verifyTimezone()
        binding.settingTimezoneButton.setOnClickListener {
            // The request code must match the 7700 case in onActivityResult, or a returned
            // timezone choice will not refresh the subtitle.
            startActivityForResult(Intent(this, TimezoneActivity::class.java), 7700)
        }
    }

    // Shows the saved timezone, or the device timezone when none is saved
    private fun verifyTimezone() {
        if (TimezoneStorage(this).isSavedTimezone()) {
            binding.settingTimezoneSubtitle.text = TimezoneStorage(this).timezoneParams()
        } else {
            // Pattern "z" gives the short zone name. For example, a long name "Central European
            // Standard Time" and a short name "CET" combine into "Central European Standard Time
            // CET".
            val timeZoneDevice = SimpleDateFormat("z", Locale.getDefault()).format(Date())
            val name = TimeZone.getDefault().displayName
            val timezone = "$name $timeZoneDevice"
            binding.settingTimezoneSubtitle.text = timezone
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker returns a non-OK result, so the subtitle is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                7700 -> verifyTimezone()
            }
        }
    }
}
