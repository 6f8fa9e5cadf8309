/*
 * Shows a fixed list of quick actions, each as an icon with a label, and forwards taps to one
 * callback. setOnCLickListener stores the callback, and onCreateViewHolder copies it into each new
 * holder. bindView then attaches it to the row together with the bound action, so a callback set
 * after rows exist never reaches them.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemFastAcessBinding
import com.garvatro.fmobile.model.ModelAction

internal class AdapterFastAccess(
    private val context: Context,
    private val actions: List<ModelAction>
) : RecyclerView.Adapter<AdapterFastAccess.ViewHolder>() {

    private var callback: ((action: ModelAction) -> Unit)? = null

    fun setOnCLickListener(callback: (ddi: ModelAction) -> Unit) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFastAcessBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(actions[position])
    }

    class ViewHolder(
        binding: ItemFastAcessBinding,
        private val callback: ((action: ModelAction) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val icon = binding.itemFastAccessImage
        private val description = binding.itemFastAccessLabel

        /**
         * With no callback, the row gets no listener at all. The icon is a drawable resource id
         * taken from the action.
         */
        fun bindView(action: ModelAction) {
            if (callback != null) {
                itemView.setOnClickListener {
                    callback.invoke(action)
                }
            }
            icon.setImageResource(action.icon)
            description.text = action.description
        }

    }
}
