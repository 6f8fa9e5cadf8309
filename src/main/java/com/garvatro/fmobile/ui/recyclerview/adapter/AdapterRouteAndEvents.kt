/*
 * Renders a timeline of route and stop entries. Each row shows start and end dates and times,
 * addresses, and either movement stats or off time. A collapsible summary header is drawn only on
 * the row at adapter position 0. The adapter shares two pieces of state: the header model, passed
 * into every bind, and the click callback, passed to each ViewHolder when it is created. So
 * setOnItemClickListener has to run before rows are created, while setHeader only shows on later
 * binds. Each ViewHolder keeps its own expanded flag for the header detail panel.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemEventsBinding
import com.garvatro.fmobile.extension.formatTimestampForDateMonthInitial
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.replaceToStringBoldColor
import com.garvatro.fmobile.model.ModelHeaderHistoryPosition
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.squareup.picasso.Picasso

class AdapterRouteAndEvents(private val context: Context,
                            private val routesAndEvents: List<ModelRouteAndEvents>) : RecyclerView.Adapter<AdapterRouteAndEvents.ViewHolder>() {


    /**
     * Null until setHeader runs; while null, the row at position 0 still shows the header layout
     * but leaves its fields unfilled.
     */
    private var header: ModelHeaderHistoryPosition? = null
    /**
     * Read only in onCreateViewHolder, so holders created before setOnItemClickListener keep a
     * null callback and ignore clicks.
     */
    private var onClick: ((Int) -> Unit)? = null

    class ViewHolder(binding: ItemEventsBinding,
                     val context: Context,
                     private val onClick: ((Int) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        private val dateStart = binding.itemEventsDateStart
        private val hourStart = binding.itemEventsHourStart
        private val dateEnd = binding.itemEventsDateEnd
        private val hourEnd = binding.itemEventsHourEnd
        private val addressStart = binding.itemEventAddressStart
        private val addressEnd = binding.itemEventAddressEnd
        private val odometer = binding.itemEventsTextOdometer
        private val timeTraveling = binding.itemEventsTextTimeTraveling
        private val timeIdle = binding.itemEventsTextTimeIdle
        private val startIndicator = binding.itemEventsLayoutStart
        private val endIndicator = binding.itemEventsLayoutEnd
        private val dividerIndicator = binding.itemEventsTimelineIndicator
        private val headerLayout = binding.itemEventsHeader
        private val headerDetail = binding.itemEventsDetailHeaders
        private val headerButtonExpand = binding.itemEventsButtonExpandList
        private val headerTrackedName = binding.itemEventsTrackedName
        private val headerTrackedImage = binding.itemEventsTrackedImage
        private val headerDistanceTraveled = binding.itemEventsDistanceTraveled
        private val headerOnTime = binding.itemEventsOnTime
        private val headerIdleTime = binding.itemEventsIdleTime
        private val headerFuelQuantity = binding.itemEventsQuantityFuel
        private val headerCostFuel = binding.itemEventsCostFuel
        private val headerQuantityGroup = binding.itemEventsQuantityEvents
        /**
         * Belongs to the holder, not the item. bindView never resets it, so a recycled holder
         * keeps the expansion its previous row had.
         */
        private var headerExpanded = false


        fun bindView(modelRouteAndEvents: ModelRouteAndEvents?, header: ModelHeaderHistoryPosition?) {

            // Only position 0 carries the header. Every other row must set it GONE because holders
            // are reused across positions.
            if (adapterPosition == 0) {

                headerLayout.visibility = View.VISIBLE

                header?.tracked?.let {

                    // The text starts as a literal $1 placeholder followed by the board;
                    // replaceToStringBoldColor swaps the placeholder for the description, with
                    // white passed as the color.
                    headerTrackedName.text = "$1 ${it.board}".replaceToStringBoldColor("$1", it.description, Color.WHITE, context)

                    // Without an image URL, the type-based drawable is shown with the hint color
                    // as a filter; with one, Picasso loads it into the same view.
                    if (it.image != null) {
                        Picasso.get()
                                .load(it.image)
                                .into(headerTrackedImage)
                    } else {
                        headerTrackedImage.setImageDrawable(ContextCompat.getDrawable(context, it.getImageDrawableType()))
                        headerTrackedImage.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint))
                    }
                }

                header?.let {
                    headerDistanceTraveled.text = "${it.distanceTraveled} Km"
                    headerOnTime.text = it.onTime
                    headerIdleTime.text = it.idleTime
                    // Missing fuel values show a dash. For example, quantityFuel 40 gives "40 L",
                    // and costFuel 120 gives the currency string, a space, then 120.
                    headerFuelQuantity.text = if (it.quantityFuel != null) "${it.quantityFuel} L" else "-"
                    headerCostFuel.text = if (it.costFuel != null) "${context.getString(R.string.unidadeMonetária)} ${it.costFuel}" else "-"
                    // $1 and $3 take the off and on counts, and $2 and $4 add "s" only for counts
                    // above 1. For example, countOffState 1 and countOnState 3 give "1", "", "3",
                    // "s"; a count of 0 also gets no "s".
                    headerQuantityGroup.text = context.getString(R.string.totalizadoheaderEvents).replace("$1", "${it.countOffState}").replace("$2", if (it.countOffState > 1) "s" else "")
                            .replace("$3", "${it.countOnState}").replace("$4", if (it.countOnState > 1) "s" else "")
                }

            } else {
                headerLayout.visibility = View.GONE
            }

            // Runs on every bind so the panel and arrow match this holder's flag after recycling.
            verifyDetailHeader()

            // A null model leaves all four date and hour fields with null text.
            dateStart.text = modelRouteAndEvents?.let { it.initialDate.formatTimestampForDateMonthInitial() }
            hourStart.text = modelRouteAndEvents?.let { it.initialDate.formatTimestampForHour(context) }
            dateEnd.text = modelRouteAndEvents?.let { it.finalDate.formatTimestampForDateMonthInitial() }
            hourEnd.text = modelRouteAndEvents?.let { it.finalDate.formatTimestampForHour(context) }

            // A non-null startLocation marks a movement segment with separate start and end
            // places, each preferring the point reference over the address. Otherwise the entry is
            // a stop, and both lines show the same stop reference or address.
            if (modelRouteAndEvents?.startLocation != null) {
                addressStart.text = (modelRouteAndEvents.startPointReference
                        ?: modelRouteAndEvents.startAddress)
                addressEnd.text = (modelRouteAndEvents.ednPointReference
                        ?: modelRouteAndEvents.endAddress)


            } else {
                addressStart.text = modelRouteAndEvents?.let { (it.stopPointReference ?: it.stopAddress) }
                addressEnd.text = modelRouteAndEvents?.let { (it.stopPointReference ?: it.stopAddress) }
            }


            // A null model or a false flag takes the else branch. That branch hides the markers,
            // uses the plain divider color, forces "0km" and shows offTime. Idle time goes
            // INVISIBLE rather than GONE, so the row keeps its spacing.
            if (modelRouteAndEvents?.ignitionTracked == true) {

                startIndicator.visibility = View.VISIBLE
                endIndicator.visibility = View.VISIBLE

                dividerIndicator.background = AppCompatResources.getDrawable(context, R.drawable.background_indicator_state_on_movement)
                odometer.text = "${modelRouteAndEvents.odometer}km"
                timeTraveling.text = modelRouteAndEvents.onTime
                timeIdle.visibility = View.VISIBLE
                timeIdle.text = modelRouteAndEvents.idleTime
            } else {
                startIndicator.visibility = View.GONE
                endIndicator.visibility = View.GONE
                dividerIndicator.background = AppCompatResources.getDrawable(context, R.color.colorBackgroundViewDivider)
                odometer.text = "0km"
                timeTraveling.text = modelRouteAndEvents?.offTime
                timeIdle.visibility = View.INVISIBLE
                timeIdle.text = ""

            }



            // Reassigned on each bind. It reports adapterPosition at click time, which
            // RecyclerView gives as NO_POSITION (-1) when the item has no current position.
            itemView.setOnClickListener {
                onClick?.invoke(adapterPosition)
            }

            // Flips only this holder's flag and redraws the panel without going through the
            // adapter.
            headerLayout.setOnClickListener {
                headerExpanded = !headerExpanded
                verifyDetailHeader()
            }

        }

        /**
         * Expanded shows the detail panel and turns the button 180 degrees; collapsed hides the
         * panel and resets the rotation.
         */
        private fun verifyDetailHeader() {
            if (headerExpanded) {
                headerDetail.visibility = View.VISIBLE
                headerButtonExpand.rotation = 180F
            } else {
                headerDetail.visibility = View.GONE
                headerButtonExpand.rotation = 0F
            }
        }


    }

    fun setOnItemClickListener(onClick: ((Int) -> Unit)) {
        this.onClick = onClick
    }
    /**
     * Only stored here; the header reaches rows on their next bind, since this method makes no
     * notify call.
     */
    fun setHeader(header: ModelHeaderHistoryPosition) {
        this.header = header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventsBinding.inflate(LayoutInflater.from(context), parent, false)
        // The click callback is captured now, at creation time.
        return ViewHolder(binding, context, onClick)
    }

    override fun getItemCount(): Int {
        return routesAndEvents.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row receives the same header, but bindView uses it only at position 0.
        holder.bindView(routesAndEvents[position], header)
    }


}
