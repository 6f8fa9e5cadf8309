/*
 * Lets the user change their password by reading the current and new values from two fields. It
 * sends both, with the stored ddi and number, as an update-password POST on the app-wide request
 * queue. Replies do not come back through the call. They arrive at the response listener
 * registered in onStart, which routes them by request type: a successful update opens
 * PasswordRecoveryActivity, and a failure shows an alert. The confirm button shows the loading
 * indicator. It is hidden again when input is empty, when no number is stored, or after any
 * response.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityAlterPasswordBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamUpdatePassword
import com.garvatro.fmobile.network.request.RequestPOSTUpdatePassword
import com.garvatro.fmobile.storage.NumberLoginStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlterPasswordActivity: AppCompatActivity() {

    private lateinit var binding: ActivityAlterPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlterPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()
        setupToolbar()
        setupButtonCancel()
        setupButtonConfirm()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart rather than onCreate, so the listener is set again each time the
        // activity comes back to the foreground.
        setupListenerResponse()
    }

    private fun setupToolbar() {
        binding.alterPasswordToolbar.apply {
            this.onIconLeftClickListener {
                // Routing through the dispatcher lets any registered back callbacks run; with
                // none, the activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupButtonCancel() {
        binding.alterPasswordCancel.setOnClickListener {
            finish()
        }
    }

    private fun setupButtonConfirm() {
        binding.alterPasswordConfirm.setOnClickListener {
            // Shown before validation, so each early exit below must hide it again.
            showLoading()

            val currentPasswordConfig = binding.loginAlterPasswordConfig
            val currentPassword = binding.loginAlterPasswordConfig.editText?.text.toString()

            val newPasswordConfig = binding.loginConfirmPasswordConfig
            val newPassword = binding.loginConfirmPasswordConfig.editText?.text.toString()

            // The only check made here is that neither field is empty; nothing compares the two
            // values or their length.
            if (currentPassword.isEmpty() || newPassword.isEmpty()) {
                currentPasswordConfig.error
                newPasswordConfig.error
                hideLoading()
                return@setOnClickListener
            }

            startRequestUpdatePassword(currentPassword, newPassword)
        }
    }

    private fun startRequestUpdatePassword(currentPassword: String, newPassword: String) {
        // The stored login number is read at click time, not when the screen opens.
        val number = NumberLoginStorage(this).getNumber()

        // With no stored ddi or number nothing is queued, so the loading indicator is hidden here
        // rather than by the response listener.
        if (number.ddi != null && number.number != null) {
            val request = RequestPOSTUpdatePassword(
                ParamUpdatePassword(number.ddi, number.number, currentPassword, newPassword)
            ).getRequest()

            applicationQueueRequest?.addRequest(request)
        } else {
            hideLoading()
        }
    }

    private fun showLoading() {
        // Launched on the Main dispatcher, so the visibility change runs on the main thread
        // whichever thread calls it.
        CoroutineScope(Dispatchers.Main).launch {
            binding.alterPasswordLoading.isVisible = true
        }
    }

    private fun hideLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.alterPasswordLoading.isVisible = false
        }
    }

    private fun onResponseUpdatePassword(msg: String?) {
        // A null or empty message counts as success; the listener passes null when the update
        // succeeds.
        if (msg.isNullOrEmpty()) {
            val intent = Intent(this, PasswordRecoveryActivity::class.java)
            // Tells the next screen, through the recoverStatus extra set to true, that the change
            // went through.
            intent.putExtra("recoverStatus", true)

            startActivity(intent)
            finish()
        } else {
            showMessage(msg, EnumAlertType.ERROR)
        }
    }

    private fun setupListenerResponse() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                // Only update-password successes are acted on here; successful responses of any
                // other type are ignored.
                when (it.requestType) {
                    RequestType.AUTHENTICATION_UPDATE_PASSWORD -> onResponseUpdatePassword(null)
                    else -> {}
                }
            } else {
                when (it.requestType) {
                    RequestType.AUTHENTICATION_UPDATE_PASSWORD -> onResponseUpdatePassword(it.msg)
                    else -> {
                        // Other failures become a map from message to alert type; entries whose
                        // alert type is null are skipped.
                        val error = it.toResponseFailure(this)
                        error.forEach { item ->
                            item.value?.let { alertType ->
                                showMessage(item.key, alertType)
                            }
                        }
                    }
                }
            }
            // Runs for every response, whatever its type or status, so the indicator is hidden
            // even by replies to unrelated requests.
            hideLoading()
        }
    }

}
