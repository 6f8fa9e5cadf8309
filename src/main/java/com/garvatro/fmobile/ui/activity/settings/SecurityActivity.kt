/*
 * Shows the security settings: buttons that open the password change, delete account and logout
 * screens, plus an app protection switch. The password change button is shown only when
 * PasswordStorage reports true. The protection switch is first set from ProtectionStorage and only
 * then given a listener, so loading the stored value is not saved back, while every later toggle
 * is saved at once.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivitySecurityBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.model.ModelProtection
import com.garvatro.fmobile.storage.PasswordStorage
import com.garvatro.fmobile.storage.ProtectionStorage
import com.garvatro.fmobile.ui.activity.authentication.AlterPasswordActivity

class SecurityActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecurityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setStatusBarTransparent()

        setupToolbar()

        setupButtonAlterPassword()

        setupButtonDeleteAccount()

        setupButtonLogout()

        setupVerifyProtection()

        // Must run after setupVerifyProtection; the other order would save the stored value again
        // as soon as the switch is set.
        setupButtonAppProtection()
    }

    override fun onResume() {
        super.onResume()

        sendTrackerScreenNameAnalytics("Tela de Segurança")
    }

    private fun setupToolbar() {

        binding.settingToolbar.onIconLeftClickListener {

            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtonDeleteAccount() {

        binding.settingDeleteAccountButton.setOnClickListener {

            openSetting(DeleteAccountSettingActivity::class.java)
        }
    }

    private fun setupButtonLogout() {

        binding.settingLogoutAccountButton.setOnClickListener {

            openSetting(LogoutActivity::class.java)
        }
    }

    private fun setupButtonAlterPassword() {

        val status = PasswordStorage(this).getPassword()

        // The button is shown only when the stored value equals true; any other result hides it,
        // but its click listener is still attached.
        if (status == true) {

            binding.settingChangePasswordButton.visibility = View.VISIBLE
        } else {

            binding.settingChangePasswordButton.visibility = View.GONE
        }

        binding.settingChangePasswordButton.setOnClickListener {

            val intent = Intent(this, AlterPasswordActivity::class.java)

            startActivity(intent)
        }
    }

    /**
     * Starts the given activity with a plain intent and no extras, on top of this screen.
     */
    private fun openSetting(classOpen: Class<out AppCompatActivity>) {

        val intent = Intent(this, classOpen)

        startActivity(intent)
    }

    private fun setupVerifyProtection() {

        val status = ProtectionStorage(this).getProtection()

        // When nothing is stored, the switch keeps the checked state from the layout.
        status?.let {

            binding.settingAppProtectionIcon.isChecked = it.status
        }
    }

    private fun setupButtonAppProtection() {

        // Each change writes a new ModelProtection holding only the new checked state.
        binding.settingAppProtectionIcon.setOnCheckedChangeListener { compoundButton, status ->

            ProtectionStorage(this).saveProtetion(ModelProtection(status))

        }
    }
}
