/*
 * Shows a list of address suggestions. Each row has a short line built from street and number, or
 * from city and state, and a second line with the model's formattedAddress. The click callback is
 * stored on the adapter and copied into each ViewHolder when that holder is created. So
 * setOnCLickListener must run before rows are first created, or those rows will not respond to
 * clicks.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemSuggestionAddressBinding
import com.garvatro.fmobile.model.ModelAddress

class AdapterSuggestionAddress(
    private val context: Context,
    private val addresses: List<ModelAddress>
) : RecyclerView.Adapter<AdapterSuggestionAddress.ViewHolder>() {

    private var callback: ((ModelAddress) -> Unit)? = null

    fun setOnCLickListener(callback: (ModelAddress) -> Unit) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemSuggestionAddressBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ViewHolder(viewBinding, this.context, callback)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(addresses[position])
    }

    class ViewHolder(
        item: ItemSuggestionAddressBinding,
        val context: Context,
        private val callback: ((ModelAddress) -> Unit)?
    ) : RecyclerView.ViewHolder(item.root) {

        private val textAddress = item.itemSuggestionAddress
        private val textCity = item.itemSuggestionCity

        fun bindView(address: ModelAddress) {
            callback?.let { itemView.setOnClickListener { callback(address) } }


            // Street and number are joined with a space before the comma. For example, street "Rua
            // A" with number 10 gives "Rua A , 10", and a null number leaves "Rua A " with a
            // trailing space.
            var formattedAddress =
                "${address.street ?: ""} ${if (address.number != null) ", " + address.number else ""}"

            // Without street and number, show city and state instead
            if (formattedAddress.length <= 1) {
                // Only a null or empty street together with a null number reduces the string to a
                // single space, so length 1 reaches this branch. Null city and state still produce
                // " - ".
                formattedAddress = "${address.city ?: ""} - ${address.state ?: ""}"
            }

            textAddress.text = formattedAddress
            textCity.text = address.formattedAddress

        }

    }


}
