/*
 * Shows fuel telemetry readings, one value per row, in the tracked-telemetry row layout. Each
 * ViewHolder formats its reading through toFuel with the context, and falls back to a zero reading
 * when the value is absent.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemTrackedTelemetryListBinding
import com.garvatro.fmobile.extension.toFuel
import com.garvatro.fmobile.model.ModelTrackedTelemetryValues

class AdapterTrackedFuel(
    val context: Context,
    private val listFuel: List<ModelTrackedTelemetryValues>
) :
    RecyclerView.Adapter<AdapterTrackedFuel.AdapterFuelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterFuelViewHolder {
        val viewBinding =
            ItemTrackedTelemetryListBinding.inflate(LayoutInflater.from(context), parent, false)

        return AdapterFuelViewHolder(viewBinding, context)
    }

    override fun getItemCount(): Int {
        return listFuel.size
    }

    override fun onBindViewHolder(holder: AdapterFuelViewHolder, position: Int) {
        val trackedTemperatureValues = listFuel[position]

        holder.bind(trackedTemperatureValues)

    }

    class AdapterFuelViewHolder(item: ItemTrackedTelemetryListBinding, val context: Context) :
        RecyclerView.ViewHolder(item.root) {

        /**
         * The layout's temperature field is the view that displays the fuel value here.
         */
        private val valueTemperature = item.itemTemperatureValue

        fun bind(modelTrackedFuelValues: ModelTrackedTelemetryValues) {
            // Only a null dataTelemetry reaches the fallback. A reading of zero still goes through
            // toFloat and toFuel.
            modelTrackedFuelValues.dataTelemetry?.let {
                valueTemperature.text = it.toFloat().toFuel(context)
            } ?: run {
                // The fallback is built directly as "0 " followed by the localized R.string.litro
                // text, without calling toFuel.
                valueTemperature.text = "0 ${context.getString(R.string.litro)}"
            }


        }

    }

}
