/*
 * Lists user guide entries with title, subtitle and one fixed icon, filters them by a text query,
 * and reports taps to a listener. The list given at construction is never changed. filteredList is
 * a copy that filter rebuilds, and item count, binding and click handling all index into it, so
 * they agree after each filter. The click listener is read when a row is tapped, so it can be set
 * at any time.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.activity.userArea.UserGuideActivity

class AdapterUserGuide(
    private val userGuideList: List<UserGuideActivity.UserGuide>
) : RecyclerView.Adapter<AdapterUserGuide.ViewHolder>() {

    private var itemClickListener: ItemClickListener? = null
    /**
     * Starts as a full copy, so every entry shows before filter is called.
     */
    private var filteredList: MutableList<UserGuideActivity.UserGuide> = userGuideList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_guide, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = filteredList[position]

        holder.title.text = currentItem.title
        holder.subTitle.text = currentItem.subTitle

        // Every row gets the same drawable, whatever the entry.
        val icon = R.drawable.ic_tour_guide_open

        holder.icon.setImageResource(icon)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            userGuideList.toMutableList()
        } else {
            // A query of only spaces trims to empty and so matches every entry, since any string
            // contains the empty string.
            val searchText = query.lowercase().trim()
            // Title and subtitle are lowercased and trimmed before the check. For example, query "
            // Map" becomes "map" and matches the title "Road Map".
            userGuideList.filter { userGuide ->
                userGuide.title.lowercase().trim().contains(searchText) ||
                        userGuide.subTitle.lowercase().trim().contains(searchText)
            }.toMutableList()
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.userGuideButtonTitle)
        var subTitle: TextView = itemView.findViewById(R.id.userGuideButtonSubtitle)
        var icon: ImageView = itemView.findViewById(R.id.userGuideButtonIc)

        init {
            itemView.setOnClickListener {
                // adapterPosition can be NO_POSITION, for example after notifyDataSetChanged and
                // before the next layout, and such taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val selectedItem = filteredList[position]
                    itemClickListener?.onClickListener(selectedItem)
                }
            }
        }
    }

}
