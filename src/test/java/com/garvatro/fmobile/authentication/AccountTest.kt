/*
 * Drives account jobs through the app's own screens against the test backend: changing the
 * password, logging out, deleting the account, and being logged out once the server no longer
 * knows the user. Each test starts from a real login, either Host.login with the seeded number or
 * Auth.codeLogin with a number of its own. It reaches the Security settings through Auth.security
 * and then takes each activity the app starts with Host.follow. Tests that change the seeded
 * number's password rely on the @After hook to set it back, since later tests log in with it.
 */
package com.garvatro.fmobile.authentication

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.authentication.AlterPasswordActivity
import com.garvatro.fmobile.ui.activity.authentication.PasswordRecoveryActivity
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyNumberActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyPasswordActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.settings.DeleteAccountSettingActivity
import com.garvatro.fmobile.ui.activity.settings.LogoutActivity
import com.garvatro.fmobile.ui.dialog.DialogLogoutUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Runs after every test, passed or failed, so a changed password never reaches the next test's
     * Host.login.
     */
    @After
    fun seededPassword() { Auth.restorePassword() }

    @Test
    fun changedPasswordIsTheOneTheServerAcceptsOnceBothFieldsMatch() {
        Auth.security(Host.login()).findViewById<View>(R.id.settingChangePasswordButton).performClick()
        val alter = Host.follow(AlterPasswordActivity::class.java)
        alter.findViewById<EditText>(R.id.loginPassword).setText("nova1234")
        // The confirmation differs from the password, so the app must stop at the mismatch
        // message; only after the fields match does it move on to PasswordRecoveryActivity, which
        // then shows the password-updated text.
        alter.findViewById<EditText>(R.id.loginConfirmPassword).setText("nova4321")
        alter.findViewById<View>(R.id.alterPasswordConfirm).performClick()
        Auth.shows(alter, "As senhas não conferem")
        alter.findViewById<EditText>(R.id.loginConfirmPassword).setText("nova1234")
        alter.findViewById<View>(R.id.alterPasswordConfirm).performClick()
        val done = Host.follow(PasswordRecoveryActivity::class.java)
        assertEquals(done.getString(R.string.mensagemSenhaAtualizada), done.findViewById<TextView>(R.id.recoverPasswordMessage).text.toString())
        // Asks the server directly: a token is granted for the new password and refused for the
        // seeded one.
        assertTrue(Auth.passwordAccepted("nova1234"))
        assertFalse(Auth.passwordAccepted(Host.PASSWORD))
    }

    @Test
    fun logoutWipesTheLoginAndStartsOverAtThePasswordOfTheKeptNumber() {
        Auth.security(Host.login()).findViewById<View>(R.id.settingLogoutAccountButton).performClick()
        Host.follow(LogoutActivity::class.java).findViewById<View>(R.id.logoutButtonConfirmar).performClick()
        Host.follow(SplashScreenActivity::class.java)
        // Logout goes through the splash to the password screen, not the number screen: the token
        // is wiped but the number is kept, as the two checks below show.
        val password = Host.follow(VerifyPasswordActivity::class.java)
        assertFalse(TokenStorage(password).isAuthenticatedUser())
        assertEquals(Host.NUMBER, password.findViewById<TextView>(R.id.loginNumber).text.toString())
    }

    @Test
    fun accountDeletedOnceThePhraseIsTypedIsLoggedOffAndItsNumberUnknown() {
        // Uses a number of its own, so deleting the account leaves the seeded one that other tests
        // log in with.
        Auth.security(Auth.codeLogin("11944443333")).findViewById<View>(R.id.settingDeleteAccountButton).performClick()
        val delete = Host.follow(DeleteAccountSettingActivity::class.java)
        val button = delete.findViewById<View>(R.id.deleteAccountSettingButtonDelete)
        delete.findViewById<EditText>(R.id.deleteAccountSettingEditVerification).setText("excluir conta")
        // The lower-case phrase alone leaves the button disabled; the click below goes through
        // with the text that has EXCLUIR in capitals and an extra word.
        assertFalse(button.isEnabled)
        delete.findViewById<EditText>(R.id.deleteAccountSettingEditVerification).setText("EXCLUIR minha conta")
        button.performClick()
        Host.follow(SplashScreenActivity::class.java)
        Host.follow(VerifyNumberActivity::class.java)
        assertFalse(TokenStorage(delete).isAuthenticatedUser())
        // Starting a login for the deleted number now answers 400 from the server.
        assertEquals(400, Auth.post("v1/auth", null, "ddi" to "55", "numero" to "11944443333"))
    }

    @Test
    fun userTheServerNoLongerKnowsIsLoggedOutThroughTheDialog() {
        val home = Auth.codeLogin("11966667777")
        // The account is deleted from another session of the same user.
        assertEquals(200, Auth.post("configuracao/deletarContato", TokenStorage(home).getAccessToken()))
        // A fresh start from the splash uses the stored token, which the server no longer accepts
        // once the account is gone.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        Host.follow(HomeActivity::class.java)
        // Home may also show its live-update notice, whose button has the same id.
        var d: android.app.Dialog? = null
        // Takes the last DialogLogoutUser that is still showing, not the latest dialog, so the
        // other notice with the same button id is never clicked.
        Host.await { d = ShadowDialog.getShownDialogs().lastOrNull { it is DialogLogoutUser && it.isShowing }; d != null }
        d!!.findViewById<View>(R.id.dialogLogoutUserConfirm).performClick()
        Host.follow(SplashScreenActivity::class.java)
        assertFalse(TokenStorage(home).isAuthenticatedUser())
    }
}
