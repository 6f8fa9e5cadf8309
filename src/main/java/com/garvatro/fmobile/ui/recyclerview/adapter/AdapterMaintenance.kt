/*
 * Shows maintenance records that can be replaced, appended a page at a time, or cleared. A client
 * header sits above the first row of each run of rows with the same clientId, but only when the
 * list holds more than one client. verifyExistMoreOneClient recomputes that flag after the list
 * changes, and onBindViewHolder reads it, so the flag must be updated before any notify call. The
 * click callback is handed to each ViewHolder when it is created, so a holder created before
 * setOnItemClickListener keeps a null callback.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemMaintenanceBinding
import com.garvatro.fmobile.extension.toBackgroundColorStatus
import com.garvatro.fmobile.extension.toCurrentValue
import com.garvatro.fmobile.extension.toScheduledValue
import com.garvatro.fmobile.extension.toStateLabel
import com.garvatro.fmobile.extension.toTextColorStatus
import com.garvatro.fmobile.extension.toVehicleDescription
import com.garvatro.fmobile.model.ModelMaintenance

class AdapterMaintenance(
    private val context: Context
) : RecyclerView.Adapter<AdapterMaintenance.ViewHolder>() {

    /**
     * Owned by the adapter: addItemList appends to it and setItemList replaces its contents, so
     * caller lists are never kept.
     */
    private val maintenanceList = mutableListOf<ModelMaintenance>()
    /**
     * True when at least two distinct clientIds are present; it turns on the client headers.
     */
    private var haveMoreThanOneClient = false

    private var onClickItem: ((maintenance: ModelMaintenance) -> Unit)? = null

    fun setOnItemClickListener(onClick: (maintenance: ModelMaintenance) -> Unit) {
        onClickItem = onClick
    }

    /**
     * Adiciona uma nova lista de manutenções ao RecyclerView.
     *
     * @param maintenanceList A lista de manutenções a ser adicionada.
     */
    fun addItemList(maintenanceList: List<ModelMaintenance>) {
        // New rows start at the old size; with 10 rows and a page of 5,
        // notifyItemRangeInserted(10, 5) follows.
        val start = this.maintenanceList.size
        // An empty page changes nothing and sends no notification.
        if (maintenanceList.isNotEmpty()) {
            this.maintenanceList.addAll(maintenanceList)
            // The flag is recomputed before notifying, so the inserted rows bind with the updated
            // value. When the page brings a second client, the earlier rows are rebound too, so
            // their client headers show.
            val hadMoreThanOneClient = haveMoreThanOneClient
            verifyExistMoreOneClient()

            notifyItemRangeInserted(start, maintenanceList.size)
            if (haveMoreThanOneClient != hadMoreThanOneClient) notifyItemRangeChanged(0, start)
        }
    }

    /**
     * Define uma nova lista de manutenções no RecyclerView.
     *
     * @param maintenanceList A nova lista de manutenções a ser definida.
     */
    fun setItemList(maintenanceList: List<ModelMaintenance>) {
        // Full replacement: the flag is recomputed and every row is rebound by
        // notifyDataSetChanged.
        this.maintenanceList.clear()
        this.maintenanceList.addAll(maintenanceList)
        verifyExistMoreOneClient()

        notifyDataSetChanged()
    }

    /**
     * Limpa a lista de manutenções.
     */
    fun clearList() {
        // The flag is left as it is here; the next addItemList or setItemList recomputes it before
        // any row binds.
        maintenanceList.clear()

        notifyDataSetChanged()
    }

    /**
     * Verifica se existe mais de um cliente na lista de manutenções.
     */
    private fun verifyExistMoreOneClient() {
        // Each clientId is compared with the first one; for clientIds [7, 7, 9] the result is
        // true. An empty list gives false.
        if (maintenanceList.size > 0) {
            val maintenance = maintenanceList[0]
            haveMoreThanOneClient = false
            maintenanceList.forEach {
                if (it.clientId != maintenance.clientId) {
                    haveMoreThanOneClient = true
                }
            }
        } else {
            haveMoreThanOneClient = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMaintenanceBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding, onClickItem)
    }

    override fun getItemCount(): Int = maintenanceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only row 0 counts as first; it has no previous row to compare with.
        val firstItem = position <= 0
        // Rows are compared only with their neighbor, so headers mark runs: clientIds [7, 9, 7]
        // put a header above all three rows.
        val differentClient = !firstItem && maintenanceList[position].clientId != maintenanceList[position - 1].clientId
        // With a single client, no row shows a header, even row 0.
        val displaySection = (firstItem || differentClient) && haveMoreThanOneClient

        holder.bindView(maintenanceList[position], displaySection)
    }

    /**
     * Inner class, so it can read the adapter's context when formatting labels and colors.
     */
    inner class ViewHolder(binding: ItemMaintenanceBinding, private val callback: ((maintenance: ModelMaintenance) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {
        private val clientDescription = binding.itemMaintenanceClientDescription
        private val description = binding.itemMaintenanceTitle
        private val vehicle = binding.itemMaintenanceVehicleDescription
        private val valueMaintenanceScheduled = binding.itemMaintenanceScheduledValue
        private val valueCurrentVehicle = binding.itemMaintenanceCurrentValue
        private val status = binding.itemMaintenanceStatusLabel
        private val dividerValue = binding.itemMaintenanceDividerValue

        fun bindView(maintenance: ModelMaintenance, displaySection: Boolean) {
            // Visibility is set on every bind because a recycled holder may still carry the
            // previous row's state.
            this.clientDescription.visibility = if (displaySection) View.VISIBLE else View.GONE
            this.clientDescription.text = maintenance.client

            this.description.text = maintenance.description

            this.status.setBackgroundResource(maintenance.toBackgroundColorStatus())
            this.status.text = maintenance.toStateLabel(context)
            this.status.setTextColor(maintenance.toTextColorStatus(context))

            this.vehicle.text = maintenance.toVehicleDescription(context)

            this.valueMaintenanceScheduled.text = maintenance.toScheduledValue()

            // Status 2 shows the current value and its divider. Other statuses clear the text and
            // use INVISIBLE, which keeps their space in the layout.
            if (maintenance.status == 2) {
                this.valueCurrentVehicle.text = maintenance.toCurrentValue(context)
                this.valueCurrentVehicle.visibility = View.VISIBLE
                this.dividerValue.visibility = View.VISIBLE
            } else {
                this.valueCurrentVehicle.text = ""
                this.valueCurrentVehicle.visibility = View.INVISIBLE
                this.dividerValue.visibility = View.INVISIBLE
            }

            // The listener is replaced on each bind, so a recycled row reports the maintenance it
            // shows now.
            callback?.apply {
                itemView.setOnClickListener {
                    this.invoke(maintenance)
                }
            }
        }
    }
}
