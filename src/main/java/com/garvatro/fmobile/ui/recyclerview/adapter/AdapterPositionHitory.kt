/*
 * Shows a list of position-route records as a vertical timeline in a RecyclerView, with one row
 * per record. The adapter gives each row its record plus the records just before and after it. The
 * view holder uses those neighbours, the sort order read from PositionHistoryStorage when the
 * holder is created, and the two constructor flags to choose the timeline marker and which
 * connector lines to hide. A row click goes from the holder's lambda through the adapter to the
 * listener last set with setOnItemClickListener; clicks before any listener is set do nothing.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.formatTimestampForDateMonthInitial
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.storage.PositionHistoryStorage
import kotlinx.android.synthetic.main.item_events_timeline.view.*

class AdapterPositionHitory(
    private val context: Context,
    private val positionRoutes: List<ModelPositionRoute>,
    private val isSingleGroup: Boolean = false,
    private val isGroupOffState: Boolean = false
) :
    RecyclerView.Adapter<AdapterPositionHitory.ViewHolder>() {

    // Null until setOnItemClickListener is called, and read again on each click, so a listener set
    // after rows exist still gets their clicks.
    private var onClickItem: ((position: ModelPositionRoute) -> Unit)? = null

    fun setOnItemClickListener(onClickItem: (position: ModelPositionRoute) -> Unit) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterPositionHitory.ViewHolder {
        val containerView = LayoutInflater.from(context).inflate(R.layout.item_events_timeline, parent, false)
        // The lambda reads onClickItem when the click happens, not when the holder is created, so
        // replacing the listener also affects holders already created.
        return AdapterPositionHitory.ViewHolder(containerView, context) { itemClicked ->
            onClickItem?.invoke(itemClicked)
        }
    }

    override fun getItemCount(): Int {
        return positionRoutes.size
    }

    override fun onBindViewHolder(holder: AdapterPositionHitory.ViewHolder, position: Int) {
        val positionRoute = positionRoutes[position]
        // Neighbours are null at the list edges. For example, with 3 items, position 0 has no
        // before and position 2 has no after, and the start/end marker logic in bindView depends
        // on these nulls.
        val positionRouteBefore = if (position > 0) positionRoutes[position - 1] else null
        val positionRouteAfter = if (position < itemCount - 1) positionRoutes[position + 1] else null

        holder.bindView(
            positionRoute,
            positionRouteBefore,
            positionRouteAfter,
            isSingleGroup = isSingleGroup,
            isGroupOffState = isGroupOffState
        )
    }

    class ViewHolder(
        itemView: View,
        private val context: Context,
        private val onCLickItem: ((position: ModelPositionRoute) -> Unit)
    ) : RecyclerView.ViewHolder(itemView) {

        private val address = itemView.itemEventsTimelineAddress
        private val city = itemView.itemEventsTimelineCity
        private val speed = itemView.itemEventsTimelineSpeed
        private val date = itemView.itemEventsTimelineDate
        private val hour = itemView.itemEventsTimelineHour
        private val ignitionStateLabel = itemView.itemEventsTimelineStateLabel
        private val ignitionStateCard = itemView.itemEventsTimelineStateIndicatorLayout
        private val ignitionStateImage = itemView.itemEventsTimelineStateImage
        private val timelineLineBottom = itemView.itemEventsTimelineBottom
        private val timelineLineTop = itemView.itemEventsTimelineTop
        private val timelineBall = itemView.itemEventsTimelineBall
        private val messageAlert = itemView.itemEventsTimelineIcAlert
        private val indicatorAlert = itemView.itemEventsTimelineAlertIndicator
        private val dateRange = itemView.itemEventsTimelineDateRange
        private val hourRange = itemView.itemEventsTimelineHourRange
        private val rangeDivider = itemView.itemEventsTimelineDividerRange
        /**
         * Overwritten in init; later checks compare against the exact strings "ASC" and "DESC", so
         * any other stored value matches neither start-marker branch.
         */
        private var order = "ASC"


        /**
         * Read once per holder, so a change in the stored order reaches only holders created
         * afterwards.
         */
        init {
            val storage = PositionHistoryStorage(context)
            order = storage.order()
        }

        fun bindView(
            positionRoute: ModelPositionRoute,
            positionRouteBefore: ModelPositionRoute?,
            positionRouteAfter: ModelPositionRoute?,
            isSingleGroup: Boolean,
            isGroupOffState: Boolean
        ) {
            // Holders are reused, so both connectors are made visible again before the branches
            // below hide one; otherwise a line hidden for an earlier record would stay hidden.
            timelineLineBottom.visibility = View.VISIBLE
            timelineLineTop.visibility = View.VISIBLE

            // Set on every bind so the click reports the record bound now, not one from an earlier
            // use of this holder.
            itemView.setOnClickListener {
                onCLickItem.invoke(positionRoute)
            }

            // Title falls back from reference point to address to the no-address string.
            address.text =
                positionRoute.pointReference ?: positionRoute.address ?: context.resources.getString(R.string.semEndereco)
            // When the reference point is the title, the address moves into this line before the
            // city; a null address leaves a leading space.
            city.text =
                if(positionRoute.pointReference != null) "${positionRoute.address ?: ""} ${positionRoute.city}" else positionRoute.city
            speed.text = positionRoute.speed.toSpeed()

            // Records without groupOff show one timestamp. Grouped records show a range: the start
            // goes in the range fields and the end in the main fields, with the divider shown
            // between them.
            if (positionRoute.groupOff == null) {
                date.text = positionRoute.timestamp?.formatTimestampForDateMonthInitial()
                hour.text = positionRoute.timestamp?.formatTimestampForHour(context)
                dateRange.text = null
                hourRange.text = null
                rangeDivider.visibility = View.INVISIBLE
            } else {
                val date1 = positionRoute.timestamp?.formatTimestampForDateMonthInitial()
                val date2 = positionRoute.lastTimestamp?.formatTimestampForDateMonthInitial()
                // If start and end format to the same date text, the main date is blanked, so that
                // date is shown only once, in dateRange.
                date.text = if (date1 == date2) "" else date2
                hour.text = positionRoute.lastTimestamp?.formatTimestampForHour(context)
                dateRange.text = date1
                hourRange.text = positionRoute.timestamp?.formatTimestampForHour(context)
                rangeDivider.visibility = View.VISIBLE
            }

            // Alert text and its indicator are shown or hidden together, and the text is cleared
            // when hidden so a reused row shows no old message.
            if (positionRoute.alert != null) {
                messageAlert.visibility = View.VISIBLE
                messageAlert.text = positionRoute.alert
                indicatorAlert.visibility = View.VISIBLE
            } else {
                messageAlert.visibility = View.GONE
                messageAlert.text = null
                indicatorAlert.visibility = View.GONE
            }

            // ignition must be non-null here. Speed above zero selects the moving label, colour
            // and icon; zero or less selects the on-and-stopped ones.
            if (positionRoute.ignition!!) {

                ignitionStateLabel.text =
                    context.getString(if(positionRoute.speed > 0) R.string.trackedStatusInMoviment else R.string.trackedStatusParadoLigado)
                ignitionStateCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if(positionRoute.speed > 0) R.color.colorONMovement else R.color.colorON
                    )
                )
                ignitionStateImage.setImageDrawable(
                    ContextCompat.getDrawable(context, if(positionRoute.speed > 0) R.drawable.ic_em_movimento else R.drawable.ic_ligado_e_parado)
                )
                ignitionStateLabel.setTextColor(ContextCompat.getColor(context, R.color.colorTextLight))

                // A row gets the start marker when it begins an ignition-on stretch. In
                // single-group mode that is adapter position 0. Otherwise it is the row whose
                // previous record in time was off: in DESC that is the next item, so the bottom
                // line is hidden; in ASC it is the previous item, so the top line is hidden. The
                // branches are checked in order and the first match wins.
                if (isSingleGroup && adapterPosition == 0) {
                    timelineBall.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_timeline_start
                        )
                    )
                    timelineLineTop.visibility = View.INVISIBLE
                } else if (order == "DESC" && positionRouteAfter != null && !positionRouteAfter.ignition!!) {
                    timelineBall.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_timeline_start
                        )
                    )
                    timelineLineBottom.visibility = View.INVISIBLE
                } else if (order == "ASC" && positionRouteBefore != null && !positionRouteBefore.ignition!!) {
                    timelineBall.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_timeline_start
                        )
                    )

                    timelineLineTop.visibility = View.INVISIBLE
                } else {
                    timelineBall.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (positionRoute.speed > 0) R.drawable.ic_timeline_status_moving else R.drawable.ic_timeline_status_idle
                        )
                    )
                }
            } else {
                // Ignition off always uses the off label, colour and icon, whatever the speed.
                ignitionStateLabel.text = context.getString(R.string.trackedStatusDesligado)
                ignitionStateCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOFF
                    )
                )
                ignitionStateImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_desligado
                    )
                )
                ignitionStateLabel.setTextColor(ContextCompat.getColor(context, R.color.colorTextLight))

                // An off record ends the stretch, so the line leading onward in time is hidden:
                // the bottom in ASC, and the top for any other order value.
                if (order == "ASC")
                    timelineLineBottom.visibility = View.INVISIBLE
                else timelineLineTop.visibility = View.INVISIBLE

                timelineBall.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_timeline_end
                    )
                )

                // In group-off mode the lines are reset to run through every row, except the top
                // on the first row and the bottom on the last. For example, a 3-item list hides
                // the top on item 0 and the bottom on item 2 only.
                if (isGroupOffState) {
                    timelineLineBottom.visibility = View.VISIBLE
                    timelineLineTop.visibility = View.VISIBLE
                    if (positionRouteBefore == null) timelineLineTop.visibility = View.INVISIBLE
                    if (positionRouteAfter == null) timelineLineBottom.visibility = View.INVISIBLE
                }
            }
        }
    }
}
