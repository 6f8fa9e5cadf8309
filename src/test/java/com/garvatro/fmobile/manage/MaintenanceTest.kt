/*
 * Robolectric tests of scheduled maintenance: listing, searching, creating, editing and deleting.
 * The list is reached either from Home's menu, which covers every vehicle, or through
 * Ui.forVehicle, which opens it for one vehicle. Adding from the menu list first asks for a
 * vehicle in MaintenanceSelectTracked; adding for a fixed vehicle goes straight to the detail
 * screen. Detail screens return to the list through Ui.back, which passes their result down. The
 * list then shows a snackbar message and reloaded rows, and the tests assert on both.
 */
package com.garvatro.fmobile.manage

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceDetailActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceSearchActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceSelectTracked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    /**
     * The list is started from a menu tap on Home, so no controller sits below it.
     */
    private fun fromMenu(): ActivityController<MaintenanceListActivity> {
        val home = Host.login()
        Ui.menu(home, R.string.manutencoesProgramada)
        return Ui.open(MaintenanceListActivity::class.java)
    }

    private fun list(c: ActivityController<MaintenanceListActivity>) = c.get().findViewById<RecyclerView>(R.id.maintenanceListRecyclerView)

    /** The search screen, opened from the list's toolbar. */
    private fun searchFromMenu(): MaintenanceSearchActivity {
        // The search screen is stacked above the list, which Ui.open pauses and stops.
        val list = fromMenu()
        list.get().findViewById<android.view.View>(R.id.toolbarIconRight).performClick()
        return Ui.open(MaintenanceSearchActivity::class.java, list).get()
    }

    @Test
    fun menuListsEveryVehiclesMaintenance() {
        // Waits until at least the oil change row is readable, then checks that maintenance of two
        // different vehicles appears.
        val rows = Ui.rows(list(fromMenu())) { l -> l.any { "Troca de óleo" in it } }
        assertTrue(rows.any { "Troca de óleo" in it && "Caminhão 01" in it })
        assertTrue(rows.any { "Revisão de freios" in it && "Carro 01" in it })
    }

    @Test
    fun searchFindsByPlate() {
        val search = searchFromMenu()
        search.findViewById<EditText>(R.id.searchBarEdit).setText("DEF4G56")
        // The plate matches only the brake review, so exactly one row must remain.
        Ui.rows(search.findViewById(R.id.maintenanceSearchRecyclerView)) { l -> l.size == 1 && "Revisão de freios" in l[0] }
    }

    @Test
    fun aSearchTypedWhileTheLastIsUnansweredShowsOnlyItsOwnResults() {
        val search = searchFromMenu()
        val rows = search.findViewById<RecyclerView>(R.id.maintenanceSearchRecyclerView)
        val text = search.findViewById<EditText>(R.id.searchBarEdit)
        // All three entries are loaded before typing, so later counts come from the search.
        Ui.rows(rows) { l -> l.size == 3 }
        // Holding the backend's state lock keeps it from answering. Both searches are typed, and
        // the main looper's clock is advanced so any delayed work posted by each text change runs.
        // Only after that are the answers released, and they may arrive in either order.
        synchronized(Host.backend.state) {
            text.setText("Troca")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            text.setText("DEF4G56")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The final list must hold only the second search's result, even if the first search's
        // answer arrives later.
        Ui.rows(rows) { l -> l.size == 1 && "Revisão de freios" in l[0] }
    }

    @Test
    fun createByDateWithReminderFromVehicle() {
        // Vehicle 1 is the one shown later as "Caminhão 01". The list opens for it alone.
        val list = Ui.forVehicle(MaintenanceListActivity::class.java, 1)
        // Waiting for an existing row ensures the screen has loaded before Add is tapped.
        Ui.row(list(list), "Troca de óleo")
        list.get().findViewById<android.view.View>(R.id.maintenanceListButtonAdd).performClick()
        val detail = Ui.open(MaintenanceDetailActivity::class.java, list)
        val d = detail.get()
        d.findViewById<EditText>(R.id.maintenanceTitle).setText("Alinhamento")
        // Selects date as the alert type; the next tap opens the date picker.
        d.findViewById<android.view.View>(R.id.maintenanceAlertDate).performClick()
        d.findViewById<android.view.View>(R.id.maintenanceLayoutDateLabel).performClick()
        // Ten days from today, so the date is always in the future.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }
        (Ui.dialog() as DatePickerDialog).apply { updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The label fills only after the picker's positive button is handled.
        Host.await { d.findViewById<android.widget.TextView>(R.id.maintenanceAlertDateLabel).text.isNotEmpty() }
        d.findViewById<android.view.View>(R.id.maintenanceAddNotificationLayout).performClick()
        Ui.dialog().apply { findViewById<android.view.View>(R.id.dialogNotificationLayoutTwo).performClick() }
            .findViewById<android.view.View>(R.id.dialogNotificationButton).performClick()
        d.findViewById<android.view.View>(R.id.maintenanceButtonSave).performClick()
        // Returns to the list with the detail screen's result, which triggers the creation
        // message.
        Ui.back(detail, list)
        Ui.shows(list.get()) { it == d.getString(R.string.mensagemManutencaoCiada) }
        // The new row must name the vehicle the list was opened for.
        assertTrue(Ui.text(Ui.row(list(list), "Alinhamento")).contains("Caminhão 01"))
    }

    @Test
    fun aClearedOdometerReadsZeroAndAReminderLargerThanItIsRefused() {
        val list = fromMenu()
        Ui.row(list(list), "Troca de óleo")
        list.get().findViewById<android.view.View>(R.id.maintenanceListButtonAdd).performClick()
        // From the menu list, Add first asks which vehicle the maintenance is for.
        val select = Ui.open(MaintenanceSelectTracked::class.java, list)
        Ui.row(select.get().findViewById(R.id.maintenanceSelectTrackedRecyclerview), "Van 01").performClick()
        val d = Ui.open(MaintenanceDetailActivity::class.java, select).get()
        d.findViewById<EditText>(R.id.maintenanceTitle).setText("Pneus")
        d.findViewById<android.view.View>(R.id.maintenanceAlertaOdometro).performClick()
        val odometer = d.findViewById<EditText>(R.id.maintenanceAlertOdometerLabel)
        // Clearing the field makes it reformat to ten zero digits grouped by dots.
        odometer.setText("")
        assertEquals("0.000.000.000", odometer.text.toString())
        // Ten digits that read as 50. The reminder picked next is meant to exceed this, so saving
        // must be refused.
        odometer.setText("0000000050")
        d.findViewById<android.view.View>(R.id.maintenanceAddNotificationLayout).performClick()
        Ui.dialog().apply { findViewById<android.view.View>(R.id.dialogNotificationLayoutOne).performClick() }
            .findViewById<android.view.View>(R.id.dialogNotificationButton).performClick()
        d.findViewById<android.view.View>(R.id.maintenanceButtonSave).performClick()
        // The message is matched by its prefix, up to "$1" in the resource string, not in full.
        Ui.shows(d) { it.startsWith(d.getString(R.string.mensagemOdometroMenorNotificacao).substringBefore("$1")) }
        // The refused save leaves the detail screen open.
        assertFalse(d.isFinishing)
    }

    @Test
    fun editChangesStatusAndDeleteRemoves() {
        val list = fromMenu()
        Ui.row(list(list), "Revisão de freios").performClick()
        val edit = Ui.open(MaintenanceDetailActivity::class.java, list)
        // Opens the status dialog; the next step picks "concluded".
        edit.get().findViewById<android.view.View>(R.id.maintenanceStatus).performClick()
        Ui.dialog().findViewById<android.view.View>(R.id.dialogStatusConclued).performClick()
        edit.get().findViewById<android.view.View>(R.id.maintenanceButtonSave).performClick()
        Ui.back(edit, list)
        // The edited row must now show the status "Concluído".
        Ui.rows(list(list)) { l -> l.any { "Revisão de freios" in it && "Concluído" in it } }

        Ui.row(list(list), "Troca de correia").performClick()
        val del = Ui.open(MaintenanceDetailActivity::class.java, list)
        // Deletion needs the confirmation in the dialog that opens next.
        del.get().findViewById<android.view.View>(R.id.maintenanceDeleteButton).performClick()
        Ui.dialog().findViewById<android.view.View>(R.id.dialogDeleteNotificationConfirmDelete).performClick()
        Ui.back(del, list)
        Ui.shows(list.get()) { it == del.get().getString(R.string.mensagemManutencaoDeletada) }
        // Requiring the oil change row to remain shows the list reloaded, not merely emptied.
        Ui.rows(list(list)) { l -> l.none { "Troca de correia" in it } && l.any { "Troca de óleo" in it } }
    }
}
