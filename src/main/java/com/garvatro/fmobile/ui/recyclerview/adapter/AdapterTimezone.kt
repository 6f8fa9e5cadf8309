/*
 * Lists timezones, showing each as its name followed by its offset, and narrows the list by a text
 * query. The adapter keeps the full list and a filtered view of it. filterTimezone replaces the
 * filtered view and redraws, while item count and binding read only the filtered view. The click
 * callback is copied into each ViewHolder at creation, so it has to be set before rows are
 * created.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemTimezoneBinding
import com.garvatro.fmobile.extension.removeAccents
import com.garvatro.fmobile.extension.replaceToStringBoldColor
import com.garvatro.fmobile.model.ModelTimezone

class AdapterTimezone(private val timezoneList: List<ModelTimezone>, private val context: Context) :
    RecyclerView.Adapter<AdapterTimezone.AdapterTimezoneViewHolder>() {

    private var callback: ((ModelTimezone) -> Unit)? = null
    /**
     * Starts as the full list, so every timezone shows until filterTimezone first runs, including
     * those with an empty name.
     */
    private var listTimezoneFiltered: List<ModelTimezone> = timezoneList

    override fun getItemCount(): Int {
        return listTimezoneFiltered.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterTimezoneViewHolder {
        val viewBinding =
            ItemTimezoneBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdapterTimezoneViewHolder(viewBinding, callback, context)
    }

    override fun onBindViewHolder(holder: AdapterTimezoneViewHolder, position: Int) {
        val timezone = listTimezoneFiltered[position]

        holder.bind(timezone)

    }


    class AdapterTimezoneViewHolder(
        item: ItemTimezoneBinding,
        val callback: ((ModelTimezone) -> Unit)?,
        val context: Context
    ) : RecyclerView.ViewHolder(item.root) {

        private val timezone = item.itemTimezone

        fun bind(modelTimezone: ModelTimezone) {

            callback?.let { itemView.setOnClickListener { callback.invoke(modelTimezone) } }

            // "$1" becomes the bold timezone name, "$2" the offset
            val name = "\$1 \$2".replace("\$2", modelTimezone.offset)

            // With offset "+03:00" the template is now "$1 +03:00". The remaining "$1" token is
            // handed over with the timezone name and the colorTextDark value resolved through
            // ContextCompat.
            this.timezone.text = name.replaceToStringBoldColor(
                "\$1",
                modelTimezone.timezone,
                ContextCompat.getColor(context, R.color.colorTextDark),
                context
            )

        }

    }


    /**
     * Strips accents from both the query and each name, then matches case-insensitively. Empty
     * names never match. An empty query keeps every named timezone, since any string contains the
     * empty string.
     */
    fun filterTimezone(valor: String) {
        listTimezoneFiltered = this.timezoneList.filter { timezone ->
            timezone.timezone.isNotEmpty() && timezone.timezone.removeAccents()
                .contains(valor.removeAccents(), true)

        }.toMutableList()

        // Rebinds every row, since any number of rows may have appeared or disappeared.
        notifyDataSetChanged()
    }


    fun setOnClickListener(callback: ((ModelTimezone) -> Unit)?) {
        this.callback = callback
    }
}
