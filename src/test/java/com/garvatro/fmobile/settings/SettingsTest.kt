/*
 * Robolectric tests of the settings screens reached through fromMenu, which UserAreaTest also
 * uses. They cover the version and screen hit, a timezone picked from the server's list, the push
 * switch and the sound channels. notifications() opens settings, stores a push id in
 * PreferencesStorage and then opens the notification screen, so tests using it start with a token
 * in place. Clicks that leave the app are checked on the intent read back after them, not on a new
 * activity.
 */
package com.garvatro.fmobile.settings

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.storage.PreferencesStorage
import com.garvatro.fmobile.ui.activity.settings.NotificationSettingActivity
import com.garvatro.fmobile.ui.activity.settings.SelectSoundsActivity
import com.garvatro.fmobile.ui.activity.settings.SettingsActivity
import com.garvatro.fmobile.ui.activity.timezone.TimezoneActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        /** Home → More → the menu row [label], started as the system would. */
        fun <T : Activity> fromMenu(label: Int, type: Class<T>, home: Activity = Host.login()): ActivityController<T> {
            home.findViewById<BottomNavigationView>(R.id.homeNavigationBottom).selectedItemId = 5
            // The row lookup below needs the menu list, which this polls for through the window's
            // decor view.
            Host.await { home.window.decorView.findViewById<View>(R.id.menuActionList) != null }
            Ui.row(home.findViewById(R.id.menuActionList), home.getString(label)).performClick()
            return Ui.open(type)
        }
    }

    private fun notifications(): ActivityController<NotificationSettingActivity> {
        val settings = fromMenu(R.string.configuracoes, SettingsActivity::class.java)
        // The push server's part: the token it handed this device, kept where the app keeps it.
        PreferencesStorage(settings.get()).getEditor().putString("pushId", "fcm-token-t16").commit()
        settings.get().findViewById<View>(R.id.settingNotificationButton).performClick()
        return Ui.open(NotificationSettingActivity::class.java, settings)
    }

    @Test
    fun versionShownAndTimezonePickedFromTheServersListIsKept() {
        val settings = fromMenu(R.string.configuracoes, SettingsActivity::class.java)
        val s = settings.get()
        assertEquals("6.66.2", s.findViewById<TextView>(R.id.settingAppVersionSubtitle).text.toString())
        // At least one analytics hit recorded by the application's tracker must carry the settings
        // screen name under the "&cd" key.
        assertTrue((s.application as MyApplication).defaultTracker!!.hits.any { it["&cd"] == "Tela de Configuração" })
        s.findViewById<View>(R.id.settingTimezoneButton).performClick()
        val tz = Ui.open(TimezoneActivity::class.java, settings)
        val rv = tz.get().findViewById<RecyclerView>(R.id.timezoneRecyclerview)
        // The unfiltered list has six rows; typing Manaus into the search bar must leave one.
        Ui.rows(rv) { it.size == 6 }
        tz.get().findViewById<View>(R.id.timezoneSearch).findViewById<EditText>(R.id.searchBarEdit).setText("Manaus")
        Ui.rows(rv) { it.size == 1 }
        Ui.row(rv, "Manaus").performClick()
        Ui.back(tz, settings)
        // The subtitle shows the picked zone's id joined to its offset.
        assertEquals("America/Manaus-04:00", s.findViewById<TextView>(R.id.settingTimezoneSubtitle).text.toString())
    }

    @Test
    fun pushTurnedOffAndOnOpensTheSystemSettingsAndShowsTheServersAnswer() {
        val n = notifications().get()
        val switch = n.findViewById<SwitchCompat>(R.id.notificationSettingSwitchButtonActiveNotification)
        // The switch starts checked, so the first click turns push off.
        assertTrue(switch.isChecked)
        switch.performClick()
        val system = Ui.started()
        // Turning push off starts the system notification settings of this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(n.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        Ui.shows(n) { it == n.getString(R.string.pushNotificationDesativado) }
        // The sound button is hidden while push is off and shown again once it is on.
        assertEquals(View.GONE, n.findViewById<View>(R.id.notificationSettingSoundButton).visibility)
        switch.performClick()
        Ui.shows(n) { it == n.getString(R.string.pushNotificationAtivo) }
        assertEquals(View.VISIBLE, n.findViewById<View>(R.id.notificationSettingSoundButton).visibility)
    }

    @Test
    fun soundsListTheAppsChannelsOnceAudioAccessIsGranted() {
        val n = notifications()
        n.get().findViewById<View>(R.id.notificationSettingSoundButton).performClick()
        val a = Ui.open(SelectSoundsActivity::class.java, n).get()
        val rv = a.findViewById<RecyclerView>(R.id.selectSoundList)
        val asked = shadowOf(a).lastRequestedPermission
        // The permission result is replayed with the request code and permissions the screen asked
        // for: first denied, which must leave the list empty, then granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(0, rv.adapter!!.itemCount)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Tapping the general notifications row opens the system settings of that channel,
        // identified by the channelIdNotificationGerais string.
        Ui.row(rv, a.getString(R.string.tituloNotificacoes)).performClick()
        val channel = Ui.started()
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.action)
        assertEquals(a.getString(R.string.channelIdNotificationGerais), channel.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }
}
