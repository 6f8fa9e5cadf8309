/*
 * Lists reference points and narrows them with a text filter over description, type and address.
 * The filter applies removeAccents to both sides and ignores case. filterItems swaps the shown
 * list and redraws all rows. The optional click callback is passed to each holder when it is
 * created.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemListPointReferenceBinding
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.model.ModelPointReference

class AdapterPointReference(
    private val context: Context,
    private val pointsReference : List<ModelPointReference>
) : RecyclerView.Adapter<AdapterPointReference.ViewHolder>(){

    private var onClickItem: ((ModelPointReference) -> Unit)? = null
    /**
     * Starts as the full list, so every point is shown until filterItems runs.
     */
    private var pointsReferenceFiltered: List<ModelPointReference> = pointsReference

    /**
     * The callback is captured in onCreateViewHolder, so holders created before this call keep a
     * null callback.
     */
    fun setOnItemClickListener(callback: (ModelPointReference)-> Unit) {
        onClickItem = callback
    }

    fun filterItems(text: String){
        // A point matches if any non-empty field contains the text. A null or empty field never
        // produces a match.
        pointsReferenceFiltered = pointsReference.filter {
            (!it.description.isNullOrEmpty() && it.description.removeAccents().contains(text.removeAccents(), ignoreCase = true)) ||
            (!it.type.isNullOrEmpty() && it.type.removeAccents().contains(text.removeAccents(), ignoreCase = true)) ||
            (it.address != null && it.address!!.removeAccents().contains(text.removeAccents(), ignoreCase = true))
        }.toMutableList()
        // The whole list is redrawn because the filtered list can change in any way.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListPointReferenceBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(context, binding, onClickItem)
    }

    override fun getItemCount(): Int {
        return pointsReferenceFiltered.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(pointsReferenceFiltered[position])
    }

    class ViewHolder(
        val context: Context,
        binding: ItemListPointReferenceBinding,
        private val callback: ((ModelPointReference) -> Unit)?
        ) : RecyclerView.ViewHolder(binding.root) {

        private val description = binding.itemPointReferenceDescription
        private val address = binding.itemPointReferenceAddress
        private val type = binding.itemPointReferenceType

        fun bindView(pointReference: ModelPointReference) {
            // A null callback leaves the row without a click listener.
            callback?.let { onClick ->
                itemView.setOnClickListener { onClick(pointReference) }
            }

            description.text = pointReference.description
            // A null address or type is replaced by a string resource. A null description is used
            // as it is.
            address.text = pointReference.address ?: context.getString(R.string.enderecoNaoCadastrado)
            type.text = pointReference.type ?: context.getString(R.string.tipoPontoReferenciaNaoDefinido)
        }

    }

}
