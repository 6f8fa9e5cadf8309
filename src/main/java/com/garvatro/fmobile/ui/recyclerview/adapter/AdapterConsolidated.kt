/*
 * Binds ModelItemConsolidated rows, each showing a description, the current value, the past value
 * and the difference. Values go into the text views exactly as given, so any formatting or sign
 * must already be in the model's strings.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemConsolidatedBinding
import com.garvatro.fmobile.model.ModelItemConsolidated

/**
 * The row count comes from the list passed at construction; the adapter offers no method to
 * replace it.
 */
class AdapterConsolidated(private val context: Context, private val consolidated: List<ModelItemConsolidated>) : RecyclerView.Adapter<AdapterConsolidated.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterConsolidated.ViewHolder =
        ViewHolder(ItemConsolidatedBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = consolidated.size

    override fun onBindViewHolder(holder: AdapterConsolidated.ViewHolder, position: Int) =
        holder.bindView(consolidated[position])

    class ViewHolder(binding: ItemConsolidatedBinding) : RecyclerView.ViewHolder(binding.root) {
        private val description = binding.itemConsolidatedDescription
        private val value = binding.itemConsolidatedValue
        private val pastValue = binding.itemConsolidatedPastValue
        private val difference = binding.itemConsolidatedDifference

        fun bindView(consolidated: ModelItemConsolidated){
            description.text = consolidated.description
            value.text = consolidated.currentValue
            pastValue.text = consolidated.pastValue
            difference.text = consolidated.difference
        }
    }
}
