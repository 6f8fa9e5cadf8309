/*
 * Shows a fingerprint screen and reports the result to the activity that started it. onCreate
 * wires the cancel button, then creates a FingerprintHandler and starts a scan right away. The
 * handler receives every sensor callback and writes a message into the fingerprintMessage label.
 * On a match it sets RESULT_OK and finishes. The cancel button returns RESULT_CANCELED instead.
 * onDestroy stops the running scan through the handler's CancellationSignal.
 */
package com.garvatro.fmobile.ui.activity.protection

import android.app.Activity
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.CancellationSignal
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityFingerprintBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent

class FingerprintActivity : AppCompatActivity() {

    private lateinit var fingerprintManager: FingerprintManager
    private lateinit var binding: ActivityFingerprintBinding
    /**
     * Null until onCreate creates it, so onDestroy reaches the scan's signal through safe calls.
     */
    private var fingerPrint: FingerprintHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFingerprintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setStatusBarTransparent()

        this.setupCancel()

        // Initializing Fingerprint Manager
        fingerprintManager =
            getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager

        // The activity is passed as the context, and update later casts it back to Activity to
        // find the label.
        fingerPrint = FingerprintHandler(this)
        // No CryptoObject is passed, so the scan only checks for an enrolled finger and is not
        // tied to any key.
        fingerPrint!!.startAuth(fingerprintManager, null)
    }

    override fun onDestroy() {
        // Stops the sensor from listening once the screen is gone. If startAuth never ran, this
        // does nothing.
        fingerPrint?.cancellationSignal?.cancel()
        super.onDestroy()
    }

    private fun setupCancel() {
        binding.fingerprintCancelar.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * An inner class, so operacaoSucess can call setResult and finish on the enclosing activity.
     */
    inner class FingerprintHandler(val context: Context) :
        FingerprintManager.AuthenticationCallback() {

        var cancellationSignal: CancellationSignal? = null

        fun startAuth(fingerprintManager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject?) {
            val cancellationSignal = CancellationSignal()
            this.cancellationSignal = cancellationSignal
            // Flags are 0 and the handler is null, so callbacks arrive on the manager's default
            // handler.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
        }

        @Deprecated("Deprecated in Java")
        override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            val msg = context.getString(R.string.tudoPronto)
            update(msg, false)
            operacaoSucess()
        }

        @Deprecated("Deprecated in Java")
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            val msg = context.getString(R.string.mensagemFalhaBloqueioApp)
            // The finger did not match. The scan keeps running, so the user can try again without
            // a restart.
            update(msg, true)
        }

        @Deprecated("Deprecated in Java")
        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            super.onAuthenticationHelp(helpMsgId, helpString)
            // The system's help text is ignored and a generic message is shown instead.
            val msg = context.getString(R.string.erroDesconhecido)
            update(msg, true)
        }

        @Deprecated("Deprecated in Java")
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            super.onAuthenticationError(errMsgId, errString)
            // Only this code gets the app's own message. Every other error shows the text the
            // system supplied.
            if (errMsgId == 7) { // 7 = Muitas tentativas, tente novamente mais tarde.
                val msg = context.getString(R.string.mensagemTentativasBloqueioApp)
                update(msg, true)
            } else {
                update("$errString", true)
            }
        }

        private fun update(s: String, temErro: Boolean) {
            // The label is looked up on each call. This works only while context is an Activity,
            // which holds because onCreate passes this.
            val paraLabel = (context as Activity).findViewById<TextView>(R.id.fingerprintMessage)
            paraLabel.text = s
            if (temErro) {
                // qualkey outra coisa com erro
                paraLabel.setTextColor(ContextCompat.getColor(this.context, R.color.colorAlertErrorDark))
            } else {
                // sucesso
                paraLabel.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextHint))
            }
        }

        private fun operacaoSucess() {
            // The qualified this is needed because the handler has its own this.
            this@FingerprintActivity.setResult(Activity.RESULT_OK)
            this@FingerprintActivity.finish()
        }

    }


}
