/*
 * Confirms and submits deletion of the user's account. The description shows the confirmation
 * phrase in bold. The delete button follows the verification field and is enabled only while the
 * field's text equals that phrase, ignoring case. A click shows the loading view and queues a
 * delete request. The listener registered in onStart logs the user off on success or shows each
 * failure message, and onPause cancels queued requests.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityDeleteAccountSettingBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.replaceToStringBold
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestPOSTDeleteAccount
import com.garvatro.fmobile.network.service.ServiceRunRequest
import java.util.Locale

class DeleteAccountSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeleteAccountSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupLabelMessageDeleteAccount()
        setupEditVerification()
        setupButtonDeleteAccount()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Configuração - Deletar Conta")
    }

    private fun setupToolbar() {
        binding.deleteAccountSettingToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupLabelMessageDeleteAccount() {
        // The "$1" placeholder is replaced by the confirmation phrase in bold
        val message = getString(R.string.descricaoExcluirConta).replaceToStringBold("$1", getString(R.string.excluirMinhaConta).lowercase(Locale.getDefault()), this)
        binding.deleteAccountSettingDescription.text = message
    }

    private fun setupEditVerification() {
        // Lowercased with the default locale, like the typed text, so input that differs only in
        // letter case, such as all capitals, still matches; extra spaces do not.
        val message = getString(R.string.excluirMinhaConta).lowercase(Locale.getDefault())
        // The delete button is only enabled while the typed text matches the confirmation phrase
        binding.deleteAccountSettingEditVerification.onChangeText {
            // Checked on every text change, so deleting one character after a match disables the
            // button again.
            when (it.lowercase(Locale.getDefault())) {
                message -> enableButton()
                else -> disableButton()
            }
        }
    }

    private fun enableButton() {
        binding.deleteAccountSettingButtonDelete.apply {
            isEnabled = true
            // Full opacity marks the enabled state; disableButton pairs disabling with half
            // opacity.
            this.alpha = 1F
        }
    }

    private fun disableButton() {
        binding.deleteAccountSettingButtonDelete.apply {
            isEnabled = false
            this.alpha = .5F
        }
    }

    private fun setupButtonDeleteAccount() {
        binding.deleteAccountSettingButtonDelete.setOnClickListener {
            executeRequestDeleteAccount()
        }
    }

    private fun executeRequestDeleteAccount() {
        // The loading view becomes visible before the request is queued.
        showLoading()
        // Because of the safe call, no request is sent when applicationQueueRequest is null.
        applicationQueueRequest?.addRequest(RequestPOSTDeleteAccount().request)
    }

    /**
     * On success the session is ended through ServiceRunRequest.logoff, with this activity as
     * context.
     */
    private fun onResponseDeleteAccount() { ServiceRunRequest.logoff(this) }

    private fun showLoading() {
        runOnUiThread { binding.deleteAccountSettingLoading.visibility = View.VISIBLE }
    }

    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            when (response.status) {
                true -> {
                    when (response.requestType) {
                        // Only a successful DELETE_ACCOUNT response leads to logoff; successful
                        // responses of other types are ignored.
                        RequestType.DELETE_ACCOUNT -> onResponseDeleteAccount()
                        else -> {}
                    }
                }
                else -> {
                    // Each message text maps to an alert type, and every entry is shown as a
                    // separate alert.
                    val messages = response.toResponseFailure(this)
                    messages.keys.forEach { message ->
                        messages[message]?.let { type -> showMessage(message, type) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels queued requests, including a delete still waiting, when the screen leaves the
        // foreground; nothing sends it again on resume.
        applicationQueueRequest?.setCancelRequests()
    }
}
