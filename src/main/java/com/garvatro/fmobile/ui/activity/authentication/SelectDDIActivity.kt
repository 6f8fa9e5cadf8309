/*
 * Shows a searchable list of dialling-code entries (ModelDDI) and returns the tapped one to the
 * caller. onCreate seeds the list with the caller's current choice and wires the search bar to the
 * adapter filter and the toolbar icon to finish. Each onStart queues a GET request on the shared
 * applicationQueueRequest and registers a listener. A successful AUTHENTICATION_GET_DDI response
 * rebuilds the list and hides the progress bar, and a failure is shown as messages. onPause
 * cancels queued requests, so the list is fetched again each time the screen returns.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivitySelectDdiBinding
import com.garvatro.fmobile.extension.setLightTheme
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelDDI
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETDDI
import com.garvatro.fmobile.network.response.ResponseListDDI
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterDDI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectDDIActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectDdiBinding

    /**
     * This list is handed to the adapter when the adapter is created, and every later change to it
     * is followed by notifyDataSetChanged.
     */
    private val listDDI = mutableListOf<ModelDDI>()

    /**
     * The adapter is lazy, so it is first built in setupRecyclerView after listDDI already holds
     * the top entries.
     */
    private val adapter by lazy {
        AdapterDDI(this, listDDI)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectDdiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setLightTheme()
        setupRecyclerView()
        setupBarSearch()
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.selectDDIToolbar.onIconLeftClickListener {
            finish()
        }
    }

    private fun setupBarSearch() {
        binding.selectDDIBarSearch.onChangeText {
            adapter.filterItems(it)
        }
    }

    private fun setupRecyclerView() {

        listDDI.addAll(getListTop())

        adapter.setOnCLickListener {
            returnValueDDISelected(it)
        }

        with(binding.selectDDIRecycerView) {
            adapter = this@SelectDDIActivity.adapter
        }
    }


    private fun returnValueDDISelected(ddi: ModelDDI) {

        val newIntent = Intent().apply {
            // Only the tapped entry is returned, as JSON under "ddi_selected", and the caller has
            // to parse it back into a ModelDDI.
            val ddiToJson = Gson().toJson(ddi)
            putExtra("ddi_selected", ddiToJson)
        }

        setResult(RESULT_OK, newIntent)

        finish()
    }

    private fun onResponseDDI(list: List<ModelDDI>) {

        // Entries from an earlier response are replaced, keeping the top entries first.
        listDDI.clear()
        listDDI.addAll(getListTop())
        listDDI.addAll(list)

        // Adapter and view changes are posted with runOnUiThread, which runs them at once if this
        // is already the main thread.
        runOnUiThread {

            adapter.notifyDataSetChanged()

            with(binding.selectDDIProgressBar) {
                visibility = View.GONE
            }
        }

    }


    /**
     * This builds the entries pinned above the fetched list. If a "selected" JSON extra is
     * present, it returns a copy of that entry followed by a divider whose country is "-",
     * otherwise it returns an empty list. For example, a caller passing one entry gets [copy,
     * divider, then the server entries].
     */
    private fun getListTop(): List<ModelDDI> {

        val newList = mutableListOf<ModelDDI>()

        val json: String? = intent?.getStringExtra("selected")

        if (json != null) {

            val ddiSelected: ModelDDI =
                Gson().fromJson(json, object : TypeToken<ModelDDI>() {}.type)

            // The copy is rebuilt from country and ddi alone, so any other fields take ModelDDI's
            // defaults.
            val ddiSelectedReset = ModelDDI(
                country = ddiSelected.country,
                ddi = ddiSelected.ddi
            )

            newList.add(ddiSelectedReset)

            val ddiDivider = ModelDDI(
                country = "-",
                ddi = ""
            )

            newList.add(ddiDivider)

            return newList

        }

        return newList
    }

    override fun onStart() {
        super.onStart()

        // The request and the listener are set up again on every onStart, which pairs with the
        // cancel in onPause.
        setupInitialRequest()

        setupListenerResponseRequest()

    }

    private fun setupInitialRequest() {

        val requestGetDDI = RequestGETDDI()

        applicationQueueRequest?.addRequest(requestGetDDI.request)

    }

    private fun setupListenerResponseRequest() {

        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                // Responses for any other request type are ignored.
                when (it.requestType) {
                    RequestType.AUTHENTICATION_GET_DDI -> {
                        val responseListDDI = ResponseListDDI.listDDI(it.data)
                        onResponseDDI(responseListDDI)
                    }
                    else -> {}
                }
            } else {
                // Each failure entry maps a message to its alert type, and entries whose type is
                // null are skipped.
                val failure = it.toResponseFailure(this)
                if (failure.isNotEmpty()) {
                    for (message in failure.keys) {
                        val alertType = failure[message]
                        if (alertType != null) {
                            showMessage(message, alertType)
                        }
                    }
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.setCancelRequests()
    }


}
