/*
 * Shows a vehicle's position history as a RecyclerView timeline in which an ignition-off row that
 * carries a groupOff list can be expanded into its child positions and collapsed again. When the
 * grouping preference read from PositionHistoryStorage is on, clicking such a row copies its
 * groupOff entries into positionRoutes right after it. Clicking it again removes the rows that
 * follow it. The model's isSelected flag holds the expanded state, so rebinding a recycled view
 * restores the arrow and style. Each bind also looks at the previous item to decide how far the
 * card is indented.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemEventsTimelineBinding
import com.garvatro.fmobile.extension.formatTimestampForDate
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.storage.PositionHistoryStorage

/**
 * positionRoutes is edited in place by expandRow and collapseRow, so the list the caller passes in
 * is the one that grows and shrinks.
 */
class AdapterPositionHistory(
    private val context: Context,
    private val positionRoutes: MutableList<ModelPositionRoute>,
    private val isSingleGroup: Boolean = false,
    private val isGroupOffState: Boolean = false,
    private val detailRoute: Boolean = false,
) : RecyclerView.Adapter<AdapterPositionHistory.ViewHolder>() {
    /**
     * Holders get a lambda that reads this field at click time, so a listener set after holders
     * exist still takes effect; while null, plain row clicks do nothing.
     */
    private var onClickItem: ((ModelPositionRoute) -> Unit)? = null


    /**
     * Refreshes row 0 when every route is ignition-off, and refreshes positionStart when that row
     * is ignition-off; an empty list does nothing.
     */
    fun notifyGroupOff(positionStart: Int) {
        try {
            if (positionRoutes.isNotEmpty()) {
                if (positionRoutes.all { it.ignition == false }) {
                    notifyItemChanged(0)
                }

                if (positionRoutes[positionStart].ignition == false) {
                    notifyItemChanged(positionStart)
                }
            }
        } catch (exeption: Exception) {
            // An out-of-range positionStart throws inside the try and is only logged at info
            // level, so the caller sees no error.
            Log.i(TAG, "notifyGroupOff: Failure")
        }
    }

    fun setOnItemClickListener(onClickItem: (ModelPositionRoute) -> Unit) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemEventsTimelineBinding.inflate(
                LayoutInflater.from(context), parent, false
            ),
            context = context, onCLickItem = { onClickItem?.invoke(it) }
        )
    }

    override fun getItemCount(): Int {
        return positionRoutes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (positionRoutes.isNotEmpty()) {
            holder.bindView(
                positionRoutes[position],
                positionRouteBefore = when {
                    position > 0 -> positionRoutes[position.minus(1)]
                    else -> null
                },
                position = position,
            )
        }
    }


    /**
     * Inserts the group's children right after the header in groupOff order, so a header at 3 with
     * two children puts them at 4 and 5 and shifts the later rows down by two. The list grows
     * whenever groupOff is non-null, but the inserts are only notified when the grouping
     * preference is on.
     */
    private fun expandRow(position: Int) {
        positionRoutes[position].groupOff?.let { positions ->
            var _postion = position
            positions.forEach { groupOff ->
                _postion++
                positionRoutes.add(_postion, groupOff)
                if (PositionHistoryStorage(context).isGroupPositions()) {
                    notifyItemInserted(_postion)
                }
            }
        }
    }


    /**
     * Each removeAt slides the next row into the same index, so postion never advances. For
     * example, with a header at 2, children at 3 and 4 and an ignition-on row at 5, index 3 is
     * removed twice and the loop stops when the former row 5 reaches index 3.
     */
    private fun collapseRow(positionOnGroup: Int) {
        val modelPositionRoute = positionRoutes[positionOnGroup]
        var postion = positionOnGroup.plus(1)
        // Remove the rows following the group until the next ignition-on row or the next collapsed group
        while (true) {
            // The size check comes first so indexing never runs past the end; rows with null
            // ignition and expanded (selected) group headers do not stop the loop and are removed
            // too.
            if (postion == positionRoutes.size
                || positionRoutes[postion].ignition == true
                || (positionRoutes[postion].ignition == false && positionRoutes[postion].groupOff != null && !positionRoutes[postion].isSelected)
            ) {
                break
            }
            positionRoutes.removeAt(postion)
            notifyItemRemoved(postion)
        }
    }


    /**
     * Inner so the click handler can call the adapter's expandRow, collapseRow and notify methods.
     */
    inner class ViewHolder(
        binding: ItemEventsTimelineBinding,
        private val context: Context,
        private val onCLickItem: (ModelPositionRoute) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is created, so a later change in storage does not reach
         * holders that already exist.
         */
        private var order = "ASC"
        private val timelineCard = binding.itemEventsTimelineCard
        private val layoutPosition = binding.itemTimelineLayoutPosition
        private val ignitionStateImage = binding.itemEventsTimelineStateImage
        private val speed = binding.itemEventsTimelineSpeed
        private val indicatorAlert = binding.itemEventsTimelineAlertIndicator
        private val groupOffLabel = binding.itemTimelineLabelGroupOff
        private val date = binding.itemEventsTimelineDate
        private val hour = binding.itemEventsTimelineHour
        private val layoutDateRange = binding.itemTimelineLayoutRange
        private val dateRange = binding.itemEventsTimelineDateRange
        private val hourRange = binding.itemEventsTimelineHourRange
        private val layoutDriver = binding.itemTimelineLayoutDriver
        private val driver = binding.itemEventsTimelineDriver
        private val address = binding.itemEventsTimelineAddress
        private val layoutPointReference = binding.itemTimelineLayoutPointReference
        private val pointReference = binding.itemEventsTimelinePointReference
        private val arrowDirection = binding.itemEventTimelineIconNext

        init {
            order = PositionHistoryStorage(context).order()
        }

        fun bindView(
            positionRoute: ModelPositionRoute,
            positionRouteBefore: ModelPositionRoute?,
            position: Int,
        ) {

            // Read on every bind, so a change to the grouping preference applies the next time a
            // row is rebound.
            val isPreferentialGroup = PositionHistoryStorage(context).isGroupPositions()

            // The click handler captures this row and reads its adapter position at click time.
            itemView.setOnClickListener {
                val currentPosition = adapterPosition
                // NO_POSITION occurs while the row is being removed or the layout is pending; the
                // click is then ignored.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                when {
                    // Selection is checked first so an expanded header collapses; a rotation of 0
                    // marks collapsed and 90 marks expanded.
                    positionRoute.isSelected && isPreferentialGroup -> {
                        positionRoute.isSelected = false
                        rotateArrowDirection(0F)
                        collapseRow(currentPosition)
                    }
                    // Only an ignition-off row with a groupOff list expands; every other row, and
                    // every row when grouping is off, goes to the item listener.
                    positionRoute.ignition == false && positionRoute.groupOff != null && isPreferentialGroup -> {
                        positionRoute.isSelected = true
                        rotateArrowDirection(90F)
                        expandRow(currentPosition)
                    }
                    else -> {
                        onCLickItem.invoke(positionRoute)
                    }
                }
            }

            when (val description = positionRoute.pointReference) {
                null -> layoutPointReference.visibility = View.GONE
                else -> {
                    layoutPointReference.visibility = View.VISIBLE
                    pointReference.text = description
                }
            }

            // Either part may be null, so address "A" with a null city gives "A " with a trailing
            // space; when both are null the semEndereco string is shown.
            address.text =
                if ((positionRoute.address != null || positionRoute.city != null)) "${positionRoute.address ?: ""} ${positionRoute.city ?: ""}" else context.resources.getString(
                    R.string.semEndereco
                )
            speed.text = positionRoute.speed.toString()


            when {
                // Header style shows the range from timestamp to lastTimestamp, and the arrow
                // follows isSelected so a recycled view shows the right state.
                positionRoute.groupOff != null && isPreferentialGroup -> {
                    layoutPosition.visibility = View.GONE
                    timelineCard.background =  ContextCompat.getDrawable(
                        context,
                        R.drawable.background_group_off
                    )
                    groupOffLabel.visibility = View.VISIBLE
                    rotateArrowDirection(if (positionRoute.isSelected) 90F else 0F)
                    layoutDateRange.visibility = View.VISIBLE
                    layoutDriver.visibility = View.GONE

                    val dateStart = positionRoute.timestamp?.formatTimestampForDate()
                    val dateEnd = positionRoute.lastTimestamp?.formatTimestampForDate()

                    date.text = dateStart
                    hour.text = positionRoute.timestamp?.formatTimestampForHour(context)
                    dateRange.text = dateEnd
                    hourRange.text = positionRoute.lastTimestamp?.formatTimestampForHour(context)
                }
                else -> {

                    // Rows with no children get a hour top margin of 0 and a flat arrow; rows with
                    // children keep the layout's margin.
                    if (positionRoute.groupOff == null || positionRoute.groupOff!!.isEmpty()) {
                        adjustMarginHour()
                    }


                    // Every visibility is set explicitly because this holder may have last shown a
                    // header row.
                    layoutPosition.visibility = View.VISIBLE
                    groupOffLabel.visibility = View.GONE
                    layoutDateRange.visibility = View.GONE
                    layoutDriver.visibility = View.VISIBLE

                    when {
                        // With grouping off, a row that still has groupOff shows its lastTimestamp
                        // instead of its timestamp when the stored order is DESC.
                        positionRoute.groupOff != null && order == "DESC" && !isPreferentialGroup -> {
                            date.text = positionRoute.lastTimestamp?.formatTimestampForDate()
                            hour.text = positionRoute.lastTimestamp?.formatTimestampForHour(context)
                        }
                        else -> {
                            date.text = positionRoute.timestamp?.formatTimestampForDate()
                            hour.text = positionRoute.timestamp?.formatTimestampForHour(context)
                        }
                    }
                    // Cleared so range values from a previously bound header do not linger.
                    dateRange.text = null
                    hourRange.text = null
                }
            }

            when (positionRoute.alert) {
                null -> indicatorAlert.visibility = View.GONE
                else -> indicatorAlert.visibility = View.VISIBLE
            }


            when {
                // Speed above 0 picks the moving background and icon; 0 or less picks the
                // on-and-stopped ones.
                positionRoute.ignition!! -> { // on
                    timelineCard.background = ContextCompat.getDrawable(
                        context,
                        when {
                            positionRoute.speed > 0 -> R.drawable.background_position_history_moviment
                            else -> R.drawable.background_position_history_on
                        }
                    )
                    ignitionStateImage.setImageResource(
                        when {
                            positionRoute.speed > 0 -> R.drawable.ic_em_movimento
                            else -> R.drawable.ic_ligado_e_parado
                        }
                    )
                    setMarginStartCard(16)
                }
                else -> { // off
                    // A header under grouping keeps the background_group_off set above and its
                    // icon is not replaced.
                    if(positionRoute.groupOff == null || !isPreferentialGroup){
                        timelineCard.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_position_history_off
                        )
                        ignitionStateImage.setImageResource(R.drawable.ic_desligado)
                    }
                    // An indent of 32 marks a child row: off, without children, not after an
                    // ignition-on row, with grouping on. For example, a child right after its
                    // expanded header gets 32 because the header's ignition is false. These values
                    // go straight to marginStart, which is in pixels.
                    if ((positionRoute.groupOff != null && positionRoute.groupOff!!.isNotEmpty()) || (positionRouteBefore?.ignition == true) || !isPreferentialGroup) {
                        setMarginStartCard(16)
                    } else {
                        setMarginStartCard(32)
                    }
                }

            }


            when {
                // A null driver or "-" shows the default driver string.
                positionRoute.driver == null || positionRoute.driver == "-" -> driver.text = context.getString(R.string.motoristaPadrao) //Padrão
                else -> driver.text = positionRoute.driver
            }
        }

        private fun setMarginStartCard(marginStart: Int) {
            val layoutParams = timelineCard.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = marginStart
            // Assigning layoutParams back makes the view request a new layout with the changed
            // margin.
            timelineCard.layoutParams = layoutParams
        }


        private fun adjustMarginHour() {
            val layoutParams = hour.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            hour.layoutParams = layoutParams

            rotateArrowDirection(0F)
        }

        private fun rotateArrowDirection(value: Float) {
            arrowDirection.rotation = value
        }
    }
}
