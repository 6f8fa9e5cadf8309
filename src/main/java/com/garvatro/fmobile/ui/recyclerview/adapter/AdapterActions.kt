/*
 * Lists ModelAction entries as icon-and-text rows and reports the tapped action through one
 * callback. The callback is read when a view holder is created, so setOnCLickListener must be
 * called before the RecyclerView builds rows. Holders built earlier keep null, and their rows stay
 * unclickable.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemActionBinding
import com.garvatro.fmobile.model.ModelAction

internal open class AdapterActions(private val context: Context, private val actions: List<ModelAction>) :
    RecyclerView.Adapter<AdapterActions.ViewHolder>() {

    private var callback: ((ModelAction) -> Unit)? = null

    fun setOnCLickListener(callback: (ModelAction) -> Unit){
        this.callback = callback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemActionBinding.inflate(LayoutInflater.from(context), parent, false), callback)

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindView(actions[position])

    open class ViewHolder(
        binding: ItemActionBinding,
        private val callback: ((ModelAction) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val icon: ImageView = binding.subItemTrackedImage
        private val description: TextView = binding.subItemTrackedDescription

        // The listener is attached only when a callback was captured; because rows are rebound on
        // reuse, each bind replaces the action the listener reports.
        fun bindView(action: ModelAction){
            callback?.let{ itemView.setOnClickListener { callback!!(action) }}
            icon.setImageResource(action.icon)
            description.text = action.description
        }
    }
}
