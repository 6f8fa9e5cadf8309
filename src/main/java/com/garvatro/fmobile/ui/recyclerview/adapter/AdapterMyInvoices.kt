/*
 * Shows a list of invoices, marking where each client's group begins and showing whether each
 * invoice is paid. A flag is computed from the whole list at construction and again in
 * notifyAdapter, and it tells onBindViewHolder whether client headers are needed at all. Each row
 * then compares its client with the client of the row above. Click callbacks must be set before
 * rows are first created, because each ViewHolder copies the current callbacks when it is built.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemMyInvoiceBinding
import com.garvatro.fmobile.extension.formatForBrazilianCurrency
import com.garvatro.fmobile.model.ModelInvoice

private const val TAG_MY_INVOICES = "AdapterMyInvoices"

/**
 * The list is held by reference, so when its contents change, notifyAdapter must be called to
 * recompute the client flag before rows are rebound.
 */
class AdapterMyInvoices(
    private val context: Context,
    private val myInvoicesData: MutableList<ModelInvoice>
) :
    RecyclerView.Adapter<AdapterMyInvoices.ViewHolder>() {

    private var onClickItem: ((modelInvoice: ModelInvoice) -> Unit)? = null
    private var onClickStatus: (() -> Unit)? = null
    /**
     * True when at least two different clients appear in the list; with a single client no header
     * is shown on any row.
     */
    private var haveMoreThanOneClient = false

    init {
        verifyExistMoreOneClient()
    }

    /**
     * Compares every item with the first one, so the flag becomes true as soon as any client
     * differs: clients A, A, B give true, and A, A give false. An empty list gives false.
     */
    private fun verifyExistMoreOneClient() {
        if (myInvoicesData.size > 0) {
            val firstObject = myInvoicesData[0]
            haveMoreThanOneClient = false
            myInvoicesData.forEachIndexed { index, modelInvoice ->
                if (index > 0 && modelInvoice.client != firstObject.client) {
                    haveMoreThanOneClient = true
                }
            }

        } else {
            haveMoreThanOneClient = false
        }
    }

    fun setOnCLickListener(onClickItem: (modelInvoice: ModelInvoice) -> Unit) {
        this.onClickItem = onClickItem
    }

    fun setOnCLickStatusListener(onClickStatus: () -> Unit) {
        this.onClickStatus = onClickStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMyInvoiceBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(itemBinding, onClickItem, onClickStatus)
    }

    /**
     * A header appears at position 0 and wherever the client differs from the row above, but only
     * when the list holds several clients. With clients A, A, B, rows 0 and 2 get headers and row
     * 1 does not. A client split across non-adjacent runs gets a header at each run.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var displaySection = false
        if (position > 0) {
            val previousObject = myInvoicesData[position - 1]
            val currentObject = myInvoicesData[position]
            val equalsClient = currentObject.client == previousObject.client
            if (!equalsClient && haveMoreThanOneClient) {
                displaySection = true
            }
        } else if (haveMoreThanOneClient){
            displaySection = true
        }

        holder.bindView(myInvoicesData[position], displaySection)
    }

    override fun getItemCount(): Int = myInvoicesData.size

    fun notifyAdapter() {
        verifyExistMoreOneClient()
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(
        binding: ItemMyInvoiceBinding,
        private val onClickItem: ((modelInvoice: ModelInvoice) -> Unit)?,
        private val onClickStatus: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        private val sectionIcon = binding.myInvoicesCurrentInvoiceIcon
        private val sectionLabel = binding.myInvoicesCurrentInvoiceTitle
        private val dueDate = binding.myInvoicesDueDateValue
        private val value = binding.myInvoicesValueValue
        private val statusPendingLayout = binding.myInvoicesStatusPendingLayout
        private val statusSuccessLayout = binding.myInvoicesStatusSuccessLayout

        fun bindView(
            invoice: ModelInvoice,
            displaySection: Boolean
        ) {
            // The literal $1 in the string resource is replaced by the client name, and the label
            // is filled even when it will be hidden.
            sectionLabel.text = context.getString(R.string.invoices_1).replace(
                "$1",
                invoice.client
            )

            // Both branches set visibility because a recycled holder keeps the state of the row it
            // showed before.
            if (displaySection) {
                sectionIcon.visibility = View.VISIBLE
                sectionLabel.visibility = View.VISIBLE
            } else {
                sectionIcon.visibility = View.GONE
                sectionLabel.visibility = View.GONE
            }

            if (invoice.isPaid) {
                statusPendingLayout.visibility = View.GONE
                statusSuccessLayout.visibility = View.VISIBLE
            } else {
                statusPendingLayout.visibility = View.VISIBLE
                statusSuccessLayout.visibility = View.GONE
            }

            dueDate.text = invoice.dueDate
            value.text = invoice.value.formatForBrazilianCurrency()

            // Only the pending status area reacts to this tap, and the status callback receives no
            // invoice.
            statusPendingLayout.setOnClickListener {
                onClickStatus?.invoke()
            }

            itemView.setOnClickListener {
                onClickItem?.invoke(invoice)
            }
        }


    }
}
