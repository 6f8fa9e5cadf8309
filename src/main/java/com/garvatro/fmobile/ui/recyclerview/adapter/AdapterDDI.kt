/*
 * Lists country dialing codes, lets the user narrow them by country name and pick one. filterItems
 * replaces the shown list and rebinds every row. The count and binding read only that filtered
 * list, so positions refer to it and not to ddis. The callback is copied into each holder at
 * creation, so setOnCLickListener must run before rows are first created.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemDdiBinding
import com.garvatro.fmobile.extension.toDDIExpanded
import com.garvatro.fmobile.model.ModelDDI

class AdapterDDI(private val context: Context, private val ddis: List<ModelDDI>) :
    RecyclerView.Adapter<AdapterDDI.ViewHolder>() {

    private var callback: ((ddi: ModelDDI) -> Unit)? = null
    /**
     * Starts as the full list, so every entry shows until filterItems is first called.
     */
    private var ddiFiltreds: List<ModelDDI> = ddis

    fun setOnCLickListener(callback: (ddi: ModelDDI) -> Unit) {
        this.callback = callback
    }

    fun filterItems(text: String) {
        // Case-insensitive substring match on country. For example, "bra" keeps an entry whose
        // country is "Brazil", and an empty text keeps every entry.
        ddiFiltreds = ddis.filter {
            it.country.contains(text, true)
        }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDdiBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return ddiFiltreds.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(ddiFiltreds[position])
    }

    class ViewHolder(
        binding: ItemDdiBinding,
        private val callback: ((ddi: ModelDDI) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val txtCountry = binding.itemDDICountry
        private val txtDdi = binding.itemDDINumber

        fun bindView(ddi: ModelDDI) {
            if (callback != null) {
                if (ddi.ddi.isNotEmpty()) {
                    itemView.setOnClickListener {
                        callback.invoke(ddi)
                    }
                } else {
                    // Replaces any listener left from an earlier bind, so a recycled row whose
                    // entry has no code does nothing when tapped.
                    itemView.setOnClickListener { }
                }
            }

            txtCountry.text = ddi.country
            txtDdi.text = ddi.ddi.toDDIExpanded()

        }

    }
}
