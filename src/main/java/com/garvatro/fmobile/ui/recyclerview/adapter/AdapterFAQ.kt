/*
 * Shows FAQ titles as a searchable list and reports taps through FAQItemClickListener. filter
 * rebuilds filteredList from faqList and redraws every row. Binding and clicks both index
 * filteredList, so the listener gets the text shown in the tapped row.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R

class AdapterFAQ(private val faqList: List<String>) : RecyclerView.Adapter<AdapterFAQ.ViewHolder>() {

    var itemClickListener: FAQItemClickListener? = null


    /**
     * A separate copy, so filtering never alters faqList; it starts unfiltered.
     */
    private var filteredList: MutableList<String> = faqList.toMutableList()



    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            faqList.toMutableList()

        } else {
            faqList.filter {
                // Lowercases both sides but trims only the query, so " Card " matches "My card". A
                // query of only spaces passes the isEmpty check, then trims to empty and keeps
                // every entry.
                it.lowercase().contains(query.lowercase().trim())
            }.toMutableList()
        }
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faq = filteredList[position]

        holder.titleTextView.text = faq
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.userAreaButtonFAQTitle)

        init {
            itemView.setOnClickListener {
                // Taps that arrive while the row has no adapter position, such as during removal
                // or before the layout catches up with a data change, are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val faqItem = filteredList[position]
                    // The flag is true only when the tapped position equals the last index of the
                    // full faqList. For example, position 9 sets it when there are ten questions.
                    if (position == faqList.size - 1) {
                        itemClickListener?.onItemClick(faqItem, true)
                    } else {
                        itemClickListener?.onItemClick(faqItem, false)
                    }
                }

            }

        }

    }

    interface FAQItemClickListener {
        fun onItemClick(faqItem: String, notFindQuestion: Boolean)
    }

}
