/*
 * Lists sensors, showing each one's description, its type description and an icon chosen from its
 * sensor type and whether it is digital. An optional callback set on the adapter is passed into
 * each holder at creation and fires with the tapped sensor. setOnCLickListener therefore has to
 * run before holders are created for clicks to work.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemSensorsBinding
import com.garvatro.fmobile.model.ModelSensor

class AdapterSensors(
    private val context: Context,
    private val sensors: List<ModelSensor>
) : RecyclerView.Adapter<AdapterSensors.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so holders created before it is set never respond to
     * clicks.
     */
    private var callback: ((ModelSensor) -> Unit)? = null

    class ViewHolder(
        binding: ItemSensorsBinding,
        private val context: Context,
        private val callback: ((ModelSensor) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val description = binding.itemSensorDescription
        private val sensorDescription = binding.itemSensorTypeDescription
        private val image = binding.itemSensorImage


        fun bindView(sensor: ModelSensor) {
            // Holders created with a null callback get no click listener at all.
            if (callback != null) {
                itemView.setOnClickListener {
                    callback.invoke(sensor)
                }
            }

            // Missing descriptions show "-" instead of empty text.
            description.text = sensor.description ?: "-"
            sensorDescription.text = sensor.descriptionType ?: "-"

            // Comparisons ignore case. Type "Combustivel" with descriptionType "Digital" gives
            // ic_combustivel, while any other descriptionType, including null, gives the analogue
            // icon for that type.
            when {
                sensor.sensor_type.equals("combustivel", true) -> {
                    if (sensor.descriptionType.equals("digital", true)) {
                        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_combustivel))
                    } else {
                        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_combustivel_analogico))
                    }
                }
                sensor.sensor_type.equals("temperatura", true) -> {
                    if (sensor.descriptionType.equals("digital", true)) {
                        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_temperatura))
                    } else {
                        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_temperatura_analogica))
                    }
                }
                else -> {
                    // A null or unrecognised sensor_type falls back to the digital fuel icon.
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_combustivel))
                }
            }
        }
    }

    /**
     * Replaces the stored callback; only holders created afterwards receive it.
     */
    fun setOnCLickListener(callback: (ModelSensor) -> Unit) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSensorsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, context, callback)
    }

    override fun getItemCount() = sensors.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(sensors[position])
    }
}
