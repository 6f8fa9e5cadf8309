/*
 * Collects a phone number and country dialing code, asks the server whether that number has an
 * active password, and routes the user to the next authentication screen. onStart wires the input,
 * the Next button and a response listener on the shared applicationQueueRequest. Submitting sends
 * the check-active-password request, and the listener hands each response to a handler chosen by
 * its request type. An active password opens SelectCodeOrPasswordActivity. Otherwise a
 * validate-number request is chained using the ddi and numero fields saved at submit time, and its
 * success or wait_time reply opens VerifyCodeActivity. onPause cancels outstanding requests.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityVerifyNumberBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.replaceToStringBold
import com.garvatro.fmobile.extension.setLightTheme
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toDDIExpanded
import com.garvatro.fmobile.extension.toDDILabel
import com.garvatro.fmobile.model.ModelCheckActivePassword
import com.garvatro.fmobile.model.ModelDDI
import com.garvatro.fmobile.model.ModelPhone
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamAuthenticationValidateNumber
import com.garvatro.fmobile.network.request.RequestGETCheckActivePassword
import com.garvatro.fmobile.network.request.RequestPOSTValidateNumber
import com.garvatro.fmobile.network.response.ResponseCheckActivePassword
import com.garvatro.fmobile.storage.NumberLoginStorage
import com.garvatro.fmobile.storage.PasswordStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

class VerifyNumberActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVerifyNumberBinding

    /**
     * Current dialing-code selection: "55" until the picker returns a different ModelDDI.
     */
    private var ddiSelected: ModelDDI = ModelDDI("Brazil", "55")

    /**
     * Request code that onRequestPermissionsResult matches before showing the permission-denied
     * alert.
     */
    private val COD_SMS = 78932
    /**
     * Hold the values from the last submit so onResponseCheckPassword can reuse them for the
     * chained validate-number request and for saving the login number.
     */
    private var numero: String? = null
    private var ddi: String? = null
    private var message: String? = null

    companion object {
        private const val KEY_SELECT_DDI = 1235
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightTheme()
        setupOnBackPressed()
    }

    /**
     * Back press calls finishAffinity, which closes this activity and those below it in the task
     * instead of returning to the previous screen.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    /**
     * Runs from onStart, so the listeners are attached again every time the activity becomes
     * visible.
     */
    private fun setupInit() {
        setupButtonOpenSelectDDI()
        setupEditNumber()
        setupNextBUtton()
    }

    private fun setupNextBUtton() {
        binding.verifyNumberButtonNext.setOnClickListener {
            verifyNumberRequest()
        }
    }

    private fun verifyNumberRequest() {
        val numberTyped = getNumberTyped()
        val ddi = getDDI()


        // An empty field sends nothing.
        if(numberTyped.isNotEmpty() && ddi != null){
            // Removes at most one leading zero, e.g. "011987654321" becomes "11987654321", while
            // "0011..." keeps its second zero.
            val finalNumber = if (numberTyped[0].toString() == "0"){
                numberTyped.slice(1..numberTyped.length - 1)
            }else{
                numberTyped
            }

            // Saved before the request is sent because the asynchronous response handler reads
            // these fields, not the input field.
            this.ddi = ddi
            this.numero = finalNumber

            executeRequestCheckActivePassword(ddi, finalNumber)
        }
    }

    private fun getNumberTyped(): String {
        return binding.verifyNumberTyped.text.toString()
    }

    /**
     * The Next button is disabled while the request is pending so repeated taps do not queue
     * duplicates.
     */
    private fun executeRequestCheckActivePassword(ddi: String, number: String) {
        showLoading()
        val requestCheckActivePassword = getRequestCheckActivePassword(ddi, number)
        applicationQueueRequest?.addRequest(requestCheckActivePassword.request)
        disableButtonNext()
    }

    private fun executeRequestValidateNumber(ddi: String, number: String) {
        showLoading()
        val requestValidateNumber = getRequestValidateNumber(ddi, number)
        applicationQueueRequest?.addRequest(requestValidateNumber.request)
        disableButtonNext()
    }

    /**
     * The number is saved before branching, so it is stored whether or not a password is active;
     * the fallbacks read the current selection and input if the fields were never set.
     */
    private fun onResponseCheckPassword(modelCheckActivePassword: ModelCheckActivePassword) {
        NumberLoginStorage(this).saveNumber(ModelPhone(ddi ?: getDDI(), numero ?: getNumberTyped()))

        if (modelCheckActivePassword.ativo) {
            PasswordStorage(this).run {
                savePassword(true)
                goNextScreenValidateAccess()
            }
        } else {
            // No active password: the same number goes straight into the validate-number request,
            // and the loading indicator stays up while it is pending.
            if (ddi != null && numero != null){
                executeRequestValidateNumber(ddi!!, numero!!)
            }
            PasswordStorage(this).run {
                savePassword(false)
            }
        }
        // The spinner is hidden only when no follow-up request was sent; when validation is
        // chained, hideLoading is left to that request's failure branch, and on success the
        // activity finishes.
        if (modelCheckActivePassword.ativo || ddi == null || numero == null) hideLoading()
    }

    /**
     * message is null on a plain success; for the wait_time case it carries the server text, which
     * reaches VerifyCodeActivity as the "message" extra.
     */
    private fun onResponseValidNumber(message: String?) {
        this.message = message
        goNextScreenVerifyCode(message)
    }

    private fun goNextScreenValidateAccess() {
        startActivity(
            Intent(
                this, SelectCodeOrPasswordActivity::class.java
            )
        )

        // Finishing keeps Back on the next screen from returning here.
        finish()
    }

    private fun goNextScreenVerifyCode(message: String?) {

        val intent = Intent(this, VerifyCodeActivity::class.java)

        message?.let {
            intent.putExtra("message", it)
        }

        startActivity(intent)
        finish()
    }

    private fun showLoading() {
        runOnUiThread {
            disableButtonNext()
            binding.verifyNumberLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            binding.verifyNumberLoading.visibility = View.GONE
        }
    }

    private fun getRequestValidateNumber(ddi: String, number: String): RequestPOSTValidateNumber {
        return RequestPOSTValidateNumber(
            ParamAuthenticationValidateNumber(ddi, number)
        )
    }

    private fun getRequestCheckActivePassword(
        ddi: String, numero: String
    ): RequestGETCheckActivePassword {
        return RequestGETCheckActivePassword(
            ParamAuthenticationValidateNumber(ddi, numero)
        )
    }

    private fun setupEditNumber() {
        binding.verifyNumberTyped.run {
            onChangeText { text ->
                if (text.length > 8) {
                    showButtonNext()
                    hideMessageErroInvalidNumber()
                } else {
                    hideButtonNext()
                }
            }

            // Enter on key-up submits like the Next button. Returning false lets the view go on
            // handling the key as well.
            setOnKeyListener { _, _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    verifyNumberRequest()
                }

                false
            }
        }
    }

    private fun showMessageErrorInvalidNumber() {
        runOnUiThread {
            disableButtonNext()
            binding.verifyNumberMessage.run {
                // In the resource text every "*" becomes a line break, and "$1" is replaced by the
                // number in bold, formatted as the expanded dialing code, a space, and the raw
                // typed text.
                val textDefault = getString(R.string.mensagemErroNumeroInvalido)
                    .replace("*", "\n")
                val numberFormatted = "${getDDI().toDDIExpanded()} ${getNumberTyped()}"

                text = textDefault.replaceToStringBold("$1", numberFormatted, context)
                visibility = View.VISIBLE
            }
        }
    }

    private fun showMessageVerifyFailed() {
        runOnUiThread {
            disableButtonNext()
            binding.verifyNumberMessage.run {
                text = getString(R.string.numberVerifyFailed)
                visibility = View.VISIBLE
            }
        }
    }

    private fun hideMessageErroInvalidNumber() {
        runOnUiThread {
            binding.verifyNumberMessage.visibility = View.GONE
        }
    }

    private fun showButtonNext() {
        runOnUiThread {
            binding.verifyNumberButtonNext.run {
                visibility = View.VISIBLE
                alpha = 1f
                isEnabled = true
            }
        }
    }

    private fun hideButtonNext() {
        runOnUiThread {
            binding.verifyNumberButtonNext.run {
                visibility = View.GONE
                alpha = 1f
                isEnabled = false
            }
        }
    }

    /**
     * The disabled state stays visible but is dimmed to 70% opacity and ignores taps.
     * hideButtonNext, by contrast, removes the button from the layout.
     */
    private fun disableButtonNext() {
        runOnUiThread {
            binding.verifyNumberButtonNext.run {
                visibility = View.VISIBLE
                alpha = 0.7f
                isEnabled = false
            }
        }
    }

    private fun setupButtonOpenSelectDDI() {
        binding.verifyNumberLayoutDDI.setOnClickListener {
            openSelectDDI()
        }
    }

    private fun openSelectDDI() {
        val intent = Intent(this, SelectDDIActivity::class.java)
        // The current selection is sent as JSON under "selected" for the picker.
        intent.putExtra("selected", Gson().toJson(ddiSelected))
        startActivityForResult(intent, KEY_SELECT_DDI)
    }

    private fun onResultDDISelected(ddiSelected: String) {
        // The TypeToken supplies the runtime Type that Gson uses to rebuild a ModelDDI from the
        // returned JSON.
        val type: Type = object : TypeToken<ModelDDI>() {}.type

        this.ddiSelected = Gson().fromJson(ddiSelected, type)

        binding.verifyNumberDDISelected.text = getDDI().toDDILabel()
    }

    /**
     * Returns the dialing code of the current selection, e.g. "55" by default.
     */
    private fun getDDI(): String {
        return ddiSelected.ddi
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the dialing-code picker is used. A missing intent or a missing
        // "ddi_selected" extra leaves the selection unchanged.
        if (resultCode == RESULT_OK && requestCode == KEY_SELECT_DDI) {
            data?.let {
                it.getStringExtra("ddi_selected")?.let { ddi ->
                    onResultDDISelected(ddi)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked, and only a denial produces an alert. An empty
        // array, as when the request is interrupted, is ignored.
        if (requestCode == COD_SMS) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    val messageError = getString(R.string.mensagemRecusouPermissaoSMS)

                    showMessage(messageError, EnumAlertType.ERROR)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupInitialRequest()
        setupListenerResponseRequest()
        setupInit()
    }

    /**
     * Every response from the shared queue comes through this single listener. The success branch
     * dispatches on requestType, and a null from checkActive is skipped.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                if (response.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER) {
                    onResponseValidNumber(null)
                } else if (response.requestType == RequestType.AUTHENTICATION_ACTIVE_PASSWORD) {
                    ResponseCheckActivePassword.checkActive(response.data)?.let {
                        onResponseCheckPassword(it)
                    }
                }
            } else {
                // The failure branches are checked in order. No connection comes first for either
                // request. Next, invalid_user from either request shows the invalid-number text. A
                // wait_time reply to validation still proceeds to the code screen. Any other
                // validation failure except a canceled one shows the generic verify-failed text.
                // The remaining failures show the server message unless the tag is canceled or
                // unknown error. Tags are compared against the lowercase names of the TagResponse
                // values.
                if (response.tag == TagResponse.NO_CONNECTION.toString().lowercase(Locale.getDefault())) {
                    showMessage(getString(R.string.semConexao), EnumAlertType.NO_CONNECTION)
                } else if (response.requestType == RequestType.AUTHENTICATION_ACTIVE_PASSWORD && response.tag == "invalid_user") {
                    showMessageErrorInvalidNumber()
                } else if (response.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER && response.tag == "invalid_user") {
                    showMessageErrorInvalidNumber()
                } else if(response.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER && response.tag == "wait_time") {
                    onResponseValidNumber(response.msg.toString())
                } else if(response.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER && response.tag != "invalid_user" && response.tag != "wait_time" && response.tag != TagResponse.CANCELED.toString().lowercase(Locale.getDefault())) {
                    showMessageVerifyFailed()
                } else if(response.tag != TagResponse.CANCELED.toString().lowercase(Locale.getDefault()) && response.tag != TagResponse.UNKNOWN_ERROR.toString().lowercase(Locale.getDefault())) {
                    showMessage(response.msg.toString(), EnumAlertType.ERROR)
                }

                // The loading indicator is hidden after every failure, including the silent
                // canceled and unknown-error cases.
                hideLoading()
            }
        }
    }

    private fun setupInitialRequest() {
    }

    /**
     * Pending requests are cancelled when the activity leaves the foreground. The failure branch
     * above skips alerts for responses tagged canceled.
     */
    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.setCancelRequests()
    }
}
