/*
 * Shows a pulsing image full screen and turns on push notifications through the application. After
 * 1.5 seconds it replaces the whole task with HomeActivity, using a fade transition. The
 * main-thread handler holds that delayed jump, and onDestroy clears it so that leaving early never
 * opens the home screen.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityAllRightBinding
import com.garvatro.fmobile.extension.setFullScreen
import com.garvatro.fmobile.ui.activity.home.HomeActivity

class AllRightActivity: AppCompatActivity() {

    private lateinit var binding: ActivityAllRightBinding
    /**
     * Bound to the main looper, so the delayed callback runs on the UI thread; setupNextScreen and
     * onDestroy share this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAllRightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setFullScreen()
        setupNextScreen()
        setupAnimationImageView()
        setupInitNotification()
    }

    override fun onDestroy() {
        // A null token removes every pending callback, including the 1500 ms navigation, so a
        // destroyed screen never starts HomeActivity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setupNextScreen() {
        handler.postDelayed({
            goNextScreen()
        }, 1500L)
    }

    private fun setupAnimationImageView() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.pulse)
        binding.allRightImage.animation = animation
    }

    private fun setupInitNotification() {
        val application = application as MyApplication
        application.enablePushNotification()
    }

    private fun goNextScreen() {
        intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so HomeActivity becomes its
        // root and Back cannot return to these authentication screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent, getAnimationBundle())
        finish()
    }

    private fun getAnimationBundle(): Bundle? {
        // fade_in animates the entering HomeActivity and fade_out animates this exiting screen.
        return ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle()
    }

}
