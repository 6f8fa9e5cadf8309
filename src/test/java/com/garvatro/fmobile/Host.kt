package com.garvatro.fmobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.garvatro.fmobile.ui.activity.authentication.AllRightActivity
import com.garvatro.fmobile.ui.activity.authentication.SelectCodeOrPasswordActivity
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyNumberActivity
import com.garvatro.fmobile.ui.activity.authentication.VerifyPasswordActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The host's part in tests: the backend stand-in on this machine (the app's base URL and chat webhook
 * point at it), time passing on the main looper, and starting each activity that the app asks for.
 */
object Host {
    val backend: BackendServer = BackendServer.start(0).also {
        System.setProperty("fmobile.api", it.baseUrl())
        System.setProperty("fmobile.webhook", it.baseUrl() + "webhook/")
    }

    /** Lets time pass (simulated on the main looper, real for the network) until [done] holds. */
    fun await(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The next activity the app started, created and resumed as the system would, or null. */
    fun next(): Activity? {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for the app to start an activity of [type] and starts it. */
    fun <T : Activity> follow(type: Class<T>, timeoutMs: Long = 60_000): T {
        var started: Activity? = null
        await(timeoutMs) { started = next(); started != null && type.isInstance(started) }
        return type.cast(started)
    }

    const val NUMBER = "11987654321"
    const val PASSWORD = "senha123"

    /** Starts the app and logs in with the seeded password through the app's own screens. */
    fun login(): HomeActivity {
        backend
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val number = follow(VerifyNumberActivity::class.java)
        number.findViewById<EditText>(R.id.verifyNumberTyped).setText(NUMBER)
        number.findViewById<Button>(R.id.verifyNumberButtonNext).performClick()
        follow(SelectCodeOrPasswordActivity::class.java).findViewById<Button>(R.id.selectCodeOrPasswordButtom).performClick()
        val password = follow(VerifyPasswordActivity::class.java)
        password.findViewById<EditText>(R.id.loginPassword).setText(PASSWORD)
        password.findViewById<Button>(R.id.loginButtonEnter).performClick()
        follow(AllRightActivity::class.java)
        return follow(HomeActivity::class.java)
    }
}
