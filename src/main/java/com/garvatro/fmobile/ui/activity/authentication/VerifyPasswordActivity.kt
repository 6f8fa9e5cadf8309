/*
 * Lets a user whose dialing code and number were stored earlier sign in with a password. onCreate
 * loads the stored number, or sends the user back to number entry, and wires the views. onStart
 * registers a listener on the shared request queue. Pressing Enter shows the loading view, may
 * drop the stored number, queues a password-grant POST and records the input method. The listener
 * saves the returned token and opens AllRightActivity, or shows error messages, and then hides the
 * loading view.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityVerifyPasswordBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelToken
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamUserPasswordGenerateToken
import com.garvatro.fmobile.network.request.RequestPOSTPassword
import com.garvatro.fmobile.network.response.ResponseGenerateToken
import com.garvatro.fmobile.storage.InputMethodToTheAppStorage
import com.garvatro.fmobile.storage.NumberLoginStorage
import com.garvatro.fmobile.storage.TokenStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerifyPasswordBinding
    /**
     * ddi and number come from NumberLoginStorage in setupGetDataUser. userPassword is set only
     * when Enter is clicked, so executeRequestPassword checks isInitialized before reading any of
     * them.
     */
    private lateinit var ddi: String
    private lateinit var number: String
    private lateinit var userPassword: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent()
        binding = ActivityVerifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the view setup because it fills the fields that populateView writes into the
        // views, or finishes the screen.
        setupGetDataUser()
        setupToolbar()
        setupEditPassword()
        setupButtonRecoveryPassword()
        setupButtonEnter()
        setupOnBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Registered here rather than in onCreate so it is set again each time the screen becomes
        // visible, for example after returning from PasswordRecoveryActivity.
        setupListenerResponse()
    }

    private fun setupToolbar() {
        binding.loginToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupOnBackPressed() {
        // The true argument enables the callback at once. The toolbar icon also goes through
        // onBackPressedDispatcher, so both paths clear the input method and reopen
        // SelectCodeOrPasswordActivity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                InputMethodToTheAppStorage(this@VerifyPasswordActivity)
                    .deleteMethodInput()
                startActivity(
                    Intent(
                        this@VerifyPasswordActivity,
                        SelectCodeOrPasswordActivity::class.java
                    )
                )
                finish()
            }
        })
    }

    private fun setupGetDataUser() {
        NumberLoginStorage(this).getNumber().apply {
            ddi?.let { this@VerifyPasswordActivity.ddi = it }
            number?.let { this@VerifyPasswordActivity.number = it }
        }
        // Only number decides the branch. If storage gave no number, the user is sent back to
        // VerifyNumberActivity.
        if (::number.isInitialized) {
            populateView()
        } else {
            logoff()
        }
    }

    private fun logoff() {
        startActivity(Intent(this, VerifyNumberActivity::class.java))
        finish()
    }

    private fun setupEditPassword() {
        binding.loginPassword.onChangeText { password ->
            if (password.length > 3) {
                enableButtonEnter()
            } else {
                disableButtonEnter()
            }
        }
    }

    private fun populateView() {
        // Enter starts disabled because the password field starts empty.
        disableButtonEnter()
        binding.loginDDI.setText(ddi)
        binding.loginNumber.setText(number)
        // Remember-me starts checked. Unchecking it makes Enter delete the stored number.
        binding.loginToRemember.isChecked = true
    }

    private fun setupButtonRecoveryPassword() {
        binding.loginRecoveryPassword.setOnClickListener {
            startActivity(Intent(this, PasswordRecoveryActivity::class.java))
        }
    }

    private fun enableButtonEnter() {
        binding.loginButtonEnter.apply {
            alpha = 1F
            isEnabled = true
        }
    }

    private fun disableButtonEnter() {
        binding.loginButtonEnter.apply {
            // The 0.7 alpha dims the button to show that it is disabled.
            alpha = 0.7F
            isEnabled = false
        }
    }

    private fun setupButtonEnter() {
        binding.loginButtonEnter.setOnClickListener {
            showLoading()
            val rememberMe = binding.loginToRemember.isChecked
            userPassword = binding.loginPasswordConfig.editText?.text.toString()

            if (!rememberMe) {
                // This removes only the stored copy. The ddi and number already held in fields
                // still go into the request below.
                NumberLoginStorage(this).deleteNumber()
            }

            executeRequestPassword()
            // The input method is recorded after queuing. The back callback deletes it again.
            InputMethodToTheAppStorage(this).saveMethodInput("EnterPassword")
        }
    }

    private fun showLoading() {
        // Posting to the main dispatcher keeps the view change on the UI thread, whichever thread
        // calls it.
        CoroutineScope(Dispatchers.Main).launch {
            binding.verifyPasswordLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.verifyPasswordLoading.visibility = View.GONE
        }
    }

    private fun executeRequestPassword() {
        // If any of the three values is missing, nothing is queued.
        if (::ddi.isInitialized && ::number.isInitialized && ::userPassword.isInitialized) {
            val requestPOSTPassword = getRequestPOSTPassword()
            applicationQueueRequest?.addRequest(requestPOSTPassword.getRequest())
        }
    }

    private fun getRequestPOSTPassword(): RequestPOSTPassword {
        // Builds the password grant from the dialing code, number, typed password and client
        // credentials.
        val token = ParamUserPasswordGenerateToken(
            "password", ddi, number, userPassword,
            "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"
        )
        return RequestPOSTPassword(token)
    }

    private fun onResponsePasswordGenerateToken(token: ModelToken) {
        TokenStorage(this).saveToken(token)
        goNextScreen()
    }

    private fun goNextScreen() {
        val intent = Intent(this, AllRightActivity::class.java)
        // CLEAR_TOP removes activities above AllRightActivity if it is already in the task.
        // finish() then removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun setupListenerResponse() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {
                    RequestType.AUTHENTICATION_PASSWORD -> {
                        ResponseGenerateToken.token(response.data)?.let {
                            onResponsePasswordGenerateToken(it)
                        }
                    }
                    else -> {}
                }
            } else when (response.requestType) {
                // A failed password request shows the server message. Any other failure is turned
                // into key/type pairs, and each pair with a non-null type is shown.
                RequestType.AUTHENTICATION_PASSWORD -> showMessage(
                    response.msg.toString(),
                    EnumAlertType.ERROR
                )
                else -> response.toResponseFailure(this).forEach {
                    it.value?.let { type -> showMessage(it.key, type) }
                }
            }
            // This runs for every response, success or failure, so the loading view is always
            // cleared.
            hideLoading()
        }
    }
}
