/*
 * Deletes alerts in two ways. In the tab, two rows are selected and a dialog confirms their
 * deletion. From settings, all alerts are deleted for a separate phone login. The first test
 * checks that the list reloads with the remaining rows in order and selection mode closed. The
 * second goes through the menu, settings and a confirm screen, then brings home back to the front
 * by hand. The alerts tab must then show its empty view with no items.
 */
package com.garvatro.fmobile.notification

import android.app.Activity
import android.app.Instrumentation
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.authentication.Auth
import com.garvatro.fmobile.ui.activity.settings.DeleteNotificationConfirmActivity
import com.garvatro.fmobile.ui.activity.settings.NotificationSettingActivity
import com.garvatro.fmobile.ui.activity.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeleteAlertsTest {
    @Test
    fun selectedAlertsAreDeletedAndTheListReloads() {
        val home = Host.login()
        val list = home.openAlerts()
        val first = list.text(0)
        val fifth = list.text(4)
        // A long click on row 2 starts selection, and the plain click then adds row 3. The dialog
        // title counts these two.
        list.row(2).performLongClick()
        list.row(3).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fragNotificationBarSelected).visibility)
        home.findViewById<View>(R.id.fragNotificationToolbar).tapRight()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Deseja excluir 2 notificações?", dialog.findViewById<android.widget.TextView>(R.id.dialogDeleteNotificationTitle).text)
        dialog.findViewById<View>(R.id.dialogDeleteNotificationConfirmDelete).performClick()
        // Rows 2 and 3 are gone, so the text saved from row 4 must now sit at index 2, while row 0
        // is unchanged.
        alerts(list) { it > 0 && list.text(2) == fifth }
        assertEquals(first, list.text(0))
        assertEquals(View.GONE, home.findViewById<View>(R.id.fragNotificationBarSelected).visibility)
    }

    @Test
    fun deleteAllFromSettingsLeavesTheTabEmpty() {
        val home = Auth.codeLogin("11912345678")
        // Selects the bottom bar item that holds the menu list, then opens settings from it by
        // label.
        home.findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 5
        Host.await { home.findViewById<RecyclerView?>(R.id.menuActionList) != null }
        home.findViewById<RecyclerView>(R.id.menuActionList).tap(home.getString(R.string.configuracoes))
        Host.follow(SettingsActivity::class.java).findViewById<View>(R.id.settingNotificationButton).performClick()
        Host.follow(NotificationSettingActivity::class.java).findViewById<View>(R.id.notificationSettingDeleteAllNotification).performClick()
        val confirm = Host.follow(DeleteNotificationConfirmActivity::class.java)
        confirm.findViewById<View>(R.id.deleteNotificationConfirmButtonConfirm).performClick()
        Host.await { confirm.isFinishing }
        // The confirm screen must finish with RESULT_OK and the success text as its result's
        // "message" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals(home.getString(R.string.notificacoesExcluidosComSucesso), shadowOf(confirm).resultIntent.getStringExtra("message"))
        // Brings home back with restart, start and resume in that order, as Android does for a
        // stopped activity coming to the front again.
        Instrumentation().run { callActivityOnRestart(home); callActivityOnStart(home); callActivityOnResume(home) }
        home.findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 4
        Host.await { home.findViewById<View?>(R.id.fragNotificationEmptyList)?.visibility == View.VISIBLE }
        // The empty view alone is not enough, so the adapter must also hold no items.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.fragNotificationRecyclerView).adapter!!.itemCount)
    }
}
