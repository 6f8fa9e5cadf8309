/*
 * Shows a list of command outputs. onCreate inflates the layout. It then reads a JSON-serialized
 * ModelTracked from the "tracked" intent extra. Only when that extra is present does it build an
 * AdapterCommandOutput over outputCommand and attach it to the recycler view. The toolbar's left
 * icon hands control to the back-press dispatcher.
 */
package com.garvatro.fmobile.ui.activity.comandos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivityCommandListBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterCommandOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CommandList : AppCompatActivity() {
    private lateinit var binding: ActivityCommandListBinding
    private var tracked: ModelTracked? = null
    private var adapter: AdapterCommandOutput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommandListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        // setupIntent can reach populateView, which writes to binding, so it has to run after the
        // binding is inflated and set as content.
        setupIntent()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen reports the screen name again.
        sendTrackerScreenNameAnalytics("Lista de Comandos")
    }

    private fun setupIntent() {
        intent?.let {
            // Without the extra, tracked stays null and the recycler view never gets an adapter.
            if (it.hasExtra("tracked")) {
                // TypeToken supplies the target type to Gson; if the extra's string is null,
                // fromJson returns null and populateView then does nothing.
                tracked = Gson().fromJson(
                    it.getStringExtra("tracked"),
                    object : TypeToken<ModelTracked>() {}.type
                )
                populateView()
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            commandListToolbar.onIconLeftClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun populateView() {
        tracked?.apply {
            adapter = AdapterCommandOutput(
                this@CommandList,
                outputCommand
            )
            binding.commandListRecyclerview.adapter = adapter
        }
    }
}
