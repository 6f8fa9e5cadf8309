/*
 * Robolectric tests of reference points: listing, creating from an address search or a map tap,
 * and viewing, editing and deleting. fromMenu can first create a point directly through the
 * backend API, then opens the list from Home's menu. Creation passes through the address search
 * and the map-coordinate screen into the create form. fillAndSave picks client and type through
 * their list dialogs and waits for the address before saving. After a save the app starts a fresh
 * list or detail screen, which the tests pick up with Ui.open. Returning from stacked screens goes
 * through Ui.back, one level at a time.
 */
package com.garvatro.fmobile.manage

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.address.SelectAddressActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.pointreference.CreatePointReferenceActivity
import com.garvatro.fmobile.ui.activity.pointreference.DetailPointReferenceActivity
import com.garvatro.fmobile.ui.activity.pointreference.PointReferenceActivity
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PointReferenceTest {
    /**
     * The optional point is posted as a form for client 2, type 1, at fixed coordinates. The
     * caller must URL-encode the description, as viewEditAndDelete does with %20.
     */
    private fun fromMenu(point: String? = null): ActivityController<PointReferenceActivity> {
        val home = Host.login()
        point?.let { Ui.api(home, "pontoReferencia", "idCliente=2&idTipo=1&latitude=-23.6&longitude=-46.64&descricao=$it") }
        Ui.menu(home, R.string.pontosReferencia)
        return Ui.open(PointReferenceActivity::class.java)
    }

    /**
     * Accepts any controller because both the list opened from the menu and the list reopened
     * after saving use this view.
     */
    private fun rv(c: ActivityController<*>) = c.get().findViewById<RecyclerView>(R.id.pointReferenceRecyclerView)

    /** Names the point, picks client and type in their dialogs and saves; returns the list the app opens then. */
    private fun fillAndSave(c: CreatePointReferenceActivity, name: String): ActivityController<PointReferenceActivity> {
        c.findViewById<EditText>(R.id.createPointReferenceEditName).setText(name)
        Ui.select(c.findViewById(R.id.createPointReferenceButtonClient), "Logística Beta")
        Ui.select(c.findViewById(R.id.createPointReferenceButtonType), "Oficina")
        // The address label must be filled before the save is tapped.
        Host.await { c.findViewById<View>(R.id.createPointReferenceLabelAddress).let { it is TextView && it.text.isNotEmpty() } }
        c.findViewById<View>(R.id.createPointReferenceSave).performClick()
        // After saving, the app starts a new list screen, opened here with no controller below.
        return Ui.open(PointReferenceActivity::class.java)
    }

    @Test
    fun menuListsThePointsOfEveryClient() {
        // Waits for one known point, then checks that points of other clients appear too.
        val rows = Ui.rows(rv(fromMenu())) { l -> l.any { "Base Gama" in it } }
        assertTrue(rows.any { "Cliente Paulista" in it } && rows.any { "Oficina Vila Mariana" in it })
    }

    @Test
    fun createdFromAnAddressSearch() {
        val list = fromMenu()
        list.get().findViewById<View>(R.id.pointReferenceButtonAdd).performClick()
        val search = Ui.open(SelectAddressActivity::class.java, list)
        // The search runs on the keyboard's search action, not on each edit.
        search.get().findViewById<EditText>(R.id.searchBarEdit).apply { setText("vergueiro") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Ui.row(search.get().findViewById(R.id.selectAddressListSuggestion), "Rua Vergueiro").performClick()
        val map = Ui.open(MapSelectCoordinateActivity::class.java, search).get()
        // Confirming before the marker is placed would leave no coordinate to pass on.
        Host.await { map.findViewById<MapView>(R.id.mapSelectCoordinateMap).mapScene.mapMarkers.isNotEmpty() }
        map.findViewById<View>(R.id.mapSelectCoordinateButtonConfirmPoint).performClick()
        // The create form is started by the map screen and opened here with nothing stacked below.
        val create = Ui.open(CreatePointReferenceActivity::class.java).get()
        val again = fillAndSave(create, "Oficina Vergueiro")
        // The new list screen shows the added message.
        Ui.shows(again.get()) { it == create.getString(R.string.mensagemPontoReferenciaAdicionado) }
        // The new row must show the street picked in the search.
        assertTrue(Ui.text(Ui.row(rv(again), "Oficina Vergueiro")).contains("Rua Vergueiro"))
    }

    @Test
    fun createdFromAPointPickedOnTheMap() {
        val list = fromMenu()
        list.get().findViewById<View>(R.id.pointReferenceButtonAdd).performClick()
        val search = Ui.open(SelectAddressActivity::class.java, list)
        search.get().findViewById<View>(R.id.selectAddressButtonPositionOnTheMap).performClick()
        val map = Ui.open(MapSelectCoordinateActivity::class.java, search).get()
        val view = map.findViewById<MapView>(R.id.mapSelectCoordinateMap)
        // The map attaches its tap listener only once it is ready.
        Host.await { view.gestures.tapListener != null }
        // A tap at the centre of the map view chooses the point.
        view.gestures.tapListener!!.onTap(Point2D(view.width / 2.0, view.height / 2.0))
        map.findViewById<View>(R.id.mapSelectCoordinateButtonConfirmPoint).performClick()
        val again = fillAndSave(Ui.open(CreatePointReferenceActivity::class.java).get(), "Pátio central")
        Ui.row(rv(again), "Pátio central")
    }

    @Test
    fun viewEditAndDelete() {
        // The encoded description becomes "Cliente Jabaquara". The point is created for client 2,
        // which the detail screen shows as "Logística Beta".
        val list = fromMenu("Cliente%20Jabaquara")
        Ui.row(rv(list), "Cliente Jabaquara").performClick()
        val detail = Ui.open(DetailPointReferenceActivity::class.java, list)
        assertEquals("Logística Beta", detail.get().findViewById<TextView>(R.id.detailPointReferenceClient).text.toString())
        detail.get().findViewById<View>(R.id.detailPointReferenceButtonEdit).performClick()
        val edit = Ui.open(CreatePointReferenceActivity::class.java, detail).get()
        // Its type and then its address come from the stand-in; saving needs both.
        Host.await { edit.findViewById<TextView>(R.id.createPointReferenceButtonType).text.toString() == "Cliente" &&
            edit.findViewById<TextView>(R.id.createPointReferenceButtonAlterAddress).text.toString() == edit.getString(R.string.alterarEndereco) }
        edit.findViewById<EditText>(R.id.createPointReferenceEditName).setText("Cliente Jabaquara 2")
        edit.findViewById<View>(R.id.createPointReferenceSave).performClick()
        // After the edit is saved, the app starts a new detail screen showing the new name.
        val shown = Ui.open(DetailPointReferenceActivity::class.java).get()
        assertEquals("Cliente Jabaquara 2", shown.findViewById<TextView>(R.id.detailPointReferenceDescription).text.toString())
        // Restarting and resuming the list makes it load again and show the renamed point.
        list.restart().resume()
        Ui.row(rv(list), "Cliente Jabaquara 2").performClick()
        val d2 = Ui.open(DetailPointReferenceActivity::class.java, list)
        d2.get().findViewById<View>(R.id.detailPointReferenceButtonEdit).performClick()
        val del = Ui.open(CreatePointReferenceActivity::class.java, d2)
        // The point's type has to load before the delete button is tapped.
        Host.await { del.get().findViewById<TextView>(R.id.createPointReferenceButtonType).text.toString() == "Cliente" }
        del.get().findViewById<View>(R.id.createPointReferenceButtonDeletePoint).performClick()
        Ui.dialog().findViewById<View>(R.id.dialogDeleteNotificationConfirmDelete).performClick()
        // Leaves the stacked screens one level at a time, passing each result down.
        Ui.back(del, d2)
        Ui.back(d2, list)
        Ui.shows(list.get()) { it == del.get().getString(R.string.mensagemPontoReferenciaDeletado) }
        // Requiring "Base Beta" to remain shows the list reloaded, not just emptied.
        Ui.rows(rv(list)) { l -> l.any { "Base Beta" in it } && l.none { "Jabaquara" in it } }
    }
}
