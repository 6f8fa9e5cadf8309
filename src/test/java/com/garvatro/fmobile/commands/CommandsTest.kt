/*
 * Exercises the command screens of a vehicle opened with Ui.forVehicle: the block and unblock
 * slider on BlockActivity, cancelling a pending command, the custom command buttons, and the
 * outputs listed by CommandList. Each test acts on the screen, waits for what the screen shows,
 * then reads the server's command history through commands() to check what was really stored.
 * Every test uses a different vehicle id, so one test's commands never show up in another's
 * history. The BlockActivity tests end by pausing their controller.
 */
package com.garvatro.fmobile.commands

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.comandos.CommandList
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Block, unblock, cancel and custom commands on BlockActivity, and a vehicle's command outputs. */
@RunWith(RobolectricTestRunner::class)
class CommandsTest {
    /** The vehicle's commands the stand-in holds, newest first. */
    private fun commands(a: Activity, vehicle: Int): List<JsonObject> =
        JsonParser.parseString(Ui.api(a, "comando/historico?idRastreado=$vehicle&page=1&limit=20")).asJsonObject["data"].asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /**
     * The SeekBar inside the slide-to-action control; label reads the text above it, which names
     * the action on offer, such as "Bloqueio", "Desbloqueio" or the pending state.
     */
    private fun slider(a: Activity) = a.findViewById<SeekBar>(R.id.slideToActionSeekBar)

    private fun label(a: Activity) = a.findViewById<TextView>(R.id.slideToActionLabelAction).text.toString()

    /** Drags the slider's thumb from its start to [part] of its length and lets go. */
    private fun slide(a: Activity, part: Float) {
        val s = slider(a)
        // Waits for layout, because the drag positions are computed from the bar's width and a
        // zero width would make every slide land at x 0.
        Host.await { s.isShown && s.isEnabled && s.width > 0 }
        // All three events share one down time, so the view sees them as a single gesture.
        val t = SystemClock.uptimeMillis()
        // The drag goes from x 0 to width times part: on a 500 px bar, part 0.5 stops at 250 while
        // 1.2 goes to 600, past the end.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to s.width * part, MotionEvent.ACTION_UP to s.width * part)
            .forEach { (e, x) -> s.dispatchTouchEvent(MotionEvent.obtain(t, t, e, x, s.height / 2f, 0)) }
    }

    private fun history(a: Activity) = a.findViewById<RecyclerView>(R.id.blockHistory)

    @Test
    fun slideBlocksAndTheSlidersCancelCancels() {
        val c = Ui.forVehicle(BlockActivity::class.java, 4)
        val a = c.get()
        // An empty history and the "Bloqueio" label mean the vehicle has no command yet.
        Host.await { a.findViewById<View>(R.id.blockEmptyList).visibility == View.VISIBLE && label(a) == "Bloqueio" }
        // The screen view went to the application's tracker.
        assertTrue((a.application as MyApplication).defaultTracker!!.getHits().any { it["&cd"] == "Bloquear Rastreado" })
        // A half-way slide must snap back to 0 and send nothing to the server.
        slide(a, 0.5f)
        assertEquals(0, slider(a).progress)
        assertTrue(commands(a, 4).isEmpty())
        slide(a, 1.2f)
        Ui.shows(a) { it == a.getString(R.string.comandoEnviadoSucesso) }
        Ui.row(history(a), "Aguardando envio de bloqueio")
        val sent = commands(a, 4).single()
        // The slide made the only command, which the server holds with categoriaComando 1 and
        // status 0.
        assertEquals(listOf(1, 0), listOf(sent["categoriaComando"].asInt, sent["status"].asInt))
        Host.await { label(a) == "Aguardando envio de bloqueio" }
        // While the block is pending the slider stays disabled, leaving cancel as the only action.
        assertFalse(slider(a).isEnabled)
        a.findViewById<View>(R.id.slideToActionButtonCancelRight).performClick()
        Ui.shows(a) { it == a.getString(R.string.comandoCancelado) }
        Ui.row(history(a), "envio de bloqueio cancelado")
        // The cancelled command stays in the history with status 5, and the slider is offered
        // again.
        assertEquals(5, commands(a, 4).single()["status"].asInt)
        Host.await { label(a) == "Bloqueio" && slider(a).isEnabled }
        c.pause()
    }

    @Test
    fun sentBlockIsRefreshedAndTheSliderThenUnblocks() {
        val c = Ui.forVehicle(BlockActivity::class.java, 5)
        val a = c.get()
        Host.await { label(a) == "Bloqueio" }
        slide(a, 1.2f)
        val row = Ui.row(history(a), "Aguardando envio de bloqueio")
        // The unit takes the command while the screen still shows it pending: too late to cancel.
        Host.await(25_000) { commands(a, 5).first()["status"].asInt == 2 }
        row.findViewById<View>(R.id.itemHistoricCommandCancel).performClick()
        Ui.shows(a) { it == "O comando já foi enviado e não pode ser cancelado" }
        // The screen's periodic refresh brings the new status and the unblocked slider.
        Host.await(40_000) { label(a) == "Desbloqueio" }
        Ui.row(history(a), "envio de bloqueio efetuado")
        slide(a, 1.2f)
        Ui.row(history(a), "Aguardando envio de desbloqueio")
        // History is newest first, so the unblock is first, with categoriaComando 2 and status 0.
        assertEquals(listOf(2, 0), commands(a, 5).first().let { listOf(it["categoriaComando"].asInt, it["status"].asInt) })
        c.pause()
    }

    @Test
    fun customCommandsGetAButtonEachAndAreSent() {
        val c = Ui.forVehicle(BlockActivity::class.java, 3)
        val a = c.get()
        // Finds blockButton1 to blockButton8 by resource name at run time.
        val buttons = (1..8).map { a.findViewById<Button>(a.resources.getIdentifier("blockButton$it", "id", a.packageName)) }
        // This vehicle has three custom commands, so buttons 4 to 8 must be hidden and the first
        // three carry their names.
        Host.await { buttons.drop(3).all { it.visibility == View.GONE } }
        assertEquals(listOf("Abrir baú", "Acionar sirene", "Reiniciar rastreador"), buttons.take(3).map { it.text.toString() })
        buttons[1].performClick()
        Ui.shows(a) { it == a.getString(R.string.comandoEnviadoSucesso) }
        val sent = commands(a, 3).first()
        // Status is compared as the string "0" here, unlike the integer reads in the other tests.
        assertEquals(listOf("Acionar sirene", "0"), listOf(sent["descricao"].asString, sent["status"].asString))
        c.pause()
    }

    @Test
    fun commandOutputsOfTheVehicleAreListed() {
        val a = Ui.forVehicle(CommandList::class.java, 2).get()
        // The "Bloqueador" row's text must contain "1"; the whole text is the failure message.
        val text = Ui.text(Ui.row(a.findViewById(R.id.commandListRecyclerview), "Bloqueador"))
        assertTrue(text, "1" in text)
    }
}
