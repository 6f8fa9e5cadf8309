/*
 * Gates the app behind a device check and returns RESULT_OK to its caller once the user passes.
 * The exit button instead deletes the stored token, number and protection setting and returns
 * RESULT_CANCELED. Shortly after creation, verifyVersion picks a method by API level. Below
 * Android 9 it opens FingerprintActivity when a finger is enrolled. From Android 9 on it shows the
 * BiometricPrompt built in onStart. Otherwise it asks for the device PIN, pattern or password.
 * Results from launched screens come back through onActivityResult, keyed by three request codes,
 * and the enter button reruns the same check.
 */
package com.garvatro.fmobile.ui.activity.protection

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityProtectionAppBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.storage.NumberLoginStorage
import com.garvatro.fmobile.storage.ProtectionStorage
import com.garvatro.fmobile.storage.TokenStorage
import java.util.concurrent.Executor

class ProtectionAppActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProtectionAppBinding

    /**
     * These request codes only need to differ from each other, so onActivityResult can tell which
     * screen answered.
     */
    private val FINGERPRINT_CODE: Int = 4411
    private val BLOQUEIO_CODE_REQUEST: Int = 2211
    private val CONFIG_SEGURA_CODE_REQUEST: Int = 3311

    /**
     * Assigned only on the pre-Android 9 path of verifyVersion.
     */
    private lateinit var fingerprintManager: FingerprintManager

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProtectionAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setStatusBarTransparent()

        this.setupActionButton()
        this.setupStartVerification()
    }

    private fun setupActionButton() {
        binding.protectionAppExit.setOnClickListener {
            //efetua logout
            TokenStorage(this).deleteToken()
            NumberLoginStorage(this).deleteNumber()
            ProtectionStorage(this).deleteProtection()

            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun setupStartVerification() {
        // The no-argument Handler posts to the looper of the thread running onCreate, the main
        // thread. The enter button is wired only after the first check, so taps during the 1300 ms
        // wait do nothing.
        Handler().postDelayed(
            {
                verifyVersion()
                habilityClickVerification()
            },
            1300
        )
    }

    private fun habilityClickVerification() {
        binding.protectionAppEnter.setOnClickListener {
            verifyVersion()
        }
    }

    private fun verifyVersion() {
        // Build.VERSION_CODES.P is Android 9. Older devices use FingerprintManager and the
        // separate FingerprintActivity screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

            fingerprintManager =
                getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager

            // Missing hardware and no enrolled finger both fall back to the device credential.
            if (fingerprintManager.isHardwareDetected()) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    //temos impressao digital
                    val intent = Intent(this, FingerprintActivity::class.java)
                    startActivityForResult(intent, FINGERPRINT_CODE)
                } else {
                    // não possui impessão digital
                    authentication()
                }
            } else {
                // nao temos biometria
                authentication()
            }
        } else {
            // android 9+
            val biometricManager = BiometricManager.from(this)
            // Only BIOMETRIC_SUCCESS shows the prompt. The listed errors and any other status all
            // go to the device credential, so both branches act the same.
            when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    //call back abre sozinho
                    biometricPrompt.authenticate(promptInfo)
                }

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    // nao temos biometria
                    authentication()
                }

                else -> {
                    // nao temos biometria
                    authentication()
                }
            }
        }
    }

    // vale para todas as versoes, pega devido ao feedback do usuario no onActivityResult
    private fun authentication() {
        val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Returns null when no PIN, pattern or password is set. intent!! then throws, and the
        // catch sends the user to security settings instead.
        val intent = km.createConfirmDeviceCredentialIntent(
            resources.getString(R.string.app_name),
            resources.getString(R.string.confirmePIN)
        )
        try {
            startActivityForResult(intent!!, BLOQUEIO_CODE_REQUEST)
        } catch (e: Exception) {
            // vai pra configs de seguranca
            val intent: Intent
            intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            try {
                // Its result is checked in onActivityResult to decide whether to retry or let the
                // user through.
                startActivityForResult(intent, CONFIG_SEGURA_CODE_REQUEST)
            } catch (e: Exception) {
                //se cair aqui parir um erro aev
                Log.e("FMOBILE", "deu ruim, não encontrou config bloqueio")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch matches one request code. Other codes and unlisted result codes are ignored.
        if (requestCode == BLOQUEIO_CODE_REQUEST) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //desbloqueado
                    this.sucessUnlock()
                }

                // Nothing happens, so the screen stays open until the user taps enter or exit.
                Activity.RESULT_CANCELED -> {
                    // nao desbloqueou, pode ser erro ou nao conf seguranca
                    // desta vez sem repetir
                }
            }
        } else if (requestCode == CONFIG_SEGURA_CODE_REQUEST) {
            // If a lock was set in settings, authentication runs again. If there is still no lock,
            // the user passes with no check at all.
            if (isDeviceSecure()) {
                // pode ter configurado bloqueio, vamos tentar de novo
                this.authentication()
            } else {
                //nem bloq configurado
                this.sucessUnlock()
            }
        } else if (requestCode == FINGERPRINT_CODE) { // chamou a act de fingerprint
            when (resultCode) {
                Activity.RESULT_OK -> {
                    this.sucessUnlock()
                }

                // The user backed out of FingerprintActivity. This screen stays open, and the
                // enter button can start another try.
                Activity.RESULT_CANCELED -> {
                    val msg = getString(R.string.mensagemBloqueioAppCancelado)
                    this.showMessage(msg, EnumAlertType.ERROR)
                }
            }
        }
    }

    private fun isDeviceSecure(): Boolean {
        val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // isKeyguardSecure is true when a PIN, pattern, password or locked SIM protects the
        // device.
        if (km.isKeyguardSecure) {
            return true
        }
        return false
    }

    /**
     * Public. It reports RESULT_OK to the activity that started this one and closes it.
     */
    fun sucessUnlock() {
        setResult(RESULT_OK)
        finish()
    }

    //biometric (Android 9+)

    override fun onStart() {
        super.onStart()
        // onStart runs before the delayed check in setupStartVerification fires, so
        // biometricPrompt and promptInfo are ready when verifyVersion uses them. They are rebuilt
        // on every start.
        this.startCallbacks()
    }

    private fun startCallbacks() {
        // The main executor delivers prompt callbacks on the UI thread, where showMessage,
        // setResult and finish are called.
        executor = ContextCompat.getMainExecutor(this)
        val autenticationCallback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Only the negative button is handled. Other errors, such as a lockout, leave
                    // the screen open with no message.
                    when (errorCode) {
                        // usuario tocou no botao negativo
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            biometricPrompt.cancelAuthentication()
                            val msg = getString(R.string.mensagemBloqueioAppCancelado)
                            showMessage(msg, EnumAlertType.ERROR)
                        }
                    }
                }

                // A non-matching biometric is only logged, and the prompt stays up for another
                // attempt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Log.e("BIOMETRIA", "Autenticação Failed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    Log.e("BIOMETRIA", "Autenticação Sucess")
                    // Same effect as sucessUnlock: the caller gets RESULT_OK and this screen
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        biometricPrompt = BiometricPrompt(this, executor, autenticationCallback)

        // The prompt needs negative button text because no device-credential option is allowed
        // here. Tapping that button lands in ERROR_NEGATIVE_BUTTON above.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(getString(R.string.desbloqueieApp))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()


    }


}
