/*
 * Shows the details of one invoice. The invoice arrives as JSON in the launching intent, and a
 * request for its file data is queued on the shared request queue. The result comes back through
 * the queue's response listener. On success the file data is stored, the views are filled, and the
 * buttons are wired to copy the code, open the link or share it. On failure each error message is
 * shown and the empty view may appear. The invoice and invoiceFile fields carry state between
 * these steps, and UI changes are posted to the main dispatcher through lifecycleScope.
 */
package com.garvatro.fmobile.ui.activity.invoices

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityInvoiceDetailBinding
import com.garvatro.fmobile.extension.formatForBrazilianCurrency
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelInvoice
import com.garvatro.fmobile.model.ModelInvoiceFile
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamInvoice
import com.garvatro.fmobile.network.request.RequestGETInvoice
import com.garvatro.fmobile.network.response.ResponseInvoice
import com.garvatro.fmobile.ui.dialog.DialogStatusInvoice
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "InvoiceDetailActivity"

class InvoiceDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInvoiceDetailBinding

    /**
     * Parsed from the "invoice" extra; stays null when the extra is missing, and then no request
     * is queued and setupViews never fills anything.
     */
    private var invoice: ModelInvoice? = null
    /**
     * Set only by onResponseInvoice; null means no successful INVOICE response yet, which
     * checkEmptyLayout uses to decide whether to show the empty view.
     */
    private var invoiceFile: ModelInvoiceFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The request is queued here in onCreate, while the response listener is registered later
        // in onStart.
        setupIntent()
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()

        // Registered again on every onStart.
        setupListenerResponseRequest()
    }

    private fun setupToolbar() {
        binding.invoiceDetailToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupIntent() {
        val intent = this.intent
        // Without the extra nothing is loaded and the loading indicator is never shown.
        if (intent != null && intent.hasExtra("invoice")) {
            val invoiceStringify = intent.getStringExtra("invoice")

            // Gson returns null for a null string, leaving invoice null so
            // executeRequestGetInvoice shows loading but queues nothing.
            this.invoice = Gson().fromJson(
                invoiceStringify,
                ModelInvoice::class.java
            )

            executeRequestGetInvoice()
        }
    }

    private fun executeRequestGetInvoice() {
        showLoading()

        // Nothing is sent if either the invoice or the shared queue is null; the request is built
        // with the invoice id.
        this.invoice?.let { invoice ->
            applicationQueueRequest?.addRequest(
                RequestGETInvoice(
                    ParamInvoice(invoice.id)
                ).request
            )
        }
    }

    private fun showLoading() {
        // Posted to Main so the response listener can call these helpers whatever thread it runs
        // on.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.invoiceDetailContentLayout.visibility = View.GONE
            binding.invoiceDetailLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.invoiceDetailContentLayout.visibility = View.VISIBLE
            binding.invoiceDetailLoading.visibility = View.GONE
        }
    }

    /**
     * Only ever shows the empty view; nothing in this class hides it again.
     */
    private fun checkEmptyLayout() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (this@InvoiceDetailActivity.invoiceFile == null) {
                binding.invoiceDetailEmptyList.visibility = View.VISIBLE
            }
        }
    }

    private fun setupListenerResponseRequest() {
        // Successful responses of any type other than INVOICE fall through to the empty branch and
        // leave the loading state as it is.
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                when (response.requestType) {
                    RequestType.INVOICE -> {
                        this@InvoiceDetailActivity.onResponseInvoice(
                            ResponseInvoice.invoiceFile(
                                response.data
                            )
                        )
                    }
                    else -> {}
                }
            } else {
                Log.i(TAG, "setupListenerResponseRequest: ${response.requestType}")

                // The result maps each failure message to the alert type it should be shown with.
                val listRequestFailure = response.toResponseFailure(this@InvoiceDetailActivity)

                // Each failure message is shown with its own alert type
                listRequestFailure.keys.forEach { message ->
                    listRequestFailure[message]?.let { alertType ->
                        this@InvoiceDetailActivity.showMessage(
                            message,
                            alertType
                        )
                    }
                }

                // Hiding loading makes the content layout visible, so the empty view is added on
                // top when no invoice file has been received.
                this@InvoiceDetailActivity.hideLoading()
                this@InvoiceDetailActivity.checkEmptyLayout()
            }
        }
    }

    /**
     * Stores the file before setupViews, since setupViews reads it back from the field rather than
     * taking a parameter.
     */
    private fun onResponseInvoice(invoiceFile: ModelInvoiceFile) {
        Log.i(TAG, "onResponseInvoice: $invoiceFile")

        this.invoiceFile = invoiceFile

        setupViews()

        hideLoading()
    }

    private fun setupViews() {
        lifecycleScope.launch(Dispatchers.Main) {
            val invoice = this@InvoiceDetailActivity.invoice
            val invoiceFile = this@InvoiceDetailActivity.invoiceFile

            // Both the intent data and the response are required; with either missing, the views
            // keep their layout defaults.
            if (invoice == null || invoiceFile == null) return@launch

            binding.invoiceDetailClientValue.text = invoice.client
            binding.invoiceDetailDueDateValue.text = invoice.dueDate
            binding.invoiceDetailValueValue.text = invoice.value.formatForBrazilianCurrency()

            // Only the pending layout gets a click listener, opening DialogStatusInvoice; a paid
            // invoice shows the success layout with no action.
            if (invoice.isPaid) {
                binding.invoiceDetailStatusPendingLayout.visibility = View.GONE
                binding.invoiceDetailStatusSuccessLayout.visibility = View.VISIBLE
            } else {
                binding.invoiceDetailStatusPendingLayout.visibility = View.VISIBLE
                binding.invoiceDetailStatusSuccessLayout.visibility = View.GONE
                binding.invoiceDetailStatusPendingLayout.setOnClickListener {
                    lifecycleScope.launch(Dispatchers.Main) {
                        DialogStatusInvoice(
                            this@InvoiceDetailActivity
                        ).apply {
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                    }
                }
            }

            binding.invoiceDetailButtonCopyCode.setOnClickListener {
                // The listeners read the invoiceFile captured when setupViews ran, not the field
                // at click time.
                val code = invoiceFile.code
                if (!code.isNullOrBlank()) {
                    val clipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                    // The code is copied as plain text under the label "Copied Text"; an empty or
                    // blank code shows the no_code_to_copy toast instead.
                    val clip: ClipData = ClipData.newPlainText("Copied Text", code)
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(
                        this@InvoiceDetailActivity,
                        getString(R.string.code_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this@InvoiceDetailActivity,
                        getString(R.string.no_code_to_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.invoiceDetailButtonViewInvoice.setOnClickListener {
                val link = invoiceFile.link
                // A null or blank link shows the same toast string as the share button instead of
                // starting an activity.
                if (!link.isNullOrBlank()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(invoiceFile.link)
                        )
                    )
                } else {
                    Toast.makeText(
                        this@InvoiceDetailActivity,
                        getString(R.string.mensagemListaVaziaConsolidado),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            binding.invoiceDetailButtonToShare.setOnClickListener {
                val link = invoiceFile.link
                if (!link.isNullOrBlank()) {
                    // Shares the link as plain text, wrapped in a chooser titled with share_via.
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, invoiceFile.link)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via))
                    startActivity(shareIntent)
                } else {
                    Toast.makeText(
                        this@InvoiceDetailActivity,
                        getString(R.string.mensagemListaVaziaConsolidado),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
