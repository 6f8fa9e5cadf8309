/*
 * Shows a list of integer states as numbered rows, each with a colored circle. The list is fixed
 * when the adapter is built. onBindViewHolder passes each row's position and value to
 * ViewHolder.bind, which writes the position as the label and paints the circle green when the
 * value is 1 and red otherwise.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemInputAndOutputBinding

class AdapterInputsAndOutputs(
    private val context: Context,
    private val list: List<Int>
) : RecyclerView.Adapter<AdapterInputsAndOutputs.ViewHolder>() {
    class ViewHolder(private val binding: ItemInputAndOutputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int, value: Int) {
            // The label is the zero-based row position, not the value, so the first row reads "0".
            binding.textNumber.text = index.toString()

            // Only exactly 1 gives green; 0, 2, negatives or any other value give red.
            val statusColor = Color.parseColor(if (value == 1) "#19A675" else "#FF5656")

            // Each bind builds its own oval drawable, so changing one row's color never touches
            // another row's circle.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.OVAL
            gradientDrawable.setColor(statusColor)
            binding.circle.background = gradientDrawable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterInputsAndOutputs.ViewHolder {
        val binding = ItemInputAndOutputBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdapterInputsAndOutputs.ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

}
