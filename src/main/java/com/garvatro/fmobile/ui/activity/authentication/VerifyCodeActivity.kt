/*
 * Runs the SMS code screen of login: it asks the server to send a code to the stored phone number,
 * collects the five digits typed by the user, and exchanges them for a token. Button clicks and
 * text changes start requests on the shared application queue, and one response listener handles
 * every result, switching on request type. The flag sendRequestCode links the two: a
 * validate-number response turns it on and a failed resend turns it off, and setStateButton reads
 * it to show either "request code" or "verify". The listener is registered in onStart and pending
 * requests are cancelled in onPause.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityVerifyCodeBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.replaceToStringBold
import com.garvatro.fmobile.extension.setLightTheme
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelPhone
import com.garvatro.fmobile.model.ModelToken
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAuthenticationGenerateToken
import com.garvatro.fmobile.network.parameter.ParamAuthenticationValidateNumber
import com.garvatro.fmobile.network.request.RequestPOSTGenerateToken
import com.garvatro.fmobile.network.request.RequestPOSTResendCode
import com.garvatro.fmobile.network.request.RequestPOSTValidateNumber
import com.garvatro.fmobile.network.response.ResponseGenerateToken
import com.garvatro.fmobile.storage.InputMethodToTheAppStorage
import com.garvatro.fmobile.storage.NumberLoginStorage
import com.garvatro.fmobile.storage.PasswordStorage
import com.garvatro.fmobile.storage.TokenStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyCodeActivity : AppCompatActivity() {

    private lateinit var binding : ActivityVerifyCodeBinding
    /**
     * Turns true once a validate-number response arrives, whether it succeeded or failed. While it
     * is true, the button sends the typed code instead of asking for a new one.
     */
    private var sendRequestCode = false
    /**
     * Shared by the DEL key listeners of fields 2 to 5. The first DEL arms it, and the next DEL in
     * any of those fields clears the previous field and disarms it.
     */
    private var canSetNullEdit = false
    /**
     * Read from storage once, on first use. Later changes to the stored number are not seen while
     * this activity exists.
     */
    private val numberSave : ModelPhone by lazy {
        NumberLoginStorage(this@VerifyCodeActivity).getNumber()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightTheme()
        // Shows any error text passed in the launching intent under the "message" extra.
        setupIntent()
        setupLabel()
        setupEditCode()
        setupButtonNext()
        setupButtonResendCode()
        setupButtonBack()
    }

    private fun setupIntent(){
        val intent = intent?.takeIf { it.hasExtra("message") }
        intent?.let {
            val message = it.getStringExtra("message")
            message?.let { m ->
                showMessage(m, EnumAlertType.ERROR)
            }
        }
    }

    private fun setupButtonBack(){
        // Clears the stored input method before leaving. The next screen depends on whether the
        // password flag is set: with it, the user returns to the code-or-password choice and the
        // number is kept; without it, the stored number is deleted and the user goes back to
        // number entry.
        binding.verifyCodeToolbar.onIconLeftClickListener {
            //reseta para nulo pois volta para a tela de escolher metodo
            //de validacao
            InputMethodToTheAppStorage(this@VerifyCodeActivity).deleteMethodInput()
            //verifica se usou codigo de acesso
            val isUserPassword = PasswordStorage(this@VerifyCodeActivity).getPassword()
            if (isUserPassword){
                val intent = Intent(this, SelectCodeOrPasswordActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }else{
                NumberLoginStorage(this@VerifyCodeActivity).deleteNumber()
                val intent = Intent(this, VerifyNumberActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    private fun setupButtonNext(){
        binding.verifyCodeBtnVerify.setOnClickListener {
            startRequestGenerateTokenOrCode()
        }
    }

    private fun setupButtonResendCode(){
        binding.verifyCodeForgetPhone.setOnClickListener {
            startRequestResendCode()
        }
    }

    private fun setupLabel(){
        // In the string resource, each "*" becomes a line break and "$1" is replaced with the
        // saved number rendered in bold.
        val labelFormat = getString(R.string.labelVerificacaoSMS)
                .replace("*","\n")
                .replaceToStringBold("$1", numberSave.toString(), this)
        binding.verifyCodeLabelInfo.text= labelFormat
    }

    private fun setupEditCode(){
        // Each of fields 1 to 4 moves focus to the next field once it has text and empties that
        // field, so a digit typed there starts fresh.
        binding.verifyCodeEdit1.onChangeText {
            setStateButton()
            if (it.isNotEmpty()) {
                binding.verifyCodeEdit2.requestFocus()
                binding.verifyCodeEdit2.setText("")
            }
        }
        binding.verifyCodeEdit2.onChangeText {
            setStateButton()
            if (it.isNotEmpty()) {
                binding.verifyCodeEdit3.requestFocus()
                binding.verifyCodeEdit3.setText("")
            }
        }
        // The listener returns false, so the field's default DEL handling still runs after this
        // bookkeeping. For example, with fields 1 to 3 filled and focus on an empty field 4, the
        // first DEL only arms canSetNullEdit, and the second DEL empties field 3 and focuses it.
        binding.verifyCodeEdit2.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (canSetNullEdit){
                    setBackspace(true,2)
                }else{
                    setBackspace(false,0)
                }
            }
            false
        }
        binding.verifyCodeEdit3.onChangeText {
            setStateButton()
            if (it.isNotEmpty()) {
                binding.verifyCodeEdit4.requestFocus()
                binding.verifyCodeEdit4.setText("")
            }
        }
        binding.verifyCodeEdit3.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (canSetNullEdit){
                    setBackspace(true,3)
                }else{
                    setBackspace(false,0)
                }
            }
            false
        }
        binding.verifyCodeEdit4.onChangeText {
            setStateButton()
            if (it.isNotEmpty()) {
                binding.verifyCodeEdit5.requestFocus()
                binding.verifyCodeEdit5.setText("")
            }
        }
        binding.verifyCodeEdit4.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (canSetNullEdit){
                    setBackspace(true,4)
                }else{
                    setBackspace(false,0)
                }
            }
            false
        }
        binding.verifyCodeEdit5.onChangeText {
            // Passing true makes a completely filled form submit at once, so typing the fifth
            // digit verifies without a tap on the button.
            setStateButton(true)
        }
        binding.verifyCodeEdit5.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                if (canSetNullEdit){
                    setBackspace(true,5)
                }else{
                    setBackspace(false,0)
                }
            }
            false
        }
    }

    private fun setBackspace(back : Boolean, numberButton : Int){
        // Only fields 2 to 5 call this with back set to true, and each one maps to the field just
        // before it. Any other call only arms the flag for the next DEL.
        if (back && numberButton != 1){
            when(numberButton){
                2-> setNull(binding.verifyCodeEdit1)
                3-> setNull(binding.verifyCodeEdit2)
                4-> setNull(binding.verifyCodeEdit3)
                5-> setNull(binding.verifyCodeEdit4)
            }
        }else{
            canSetNullEdit = true
        }
    }

    private fun setNull(edit : EditText){
        edit.requestFocus()
        edit.setText("")
        canSetNullEdit = false
    }

    /**
     * The button has three states. When all five fields are filled it is enabled and reads
     * "verify". When a field is empty and a code was already requested, it is disabled at 0.7
     * alpha. When a field is empty and no code was requested yet, it is enabled and reads "request
     * code". Any change to the fields also hides the invalid-code label.
     */
    private fun setStateButton(execute : Boolean = false){
        if (isFormValid()){
            binding.verifyCodeBtnVerify.isEnabled = true
            binding.verifyCodeBtnVerify.alpha = 1F
            binding.verifyCodeBtnVerify.text = getString(R.string.verificar)
            if (execute)startRequestGenerateToken()
        }else{
            if (sendRequestCode){
                //enviada solicitacao para o usuario, aguarda inserir o codigo.
                binding.verifyCodeBtnVerify.isEnabled = false
                binding.verifyCodeBtnVerify.alpha = 0.7F
                binding.verifyCodeBtnVerify.text = getString(R.string.verificar)
            }else{
                binding.verifyCodeBtnVerify.isEnabled = true
                binding.verifyCodeBtnVerify.alpha = 1F
                binding.verifyCodeBtnVerify.text = getString(R.string.solicitarCodigo)
            }
        }
        hideMessageErrorInvalidCode()
    }

    private fun getCode() : String{
        // The leading empty string makes this a String concatenation of the five Editable texts,
        // so fields holding 1, 2, 3, 4, 5 give "12345".
        return "" + binding.verifyCodeEdit1.text + binding.verifyCodeEdit2.text + binding.verifyCodeEdit3.text + binding.verifyCodeEdit4.text + binding.verifyCodeEdit5.text
    }

    private fun startRequestGenerateTokenOrCode(){
        // The same button either sends the code or asks for one, depending on whether a code was
        // already requested. Either way, "EnterCode" is saved as the input method.
        if(sendRequestCode){
            startRequestGenerateToken()
        }else{
            showLoading()
            executeRequestGenerateCode()
        }
        InputMethodToTheAppStorage(this@VerifyCodeActivity).saveMethodInput("EnterCode")
    }

    private fun startRequestGenerateToken(){
        val request = RequestPOSTGenerateToken(
            ParamAuthenticationGenerateToken(
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "code_credentials",
                getCode(),
                numberSave.getNumberForParams()
            )
        )
        showLoading()
        applicationQueueRequest?.addRequest(request.getRequest())
    }

    private fun startRequestResendCode(){
        // If the saved number has no ddi or no number part, nothing is sent and no loading
        // indicator appears.
        if (numberSave.ddi != null &&
            numberSave.number != null){

            val param = ParamAuthenticationValidateNumber(
                numberSave.ddi!!,
                numberSave.number!!)

            val request = RequestPOSTResendCode(param)
            applicationQueueRequest?.addRequest(request.getRequest())
            showLoading()
        }
    }

    private fun executeRequestGenerateCode(){
        // Unlike the resend path, this does not show loading itself. Its caller shows it before
        // calling, and if the number is incomplete the indicator stays visible because no response
        // will arrive to hide it.
        if (numberSave.ddi != null &&
            numberSave.number != null){
            val param = ParamAuthenticationValidateNumber(
                numberSave.ddi!!,
                numberSave.number!!)
            val request = RequestPOSTValidateNumber(param)
            applicationQueueRequest?.addRequest(request.getRequest())
        }
    }

    private fun isFormValid() : Boolean {
        if (binding.verifyCodeEdit1.text.toString().isEmpty())return false
        if (binding.verifyCodeEdit2.text.toString().isEmpty())return false
        if (binding.verifyCodeEdit3.text.toString().isEmpty())return false
        if (binding.verifyCodeEdit4.text.toString().isEmpty())return false
        if (binding.verifyCodeEdit5.text.toString().isEmpty())return false
        return true
    }

    private fun hideLoading(){
        // Wrapped in runOnUiThread so the response listener can call this whatever thread it runs
        // on. It also re-enables the resend link.
        runOnUiThread {
            binding.verifyCodeLoading.visibility = View.GONE
            binding.verifyCodeForgetPhone.isEnabled = true
        }
    }

    private fun showLoading(){
        runOnUiThread {
            binding.verifyCodeLoading.visibility = View.VISIBLE
        }
        hideMessageErrorInvalidCode()
    }

    private fun goNextScreen(){
        val intent = Intent(this, AllRightActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun onResponseRequestGenerateToken(data : ModelToken){
        TokenStorage(this@VerifyCodeActivity).saveToken(data)
        // Saves the token first, because the next screen is opened and this activity is finished
        // right after.
        goNextScreen()
    }

    private fun showMessageErrorInvalidCode(){
        runOnUiThread {
            binding.verifyCodeLabelInvalidCode.visibility = View.VISIBLE
        }
    }

    private fun hideMessageErrorInvalidCode(){
        runOnUiThread {
            binding.verifyCodeLabelInvalidCode.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart rather than onCreate, so the listener is installed again each time
        // the screen becomes visible after onPause has cancelled the queue.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest(){
        applicationQueueRequest?.setOnResponseListener{
            if (it.status) {
                if (it.requestType == RequestType.AUTHENTICATION_GENERATE_TOKEN) {
                    // If the token cannot be parsed from the response data, nothing happens apart
                    // from hiding the loading indicator.
                    val data = ResponseGenerateToken.token(it.data)
                    data?.let { dataToken ->
                        onResponseRequestGenerateToken(dataToken)
                    }
                }else if (it.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER){
                    // A successful validate-number request means the SMS was sent, so the button
                    // switches to waiting for the code. The state update is posted to the main
                    // thread because it changes views.
                    sendRequestCode = true
                    CoroutineScope(Dispatchers.Main).launch {
                        setStateButton()
                    }
                    showMessage(getString(R.string.mensagemSolicitadoNovoCodigo), EnumAlertType.SUCCESS)
                }else if (it.requestType == RequestType.AUTHENTICATION_RESEND_CODE){
                    showMessage(getString(R.string.mensagemReenviadoCodigo), EnumAlertType.SUCCESS)
                }
            } else {
                if (it.requestType == RequestType.AUTHENTICATION_GENERATE_TOKEN){
                    showMessageErrorInvalidCode()
                }else if (it.requestType == RequestType.AUTHENTICATION_RESEND_CODE){
                    // A failed resend puts the button back into "request code" mode, so the user
                    // can ask for a code again.
                    sendRequestCode = false
                    CoroutineScope(Dispatchers.Main).launch {
                        setStateButton()
                    }
                    showMessage(it.msg.toString(), EnumAlertType.ERROR)
                }else if (it.requestType == RequestType.AUTHENTICATION_VALIDATE_NUMBER){
                    // Even when this request fails, the screen moves to waiting for the code, the
                    // same as on success, and the server message is shown as an error.
                    sendRequestCode = true
                    CoroutineScope(Dispatchers.Main).launch {
                        setStateButton()
                    }
                    showMessage(it.msg.toString(), EnumAlertType.ERROR)
                }else{
                    // Any other failed request is turned into a map from message to alert type,
                    // and each entry is shown as its own alert.
                    val list = it.toResponseFailure(this@VerifyCodeActivity)
                    list.keys.forEach { key ->
                        list[key]?.let { type ->
                            showMessage(key, type)
                        }
                    }
                }
            }
            // Runs after every response, successful or not, so the loading indicator never stays
            // visible once a reply comes back.
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels queued requests when the screen leaves the foreground, so none of their
        // responses are handled while it is paused.
        applicationQueueRequest?.setCancelRequests()
    }
}
