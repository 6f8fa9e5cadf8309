/*
 * Shows an animated splash, then after 1.6 seconds either opens the protection screen or the next
 * screen chosen from stored authentication state. onCreate computes that next-screen Intent on an
 * IO coroutine while the animations run. After the delay, verifyProtection launches
 * ProtectionAppActivity for a result if protection is on; otherwise goNextScreen starts the Intent
 * and finishes. A cancelled protection result clears the cached Intent and restarts the delay, and
 * an OK result moves on.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySplashScreenBinding
import com.garvatro.fmobile.extension.setFullScreen
import com.garvatro.fmobile.storage.InputMethodToTheAppStorage
import com.garvatro.fmobile.storage.PasswordStorage
import com.garvatro.fmobile.storage.ProtectionStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.protection.ProtectionAppActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding

    /**
     * This holds the precomputed next-screen Intent. It is null until the background coroutine
     * stores it, and it is reset to null after a cancelled protection result.
     */
    private var intent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to run before super.onCreate for the androidx splash screen to
        // attach to this activity.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setFullScreen()

        CoroutineScope(Dispatchers.IO).launch {
            intent = getIntentHomeScreen()
        }

        setupAnimations()
        setupHomeScreen()

    }

    private fun setupAnimations() {
        setupAnimationIcon()
        setupAnimationBranding()
    }

    private fun setupAnimationBranding() {

        Glide.with(this)
            .load(R.drawable.ic_marca_fulltime)
            .override(80, 45)
            .into(binding.splashScreenBrand)

        binding.splashScreenLayoutBrand.animation =
            AnimationUtils.loadAnimation(this, R.anim.fade_in)

    }

    private fun setupAnimationIcon() {
        binding.splashScreenImageView.animation = AnimationUtils.loadAnimation(this, R.anim.pulse)
    }

    private fun setupHomeScreen() {

        lifecycleScope.launch(Dispatchers.Main) {
            // The splash stays up for 1600 ms before the decision is made. Because this runs in
            // lifecycleScope, it is cancelled if the activity is destroyed first.
            delay(1600)
            verifyProtection()
        }
    }

    private fun verifyProtection() {
        val protection = ProtectionStorage(this).getProtection()
        if (protection.status) {
            // Request code 4411 is never checked in onActivityResult, which reacts to the result
            // code alone.
            startActivityForResult(
                Intent(this, ProtectionAppActivity::class.java),
                4411
            )
        } else {
            goNextScreen()
        }
    }

    private fun goNextScreen() {
        // If the background coroutine has not stored an Intent yet, it is computed here on the
        // main thread.
        val intent = intent ?: getIntentHomeScreen()
        startActivity(intent, getAnimationBundle())
        finish()
    }

    /**
     * The branches are tried in order. An authenticated user goes home. No stored input method
     * with getPassword true leads to SelectCodeOrPasswordActivity, and "EnterPassword" or
     * "EnterCode" pick their verify screens. Anything else, such as an unauthenticated user with
     * no method and getPassword false, reaches VerifyNumberActivity.
     */
    private fun getIntentHomeScreen(): Intent {

        val isAuthenticated = TokenStorage(this).isAuthenticatedUser()

        val inputMethodToTheAppStorage = InputMethodToTheAppStorage(this).getMethodInput()

        return when {
            isAuthenticated -> {
                Intent(this, HomeActivity::class.java)
            }
            inputMethodToTheAppStorage.isNullOrEmpty() &&
                    PasswordStorage(this).getPassword() -> {
                Intent(this, SelectCodeOrPasswordActivity::class.java)
            }
            inputMethodToTheAppStorage == "EnterPassword" -> {
                Intent(this, VerifyPasswordActivity::class.java)
            }
            inputMethodToTheAppStorage == "EnterCode" -> {
                Intent(this, VerifyCodeActivity::class.java)
            }
            else -> Intent(this, VerifyNumberActivity::class.java)
        }
    }

    private fun getAnimationBundle(): Bundle? {
        val options =
            ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out)
        return options.toBundle()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a cancel, the cleared Intent forces storage to be read again, and the restarted
        // delay calls verifyProtection once more.
        if (resultCode == RESULT_CANCELED) {
            intent = null
            setupHomeScreen()
        }

        if (resultCode == RESULT_OK) {
            goNextScreen()
        }

    }

}
