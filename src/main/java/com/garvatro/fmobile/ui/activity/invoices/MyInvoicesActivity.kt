/*
 * Lists the user's invoices for a date range that starts as the current month. onCreate sets up
 * the toolbar, queues a GET request on the application request queue, registers the response
 * handler, then builds the adapter and skeleton placeholder. Replies arrive through the queue's
 * listener. A successful invoices reply is flattened from per-client groups into
 * myInvoicesDataList; a failure is shown as messages. Both paths end by hiding the loading state
 * and updating the empty view. The filter result replaces the range and sends the request again.
 */
package com.garvatro.fmobile.ui.activity.invoices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityMyInvoicesBinding
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelInvoice
import com.garvatro.fmobile.model.ModelInvoiceData
import com.garvatro.fmobile.network.getApplicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMyInvoices
import com.garvatro.fmobile.network.request.RequestGETMyInvoices
import com.garvatro.fmobile.network.response.ResponseMyInvoices
import com.garvatro.fmobile.ui.dialog.DialogStatusInvoice
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterMyInvoices
import com.garvatro.fmobile.util.getCurrentMonthEndDate
import com.garvatro.fmobile.util.getCurrentMonthStartDate
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyInvoicesActivity : AppCompatActivity() {

    /**
     * The same list instance is handed to the adapter; it is cleared and refilled in place rather
     * than replaced.
     */
    private val myInvoicesDataList: MutableList<ModelInvoice> = mutableListOf()

    /**
     * Kept with "/" separators for the filter screen; each "/" becomes "-" only when request
     * parameters are built.
     */
    private var currentStartDate: String = getCurrentMonthStartDate()
    private var currentEndDate: String = getCurrentMonthEndDate()

    private lateinit var binding: ActivityMyInvoicesBinding
    private lateinit var adapterMyInvoices: AdapterMyInvoices
    private lateinit var recyclerView: RecyclerView
    private lateinit var skeleton: Skeleton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInvoicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // showLoading touches skeleton, which is assigned later in setupRecyclerView; this works
        // because its coroutine is dispatched to the main thread rather than run inline, so it
        // runs after onCreate returns.
        executeRequestGetMyInvoices()
        setupListenerResponseRequest()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapterMyInvoices = AdapterMyInvoices(this, myInvoicesDataList)
        recyclerView = binding.myInvoicesRecyclerView
        recyclerView.adapter = adapterMyInvoices
        // Draws 10 placeholder rows using the invoice item layout until hideLoading swaps the real
        // list back in.
        skeleton = binding.myInvoicesRecyclerView.applySkeleton(R.layout.item_my_invoice, 10)
        skeleton.setupDefault(this)
        skeleton.showSkeleton()
        val activity = this
        adapterMyInvoices.setOnCLickListener {
            val intent = Intent(activity, InvoiceDetailActivity::class.java)
            // The clicked invoice travels to the detail screen as JSON under the "invoice" key.
            intent.putExtra("invoice", Gson().toJson(it))
            startActivity(intent)
        }
        adapterMyInvoices.setOnCLickStatusListener {
            lifecycleScope.launch(Dispatchers.Main){
                val dialogStatusInvoice = DialogStatusInvoice(activity)
                dialogStatusInvoice.setCanceledOnTouchOutside(true)
                dialogStatusInvoice.show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Installs this activity's handler again on each return to the foreground, since another
        // screen may have set its own handler on the shared queue meanwhile.
        setupListenerResponseRequest()
    }

    private fun executeRequestGetMyInvoices() {
        showLoading()
        // If the queue is null, nothing is sent and the loading state stays visible.
        getApplicationQueueRequest()?.addRequest(RequestGETMyInvoices(ParamMyInvoices(currentStartDate.replace("/", "-"), currentEndDate.replace("/", "-"))).request)
    }

    private fun setupToolbar() {
        val activity = this
        binding.myInvoicesToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.myInvoicesToolbar.onIconRightClickListener {
            val intentFilter = Intent(activity, MyInvoicesFilterActivity::class.java)
            intentFilter.putExtra("currentStartDate", currentStartDate)
            intentFilter.putExtra("currentEndDate", currentEndDate)
            startActivityForResult(intentFilter, MyInvoicesFilterActivity.KEY_MY_INVOICES_FILTER)
        }
    }

    private fun setupListenerResponseRequest() {
        getApplicationQueueRequest()?.setOnResponseListener { metaData ->
            val activity = this
            // Successful replies for any other request type are ignored. Failures are handled
            // whatever their type.
            if(metaData.status) when (metaData.requestType) {
                RequestType.MY_INVOICES -> onResponseMyInvoices(ResponseMyInvoices.listMyInvoices(metaData.data))
                else -> Unit
            }
            else {
                // The failure is turned into a map from message text to alert type, and each entry
                // is shown.
                metaData.toResponseFailure(activity).apply {
                    this.keys.forEach { alertMessage ->
                        this[alertMessage]?.let { alertType -> activity.showMessage(alertMessage, alertType) }
                    }
                }
                hideLoading()
                checkEmptyList()
            }
        }
    }

    private fun onResponseMyInvoices(myInvoicesData: List<ModelInvoiceData>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Clearing first means a new date range replaces the old rows instead of adding to
            // them.
            myInvoicesDataList.clear()
            myInvoicesData.forEach {
                if (it.invoices.isNotEmpty()) {
                    it.invoices.forEach { item ->
                        item.client = it.name
                        myInvoicesDataList.add(item)
                    }
                }
            }
            adapterMyInvoices.notifyAdapter()
            hideLoading()
            checkEmptyList()
        }
    }

    private fun checkEmptyList() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The empty view shows only after a reply, or a failure, leaves the list with no rows.
            if(myInvoicesDataList.isEmpty()) binding.myInvoicesEmptyList.visibility = View.VISIBLE
            else binding.myInvoicesEmptyList.visibility = View.GONE
        }
    }

    private fun showLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.myInvoicesEmptyList.visibility = View.GONE
            binding.myInvoicesLoading.visibility = View.VISIBLE
            skeleton.showSkeleton()
        }
    }

    private fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.myInvoicesLoading.visibility = View.GONE
            skeleton.showOriginal()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is requested again even when the filter is cancelled; the dates change only on
        // RESULT_OK, and only for extras that are present.
        if (requestCode == MyInvoicesFilterActivity.KEY_MY_INVOICES_FILTER) {
            if (resultCode == RESULT_OK) {
                data?.getStringExtra("currentStartDate")?.let { currentStartDate = it }
                data?.getStringExtra("currentEndDate")?.let { currentEndDate = it }
            }
            executeRequestGetMyInvoices()
        }
    }
}
