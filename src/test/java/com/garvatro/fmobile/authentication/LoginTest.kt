/*
 * Covers the ways into the app: password login, SMS code login, picking a country code, and a
 * wrong password followed by a recovered temporary one. Screens are reached either with
 * Host.follow or, where a screen must get a result back from the one above it, as
 * ActivityControllers through Auth.open and Auth.back. Codes and temporary passwords are read from
 * BackendServer's record of what it sent to a DDI plus number, such as "5511933332222". The @After
 * hook restores the seeded password after every test, since the recovery test replaces it.
 */
package com.garvatro.fmobile.authentication

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.storage.ContactStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.authentication.AllRightActivity
import com.garvatro.fmobile.ui.activity.authentication.PasswordRecoveryActivity
import com.garvatro.fmobile.ui.activity.authentication.SelectCodeOrPasswordActivity
import com.garvatro.fmobile.ui.activity.authentication.SelectDDIActivity
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyCodeActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyNumberActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyPasswordActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun seededPassword() { Auth.restorePassword() }

    @Test
    fun passwordLoginReachesHomeWithTheServersScopes() {
        val home = Host.login()
        // The stored token must carry the scopes the server sent; the test looks for the scope 10
        // among them.
        assertTrue(TokenStorage(home).getStringScopes().contains(10))
    }

    @Test
    fun smsCodeLoginReachesHomeAsTheNumbersContactAfterAnEarlyResendAndAWrongCode() {
        Auth.number("11933332222")
        val code = Host.follow(VerifyCodeActivity::class.java)
        // A resend asked for right away is turned down with a message starting "Aguarde"; the code
        // is read only after it, so it is the last one the server sent.
        code.findViewById<View>(R.id.verifyCodeForgetPhone).performClick()
        Auth.shows(code, "Aguarde")
        val sent = BackendServer.lastCode("5511933332222")
        // The wrong code always differs from the real one: "11111" if the sent code is "00000",
        // otherwise "00000".
        Auth.typeCode(code, if (sent == "00000") "11111" else "00000")
        Host.await { code.findViewById<View>(R.id.verifyCodeLabelInvalidCode).visibility == View.VISIBLE }
        Auth.typeCode(code, sent)
        Host.follow(AllRightActivity::class.java)
        val home = Host.follow(HomeActivity::class.java)
        // The contact arrives after login, so the test waits until the stored contact has the name
        // the server holds for this number.
        Host.await { ContactStorage(home).getContact()?.description == "Diego Ramos" }
    }

    @Test
    fun countryCodePickedFromTheListIsTheOneTheNumberIsCheckedWith() {
        Host.backend
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Opened as a controller rather than with Host.follow, so the country picker can hand its
        // result back to it through Auth.back.
        val number = Auth.open(VerifyNumberActivity::class.java)
        number.get().findViewById<View>(R.id.verifyNumberLayoutDDI).performClick()
        val ddi = Auth.open(SelectDDIActivity::class.java, number)
        Auth.row(ddi.get().findViewById(R.id.selectDDIRecycerView), "Portugal").performClick()
        // Returns Portugal's pick to the number screen, which must then show "+351".
        Auth.back(ddi, number)
        val n = number.get()
        assertEquals("+351", n.findViewById<TextView>(R.id.verifyNumberDDISelected).text.toString())
        n.findViewById<EditText>(R.id.verifyNumberTyped).setText(Host.NUMBER)
        n.findViewById<Button>(R.id.verifyNumberButtonNext).performClick()
        val message = n.findViewById<TextView>(R.id.verifyNumberMessage)
        Host.await { message.visibility == View.VISIBLE }
        // The number is checked with the picked code, not the default: the message quotes it as
        // "(+351) 11987654321".
        assertTrue(message.text.contains("(+351) ${Host.NUMBER}"))
    }

    @Test
    fun wrongPasswordIsTurnedDownAndTheRecoveredOneLogsIn() {
        Auth.number(Host.NUMBER)
        Host.follow(SelectCodeOrPasswordActivity::class.java).findViewById<Button>(R.id.selectCodeOrPasswordButtom).performClick()
        // A controller again, because the recovery screen opened from it must return to the same
        // instance p.
        val login = Auth.open(VerifyPasswordActivity::class.java)
        val p = login.get()
        p.findViewById<EditText>(R.id.loginPassword).setText("errada1")
        p.findViewById<Button>(R.id.loginButtonEnter).performClick()
        Auth.shows(p, "Senha incorreta")
        p.findViewById<View>(R.id.loginRecoveryPassword).performClick()
        val recovery = Auth.open(PasswordRecoveryActivity::class.java, login)
        recovery.get().findViewById<View>(R.id.recoverPasswordButton).performClick()
        // The title changes once the server has sent a temporary password.
        Host.await { recovery.get().findViewById<TextView>(R.id.recoverPasswordTitle).text == "Senha temporária enviada" }
        recovery.get().findViewById<View>(R.id.recoverPasswordCancel).performClick()
        Auth.back(recovery, login)
        // The temporary password the server sent now logs in from the same screen p, which
        // Auth.back restarted and resumed.
        p.findViewById<EditText>(R.id.loginPassword).setText(BackendServer.lastPassword("55" + Host.NUMBER))
        p.findViewById<Button>(R.id.loginButtonEnter).performClick()
        Host.follow(AllRightActivity::class.java)
        Host.follow(HomeActivity::class.java)
    }
}
