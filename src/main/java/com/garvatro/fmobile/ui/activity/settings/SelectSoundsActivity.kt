/*
 * Lists the app's notification channels with the sound each one plays, and opens the system
 * settings page for a channel when its row is tapped. onCreate inflates the layout, gets the
 * NotificationManager, and wires the toolbar and list. The list stays empty until
 * onRequestPermissionsResult reports the audio-read permission as granted, which then triggers
 * populateList. preferencesSound is the one list instance handed to the adapter, so populateList
 * clears and refills it in place and then notifies the adapter.
 */
package com.garvatro.fmobile.ui.activity.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySelectSoundsBinding
import com.garvatro.fmobile.extension.getNameSound
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.model.ModelPreferenceSound
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterPreferenceSound

class SelectSoundsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectSoundsBinding

    private var notificationManager : NotificationManager? = null

    /**
     * The same instance is given to the adapter, so it is mutated in place rather than reassigned,
     * followed by notifyDataSetChanged.
     */
    private val preferencesSound : MutableList<ModelPreferenceSound> = mutableListOf()

    /**
     * Lazy, so the adapter is built on first use in setupListSound, after the activity has been
     * created.
     */
    private val adapter by lazy {
        AdapterPreferenceSound(
            this,
            preferencesSound
        )
    }

    /**
     * Request code for the media permission request; onRequestPermissionsResult only fills the
     * list when the result carries this value.
     */
    private val KEY_PERMISSION_STORAGE = 1211



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectSoundsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setStatusBarTransparent()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        setupToolbar()

        setupListSound()
    }

    override fun onResume() {
        super.onResume()

        sendTrackerScreenNameAnalytics("Configuração - Selecionar Sons")
    }

    private fun setupListSound() {

        adapter.setOnCLickListener { onClickItemPreferenceSound(it) }

        val listPermissions = mutableListOf<String>()

        // From API 33 (TIRAMISU), audio files need READ_MEDIA_AUDIO instead of
        // READ_EXTERNAL_STORAGE, so exactly one permission is chosen for the running version.
        listPermissions.add(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        )

        val permissionService = PermissionService(
            KEY_PERMISSION_STORAGE
        )

        // The list is filled once the permission result arrives
        permissionService.verifyPermissions(
            this,
            listPermissions.toTypedArray()
        )

        // Attached right away, so the list shows empty until a granted permission result fills it.
        binding.selectSoundList.adapter = adapter
    }

    private fun setupToolbar() {
        binding.selectSoundToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun populateList() {
        preferencesSound.clear()

        // Notification channels exist only from API 26, so on older devices the list stays empty
        // after the clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.let {
                // Each channel becomes id, display name and sound name; a channel with no sound
                // gets the "no sound selected" string resource instead of a name.
                preferencesSound.addAll(
                    it.notificationChannels.map { notificationChannel ->
                        ModelPreferenceSound(
                            notificationChannel.id,
                            notificationChannel.name.toString(),
                            if (notificationChannel.sound != null) notificationChannel.sound!!.getNameSound(this) else getString(
                                R.string.nenhumSomSelecionado
                            )
                        )
                    }
                )
            }
        }

        adapter.notifyDataSetChanged()
    }

    private fun onClickItemPreferenceSound(item: ModelPreferenceSound) {

        // Below API 26 there are no channels, so a tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            openChannelNotification(
                item.id
            )
        }
    }

    private fun openChannelNotification(channelId: String) {
        // These literals are the platform's channel-settings action and its extras; both the
        // channel id and this package name are needed to identify which app's channel to open.
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
            .apply {
                putExtra("android.provider.extra.CHANNEL_ID", channelId)
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            KEY_PERMISSION_STORAGE -> {
                // Only one permission is requested, so checking the first result is enough; an
                // empty array or a denial leaves the list empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    populateList()
                }
            }
        }

    }

}
