/*
 * Shows a list of reference points loaded through the shared request queue. It also has a search
 * bar that filters the adapter and a skeleton placeholder that is shown while a request runs.
 * onCreate wires the views once. Each onResume registers the queue's response listener again and
 * sends the list request, and onPause cancels the queued requests. A successful list response
 * refills the list the adapter was built on, then switches between the empty-list view and the add
 * button. Creating or opening a point starts another activity for a result, and any OK result
 * shows its message and reloads the list.
 */
package com.garvatro.fmobile.ui.activity.pointreference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityPointReferenceBinding
import com.garvatro.fmobile.extension.hideKeyboard
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showKeyboard
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETPointReference
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.ui.activity.address.SelectAddressActivity
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterPointReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PointReferenceActivity : AppCompatActivity() {

    /**
     * The same list instance is given to the adapter in setupRecyclerView, and each response
     * clears and refills it in place rather than assigning a new list.
     */
    private val listPointReference = mutableListOf<ModelPointReference>()
    private lateinit var binding: ActivityPointReferenceBinding
    private lateinit var adapter: AdapterPointReference
    private lateinit var skeleton: Skeleton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointReferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupSearchBar()
        // The adapter is created here, so this call must come before anything that reads adapter.
        // setupSearchBar only registers a callback, which reads adapter later, when the text
        // changes.
        setupRecyclerView()
        setupButtonCreatePointReference()
        setupEmptyCreatePointReference()
        setupIntent()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Lista de Pontos de Referência")
        // The listener is registered before the request so the response is handled. Registration
        // repeats on every resume because onPause cancels the queue's requests.
        setupListenerResponseRequest()
        executeRequestListPointReference()
    }

    private fun setupToolbar() {
        binding.pointReferenceToolbar.apply {
            onIconLeftClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The click lambda captures this flag, and it tracks which of the two constraint sets is
        // currently applied.
        var searchOpen = false

        // The right icon toggles between the default layout and the layout with the search bar open
        ConstraintSet().apply {
            // The first set copies the layout as inflated. The second set is built from the
            // alternate layout resource that holds the open search bar.
            clone(binding.pointReferenceRoot)
        }.also { constraintSet ->

            ConstraintSet().also {
                it.clone(this, R.layout.activity_point_reference_second)
            }.also { constraintSet2 ->

                binding.pointReferenceToolbar.onIconRightClickListener {

                    TransitionManager.beginDelayedTransition(binding.pointReferenceRoot)

                    // On the first tap searchOpen is false, so constraintSet2 is applied and the
                    // flag becomes true. The keyboard then opens 600 ms later and the icon turns
                    // into the clear icon. The next tap restores the first set, empties the text,
                    // hides the keyboard and puts the search icon back.
                    val cst = if (searchOpen) constraintSet else constraintSet2
                        cst.applyTo(binding.pointReferenceRoot)

                    searchOpen = !searchOpen

                    val handler = Handler(Looper.getMainLooper())
                    if (!searchOpen) {
                        handler.postDelayed({
                            hideKeyboard(binding.pointReferenceSearchBar)
                        }, 600)
                        binding.pointReferenceSearchBar.apply {
                            setText("")
                        }
                        binding.pointReferenceToolbar.setIconRight(R.drawable.ic_search)
                    } else {
                        handler.postDelayed({
                            showKeyboard()
                        }, 600)
                        binding.pointReferenceSearchBar.apply {
                            setFocusEditText()
                        }
                        binding.pointReferenceToolbar.setIconRight(R.drawable.ic_clear_text)
                    }
                }
            }
        }
    }

    private fun setupButtonCreatePointReference() {
        binding.pointReferenceButtonAdd.setOnClickListener {
            createPointReference()
        }
    }

    private fun setupEmptyCreatePointReference() {
        binding.pointReferenceEmptyList.setOnClickAddListener {
            createPointReference()
        }
    }

    /**
     * The add button and the empty-list view both come here. The result arrives in
     * onActivityResult, which does not look at the request code 12345.
     */
    private fun createPointReference() {
        val intent = Intent(this, SelectAddressActivity::class.java)
        intent.putExtra(
            "newPointFromList",
            true
        )

        @Suppress("DEPRECATION")
        startActivityForResult(intent, 12345)
    }

    /**
     * The "message" extra is expected to hold a JSON-encoded string, and Gson decodes it to a
     * plain String before it is shown as a success alert. A null decode shows nothing. Text that
     * is not valid JSON makes fromJson throw.
     */
    fun setupIntent() {
        val paramMsg = intent
        if (paramMsg != null && paramMsg.hasExtra("message")) {
            paramMsg.getStringExtra("message")?.also { msg ->
                Gson().fromJson<String>(msg, object : TypeToken<String>() {}.type)?.also {
                    showMessage(it, EnumAlertType.SUCCESS)
                }
            }
        }
    }

    private fun setupSearchBar() {
        binding.pointReferenceSearchBar.apply {
            // Every text change filters the adapter and then checks the count again. A filter that
            // matches nothing therefore shows the empty-list view and hides the add button.
            onChangeText { char ->
                adapter.filterItems(
                    char
                )
                verifySizeListVisible()
            }
        }
    }

    /**
     * The choice depends on adapter.itemCount, which reflects the current filter and can differ
     * from the size of listPointReference. runOnUiThread lets both the response listener and the
     * UI callbacks call this method.
     */
    private fun verifySizeListVisible() {
        runOnUiThread {
            if (adapter.itemCount == 0) {
                binding.pointReferenceEmptyList.visibility = View.VISIBLE
                binding.pointReferenceButtonAdd.visibility = View.GONE
            } else {
                binding.pointReferenceEmptyList.visibility = View.GONE
                binding.pointReferenceButtonAdd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The skeleton is shown before the request is queued. If applicationQueueRequest is null, no
     * request is sent, and the skeleton stays up, because only the response listener calls
     * hideLoading.
     */
    private fun executeRequestListPointReference(){
        showLoading()
        RequestGETPointReference(null).also {
            applicationQueueRequest?.addRequest(it.request)
        }
    }

    /**
     * Clearing first means each response replaces the list rather than adding to it. The adapter
     * is notified on the UI thread, and visibility is checked again afterwards.
     */
    private fun onResponseRequestListPointReference(pointsReference: MutableList<ModelPointReference>){
        listPointReference.clear()
        listPointReference.addAll(pointsReference)
        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
        verifySizeListVisible()
    }

    private fun setupRecyclerView(){
        adapter = AdapterPointReference(context = this, pointsReference = listPointReference)

        adapter.setOnItemClickListener {
            openDetailPointReference(it)
        }

        binding.pointReferenceRecyclerView.adapter = adapter

        // The skeleton covers the list with 10 placeholder rows in the item layout and is shown at
        // once, so the screen starts in the loading state before the first response.
        skeleton = binding.pointReferenceRecyclerView.applySkeleton(R.layout.item_list_point_reference, 10)
        skeleton.setupDefault(context = this)
        skeleton.showSkeleton()
    }

    /**
     * The model is serialized to JSON under "paramPointReference". Its result also goes to
     * onActivityResult.
     */
    private fun openDetailPointReference(pointReference: ModelPointReference) {
        Intent(this, DetailPointReferenceActivity::class.java).also {
            it.putExtra("paramPointReference", Gson().toJson(pointReference))

            @Suppress("DEPRECATION")
            startActivityForResult(it, 1234)
        }
    }

    private fun hideLoading() {
        if (::skeleton.isInitialized)
            runOnUiThread { skeleton.showOriginal() }
    }

    private fun showLoading() {
        if (::skeleton.isInitialized)
            runOnUiThread { skeleton.showSkeleton() }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any RESULT_OK result reloads the list, whatever the request code. Other result codes do
        // nothing beyond the call to super.
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("message")?.also { msg ->
                showMessage(msg, EnumAlertType.SUCCESS)
            }
            executeRequestListPointReference()
        }
    }

    /**
     * A single listener receives every payload from the queue. Only successful
     * POINT_REFERENCE_LIST payloads update the list. A failed payload is turned into message and
     * type pairs, and each pair is shown.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.also { queue ->

            queue.setOnResponseListener { payload ->

                if (payload.status) {

                    if (payload.requestType == RequestType.POINT_REFERENCE_LIST) {

                        val pointsReference = ResponseListPointReference.listPointReference(
                            payload.data
                        )

                        onResponseRequestListPointReference(
                            pointsReference.toMutableList()
                        )
                    }

                } else {

                    payload.toResponseFailure(
                        this
                    ).forEach { (msg, type) ->
                        showMessage(
                            msg,
                            type
                        )
                    }
                }

                // This runs after every payload, whether it succeeded or failed and whatever its
                // request type.
                hideLoading()
            }
        }
    }

    /**
     * Pending requests are cancelled when the screen leaves the foreground. onResume registers the
     * listener again and sends a new list request.
     */
    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.also {
            it.setCancelRequests()
        }
    }

}
