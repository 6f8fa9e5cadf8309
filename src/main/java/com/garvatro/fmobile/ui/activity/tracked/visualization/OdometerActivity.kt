/*
 * Shows a two-option choice of odometer source, GPS or the embarcado reading. The choice is backed
 * by a boolean in VisualizationOdometerStorage, where true means GPS. onCreate restores the stored
 * value into the options before attaching listeners. The listeners then keep the two options
 * opposite and save each new choice.
 */
package com.garvatro.fmobile.ui.activity.tracked.visualization

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivityOdometerBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.storage.VisualizationOdometerStorage

class OdometerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOdometerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOdometerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        // Runs before the listeners are attached, so restoring the checked state does not write
        // back to storage.
        setupCheckPreferences()
        setupButtonSelectStatus()
    }

    private fun setupToolbar() {
        binding.visualizationOdometerToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.visualizationOdometerToolbar.setTextSize(20f)
    }

    private fun setupCheckPreferences() {
        val odometer = VisualizationOdometerStorage(this).getOdometer()
        if (odometer) {
            binding.visualizationOdometerGPSOption.isChecked = true
        } else {
            binding.visualizationOdometerEmbarcadoOption.isChecked = true
        }
    }

    private fun setupButtonSelectStatus() {
        binding.visualizationOdometerEmbarcadoOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                VisualizationOdometerStorage(this).saveOdometer(false)
                // Unchecking GPS fires its listener with false, which sets this option to true
                // again. It is already checked, so the state does not change and no further
                // callback follows.
                binding.visualizationOdometerGPSOption.isChecked = false
            } else {
                // Unchecking this option directly re-checks GPS, whose listener then saves true,
                // so one option always stays selected.
                binding.visualizationOdometerGPSOption.isChecked = true
            }
        }
        binding.visualizationOdometerGPSOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                VisualizationOdometerStorage(this).saveOdometer(true)
                binding.visualizationOdometerEmbarcadoOption.isChecked = false
            } else {
                binding.visualizationOdometerEmbarcadoOption.isChecked = true
            }
        }
    }
}
