package com.garvatro.fmobile.authentication

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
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
        Host.await { home.findViewById<View>(R.id.menuActionList) != null }
        row(home.findViewById(R.id.menuActionList), home.getString(R.string.configuracoes)).performClick()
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

    /** Starts the activity of [type] the app asked for; the screen [below] pauses and stops as under the system. */
    fun <T : Activity> open(type: Class<T>, below: ActivityController<*>? = null): ActivityController<T> = Ui.open(type, below)

    /** Waits for [top] to finish and returns to [below] with its result. */
    fun back(top: ActivityController<*>, below: ActivityController<*>) {
        Host.await { top.get().isFinishing }
        top.pause()
        shadowOf(below.get()).receiveResult(top.intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
        below.restart().resume()
        top.stop().destroy()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    fun row(rv: RecyclerView, has: String): View {
        var row: View? = null
        Host.await { row = (0 until rv.childCount).map(rv::getChildAt).firstOrNull { r -> views(r).any { it is TextView && has in it.text } }; row != null }
        return row!!
    }

    /** Waits for [a] to show a message (snackbar) starting with [text]. */
    fun shows(a: Activity, text: String) =
        Host.await { views(a.window.decorView).any { it.id == R.id.snackBarTitle && (it as TextView).text.startsWith(text) } }

    fun dialog(): Dialog {
        Host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }
}
