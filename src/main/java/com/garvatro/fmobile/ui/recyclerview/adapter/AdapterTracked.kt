/*
 * Shows tracked items in a RecyclerView list, with a client header above a row wherever the client
 * changes from the row before. The list shown is `trackedsFiltered`, which is either the same list
 * object as `trackeds` or a separate filtered list. The mutation methods edit one or both lists,
 * and they send row notifications only for the list on screen, tested by identity. Each call that
 * replaces or grows the list recomputes whether more than one client is present, and
 * `onBindViewHolder` uses that flag to decide where headers go. `ViewHolder.bindView` maps one
 * item's state, battery, address, sensor readings and update banner onto the row and wires the
 * click callbacks.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ItemTrackedBinding
import com.garvatro.fmobile.extension.addLastEvents
import com.garvatro.fmobile.extension.formatTimestampForDateCompleteDescriptive
import com.garvatro.fmobile.extension.formatTimestampForState
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.extension.validTemperatureValues
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the full list passed by the caller and mutates it in place. `clearAll`, `removeItem` and
 * `addAll` therefore change the caller's list as well.
 */
class AdapterTracked(private val context: Context, val trackeds: MutableList<ModelTracked>) :
    RecyclerView.Adapter<AdapterTracked.ViewHolder>() {

    /**
     * Starts as the very same object as `trackeds`, not a copy. Every `===` check below relies on
     * this: while both names refer to one list, changes to `trackeds` are on screen and must be
     * notified.
     */
    private var trackedsFiltered = trackeds
    /**
     * The click setters must run before the RecyclerView creates its holders. `onCreateViewHolder`
     * copies the callback values current at that moment into each holder, so a holder made earlier
     * keeps the old values.
     */
    private var clickDetail: ((ModelTracked) -> Unit)? = null
    private var longClickDetail: ((ModelTracked) -> Unit)? = null
    private var clickImage: ((ModelTracked) -> Unit)? = null
    private var clickFavorite: ((ModelTracked) -> Unit)? = null
    private var sizeListFiltered: ((Int) -> Unit)? = null
    private var clickTrackedUpdate: ((ModelTracked) -> Unit)? = null
    /**
     * True when the rows of the displayed list belong to more than one `descriptionClient`. When
     * it is false, no client headers are shown at all.
     */
    private var haveMoreThanOneClient = false

    fun setOnclickTrackedUpdate (clickTrackedUpdate: ((ModelTracked) -> Unit)){
        this.clickTrackedUpdate = clickTrackedUpdate
    }

    init {
        verifyExistMoreOneClient()
    }

    fun setOnClickDetailListener(clickDetail: ((ModelTracked) -> Unit)) {
        this.clickDetail = clickDetail
    }

    fun setOnLongClickDetailListener(longClickDetail: ((ModelTracked) -> Unit)) {
        this.longClickDetail = longClickDetail
    }

    fun setOnClickImageListener(clickImage: ((ModelTracked) -> Unit)) {
        this.clickImage = clickImage
    }

    fun setOnClickFavoriteListener(clickFavorite: ((ModelTracked) -> Unit)) {
        this.clickFavorite = clickFavorite
    }
    fun setOnSizeListFiltered(sizeListFiltered: ((Int) -> Unit)) {
        this.sizeListFiltered = sizeListFiltered
    }


    /**
     * Applies a fresh copy of a tracked item to the matching entry, found by id, in the displayed
     * list and then in the full list. Ids that are not found are ignored.
     */
    fun updateItemList(tracked: ModelTracked, isNotFavorites: Boolean = false) {
        val trackedFiltered :ModelTracked? = trackedsFiltered.firstOrNull { t ->t.id == tracked.id}
        if(trackedFiltered!= null){
            update(trackedFiltered, tracked, true, isNotFavorites)
        }

        val trackedItem = trackeds.firstOrNull { t ->t.id == tracked.id}
        if(trackedItem!= null){
            update(trackedItem, tracked, false, isNotFavorites)
        }
    }
    /**
     * When `FILTERING_BY_STATUS` is set and the on/off state changed, the entry is removed instead
     * of updated, because it no longer fits the status filter. Otherwise it is updated in place
     * and its row is refreshed.
     */
    private fun update(item: ModelTracked, tracked: ModelTracked, isFilter: Boolean, isNotFavorites: Boolean){
        if (isNotFavorites) {
            item.addLastEvents(item)
        }
        if (isFilter){
            // The item was just found in this list, so the index here is not negative.
            val index = trackedsFiltered.indexOf(item)
            if(FragmentTracked.FILTERING_BY_STATUS && (item.on != tracked.on)){
                trackedsFiltered.removeAt(index)
                notifyItemRemoved(index)
            }else {
                item.update(tracked, isNotFavorites)
                trackedsFiltered[index] = item
                notifyItemChanged(index)
            }
        }else{
            val index = trackeds.indexOf(item)
            if(FragmentTracked.FILTERING_BY_STATUS && (item.on != tracked.on)){
                trackeds.removeAt(index)
                // The full list is only on screen when it is the displayed list, so a row
                // notification is sent only in that case.
                if (trackedsFiltered === trackeds) notifyItemRemoved(index)
            }else {
                item.update(tracked, isNotFavorites)
                trackeds[index] = item
                if (trackedsFiltered === trackeds) notifyItemChanged(index)
            }
        }


    }

    /**
     * Appends a page of items. Page 0 or 1 first empties the list, so a first page replaces the
     * contents while later pages append. For example, 20 rows already shown plus a page of 10
     * gives `notifyItemRangeInserted(20, 10)`.
     */
    fun addAll(trackeds: List<ModelTracked>) {
        if (HomeActivity.PAGE == 0 || HomeActivity.PAGE == 1){
            this.trackeds.clear()
            // Any earlier filter is dropped: after a load, the displayed list is the full list
            // again.
            this.trackedsFiltered = this.trackeds
            notifyDataSetChanged()
        }
        val initCount = this.trackeds.size
        val listSize = trackeds.size

        this.trackeds.addAll(trackeds)
        // Set again because the clear above only runs on the first pages. Any later page also
        // drops a filter.
        this.trackedsFiltered = this.trackeds

        // When the page brings a second client, the earlier rows are rebound too, so their client
        // headers show.
        val hadMoreThanOneClient = haveMoreThanOneClient
        verifyExistMoreOneClient()
        notifyItemRangeInserted(initCount, listSize)
        if (haveMoreThanOneClient != hadMoreThanOneClient) notifyItemRangeChanged(0, initCount)
    }

    /**
     * Adds the items without paging checks and rebinds every row, so the client flag and headers
     * are recomputed for the whole list.
     */
    fun addFavorites(listTracked: List<ModelTracked>){
        trackeds.addAll(listTracked)
        verifyExistMoreOneClient()
        notifyDataSetChanged()
    }

    fun removeItem(tracked: ModelTracked){
        // The item is removed from trackeds and, when a separate list is displayed, from that
        // list too. Rows are notified by their position in the displayed list.
        val trackedFiltered = trackeds.firstOrNull { t ->t.id == tracked.id}
        if(trackedFiltered != null){
            val index  = trackeds.indexOf(trackedFiltered)
            trackeds.removeAt(index)
            if (trackedsFiltered === trackeds) notifyItemRemoved(index)
        }
        if (trackedsFiltered !== trackeds) {
            // Matched by id rather than by object, because the filtered list may hold other
            // instances with the same id.
            val indexFiltered = trackedsFiltered.indexOfFirst { t -> t.id == tracked.id }
            if (indexFiltered >= 0) {
                trackedsFiltered.removeAt(indexFiltered)
                notifyItemRemoved(indexFiltered)
            }
        }
    }

    /**
     * Empties only `trackeds`. When a separate filtered list is displayed, the item count comes
     * from that list.
     */
    fun clearAll(){
        trackeds.clear()
        notifyDataSetChanged()
    }

    /**
     * Makes the given list the displayed list and rebinds everything. An empty argument is swapped
     * for a new empty list. From then on, `trackedsFiltered !== trackeds`, so changes to the full
     * list send no row notifications until `addAll` restores the identity.
     */
    fun filterItems(listTracked: MutableList<ModelTracked>) {
        if (listTracked.isNotEmpty()) {
            trackedsFiltered = listTracked
        } else {
            trackedsFiltered = mutableListOf()
        }
        // Reports the number of rows now visible, for example so the caller can show an empty
        // state.
        sizeListFiltered?.invoke(trackedsFiltered.size)
        verifyExistMoreOneClient()
        notifyDataSetChanged()
    }
    /**
     * Compares each row's `descriptionClient` with that of the first row; any difference sets the
     * flag. For example, clients A, A, B give true, and A, A give false. An empty list gives
     * false.
     */
    private fun verifyExistMoreOneClient(){
        if(trackedsFiltered.size > 0){
            val model = trackedsFiltered[0]
            haveMoreThanOneClient = false
            trackedsFiltered.forEach { tracked ->
                if(tracked.descriptionClient != model.descriptionClient){
                    haveMoreThanOneClient = true
                }
            }

        }else {
            haveMoreThanOneClient = false
        }
    }

    /**
     * Each holder gets the callbacks as they are at this moment (see the note on `clickDetail`).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(ItemTrackedBinding.inflate(inflater, parent, false), context, clickDetail, clickImage, longClickDetail, clickFavorite, clickTrackedUpdate)
    }

    /**
     * Matches only entries whose address differs from the new one, so an unchanged address causes
     * no rebind.
     */
    fun updateAddressItem(address: ModelAddressAndPointReferenceDescription){
        val trackedFiltered = trackedsFiltered.firstOrNull { t ->t.id == address.idTracked && t.address != address.address}
        if(trackedFiltered != null){
            update(trackedFiltered, address, true)
        }

        val tracked = trackeds.firstOrNull { t ->t.id == address.idTracked && t.address != address.address}
        if(tracked != null){
            update(tracked, address, false)
        }
    }
    /**
     * Copies the address and the reference-point description into the item, then refreshes its row
     * under the same displayed-list rule as the other `update`.
     */
    private fun update(tracked:ModelTracked,address: ModelAddressAndPointReferenceDescription, isFilter: Boolean){
        tracked.address = address.address
        tracked.pointReference = address.pointReferenceDescription
        if (isFilter) {
            val index = trackedsFiltered.indexOf(tracked)
            trackedsFiltered[index] = tracked
            notifyItemChanged(index)
        }else{
            val index = trackeds.indexOf(tracked)
            trackeds[index] = tracked
            if (trackedsFiltered === trackeds) notifyItemChanged(index)
        }
    }

    override fun getItemCount() = trackedsFiltered.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A header is shown on the first row, or where the client differs from the row above, and
        // only when more than one client is present. For clients A, A, B this gives headers at
        // positions 0 and 2. A client that appears in two separate runs gets a header for each
        // run.
        holder.bindView(trackedsFiltered[position], haveMoreThanOneClient && (position <= 0 || (trackedsFiltered[position].descriptionClient != trackedsFiltered[position - 1].descriptionClient)))
    }

    /**
     * Holds the views of one row. Because rows are reused, `bindView` sets every visibility and
     * listener on each call, so nothing from an earlier item stays on screen.
     */
    class ViewHolder(
        binding: ItemTrackedBinding, private val context: Context,
        private val clickDetail: ((ModelTracked) -> Unit)?,
        private val clickImage: ((ModelTracked) -> Unit)?,
        private val longClickDetail: ((ModelTracked) -> Unit)?,
        private val clickFavorite: ((ModelTracked) -> Unit)?,
        private val clickTrackedUpdate: ((ModelTracked) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        private val lineItemView = binding.lineItemView
        private val descriptionTracked = binding.itemTrackedDescription
        private val lastUpdate = binding.itemTrackedUpdate
        private val imageTracked = binding.itemTrackedImage
        private val cardImageTracked = binding.itemTrackedCardImage

        private val cardIndicatorFence = binding.itemTrackedLayoutIndicatorFence
        private val layoutBackgroundFence = binding.itemTrackedLayoutFence

        private val state = binding.itemTrackedTextState
        private val icon_state = binding.itemTrackedImageState
        private val cardIndicatorState = binding.itemTrackedLayoutState

        private val speed = binding.itemTrackedTextSpeed

        private val blocked = binding.itemTrackedLayoutBlocked

        private val address = binding.itemTrackedAddress
        private val addressAndPointImage = binding.itemTrackedAddressAndPointImage

        private val nameClient = binding.itemTrackedNameClient
        private val batteryValue = binding.itemTrackedValueBattery
        private val cardBattery = binding.itemTrackedBatteryLayout
        private val iconBattery = binding.itemTrackedIconBattery
        private val driver = binding.itemTrackedDriver

        //Temperature
        private val layoutTemperature = binding.itemTrackedLayoutTemperature
        private val layoutFuel = binding.itemTrackedLayoutFuel
        private val temperatureReclycler = binding.itemTrackedListTemperature
        /**
         * Both inner adapters are replaced on each bind, not reused between items.
         */
        private var adapterTemperature : AdapterTrackedTemperature? = null
        private val fuelRecycler = binding.itemTrackedListFuel
        private var adapterFuel : AdapterTrackedFuel? = null

        //Favorite
        private val favoriteIcon = binding.itemTrackedFavorite

        //Update
        private val buttonUpdate = binding.itemTrackedButtonUpdate
        private val layoutLoading = binding.itemTrackedLayoutLoading

        private val layoutUpdate = binding.itemTrackedLayoutUpdate
        private val descriptionTrackedUpdate = binding.itemTrackedDescriptionLayoutUpdate
        private val timeTrackedUpdate = binding.itemTrackedTimeLayoutUpdate
        /**
         * The coroutine that hides the update banner for this holder. It is kept so that a later
         * banner can cancel it.
         */
        private var updateJob: Job? = null



        /**
         * `displaySection` controls whether the client name is shown as a group header above this
         * row.
         */
        fun bindView(tracked: ModelTracked, displaySection: Boolean) {

            descriptionTracked.text = tracked.getDescription(context)
            val lastUpdateText = tracked.lastCommunication.formatTimestampForState(context)
            lastUpdate.text = lastUpdateText
            // With an image URL, Picasso loads it and uses the type drawable as the placeholder.
            // Without one, the type drawable is set directly.
            tracked.image?.let {
                Picasso.get().load(tracked.image).fit().centerCrop().placeholder(tracked.getImageDrawableType()).into(imageTracked)
            } ?: imageTracked.setImageResource(tracked.getImageDrawableType())

            nameClient.text = tracked.descriptionClient
            if (displaySection) {
                nameClient.visibility = View.VISIBLE
            } else {
                nameClient.visibility = View.GONE
            }

            // The fence indicator is visible only when `fenced` is true. Both null and false hide
            // it.
            if(tracked.fenced != null){
                if (tracked.fenced!!){
                    cardIndicatorFence.visibility = View.VISIBLE
                    layoutBackgroundFence.visibility = View.VISIBLE
                }else {
                    cardIndicatorFence.visibility = View.GONE
                    layoutBackgroundFence.visibility = View.GONE
                }
            }
            else {
                cardIndicatorFence.visibility = View.GONE
                layoutBackgroundFence.visibility = View.GONE
            }

            speed.text = tracked.speed?.toSpeed()

            // The state is chosen in this order: on with a speed above 0 means moving, on
            // otherwise means stopped but on, and anything else means off. A null speed counts as
            // 0.
            if (tracked.on && (tracked.speed?: 0) > 0){
                state.text = context.getString(R.string.trackedStatusInMoviment)
                icon_state.setImageResource(R.drawable.ic_em_movimento)
                cardIndicatorState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorONMovement))
                speed.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
            }else if (tracked.on){
                state.text = context.getString(R.string.trackedStatusParadoLigado)
                icon_state.setImageResource(R.drawable.ic_ligado_e_parado)
                cardIndicatorState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorON))
                if ((tracked.speed?:0) > 0)
                    speed.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
                else
                    speed.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
            } else {
                state.text = context.getString(R.string.trackedStatusDesligado)
                icon_state.setImageResource(R.drawable.ic_desligado)
                cardIndicatorState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFF))
                speed.setTextColor(ContextCompat.getColor(context, R.color.colorOFF))
            }

            // The literal value "PADRAO" is treated the same as no driver and is shown as the
            // default driver text.
            if (tracked.nameMotorist != null && tracked.nameMotorist != "PADRAO") {
                driver.text = tracked.nameMotorist
            }
            else{
                driver.text = context.getString(R.string.motoristaPadrao)
            }



            // Voltage is shown only when the voltage preference is set and a voltage exists. It
            // always uses the high colours.
            if ((tracked.isBatteryVoltagePreference) && (tracked.batteryVoltage != null)) {
                iconBattery.setImageResource(R.drawable.ic_battery_voltage)
                cardBattery.visibility = View.VISIBLE
                batteryValue.text = tracked.batteryVoltage
                batteryValue.setTextColor(ContextCompat.getColor(context, R.color.colorBatteryHigh))
                cardBattery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardHigh))
                iconBattery.setColorFilter(ContextCompat.getColor(context, R.color.colorBatteryHigh))

            } else if (!tracked.isBatteryVoltagePreference && tracked.batteryPercent != null){
                iconBattery.setImageResource(R.drawable.ic_battery_percent)
                cardBattery.visibility = View.VISIBLE
                batteryValue.text = "${tracked.batteryPercent}%"
                when {
                  (tracked.batteryPercent!!.toInt() < 20) -> {
                        iconBattery.setColorFilter(ContextCompat.getColor(context, R.color.colorBatteryless))
                        batteryValue.setTextColor(ContextCompat.getColor(context, R.color.colorBatteryless))
                        cardBattery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardless))
                  }
                  (tracked.batteryPercent!!.toInt() < 50) -> {
                        iconBattery.setColorFilter(ContextCompat.getColor(context, R.color.colorBaterryMiddle))
                        batteryValue.setTextColor(ContextCompat.getColor(context, R.color.colorBaterryMiddle))
                        cardBattery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardMiddle))
                   } else -> {
                        batteryValue.setTextColor(ContextCompat.getColor(context, R.color.colorBatteryHigh))
                        cardBattery.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardHigh))
                        iconBattery.setColorFilter(ContextCompat.getColor(context, R.color.colorBatteryHigh))
                    }
                }
            }else{
                // When the preferred reading is missing, the card is hidden, even if the other
                // reading exists.
                cardBattery.visibility = View.GONE
            }

            // The blocked badge is visible only when `isBlocked` is true. Null hides it like
            // false.
            if (tracked.isBlocked != null){
                if (tracked.isBlocked!!)
                    blocked.visibility = View.VISIBLE
                else
                    blocked.visibility = View.GONE
            }else{
                blocked.visibility = View.GONE
            }
            // A reference point wins over the street address and is the only case that shows its
            // marker image. If neither is present, a "no address found" text is shown.
            address.text = if (!tracked.pointReference.isNullOrEmpty()){
                addressAndPointImage.visibility = View.VISIBLE
                tracked.pointReference
            }else if (!tracked.address.isNullOrEmpty()){
                addressAndPointImage.visibility = View.GONE
                tracked.address
            }
            else {
                addressAndPointImage.visibility = View.GONE
                context.getString(R.string.nenhumEnderecoEncontrado)
            }

            // The temperature section requires scope 20. It is then hidden only when the valid
            // readings come back as an empty list; a null result keeps it visible.
            if(TokenStorage(context).getStringScopes().contains(20)){
                val validTemperatures = tracked.temperatureValues.validTemperatureValues()
                if (validTemperatures == null || validTemperatures.isNotEmpty()){
                    layoutTemperature.visibility = View.VISIBLE
                }else {
                    layoutTemperature.visibility = View.GONE
                }

            }else{
                layoutTemperature.visibility = View.GONE
            }

            // The fuel section requires scope 20 and a non-null, non-empty list of fuel values.
            if(TokenStorage(context).getStringScopes().contains(20)){
                tracked.fuel_values?.let{
                    if (it.isNullOrEmpty()){
                        layoutFuel.visibility = View.GONE
                    }else {
                        layoutFuel.visibility = View.VISIBLE
                    }
                } ?: run { layoutFuel.visibility = View.GONE }

            }else{
                layoutFuel.visibility = View.GONE
            }

            // Both the adapter field and the recycler's adapter are cleared before binding, so a
            // reused row does not show the previous item's readings.
            adapterTemperature = null
            temperatureReclycler.adapter = null
            tracked.temperatureValues?.let {
                // Unlike the visibility check above, the adapter is also set without scope 20 when
                // the list is not empty. Either way, it only matters when the section is visible.
                if (TokenStorage(context).getStringScopes().contains(20) || it.isNotEmpty()) {
                    // When validTemperatureValues returns null, no adapter is set, so the
                    // recycler stays empty after the reset above.
                    it.validTemperatureValues()?.let {
                        adapterTemperature = AdapterTrackedTemperature(context, it)
                        temperatureReclycler.adapter = adapterTemperature
                    }
                }
            }

            tracked.fuel_values?.let {
                // The fuel adapter field is not reset before this check. When `fuel_values` is
                // null, the recycler keeps whatever adapter it had before.
                if(TokenStorage(context).getStringScopes().contains(20) || it.isNotEmpty()){
                    adapterFuel = AdapterTrackedFuel(context, it)
                    fuelRecycler.adapter = adapterFuel
                }
            }
           if (tracked.isFavorite) {
               favoriteIcon.setImageResource(R.drawable.ic_favorite_active)
           } else {
               favoriteIcon.setImageResource(R.drawable.ic_favorite)
            }

            // The update banner shows for 3000 ms and then hides itself. A new banner cancels the
            // previous coroutine; a rebind without a banner within that time still lets it hide
            // the banner.
            if (tracked.showLayoutUpdate == true){
                updateJob?.cancel()
                // The coroutine runs on the main thread, so it may change views directly. Its
                // first step, `hideLoading`, clears the spinner started by the update button.
                updateJob = CoroutineScope(Dispatchers.Main).launch {
                    hideLoading()
                    descriptionTrackedUpdate.text = tracked.getDescription(context)
                    timeTrackedUpdate.text = tracked.lastCommunication.formatTimestampForDateCompleteDescriptive()
                    layoutUpdate.visibility = View.VISIBLE
                    delay(3000)
                    layoutUpdate.visibility = View.GONE

                }
            }else {
                hideLoading()
            }
            // Every listener captures the item bound now. Rebinding with another item replaces the
            // listeners, so clicks always report the current item.
            clickFavorite?.let { clickFavorite -> favoriteIcon.setOnClickListener { clickFavorite(tracked) } }
            clickDetail?.let { clickDetail -> lineItemView.setOnClickListener { clickDetail(tracked) } }
            longClickDetail?.let { longClickDetail -> lineItemView.setOnLongClickListener { longClickDetail(tracked); true } }
            clickImage?.let { clickImage -> cardImageTracked.setOnClickListener { clickImage(tracked) } }
            // After the callback runs, the spinner stays visible until a later bind of this row
            // hides it, either directly or through the update banner.
            clickTrackedUpdate?.let { clickTrackedUpdate -> buttonUpdate.setOnClickListener {clickTrackedUpdate(tracked);showLoading() } }
        }

        fun showLoading() {
            layoutLoading.visibility = View.VISIBLE
        }
        fun hideLoading() {
            layoutLoading.visibility = View.GONE
        }

    }

}
