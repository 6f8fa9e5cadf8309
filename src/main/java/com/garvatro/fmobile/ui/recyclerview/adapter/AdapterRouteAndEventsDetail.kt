/*
 * Shows a list of route-and-event entries, each row giving a start and end date and hour, a pair
 * of end icons, a divider background and a nested timeline of positions drawn by
 * AdapterPositionHistory. One click handler is stored on the outer adapter and handed to each
 * ViewHolder when the holder is created. Each holder then forwards item clicks from its nested
 * adapter to that handler. Because the handler is captured in onCreateViewHolder,
 * setOnItemClickListener has to be called before the RecyclerView creates holders, or those
 * holders keep null. isGroupOffState and isDetailRoute are fixed for the adapter and passed
 * unchanged to every bind.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemEventsDetailBinding
import com.garvatro.fmobile.extension.formatTimestampForDateMonthYear
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelRouteAndEvents

class AdapterRouteAndEventsDetail(
    private val context: Context,
    private val routesAndEvents: List<ModelRouteAndEvents>,
    private val isGroupOffState: Boolean = false,
    private val isDetailRoute: Boolean
) :
    RecyclerView.Adapter<AdapterRouteAndEventsDetail.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener runs, and is read only in onCreateViewHolder, so
     * later changes do not reach holders that already exist.
     */
    private var onClick: ((ModelPositionRoute) -> Unit)? = null

    class ViewHolder(
        binding: ItemEventsDetailBinding,
        val context: Context,
        private val onClick: ((ModelPositionRoute) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val dateStart = binding.itemRouteEventsDetailDateStart
        private val hourStart = binding.itemRouteEventsDetailHourStart
        private val dateEnd = binding.itemRouteEventsDetailDateEnd
        private val hourEnd = binding.itemRouteEventsDetailHourEnd
        private val timeline = binding.itemRouteEventsDetailTimeline
        private val indicatorStart = binding.itemRouteEventsDetailIconStartRoute
        private val indicatorEnd = binding.itemRouteEventsDetailIconEndRoute
        private val indicatorRight = binding.itemRouteEventsDetailArrowRight
        private val indicatorLeft = binding.itemRouteEventsDetailArrowLeft
        private val dividerTimeline = binding.itemRouteEventsDetailStartEndRoute

        fun bindView(routeAndEvent: ModelRouteAndEvents, isGroupOffState: Boolean, isDetailRoute: Boolean) {
            // A null positionRoute becomes an empty list, so the nested timeline shows no rows
            // instead of failing.
            val list = routeAndEvent.positionRoute ?: mutableListOf()
            // A new nested adapter is built on every bind, so a recycled row never keeps the
            // previous entry's positions.
            val adapter = AdapterPositionHistory(context, list, true, isGroupOffState, isDetailRoute)

            dateStart.text = routeAndEvent.initialDate.formatTimestampForDateMonthYear()
            hourStart.text = routeAndEvent.initialDate.formatTimestampForHour(context)

            dateEnd.text = routeAndEvent.finalDate.formatTimestampForDateMonthYear()
            hourEnd.text = routeAndEvent.finalDate.formatTimestampForHour(context)

            // A tracked ignition gets the start and end icons with the on-movement divider.
            // Otherwise the start shows the off icon, the end shows the start icon, and the
            // divider gets a plain colour.
            if (routeAndEvent.ignitionTracked) {
                indicatorStart.setImageResource(R.drawable.ic_timeline_start)
                indicatorEnd.setImageResource(R.drawable.ic_timeline_end)
                dividerTimeline.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_indicator_state_on_movement
                )
            } else {
                indicatorStart.setImageResource(R.drawable.ic_timeline_off)
                indicatorEnd.setImageResource(R.drawable.ic_timeline_start)
                dividerTimeline.background =
                    AppCompatResources.getDrawable(context, R.color.colorBackgroundViewDivider)
            }
            // Position clicks in the nested list go up to the outer handler; if it was null when
            // this holder was made, the clicks do nothing.
            adapter.setOnItemClickListener {
                onClick?.invoke(it)
            }
            timeline.adapter = adapter

            // Off-state groups hide the arrows and show both ends as off
            if (isGroupOffState) {
                // isGroupOffState is the same for every row of this adapter, so the arrows are
                // hidden on all rows or on none and never need resetting here.
                indicatorLeft.visibility = View.INVISIBLE
                indicatorRight.visibility = View.INVISIBLE

                // This runs after the ignition branch and overrides its icons, so in off-state
                // groups both ends show the off icon whatever ignitionTracked says.
                indicatorStart.setImageResource(R.drawable.ic_timeline_off)
                indicatorEnd.setImageResource(R.drawable.ic_timeline_off)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventsDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, context, onClick)
    }

    fun setOnItemClickListener(onClick: (ModelPositionRoute) -> Unit) {
        this.onClick = onClick
    }

    override fun getItemCount() = routesAndEvents.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(routesAndEvents[position], isGroupOffState, isDetailRoute)
    }
}
