/*
 * Shows each channel's name in a row and reports taps on a row to one optional callback. The
 * callback is read only when a holder is created, so setOnCLickListener has to run before the list
 * first lays out; holders built earlier keep a null callback and ignore taps.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemVideoChannelBinding
import com.garvatro.fmobile.model.ModelVideoChannel

class AdapterVideoChannel(private val context: Context, private val actions: List<ModelVideoChannel>) : RecyclerView.Adapter<AdapterVideoChannel.ViewHolder>() {

    private var callback: ((ModelVideoChannel) -> Unit)? = null

    fun setOnCLickListener(callback: (ModelVideoChannel) -> Unit) {
        this.callback = callback
    }

    /**
     * Takes the adapter's callback as it was at creation; later calls to setOnCLickListener do not
     * reach this holder.
     */
    class ViewHolder(binding: ItemVideoChannelBinding, private val callback: ((ModelVideoChannel) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        private val description = binding.itemVideoChannelLabel

        fun bindView(action: ModelVideoChannel) {
            if (callback != null) {
                // Set again on every bind, so a recycled holder reports the item it now shows and
                // not the one it showed before.
                itemView.setOnClickListener {
                    callback.invoke(action)
                }
            }
            this.description.text = action.nameChannel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemVideoChannelBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding, callback)
    }

    override fun getItemCount(): Int {
        return actions.count()
    }

    override fun onBindViewHolder(holderAction: ViewHolder, position: Int) {
        val action = actions[position]
        holderAction.bindView(action)
    }
}
