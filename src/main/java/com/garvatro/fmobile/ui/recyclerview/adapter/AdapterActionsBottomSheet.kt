/*
 * Works like AdapterActions but inflates the bottom-sheet row layout: each ModelAction becomes an
 * icon-and-text row. The tap callback is captured per holder at creation time, so it must be set
 * before the list first lays out rows.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemActionBottomSheetBinding
import com.garvatro.fmobile.model.ModelAction

internal open class AdapterActionsBottomSheet(private val context: Context, private val actions: List<ModelAction>) :
    RecyclerView.Adapter<AdapterActionsBottomSheet.ViewHolder>() {

    private var callback: ((ModelAction) -> Unit)? = null

    fun setOnCLickListener(callback: (ModelAction) -> Unit){
        this.callback = callback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemActionBottomSheetBinding.inflate(LayoutInflater.from(context), parent, false), callback)

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindView(actions[position])

    open class ViewHolder(
        binding: ItemActionBottomSheetBinding,
        private val callback: ((ModelAction) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val icon: ImageView = binding.subItemTrackedImage
        private val description: TextView = binding.subItemTrackedDescription

        fun bindView(action: ModelAction){
            // Without a captured callback no listener is set; on rebinding, the listener is
            // replaced so it reports the action now bound to the row.
            callback?.let{ itemView.setOnClickListener { callback!!(action) }}
            icon.setImageResource(action.icon)
            description.text = action.description
        }
    }
}
