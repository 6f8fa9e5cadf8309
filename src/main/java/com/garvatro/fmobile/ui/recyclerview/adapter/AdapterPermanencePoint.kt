/*
 * Shows a fixed list of permanence points. Each row has a description, an address, entry and exit
 * times and dates, and a total time split into a highlighted part and a plain part. The callback
 * given to the adapter is passed to every ViewHolder and invoked with the row's item when its
 * layout is tapped. Any missing value is shown as a dash.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemPermanencePointBinding
import com.garvatro.fmobile.extension.formatTimestampForDate
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.extension.replaceToStringBoldColor
import com.garvatro.fmobile.model.ModelPermanencePoint

class AdapterPermanencePoint(
    private val context: Context,
    private val listPermanencePoint: List<ModelPermanencePoint>,
    private val callback:(modelPermanencePoint: ModelPermanencePoint) -> Unit
    ): RecyclerView.Adapter<AdapterPermanencePoint.AdapterPermanencePointViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterPermanencePointViewHolder {
        val itemBinding = ItemPermanencePointBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return AdapterPermanencePointViewHolder(context, itemBinding, callback)
    }

    override fun getItemCount(): Int {
        return listPermanencePoint.size
    }

    override fun onBindViewHolder(holder: AdapterPermanencePointViewHolder, position: Int) {
        holder.bind(listPermanencePoint[position])
    }

    class AdapterPermanencePointViewHolder(
        private val context: Context,
        binding: ItemPermanencePointBinding,
        val callback:(modelPermanencePoint: ModelPermanencePoint) -> Unit)
        : RecyclerView.ViewHolder(binding.root) {

            private var description: TextView = binding.itemDetailPermanenceDescription
            private var address: TextView = binding.itemDetailPermanenceAddress
            private var startTime: TextView = binding.itemDetailPermanenceTimeStart
            private var startDate: TextView = binding.itemDetailPermanenceDateStart
            private var endTime: TextView = binding.itemDetailPermanenceTimeEnd
            private var endDate: TextView = binding.itemDetailPermanenceDateEnd
            private var totalTime: TextView = binding.itemDetailPermanenceTotal
            private val layout = binding.itemLayoutTeste

            /**
             * The click listener is set on every bind, so a recycled holder always reports the
             * item it currently shows.
             */
            fun bind(permanence: ModelPermanencePoint){
                layout.setOnClickListener {
                    callback.let { it(permanence) }
                }
                description.text = permanence.descriptionPoint

                address.text = if (permanence.address.isNullOrEmpty()) "-" else permanence.address

                // A null entry or exit timestamp skips formatting and shows a dash instead.
                startTime.text = permanence.timestampEntrada?.formatTimestampForHour(context) ?: "-"

                startDate.text = permanence.timestampEntrada?.formatTimestampForDate() ?: "-"

                endTime.text = permanence.timestampSaida?.formatTimestampForHour(context) ?: "-"

                endDate.text = permanence.timestampSaida?.formatTimestampForDate() ?:"-"

                if (permanence.timePermanence?.isNotEmpty() == true) {

                    // First 5 chars are highlighted, last 3 chars stay plain
                    val time = permanence.timePermanence!!.take(5)
                    // For an 8-character value the two parts do not overlap. For a 6-character
                    // value they share characters 4 and 5, and for fewer than 3 characters both
                    // parts are the whole string.
                    val days = permanence.timePermanence!!.takeLast(3)

                    // Builds the literal "$1$2" and then swaps $2 for the days part, leaving "$1"
                    // followed by the plain days text. The $1 placeholder is then filled with the
                    // time part in the dark text color.
                    val dayTime = "\$1".plus("\$2").replace("\$2",days)

                    totalTime.text = dayTime.replaceToStringBoldColor("\$1",time,ContextCompat.getColor(context, R.color.colorTextDark),context)
                } else {
                    totalTime.text =  "-"
                }

        }
    }
}
