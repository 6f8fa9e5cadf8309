/*
 * Opens vehicle 1's stays at point references and sets the filter to yesterday, driver João
 * Pereira, point Cliente Paulista, tolerance 150 and ignition off. Driver and point are picked in
 * their own selection screens, each started from the filter's controller and ended before the next
 * one. A tolerance of 50 must be refused. The filtered list must show only Cliente Paulista, and
 * its first stay opens a detail with that point and driver.
 */
package com.garvatro.fmobile.reports

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.ui.activity.permanencepointreference.DetailPermanenceActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.FilterPermanencePointActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.driver.SelectDriverActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.pointreference.SelectPointReferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A vehicle's stays at point references, filtered by period, driver, point, tolerance and ignition, and one stay in detail. */
@RunWith(RobolectricTestRunner::class)
class PermanenceTest {
    @Test
    fun staysOfYesterdayAtOnePointWithItsDriverAndOneInDetail() {
        val c = Ui.forVehicle(PermanencePointActivity::class.java, 1)
        val rv = c.get().findViewById<RecyclerView>(R.id.permanencePointRecyclerview)
        // Today's stays, once loaded: at Base Alfa, or none in the day's first hour, where the parked vehicle has reported once.
        Ui.rows(rv) { l -> c.get().findViewById<View>(R.id.permanencePointEmpty).isShown || l.any { "Base Alfa" in it } }
        c.get().findViewById<View>(R.id.toolbarIconRight).performClick()
        val f = Ui.open(FilterPermanencePointActivity::class.java, c)
        val a = f.get()
        // Picks yesterday by its label in the period dialog.
        a.findViewById<View>(R.id.permanenceFilterPeriodo).performClick()
        Ui.row(Ui.dialog().findViewById(R.id.dialogPointReferenceClientTypeList), a.getString(R.string.ontem)).performClick()
        a.findViewById<View>(R.id.permanenceFilterMotoristaLayout).performClick()
        val d = Ui.open(SelectDriverActivity::class.java, f)
        Ui.row(d.get().findViewById(R.id.selectDriverRecyclerview), "João Pereira").performClick()
        Ui.back(d, f)
        a.findViewById<View>(R.id.permanenceFilterPontoLayout).performClick()
        val p = Ui.open(SelectPointReferenceActivity::class.java, f)
        Ui.row(p.get().findViewById(R.id.selectPointRecyclerview), "Cliente Paulista").performClick()
        Ui.back(p, f)
        // The chosen driver must show on the filter once the selection screen has ended.
        assertEquals("João Pereira", a.findViewById<TextView>(R.id.permanenceFilterMotorista).text.toString())
        a.findViewById<EditText>(R.id.permanenceFilterTolerancia).setText("50")
        a.findViewById<View>(R.id.permanenceFilterButtom).performClick()
        // Tolerance 50 must be refused with mensagemToleranciaPontos, while 150 is accepted.
        Ui.shows(a) { it == a.getString(R.string.mensagemToleranciaPontos) }
        a.findViewById<EditText>(R.id.permanenceFilterTolerancia).setText("150")
        // Limits the results to stays with the ignition off.
        a.findViewById<View>(R.id.permaneceFilterIgnicaoDesligado).performClick()
        a.findViewById<View>(R.id.permanenceFilterButtom).performClick()
        Ui.back(f, c)
        // Every row must name Cliente Paulista, and an empty list does not count.
        val rows = Ui.rowsOf(rv, { it }) { l -> l.isNotEmpty() && l.all { "Cliente Paulista" in Ui.text(it) } }
        rows[0].findViewById<View>(R.id.itemLayoutTeste).performClick()
        val detail = Ui.open(DetailPermanenceActivity::class.java, c).get()
        // The detail must show the chosen point and driver.
        assertEquals("Cliente Paulista", detail.findViewById<TextView>(R.id.detailPermanenceDescription).text.toString())
        assertEquals("João Pereira", detail.findViewById<TextView>(R.id.detailPermanenceDriver).text.toString())
    }
}
