/*
 * Shows a list of timeline entries, each row holding a description header above a nested list of
 * points that is bound to its own AdapterPermanencePoint. The click callback given to
 * setOnClickListener is handed to every nested adapter, so a tap on any point reaches the same
 * handler. Whether a row's header is visible depends on the previous entry's idPonto and on the
 * haveMorePoint flag.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemPermanencePointTimelineBinding
import com.garvatro.fmobile.model.ModelPermanencePoint
import com.garvatro.fmobile.model.ModelPermanencePointTimeline

class AdapterPermanencePointTimeline(
        private val context : Context,
        private val listPointTimeline :  List<ModelPermanencePointTimeline>
) : RecyclerView.Adapter<AdapterPermanencePointTimeline.AdapterPermanencePointTimelineHolder>() {

    /**
     * Set in onCreateViewHolder, so it is ready before the first bind reads it.
     */
    private var haveMorePoint : Boolean = false
    /**
     * setOnClickListener must be called before the first bind, or reading this lateinit field
     * throws.
     */
    private lateinit var callback : (ModelPermanencePoint) -> Unit

    private fun verifyHaveMoreClients(){
        haveMorePoint = listPointTimeline.size > 1
    }

    override fun getItemCount() : Int{
        return listPointTimeline.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : AdapterPermanencePointTimelineHolder {
        verifyHaveMoreClients()
        val _binding = ItemPermanencePointTimelineBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdapterPermanencePointTimelineHolder(_binding, context)
    }

    /**
     * Example with idPonto values 7, 7, 9: positions 0 and 2 show the header and position 1 hides
     * it. With a single entry, the header is always hidden.
     */
    override fun onBindViewHolder(holder: AdapterPermanencePointTimelineHolder, position: Int) {
        // The section header is shown only for the first entry of each point, and only when there are several entries
        holder.bind(listPointTimeline[position], callback, !(position > 0 &&
                listPointTimeline[position].idPonto == listPointTimeline[position - 1].idPonto || !haveMorePoint))
    }

    fun setOnClickListener(callback : (ModelPermanencePoint) -> Unit){
        this.callback = callback
    }

    inner class AdapterPermanencePointTimelineHolder(
            binding: ItemPermanencePointTimelineBinding,
            val context: Context
    ) : RecyclerView.ViewHolder(binding.root){

        private val description = binding.itemPermanencePointTimelineDescription
        private val points = binding.itemPermanencePointTimelineRecyclerview

        fun bind(modelPermanencePointTimeline : ModelPermanencePointTimeline, callback : (ModelPermanencePoint) -> Unit, displaySection : Boolean) {
            // A new nested adapter is built on every bind and replaces the one left by a recycled
            // holder.
            val permanence = AdapterPermanencePoint(context, modelPermanencePointTimeline.listPoint, callback)
            points.adapter = permanence

            // An empty description is shown as "-" so the header is never blank.
            description.text = modelPermanencePointTimeline.description.ifEmpty { "-" }
            if(displaySection){
                description.visibility = View.VISIBLE
            } else {
                description.visibility = View.GONE
            }
        }

    }

}
