package com.garvatro.fmobile.authentication

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.authentication.AllRightActivity
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyCodeActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyNumberActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.settings.SecurityActivity
import com.garvatro.fmobile.ui.activity.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/** Steps of the login and account jobs through the app's own screens. */
internal object Auth {
    /** Starts the app and enters [number] (DDI 55); a number without password goes on to the SMS code screen. */
    fun number(number: String): VerifyNumberActivity {
        Host.backend
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        return Host.follow(VerifyNumberActivity::class.java).also {
            it.findViewById<EditText>(R.id.verifyNumberTyped).setText(number)
            it.findViewById<Button>(R.id.verifyNumberButtonNext).performClick()
        }
    }

    fun typeCode(screen: VerifyCodeActivity, code: String) =
        listOf(R.id.verifyCodeEdit1, R.id.verifyCodeEdit2, R.id.verifyCodeEdit3, R.id.verifyCodeEdit4, R.id.verifyCodeEdit5)
            .forEachIndexed { i, id -> screen.findViewById<EditText>(id).setText(code[i].toString()) }

    /** Logs in with the SMS code the stand-in sent to [number]. */
    fun codeLogin(number: String): HomeActivity {
        number(number)
        typeCode(Host.follow(VerifyCodeActivity::class.java), BackendServer.lastCode("55$number"))
        Host.follow(AllRightActivity::class.java)
        return Host.follow(HomeActivity::class.java)
    }

    /** Home → More → Settings → Security. */
    fun security(home: HomeActivity): SecurityActivity {
        home.findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 5
        Ui.row(home.findViewById(R.id.menuActionList), home.getString(R.string.configuracoes)).performClick()
        Host.follow(SettingsActivity::class.java).findViewById<View>(R.id.settingSecurityButton).performClick()
        return Host.follow(SecurityActivity::class.java)
    }

    /** A form POST straight to the stand-in (another session of the user), answering the HTTP status. */
    fun post(path: String, token: String?, vararg form: Pair<String, String>): Int {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(Host.backend.baseUrl() + path).post(body)
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.code }
    }

    fun passwordAccepted(password: String) = post("v1/token_password", null, "grant_type" to "password", "ddi" to "55",
        "username" to Host.NUMBER, "password" to password, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET") == 200

    /** Puts the seeded password back (other tests log in with it). */
    fun restorePassword() = post("v1/password/update", null, "ddi" to "55", "numero" to Host.NUMBER,
        "senha" to Host.PASSWORD, "confirmar_senha" to Host.PASSWORD)
}
