/*
 * Lets the user pick a driver to filter infractions by, and returns the choice to the caller
 * through setResult. onCreate reads any driver chosen earlier from the "driver" extra as JSON and
 * queues a drivers request. onStart registers a listener on the shared request queue, and its
 * DRIVERS result refills the dropdown. The dropdown's first entry is the "no driver selected"
 * string, followed by one name per driver. Confirming matches the typed text to a driver by exact
 * name. A match is returned as JSON under "driver", other non-blank text is returned under
 * "driverless", and blank text shows an error instead of closing.
 */
package com.garvatro.fmobile.ui.activity.infractions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityFilterInfractionDriverBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelDriver
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETDrivers
import com.garvatro.fmobile.network.response.ResponseListDriver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG: String = "FilterInfractionDriverActivity"

class FilterInfractionDriverActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code the caller passes to startActivityForResult and checks in onActivityResult
         * to recognise this screen's result.
         */
        const val KEY_DRIVER_FILTER: Int = 1728
    }

    /**
     * Dropdown entries, built lazily so that getString runs only after the activity exists; the
     * list holds just the placeholder until drivers arrive.
     */
    private val driversList by lazy {
        mutableListOf<String?>(getString(R.string.nenhum_motorista_selecionado))
    }

    private lateinit var binding: ActivityFilterInfractionDriverBinding
    /**
     * Drivers from the last DRIVERS response. The confirm button looks names up here, so no typed
     * name can match before a response arrives.
     */
    private var drivers: MutableList<ModelDriver> = mutableListOf()
    /**
     * Driver decoded from the incoming intent; it is used only to prefill the text field.
     */
    private var driver: ModelDriver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFilterInfractionDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()
        setupIntent()
        setupToolbar()
        executeRequestDrivers()
        setupConfirmButton()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Filtros Infrações")

        // The adapter is rebound on every resume, so the field offers whatever driversList holds
        // at that moment.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, driversList)
        binding.filterInfractionDriverAutoCompleteTextView.setAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        // Registered on each start, after onCreate has already queued the drivers request.
        setupListenerResponseRequest()
    }

    private fun setupIntent() {
        if (intent != null) {
            val json = intent.getStringExtra("driver")
            if (json != null) {
                val type = object : TypeToken<ModelDriver>() {}.type
                driver = Gson().fromJson(json, type)

                driver?.nome?.let {
                    binding.filterInfractionDriverAutoCompleteTextView.setText(it)
                }
            }
        }
    }

    private fun executeRequestDrivers() {
        showLoading(true)
        applicationQueueRequest?.addRequest(RequestGETDrivers().getRequest())
    }

    private fun setupToolbar() {
        binding.filterInfractionDriverToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupConfirmButton() {
        binding.filterInfractionDriverConfirm.setOnClickListener {
            val name = binding.filterInfractionDriverAutoCompleteTextView.text?.toString()
                ?: return@setOnClickListener

            // Exact, case-sensitive name match; when several drivers share a name, the first one
            // in response order wins.
            val driver = drivers.find { it.nome == name }
            if (driver != null) {
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("driver", Gson().toJson(driver))
                    })

                finish()
            } else if (name.isNotBlank()) {
                // Free text that matches no known driver is returned as-is
                setResult(RESULT_OK, Intent().apply {
                    putExtra("driverless", name)
                })

                finish()
            } else {
                // Reached when the field is empty or holds only whitespace.
                val message = getString(R.string.nenhuma_opcao_selecionada)
                showMessage(message, EnumAlertType.ERROR)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Posted to the main dispatcher, so it can be called from the response listener as well as
        // from onCreate.
        lifecycleScope.launch(Dispatchers.Main) {
            if (show) {
                binding.filterInfractionDriverLoading.visibility = View.VISIBLE
            } else {
                binding.filterInfractionDriverLoading.visibility = View.GONE
            }
        }
    }

    private fun onResponseDrivers(drivers: MutableList<ModelDriver>) {
        // The old list is emptied, and then the field points at the response's list.
        this.drivers.clear()
        this.drivers = drivers

        lifecycleScope.launch(Dispatchers.Main) {
            // Rebuilt on the main thread with the placeholder first and then one entry per driver
            // in response order; a null name is added as it is.
            driversList.clear()
            driversList.add(getString(R.string.nenhum_motorista_selecionado))
            drivers.forEach { driver ->
                driversList.add(driver.nome)
            }
            val adapter = ArrayAdapter(
                this@FilterInfractionDriverActivity,
                android.R.layout.simple_dropdown_item_1line,
                driversList
            )
            binding.filterInfractionDriverAutoCompleteTextView.setAdapter(adapter)
        }
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {
                    RequestType.DRIVERS -> {
                        val drivers = ResponseListDriver.listDriver(response.data)
                        onResponseDrivers(drivers.toMutableList())
                    }
                    else -> {}
                }
            } else {
                // Each failure message is shown with its own alert type.
                val messages = response.toResponseFailure(this)
                messages.forEach { (message, type) ->
                    showMessage(message, type)
                }
            }
            // The loader is hidden after every response, whether it succeeded or failed.
            showLoading(false)
        }
    }
}
