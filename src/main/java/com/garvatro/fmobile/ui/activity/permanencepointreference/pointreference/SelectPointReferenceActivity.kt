/*
 * Lets the user pick one point reference from a searchable list fetched from the server, and
 * returns it to the caller as JSON. onCreate inflates the layout and seeds a catch-all row behind
 * a skeleton placeholder. onStart attaches a response listener to the shared request queue before
 * queuing the point reference request. The listener replaces the list contents with the parsed
 * response, or shows messages on failure. In either case it then updates the empty-state view and
 * removes the skeleton. Tapping any row, the catch-all one included, ends the activity with
 * RESULT_OK.
 */
package com.garvatro.fmobile.ui.activity.permanencepointreference.pointreference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySelectPointReferenceBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETPointReference
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterSelectPoint
import com.google.gson.Gson

class SelectPointReferenceActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectPointReferenceBinding
    private var skeleton: Skeleton? = null

    private val listPointreference = mutableListOf<ModelPointReference>()
    /**
     * Created lazily around the same listPointreference instance, so the list is changed in place
     * and the adapter is then notified, never swapped.
     */
    private val adapter by lazy { AdapterSelectPoint(this, listPointreference) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPointReferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupSearchBar()
        setupRecyclerview()
    }

    override fun onStart() {
        super.onStart()
        // The listener has to be set before the request is queued; both calls repeat on each
        // onStart, so a fresh fetch runs whenever the screen comes back.
        setupListemerResponseRequest()
        executeRequestPointReference()
    }

    // Setup Toolbar
    private fun setupToolbar() {
        binding.selectPointToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // Setup Search Bar
    private fun setupSearchBar() = with(binding.selectPointSearchBar) {
        onChangeText {
            // After each filter pass the empty-state view is re-evaluated against the adapter's
            // new item count.
            adapter.filterPoint(it)
            verifyListIsEmpty()
        }
    }

    // Verify Empty List
    private fun verifyListIsEmpty() {
        runOnUiThread {
            // Shows the empty-state view only when the adapter reports zero items, whatever the
            // size of listPointreference.
            if (adapter.itemCount == 0) binding.selectPointEmptList.visibility = View.VISIBLE
            else binding.selectPointEmptList.visibility = View.GONE
        }
    }

    // Setup Recyclerview
    private fun setupRecyclerview() {
        // The catch-all row from getListTop is added before any data arrives, carrying the
        // R.string.estadoTodos label with null, zero or empty values in its other arguments.
        listPointreference.addAll(getListTop())
        adapter.setOnClickListener { pontoReferenciaSelecionado(it) }
        binding.selectPointRecyclerview.adapter = adapter
        // Shows 15 placeholder rows laid out with item_driver until the first response, success or
        // failure, reaches hideLoading.
        skeleton = binding.selectPointRecyclerview.applySkeleton(R.layout.item_driver, 15)
        skeleton?.setupDefault(this)
        skeleton?.showSkeleton()
    }

    // List Top All Point
    private fun getListTop() = listOf(
        ModelPointReference(
            null,
            getString(R.string.estadoTodos),
            0.0,
            0.0,
            null,
            0,
            "",
            null,
            null,
            null,
            null,
            null,
            0
        )
    )

    // Point Reference Selected
    private fun pontoReferenciaSelecionado(pontoReferencia: ModelPointReference) {
        // Gson omits null fields by default, so the JSON for the catch-all row lacks every
        // property that was passed as null.
        val pontoJson = Gson().toJson(pontoReferencia)
        val intent = Intent().apply {
            // The calling screen must read this extra key and parse the JSON back into
            // ModelPointReference.
            putExtra("pontoSelecionado", pontoJson)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Hide Loading
    private fun hideLoading() {
        // Returns early if skeleton was never assigned, which only happens in setupRecyclerview.
        if (skeleton == null) return
        runOnUiThread { skeleton?.showOriginal() }
    }

    // Execute Request Point Reference
    private fun executeRequestPointReference() {
        val pointReference = RequestGETPointReference(null)
        applicationQueueRequest?.addRequest(pointReference.request)
    }

    // On Response Request
    private fun onResponseRequestListener(dataPoint: List<ModelPointReference>) {
        // Rebuilds the list with the catch-all row first and the server results after it.
        listPointreference.clear()
        listPointreference.addAll(getListTop())
        listPointreference.addAll(dataPoint)
        runOnUiThread { adapter.notifyDataSetChanged() }
        verifyListIsEmpty()
    }

    // Setup Request
    private fun setupListemerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener {
            if (it.status) {
                when (it.requestType) {
                    // Only POINT_REFERENCE_LIST responses fill the list; other request types
                    // coming through the shared listener are ignored.
                    RequestType.POINT_REFERENCE_LIST -> onResponseRequestListener(
                        ResponseListPointReference.listPointReference(
                            it.data
                        )
                    )
                    else -> {}
                }
            } else {
                // Failure entries map a message to a type, and only entries with a non-null type
                // reach showMessage.
                it.toResponseFailure(this).forEach { entry ->
                    val mensagem = entry.key
                    val tipo = entry.value
                    if (tipo != null) {
                        showMessage(mensagem, tipo)
                    }
                }
            }
            // Runs after both branches, so a failed request still removes the placeholder and
            // updates the empty-state view.
            verifyListIsEmpty()
            hideLoading()
        }
    }
}
