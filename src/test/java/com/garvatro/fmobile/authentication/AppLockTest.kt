/*
 * Checks the app lock that the Security switch turns on. With it on, starting the app puts
 * ProtectionAppActivity and its biometric prompt between the splash and home. A passed prompt lets
 * the splash go on to HomeActivity; a cancelled one shows a message, and the exit button wipes the
 * login. The splash and lock screen are driven by hand as ActivityControllers through Auth.open
 * and Auth.back, because the lock screen hands a result back to the splash below it.
 */
package com.garvatro.fmobile.authentication

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricPrompt
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyNumberActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.protection.ProtectionAppActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The device's biometric sensor is stood in by the test: it answers the prompt the app shows. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * Sets isChecked rather than clicking, so the switch ends in the wanted state whether it was
     * already on or off.
     */
    private fun lock(home: HomeActivity, on: Boolean) =
        Auth.security(home).findViewById<SwitchCompat>(R.id.settingAppProtectionIcon).let { it.isChecked = on }

    /** Starts the app with the stored login and waits for the biometric prompt of the lock screen. */
    private fun restart(): Pair<ActivityController<SplashScreenActivity>, ActivityController<ProtectionAppActivity>> {
        // Reports biometrics as available before the splash starts, so the lock screen has
        // something to prompt with.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val lock = Auth.open(ProtectionAppActivity::class.java, splash)
        Host.await { ShadowBiometricPrompt.getCurrentPrompt() != null }
        return splash to lock
    }

    @Test
    fun lockTurnedOnAsksForTheBiometricAtStartAndTurnedOffNoLonger() {
        val home = Host.login()
        lock(home, true)
        val (splash, lockScreen) = restart()
        // A successful prompt makes the lock screen finish; Auth.back hands its result to the
        // splash, which then goes on to home.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Auth.back(lockScreen, splash)
        lock(Host.follow(HomeActivity::class.java), false)
        // With the lock off, a new start must reach home with no lock screen in between.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        Auth.open(HomeActivity::class.java)
    }

    @Test
    fun cancelledPromptIsToldAndExitWipesTheLoginBackToTheNumber() {
        lock(Host.login(), true)
        val (splash, lockScreen) = restart()
        // ERROR_NEGATIVE_BUTTON is the error a prompt gives when its cancel button is tapped.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancelar")
        Auth.shows(lockScreen.get(), lockScreen.get().getString(R.string.mensagemBloqueioAppCancelado))
        lockScreen.get().findViewById<View>(R.id.protectionAppExit).performClick()
        Auth.back(lockScreen, splash)
        Host.follow(VerifyNumberActivity::class.java)
        // After the exit, the token is gone and the app is back at the number screen.
        assertFalse(TokenStorage(splash.get()).isAuthenticatedUser())
    }
}
