/*
 * Lists drivers by name, lets the user narrow the list with search text, and reports the tapped
 * driver through a callback. driversFilter is the list actually shown: it starts as the full list
 * and filterDrivers replaces it. The callback is captured when each holder is created, so it has
 * to be set before the list is laid out.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemDriverBinding
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.model.ModelDriver

class AdapterSelectDriver(
    private val context: Context,
    private val listDrivers: List<ModelDriver>
) : RecyclerView.Adapter<AdapterSelectDriver.AdapterSelectDriverViewHolder>() {

    private var callback: ((ModelDriver) -> Unit)? = null
    /**
     * Starts as the full list, so every driver shows before any filtering.
     */
    private var driversFilter: List<ModelDriver> = listDrivers

    fun setOnClickListener(callback: ((ModelDriver) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Matching ignores accents and case, so "jose" matches "José". Drivers with an empty name are
     * always dropped, and an empty text keeps every other driver because contains("") is true.
     */
    fun filterDrivers(text: String) {
        val filtered = ArrayList<ModelDriver>()
        listDrivers.forEach { modelDriver ->
            if (modelDriver.nome.count() > 0) {
                if (modelDriver.nome.removeAccents()
                        .contains(text.removeAccents(), true)
                ) {
                    filtered.add(modelDriver)
                }
            }
        }
        driversFilter = filtered.toMutableList()
        // The whole shown list is replaced, so the full set is refreshed rather than single rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = driversFilter.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterSelectDriverViewHolder {
        val binding = ItemDriverBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdapterSelectDriverViewHolder(context, callback, binding)
    }

    override fun onBindViewHolder(holder: AdapterSelectDriverViewHolder, position: Int) {
        holder.bind(driversFilter[position])
    }

    class AdapterSelectDriverViewHolder(
        private val context: Context,
        private val callback: ((ModelDriver) -> Unit)?,
        binding: ItemDriverBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val nome = binding.itemSelectName

        fun bind(modelDriver: ModelDriver) {
            // The listener is attached only when a callback existed at holder creation.
            callback?.let { itemView.setOnClickListener { callback.invoke(modelDriver) } }
            nome.text = modelDriver.nome
        }
    }
}
