package com.garvatro.fmobile.manage

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Steps of these jobs as the system runs them: the screen below pauses while the next one runs and gets its result back. */
internal object Ui {
    fun started(): Intent {
        var i: Intent? = null
        Host.await { i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        return i!!
    }

    /**
     * The stand-in answers only once [type] is started (its state is held meanwhile), as a real network would; not
     * [held] for a screen that waits for an answer while it starts (the low-latency player's spinner runs until then).
     */
    fun <T : Activity> open(type: Class<T>, below: ActivityController<*>? = null, i: Intent = started(), held: Boolean = true): ActivityController<T> {
        check(i.component?.className == type.name) { "started ${i.component} instead of $type" }
        below?.pause()
        return (if (held) synchronized(Host.backend.state) { Robolectric.buildActivity(type, i).setup() } else Robolectric.buildActivity(type, i).setup())
            .also { below?.stop() }
    }

    /** Logs in and starts [type] with the intent the app builds for the vehicle [id] of the list it loaded. */
    fun <T : Activity> forVehicle(type: Class<T>, id: Int): ActivityController<T> {
        val home = Host.login()
        return open(type, i = Intent(home, type).putExtra("tracked", Gson().toJson(vehicle(home, id))))
    }

    /** Waits for [top] to finish and returns to [below]: restarted, given the result, resumed, as the system does. */
    fun back(top: ActivityController<*>, below: ActivityController<*>) {
        Host.await { top.get().isFinishing }
        val s = shadowOf(top.get())
        top.pause()
        below.restart()
        shadowOf(below.get()).receiveResult(top.intent, s.resultCode, s.resultIntent)
        below.resume()
        top.stop().destroy()
    }

    /** Opens the menu tab of Home and taps its action [label]. */
    fun menu(home: Activity, label: Int) {
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 5
        Host.await { home.findViewById<RecyclerView>(R.id.menuActionList) != null }
        row(home.findViewById(R.id.menuActionList), home.getString(label)).performClick()
    }

    /** A vehicle of the list the app loaded after login. */
    fun vehicle(home: Activity, id: Int): ModelTracked {
        Host.await { TrackedListStorage(home).getList().any { it.id == id } }
        return TrackedListStorage(home).getList().first { it.id == id }
    }

    fun text(v: View): String = if (v.visibility != View.VISIBLE) "" else if (v is TextView) "${v.text} "
        else if (v is ViewGroup) (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) } else ""

    /** The row at [i], scrolled into view as the user would. */
    private fun at(rv: RecyclerView, i: Int): View? {
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(i)?.itemView
    }

    /** What [f] reads from every row of a list, once [done] holds for it. */
    fun <T> rowsOf(rv: RecyclerView, f: (View) -> T, done: (List<T>) -> Boolean): List<T> {
        var l = listOf<T>()
        Host.await { l = (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { at(rv, it)?.let(f) }; done(l) }
        return l
    }

    fun rows(rv: RecyclerView, done: (List<String>) -> Boolean = { it.isNotEmpty() }) = rowsOf(rv, ::text, done)

    /** The row showing [has], scrolled into view. */
    fun row(rv: RecyclerView, has: String): View {
        var v: View? = null
        Host.await { v = (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i -> at(rv, i)?.takeIf { has in text(it) } }; v != null }
        return v!!
    }

    /** Taps [button] until its list dialog has rows (once the screen loaded them), then picks the row showing [label]. */
    fun select(button: View, label: String) {
        var d: Dialog? = null
        Host.await {
            button.performClick()
            d = ShadowDialog.getLatestDialog()
            (d is DialogActionSelect && d!!.findViewById<RecyclerView>(R.id.dialogPointReferenceClientTypeList).adapter!!.itemCount > 0).also { if (!it) d?.dismiss() }
        }
        row(d!!.findViewById(R.id.dialogPointReferenceClientTypeList), label).performClick()
    }

    fun dialog(): Dialog {
        Host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** What the stand-in now holds, read with the token the app's login stored. */
    fun api(a: Activity, path: String, form: String? = null): String = (java.net.URL(Host.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer " + com.garvatro.fmobile.storage.TokenStorage(a).getAccessToken())
        form?.let { doOutput = true; outputStream.write(it.toByteArray()) }
        inputStream.reader().readText()
    }

    private fun messages(v: View): List<String> = if (v.id == R.id.snackBarTitle) listOf((v as TextView).text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { messages(v.getChildAt(it)) } else listOf()

    /** Waits for the screen to show a message that [ok] accepts. */
    fun shows(a: Activity, ok: (String) -> Boolean) = Host.await { messages(a.window.decorView).any(ok) }
}
