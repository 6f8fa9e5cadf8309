/*
 * Robolectric tests of the invoice screens, reached from Home through the user area. Each screen
 * is opened with Ui.open, which pauses and stops the controller below it, and is left with
 * Ui.back, which passes its result down. One test checks the current month's list. Another changes
 * the period in the filter screen by driving its calendar dialog, then expects the paid invoices
 * of that range. The third checks the detail screen's clipboard copy, its view and share intents,
 * and its status dialog.
 */
package com.garvatro.fmobile.manage

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CalendarView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.invoices.InvoiceDetailActivity
import com.garvatro.fmobile.ui.activity.invoices.MyInvoicesActivity
import com.garvatro.fmobile.ui.activity.invoices.MyInvoicesFilterActivity
import com.garvatro.fmobile.ui.activity.userArea.UserAreaActivity
import com.garvatro.fmobile.ui.dialog.DialogStatusInvoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InvoicesTest {
    /**
     * The user area is started by a menu tap, so it is opened with no controller below. The
     * invoice list stacks on top of it.
     */
    private fun myInvoices(): ActivityController<MyInvoicesActivity> {
        val home = Host.login()
        Ui.menu(home, R.string.user_area)
        val area = Ui.open(UserAreaActivity::class.java)
        area.get().findViewById<View>(R.id.userAreaButtonMyInvoices).performClick()
        return Ui.open(MyInvoicesActivity::class.java, area)
    }

    private fun rv(c: ActivityController<MyInvoicesActivity>) = c.get().findViewById<RecyclerView>(R.id.myInvoicesRecyclerView)
    /**
     * A row counts as pending only when its pending layout is visible.
     */
    private fun pending(row: View) = row.findViewById<View>(R.id.myInvoicesStatusPendingLayout).visibility == View.VISIBLE

    /** A tap on a day of the dialog's calendar, as the widget reports it. */
    private fun pick(day: Calendar) {
        // CalendarView keeps its date listener on an internal delegate, so both fields are read by
        // reflection. The listener is then called directly, just as the widget reports a tap. The
        // dialog's select button confirms each picked day; pick is called once for the start date
        // and once for the end.
        val d = Ui.dialog()
        val cv = d.findViewById<CalendarView>(R.id.calendarView)
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(cv)
        val l = delegate.javaClass.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
        l.onSelectedDayChange(cv, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        d.findViewById<View>(R.id.buttonSelect).performClick()
    }

    @Test
    fun currentMonthListsEachClientsPendingInvoice() {
        val list = rv(myInvoices())
        // Waits until exactly 3 rows are readable, then requires all of them to be pending.
        assertTrue(Ui.rowsOf(list, ::pending) { it.size == 3 }.all { it })
        Ui.row(list, "Frota Gama")
    }

    @Test
    fun periodChangedInTheFilterListsThePaidInvoices() {
        val list = myInvoices()
        // Waiting for the first three rows ensures the count after filtering reflects the new
        // period, not a list that had not loaded yet.
        Ui.rows(rv(list)) { it.size == 3 }
        list.get().findViewById<View>(R.id.toolbarIconRight).performClick()
        val filter = Ui.open(MyInvoicesFilterActivity::class.java, list)
        filter.get().findViewById<View>(R.id.myInvoicesFilterLayoutDate).performClick()
        // Start date is the 1st of the month two months back; on 15 May this gives 1 March.
        pick(Calendar.getInstance().apply { add(Calendar.MONTH, -2); set(Calendar.DAY_OF_MONTH, 1) })
        // Setting the 1st and then subtracting a day gives the last day of the previous month,
        // e.g. 30 April. The range thus covers the two whole months before the current one.
        pick(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) })
        filter.get().findViewById<View>(R.id.myInvoicesFilterButtonApply).performClick()
        Ui.back(filter, list)
        // The six invoices of that range must all show as paid, with none pending.
        assertTrue(Ui.rowsOf(rv(list), ::pending) { it.size == 6 }.none { it })
    }

    @Test
    fun detailCopiesTheCodeOpensAndSharesTheLink() {
        val list = myInvoices()
        Ui.row(rv(list), "Transportes Alfa").performClick()
        val detail = Ui.open(InvoiceDetailActivity::class.java, list).get()
        // The copy button gets its listener only after the content loads, so tapping before then
        // would do nothing.
        Host.await { detail.findViewById<View>(R.id.invoiceDetailContentLayout).visibility == View.VISIBLE && detail.findViewById<View>(R.id.invoiceDetailButtonCopyCode).hasOnClickListeners() }
        detail.findViewById<View>(R.id.invoiceDetailButtonCopyCode).performClick()
        val code = (detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // Only the start of the barcode line is checked.
        assertTrue(code.startsWith("23790.00102 60000.000001"))
        detail.findViewById<View>(R.id.invoiceDetailButtonViewInvoice).performClick()
        val view = Ui.started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString().endsWith("/boleto/102.pdf"))
        detail.findViewById<View>(R.id.invoiceDetailButtonToShare).performClick()
        // The share action starts a chooser, and the intent being shared sits in its EXTRA_INTENT.
        val share = Ui.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link shared must be the same URL the view action opened.
        assertEquals(view.data.toString(), share.getStringExtra(Intent.EXTRA_TEXT))
        detail.findViewById<View>(R.id.invoiceDetailStatusPendingLayout).performClick()
        // Tapping the pending status opens the invoice status dialog.
        Host.await { org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it is DialogStatusInvoice && it.isShowing } }
    }
}
