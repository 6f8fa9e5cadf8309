/*
 * Shows reference points by their description, filters them by search text, and reports the tapped
 * point through a callback. pointsReferenceFilter holds what is displayed: it starts as the full
 * list and filterPoint rebuilds it. The holders reuse the driver item layout, and each holder
 * captures the callback when it is created.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemDriverBinding
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.model.ModelPointReference

class AdapterSelectPoint(
    private val context: Context,
    private val listPoints: List<ModelPointReference>
) : RecyclerView.Adapter<AdapterSelectPoint.AdapterSelectPointViewHolder>() {

    private var callback: ((ModelPointReference) -> Unit)? = null
    /**
     * Starts equal to listPoints, so all points show until the first filter call.
     */
    private var pointsReferenceFilter: List<ModelPointReference> = listPoints

    /**
     * Points whose description is null or empty are always excluded. The others match when their
     * description contains the text, ignoring accents and case, so an empty text keeps all of
     * them.
     */
    fun filterPoint(text: String) {
        val filtered = ArrayList<ModelPointReference>()
        listPoints.forEach { modelPointReference ->
            if (!modelPointReference.description.isNullOrEmpty()) {
                // The smart cast after isNullOrEmpty lets description be used as non-null here.
                if (modelPointReference.description.removeAccents()
                        .contains(text.removeAccents(), true)
                ) {
                    filtered.add(modelPointReference)
                }
            }
        }
        pointsReferenceFilter = filtered.toMutableList()
        // The shown list is swapped wholesale, so the whole data set is refreshed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterSelectPointViewHolder {
        // Reuses the driver item binding; only its name field is filled, with the point
        // description.
        val binding = ItemDriverBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdapterSelectPointViewHolder(context, callback, binding)
    }

    override fun onBindViewHolder(holder: AdapterSelectPointViewHolder, position: Int) {
        holder.bind(pointsReferenceFilter[position])
    }

    override fun getItemCount() = pointsReferenceFilter.count()

    fun setOnClickListener(callback: ((ModelPointReference) -> Unit)?) {
        this.callback = callback
    }

    class AdapterSelectPointViewHolder(
        val context: Context,
        private val callback: ((ModelPointReference) -> Unit)?,
        binding: ItemDriverBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val name = binding.itemSelectName

        fun bind(modelPointReference: ModelPointReference) {
            // The click listener is set only when a callback was present when this holder was
            // created.
            callback?.let { itemView.setOnClickListener { callback.invoke(modelPointReference) } }
            name.text = modelPointReference.description
        }
    }
}
