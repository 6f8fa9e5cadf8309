/*
 * Shows a list of commands, each row with its description, status icon, full date, an optional
 * prefix from formatDescriptiveDateToday, and a cancel button shown only while the status is 0.
 * addAll appends to the same list the caller passed in and reports only the new range to
 * RecyclerView. Each ViewHolder copies the cancel callback when it is created, so
 * setOnCommandCanceledListener has to be called before the first rows are created for taps to
 * reach it.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.databinding.ItemHistoricCommandBinding
import com.garvatro.fmobile.extension.formatDescriptiveDateToday
import com.garvatro.fmobile.extension.formatTimestampForDateCompleteDescriptive
import com.garvatro.fmobile.extension.getDescriptionCommand
import com.garvatro.fmobile.extension.getIconStatusCommand
import com.garvatro.fmobile.model.ModelCommand

class AdapterHistoricCommand(
    private val context: Context,
    private val historicCommand: MutableList<ModelCommand>
) :
    RecyclerView.Adapter<AdapterHistoricCommand.ViewHolder>() {

    /**
     * Cancel callback. While it is null, tapping the cancel icon does nothing.
     */
    private var onCancelCommand: ((ModelCommand) -> Unit)? = null

    fun setOnCommandCanceledListener(
        onCancelCommand: (ModelCommand) -> Unit
    ) {
        this.onCancelCommand = onCancelCommand
    }

    fun addAll(commands: List<ModelCommand>) {
        // The size before appending is where the new rows start. For example, with 5 rows and 3
        // new commands, the new rows are 5, 6 and 7, with a count of 3.
        val lastIndex = historicCommand.size
        val count = commands.size
        // This changes the list passed to the constructor, so the caller's list grows too.
        historicCommand.addAll(commands)

        notifyItemRangeInserted(lastIndex, count)
    }

    class ViewHolder(
        binding: ItemHistoricCommandBinding,
        private val context: Context,
        private val onCancelCommand: ((ModelCommand) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.itemHistoricCommandTitle
        private val date: TextView = binding.itemHistoricCommandDate
        private val dateDescriptionToday: TextView = binding.itemHistoricCommandResumeDate
        private val image: ImageView = binding.itemHistoricCommandImage
        private val cancelCommand: ImageView = binding.itemHistoricCommandCancel

        fun bindView(command: ModelCommand) {
            title.text = command.getDescriptionCommand(context)
            image.setImageDrawable(command.getIconStatusCommand(context))
            // A null timestamp sets null text, which clears the date left over from a recycled
            // row.
            date.text = command.timestamp?.formatTimestampForDateCompleteDescriptive()

            val timestamp = command.timestamp
            // The prefix is used only when the formatter returns non-blank text, and then gets " -
            // " appended. Otherwise the empty string overwrites any prefix from the row this
            // holder showed before.
            val timestampText = if (timestamp != null && !timestamp.formatDescriptiveDateToday(context).isNullOrEmpty()) {
                "${command.timestamp.formatDescriptiveDateToday(context)} - "
            } else {
                ""
            }
            dateDescriptionToday.text = timestampText

            // Only status 0 shows the cancel icon. Any other value hides it and frees its space.
            if (command.status == 0) {
                cancelCommand.visibility = View.VISIBLE
            } else {
                cancelCommand.visibility = View.GONE
            }

            // The listener is set again on every bind, so a recycled holder reports the command it
            // currently shows.
            cancelCommand.setOnClickListener {
                onCancelCommand?.invoke(command)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes the callback as it is now. Holders created earlier keep whatever value they were
        // given.
        return ViewHolder(
            ItemHistoricCommandBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ),
            context,
            onCancelCommand
        )
    }

    override fun getItemCount(): Int {
        return historicCommand.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(historicCommand[position])
    }
}
