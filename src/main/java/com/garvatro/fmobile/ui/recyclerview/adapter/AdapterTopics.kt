/*
 * Displays a fixed list of topics as rows with a text and an icon. Each topic is a pair of
 * description text and a drawable resource id. Creation and binding each write to the Android log,
 * so one entry is logged per created row and two per bound row.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R

class AdapterTopics(private val context: Context, private val topics: List<Pair<String,Int>>) :
    RecyclerView.Adapter<AdapterTopics.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_topic_descriptions,
            parent,
            false
        )

        Log.d("AdapterTopics", "onCreateViewHolder: $view")

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val description = topics[position]


        Log.i("AdapterTopics", "onBindViewHolder: Position $position, Description: ${description.first}")


        // first becomes the row text, and second goes to setImageResource, so it must be a valid
        // drawable resource id.
        holder.bindView(description.first, description.second)
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder and reused on every rebind.
         */
        private val topicDescription = itemView.findViewById<TextView>(R.id.topic_description)
        private val topicIcon = itemView.findViewById<ImageView>(R.id.topic_icon)

        fun bindView(description: String, resID: Int) {

            Log.i("AdapterTopics", "bindView: $description")

            topicDescription.text = description
            topicIcon.setImageResource(resID)

        }

    }

}
