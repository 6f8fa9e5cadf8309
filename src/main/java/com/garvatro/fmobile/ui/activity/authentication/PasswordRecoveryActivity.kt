/*
 * Shows a password-recovery screen that sends a recover request for the stored login number, then
 * replaces its start layout with the server's result. onCreate reads the intent and the stored
 * number and wires the buttons. onStart registers the response listener on the shared application
 * queue, so replies are routed to populateView on the main thread. A tap on the button shows the
 * loading overlay, executeRequestRecover enqueues the request, and the listener hides the overlay
 * once any response comes back.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityPasswordRecoveryBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelRecoverPassword
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamRecoverPassword
import com.garvatro.fmobile.network.request.RequestGETRecoverPassword
import com.garvatro.fmobile.network.response.ResponseRecoverPassword
import com.garvatro.fmobile.storage.NumberLoginStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasswordRecoveryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPasswordRecoveryBinding
    /**
     * Stays uninitialized when the stored model has no ddi; executeRequestRecover checks this with
     * isInitialized before building a request.
     */
    private lateinit var ddi: String
    private lateinit var number: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordRecoveryBinding.inflate(layoutInflater)
        setStatusBarTransparent()
        setContentView(binding.root)
        setupIntent()
        setupInitParams()
        setupToolbar()
        setupButtons()
    }

    override fun onStart() {
        super.onStart()
        setupListenerResponse()
    }

    /**
     * Only the presence of the "recoverStatus" extra matters, not its value. When it is present,
     * the screen opens directly in its finished state with the password-updated icon and message,
     * and the request and cancel buttons are hidden.
     */
    private fun setupIntent() {
        val intent = intent
        if (intent != null && intent.hasExtra("recoverStatus")) {
            binding.recoverPasswordIconLayoutStart.visibility = View.GONE
            binding.recoverPasswordButton.visibility = View.GONE
            binding.recoverPasswordCancel.visibility = View.GONE
            binding.recoverPasswordIconLayout.visibility = View.VISIBLE
            binding.recoverPasswordMessage.visibility = View.VISIBLE
            binding.recoverPasswordMessage.text = getString(R.string.mensagemSenhaAtualizada)
            binding.recoverPasswordIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_password_updated)
            )
        }
    }

    private fun setupInitParams() {
        val numberLoginStorage = NumberLoginStorage(this)
        val numberLoginModel = numberLoginStorage.getNumber()

        // A null field leaves the lateinit property unset instead of throwing, so a missing value
        // only blocks the request later.
        numberLoginModel.ddi?.let { ddi = it }
        numberLoginModel.number?.let { number = it }
    }

    private fun setupToolbar() {
        binding.recoveyToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupButtons() {
        binding.recoverPasswordCancel.setOnClickListener {
            finish()
        }

        binding.recoverPasswordButton.setOnClickListener {
            // Loading stays visible until a response reaches the listener, which hides it, or
            // until no request could be sent.
            showLoading()
            executeRequestRecover()
        }
    }

    private fun executeRequestRecover() {
        // If either value is missing or the application queue is null, nothing is sent and control
        // falls through to hideLoading, so the overlay shown by the click does not stay up.
        if (::ddi.isInitialized && ::number.isInitialized) {
            applicationQueueRequest?.let { queueRequest ->
                val paramRecoverPassword = ParamRecoverPassword(ddi, number)
                val payloadGetRecoverPassword = RequestGETRecoverPassword(paramRecoverPassword)
                queueRequest.addRequest(payloadGetRecoverPassword.request)
                // Returning here skips hideLoading; the response listener hides the overlay when
                // the reply arrives.
                return
            }
        }
        hideLoading()
    }

    private fun showLoading() {
        // The change is posted to the main dispatcher so the view is only touched on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            binding.recoverLayoutLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Called from the response listener as well as from executeRequestRecover; the visibility
     * change is posted to the main dispatcher.
     */
    private fun hideLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            CoroutineScope(Dispatchers.Main).launch {
                binding.recoverLayoutLoading.visibility = View.GONE
            }
        }
    }

    private fun onResponseRecoverPasseword(
      status: Boolean,
      modelRecoverPassword: ModelRecoverPassword
    ) {
        // populateView changes views, so it is posted to the main dispatcher whatever thread the
        // listener calls from.
        CoroutineScope(Dispatchers.Main).launch {
            populateView(status, modelRecoverPassword)
        }
    }

    private fun populateView(status: Boolean, modelRecoverPassword: ModelRecoverPassword) {
        // Hides the start layout and the request button and shows the icon, title and message; the
        // cancel button keeps its current visibility.
        viewStateMethodRecover()

        // status chooses only the icon; the title and message come from the model in both cases.
        if(status) {
            binding.recoverPasswordIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_recover_password))
        } else {
            binding.recoverPasswordIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_recover_password_alert))
        }

        binding.recoverPasswordTitle.text = modelRecoverPassword.titulo
        binding.recoverPasswordMessage.text = modelRecoverPassword.conteudo
    }

    private fun viewStateMethodRecover() {
        binding.recoverPasswordButton.visibility = View.GONE
        binding.recoverPasswordIconLayoutStart.visibility = View.GONE
        binding.recoverPasswordIconLayout.visibility = View.VISIBLE
        binding.recoverPasswordTitle.visibility = View.VISIBLE
        binding.recoverPasswordMessage.visibility = View.VISIBLE
    }

    private fun setupListenerResponse() {
        // Only AUTHENTICATION_RECOVER_PASSWORD responses update the screen. A successful one whose
        // data recoverPassword cannot turn into a model (null) leaves the screen unchanged, though
        // loading is still hidden.
        applicationQueueRequest?.setOnResponseListener { response ->
            if(response.status) {
                //GET recover password
                if(response.requestType == RequestType.AUTHENTICATION_RECOVER_PASSWORD) {
                    val responseRecoverPassword = ResponseRecoverPassword.recoverPassword(response.data)
                    responseRecoverPassword?.let {
                        onResponseRecoverPasseword(true, it)
                    }
                }
            } else {
                // GET Recover password
                if(response.requestType == RequestType.AUTHENTICATION_RECOVER_PASSWORD) {
                    val titulo = getString(R.string.recoverTitleAlert)
                    val conteudo = getString(R.string.mensagemRedefinirSenhaAlert)

                    // The server's message is preferred. For example, a failure whose msg is null
                    // or "" shows the local mensagemRedefinirSenhaAlert text under
                    // recoverTitleAlert.
                    if(!response.msg.isNullOrEmpty()) {
                        val modelRecover = ModelRecoverPassword(titulo, response.msg)
                        onResponseRecoverPasseword(false, modelRecover)
                    } else {
                        val modelRecover = ModelRecoverPassword(titulo, conteudo)
                        onResponseRecoverPasseword(false, modelRecover)
                    }
                } else {
                    // Failures of other request types are turned into title and alert-type pairs
                    // and shown as messages; pairs with a null alert type are skipped.
                    val failureResponse = response.toResponseFailure(this)
                    failureResponse.forEach { (title, typeAlert) ->
                        typeAlert?.let {
                            showMessage(title, it)
                        }
                    }
                }
            }
            // Runs for every response, success or failure, of any request type.
            hideLoading()
        }
    }
}
