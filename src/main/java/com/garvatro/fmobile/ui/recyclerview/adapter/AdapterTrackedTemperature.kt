/*
 * Shows temperature telemetry readings, one per row, using the same row layout as the fuel list.
 * Each reading is converted to Float and formatted by toTemperature. A missing reading shows a
 * fixed zero.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemTrackedTelemetryListBinding
import com.garvatro.fmobile.extension.toTemperature
import com.garvatro.fmobile.model.ModelTrackedTelemetryValues

class AdapterTrackedTemperature(
    val context: Context,
    private val listTemperature: List<ModelTrackedTelemetryValues>
) :
    RecyclerView.Adapter<AdapterTrackedTemperature.AdapterTemperatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterTemperatureViewHolder {
        val viewBinding =
            ItemTrackedTelemetryListBinding.inflate(LayoutInflater.from(context), parent, false)

        return AdapterTemperatureViewHolder(
            viewBinding,
            context
        )
    }

    override fun getItemCount(): Int {
        return listTemperature.size
    }

    override fun onBindViewHolder(holder: AdapterTemperatureViewHolder, position: Int) {
        val trackedTemperatureValues = listTemperature[position]

        holder.bind(trackedTemperatureValues)

    }

    /**
     * The binding is kept as a public property, but only its itemTemperatureValue view is read.
     */
    class AdapterTemperatureViewHolder(val binding: ItemTrackedTelemetryListBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        private val temperature = binding.itemTemperatureValue

        fun bind(modelTrackedTemperatureValues: ModelTrackedTelemetryValues) {

            // Only null falls through to the fallback. A stored zero is formatted by toTemperature
            // like any other value.
            modelTrackedTemperatureValues.dataTelemetry?.let {
                temperature.text = it.toFloat().toTemperature()
            } ?: run {
                // This text is a literal, so it stays the same whatever toTemperature would
                // produce for a zero reading.
                temperature.text = "0°C"
            }

        }

    }

}
