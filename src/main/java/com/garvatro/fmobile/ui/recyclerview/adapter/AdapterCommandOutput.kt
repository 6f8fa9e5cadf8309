/*
 * Shows one row per ModelTrackedCommandItem with its output value and a description. The adapter
 * hands its context to each holder so the fallback description can be read from resources.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemCommandOutputBinding
import com.garvatro.fmobile.model.ModelTrackedCommandItem

class AdapterCommandOutput(val context: Context, private val listOutput: List<ModelTrackedCommandItem>) : RecyclerView.Adapter<AdapterCommandOutput.AdapterCommandViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterCommandViewHolder =
        AdapterCommandViewHolder(context, ItemCommandOutputBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = listOutput.size

    override fun onBindViewHolder(holder: AdapterCommandViewHolder, position: Int) =
        holder.bind(listOutput[position])

    class AdapterCommandViewHolder(val context: Context, binding: ItemCommandOutputBinding) :
        RecyclerView.ViewHolder(binding.root){
        private val description = binding.itemCommandDescription
        private val output = binding.itemCommandOutput

        fun bind(modelTrackedCommandItem: ModelTrackedCommandItem){
            output.text = modelTrackedCommandItem.output.toString()
            // A null or empty outputDescription falls back to the commandTo string, a space, the
            // output and a trailing space; output 3, for example, yields the commandTo text
            // followed by " 3 ".
            description.text = if (modelTrackedCommandItem.outputDescription.isNullOrEmpty())
                context.getString(R.string.commandTo) + " " + modelTrackedCommandItem.output + " "
            else modelTrackedCommandItem.outputDescription
        }
    }
}
