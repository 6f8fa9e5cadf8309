/*
 * Lets the user pick one driver from a searchable list fetched from the server, and returns the
 * choice to the calling screen as JSON. onCreate builds the view, seeds the list with one
 * catch-all row and shows a skeleton placeholder. onStart registers a listener on the shared
 * request queue, then queues the driver request. The listener either rebuilds the list or shows
 * failure messages, and in both cases refreshes the empty-state view and removes the skeleton.
 */
package com.garvatro.fmobile.ui.activity.permanencepointreference.driver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySelectDriverBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelDriver
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETDriver
import com.garvatro.fmobile.network.response.ResponseListDriver
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterSelectDriver
import com.google.gson.Gson

class SelectDriverActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectDriverBinding
    private var skeleton: Skeleton? = null

    private val listaDrivers = mutableListOf<ModelDriver>()
    /**
     * The adapter is built on first use and holds this same list instance, so changes to
     * listaDrivers appear on screen once notifyDataSetChanged is called.
     */
    private val adapter by lazy { AdapterSelectDriver(this, listaDrivers) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupSearchbar()
        setupRecyclerview()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered before the request is queued so the response has a handler;
        // both run on every onStart, so the list is fetched again each time the screen becomes
        // visible.
        setupListenerRequest()
        executeRequestDriver()
    }

    // Setup Toolbar
    private fun setupToolbar() {
        binding.selectDriverToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // Setup Searchbar
    private fun setupSearchbar() = with(binding.selectDriverSearch) {
        onChangeText {
            // Filtering can change how many items the adapter reports, so the empty state is
            // checked again on each text change.
            adapter.filterDrivers(it)
            verifyEmptyList()
        }
    }

    // Setup Recyclerview
    private fun setupRecyclerview() {
        // Seeds the catch-all row (null idDriver, label from R.string.estadoTodos) so it is shown
        // before the response arrives; onResponseDriver puts it first again.
        listaDrivers.addAll(getListTop())
        binding.selectDriverRecyclerview.adapter = adapter
        adapter.setOnClickListener { motoristaSelecionado(it) }
        // Covers the list with 15 placeholder rows of item_driver until hideLoading calls
        // showOriginal.
        skeleton = binding.selectDriverRecyclerview.applySkeleton(R.layout.item_driver, 15)
        skeleton?.setupDefault(this)
        skeleton?.showSkeleton()
    }

    // Get List On Top
    private fun getListTop(): List<ModelDriver> = listOf(
        ModelDriver(idDriver = null, nome = getString(R.string.estadoTodos), clienteId = null)
    )

    // Select Driver
    private fun motoristaSelecionado(motorista: ModelDriver) {
        // By default Gson leaves out null fields, so picking the catch-all row gives JSON that has
        // the label but no idDriver or clienteId.
        val driverJson = Gson().toJson(motorista)
        val intent = Intent().apply {
            // The caller has to read this extra key and parse the JSON back into ModelDriver.
            putExtra("motoristaSelecionado", driverJson)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Verify Empty List
    private fun verifyEmptyList() {
        runOnUiThread {
            // Checks the adapter's itemCount rather than listaDrivers.size, so visibility follows
            // what the adapter shows after filtering.
            if (adapter.itemCount == 0) binding.selectDriverEmptList.visibility = View.VISIBLE
            else binding.selectDriverEmptList.visibility = View.GONE
        }
    }

    // Hide Loading
    private fun hideLoading() {
        if (skeleton == null) return
        runOnUiThread { skeleton?.showOriginal() }
    }

    // On Response Driver
    private fun onResponseDriver(drivers: List<ModelDriver>) {
        listaDrivers.clear()
        listaDrivers.addAll(getListTop())
        listaDrivers.addAll(drivers)
        runOnUiThread { adapter.notifyDataSetChanged() }
        verifyEmptyList()
    }

    // Execute Request For Get List Driver
    private fun executeRequestDriver() {
        val driver = RequestGETDriver(null)
        applicationQueueRequest?.addRequest(driver.request)
    }

    // Setup Listener
    private fun setupListenerRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    RequestType.DRIVER_LIST -> onResponseDriver(ResponseListDriver.listDriver(it.data))
                    else -> {}
                }
            } else {
                // Each entry pairs a message with its type; an entry whose type is null is skipped
                // and shows nothing.
                it.toResponseFailure(this).forEach { entry ->
                    val mensagem = entry.key
                    val tipo = entry.value
                    if (tipo != null) {
                        showMessage(mensagem, tipo)
                    }
                }
            }
            // Runs after both success and failure, so the placeholder goes away even when the
            // request fails.
            verifyEmptyList()
            hideLoading()
        }
    }
}
