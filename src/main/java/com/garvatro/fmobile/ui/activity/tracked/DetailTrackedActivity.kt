/*
 * Shows one tracked item's detail screen, where every card is drawn from the single `tracked`
 * field by populateView. Each onStart re-reads that field from local list storage using the
 * launching intent's id. Two paths then refresh it: detail responses arriving through the shared
 * request queue listener, which replace it, and the automatic-update callback, which merges
 * matching updates into it. Both paths redraw the screen. Scope-filtered actions open other
 * screens with the item as JSON, and an OK result from them queues a new detail request. Photo
 * changes and detail responses set `altered`, which makes back navigation report RESULT_OK and
 * queue a tracked-list request.
 */
package com.garvatro.fmobile.ui.activity.tracked

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.extension.formatTimestampForState
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getDescriptionMotorist
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.replaceToStringBoldColor
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setLightTheme
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toHourMeter
import com.garvatro.fmobile.extension.toOdometer
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto
import com.garvatro.fmobile.network.request.RequestDELETETrackedPhoto
import com.garvatro.fmobile.network.request.RequestGETTracked
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTTrackedPhoto
import com.garvatro.fmobile.network.response.ResponseAlterPhoto
import com.garvatro.fmobile.network.response.ResponseTrackedDetail
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.comandos.CommandList
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.map.MapActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActions
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedFuel
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedTemperature
import com.garvatro.fmobile.util.MapOutUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlin.properties.Delegates

class DetailTrackedActivity : AppCompatActivity() {

    /**
     * Set true when a detail response arrives or a photo change is queued, and never reset; once
     * true, onBackPressed returns RESULT_OK instead of a plain back.
     */
    private var altered = false
    private var idTracked = 0
    /**
     * Null until setupTrackedIntent finds the item; most populate steps do nothing while it is
     * null, and the direct text setters show empty text.
     */
    private var tracked: ModelTracked? = null
    private var adapterFuel : AdapterTrackedFuel? = null
    private var adapterTemperature : AdapterTrackedTemperature? = null
    private var detailTrackedImageViewSelectorMaps : View? = null
    /**
     * True while the map-app selector is open; setupOpenSelectorMap and setupHideSelectorMap keep
     * it in step, and openOptionsMap reads it to decide which way to toggle.
     */
    private var openLayoutSelectMaps = false
    /**
     * Assigned only in openOptionsMap, so setupHideSelectorMap (and every path that calls it) must
     * not run before the selector has been opened once; all such paths here start from selector
     * callbacks.
     */
    private lateinit var detailTrackedLayoutImageViewSelector : SelectorMap
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Device position for directions; notNull throws if read before assignment, and updateLocation
     * assigns both before calling openDirections.
     */
    var latitude by Delegates.notNull<Double>()
    var longitude by Delegates.notNull<Double>()

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate (savedInstanceState)
        setContentView (R.layout.activity_detail_tracked)
        // Created first so the location path is usable whenever the selector is used.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        setLightTheme()
        // The button's click reads `tracked` at click time, so it is fine that the item is not
        // loaded yet here.
        setupButtonViewInMap()

        // Built once per activity instance, from the scopes stored at that moment.
        setupListAction ()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Detalhe do Rastreado")
        // The listener is installed on every resume because onPause cancels the shared queue, and a
        // pause without a stop (a permission prompt) does not run onStart again. onActivityResult
        // arrives just before this, so its detail request is answered here.
        setupListenerResponseRequest ()
        // Re-registers the update callback that onPause disconnects.
        setupUpdateTracked()
    }

    private fun setupUpdateTracked(){
        // Called on each resume before the global is read; if the global is still null, no
        // callback is set.
        MyApplication.setupAutomaticUpdate(applicationContext)
        applicationAutomaticUpdate?.apply {
            setOnTrackedUpdated {
                tracked?.apply {
                    // Only updates for the item on screen are merged; updates for other ids are
                    // ignored.
                    if(it.id == this.id){
                        Log.e("HUSS","TRACKED UPDATED")
                        update(it)
                        populateView()
                    }
                }
            }
        }
    }

    private fun disconnectUpdate(){
        applicationAutomaticUpdate?.disconnect()
    }

    private fun setupToolbar () {
        findViewById<ImageView> (R.id.detailTrackedButtonBack).setOnClickListener { onBackPressed () }
        findViewById<ImageView> (R.id.detailTrackedOutMap).setOnClickListener { openOptionsMap() }
        tracked?.apply {
            // The template "$1 $2" first gets the board in place of $2, then the description in
            // place of $1 with the dark text color applied by the extension. For example,
            // description "Truck" and board "ABC1D23" give "Truck ABC1D23" with "Truck" styled.
            // onStart runs this after populateView, so this text replaces the one from
            // populateTrackedDescription until the next populateView.
            findViewById<TextView> (R.id.detailTrackedDescription).text = "\$1 \$2".replace("\$2",this.board).replaceToStringBoldColor("\$1", this.description, ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorTextDark), this@DetailTrackedActivity)
        }
    }

    private fun setupButtonViewInMap () {
        intent?.apply {
            // Only the extra's presence matters; its value is never read.
            if(hasExtra("hideButtonViewInMap")){
                findViewById<Button> (R.id.detailTrackedButtonLookInMap).visibility = View.GONE
            }else{
                findViewById<Button> (R.id.detailTrackedButtonLookInMap).setOnClickListener {
                    // Reads `tracked` at click time; with no item loaded the click does nothing.
                    tracked?.apply {
                        openMapPositionTracked ()
                    }
                }
            }
        }
    }

    /**
     * Runs on every onStart, so the item is reloaded from storage each time the screen becomes
     * visible. Detail responses are not written to storage, so they are replaced by the stored
     * copy on the next start. Without the id extra, `tracked` keeps its current value.
     */
    private fun setupTrackedIntent () = intent?.apply {
        if (hasExtra ("idTracked")) {
            val idTracked = getIntExtra ("idTracked", 0)
            tracked = TrackedListStorage(this@DetailTrackedActivity).getItem(idTracked)
        }

        if (hasExtra ("message")) {
            getStringExtra ("message")?.apply {
                // The message extra holds a JSON-encoded string, so it is decoded with Gson before
                // display. It shows as a success alert on every start for as long as the intent
                // carries it.
                Gson ().fromJson<String> (this, object : TypeToken<String> (){}.type)?.apply {
                    this@DetailTrackedActivity.showMessage (this, EnumAlertType.SUCCESS)
                }
            }
        }
    }

    /**
     * Replaces the whole object rather than merging, and marks the screen as altered.
     * runOnUiThread runs the redraw at once on the main thread, and otherwise posts it there.
     */
    private fun onResponseDetailTracked (tracked: ModelTracked) {
        this.altered = true
        this.tracked = tracked
        runOnUiThread {
            populateView ()
        }
    }

    /**
     * Called from onStart, from detail responses and from automatic updates. Each step reads
     * `tracked` on its own, so the order only matters where two steps write the same view.
     */
    private fun populateView () {
        populateTrackedDescription ()
        populateLastUpdate ()
        populateClientDescription ()
        populateMotorist ()
        setupOdometer ()
        setupHourMeter ()
        setupImageTracked ()
        setupInfoFence ()
        setupStateTracked ()
        setupSpeedTracked ()
        setupTrackedBlocked ()
        setupAddress ()
        setupBatteryTracked ()
        setupTemperature ()
        setupFuel ()
    }

    private fun setupFuel(){
        tracked?.apply {
            // A null or empty list hides the card; otherwise a new adapter is built on every
            // redraw.
            if (fuel_values == null || fuel_values?.isEmpty() == true) {
                findViewById<CardView>(R.id.detailTrackedLayoutFuel).visibility = View.GONE
            } else {
                findViewById<CardView>(R.id.detailTrackedLayoutFuel).visibility = View.VISIBLE
                adapterFuel = AdapterTrackedFuel(this@DetailTrackedActivity, fuel_values)
                findViewById<RecyclerView>(R.id.detailTrackedFuelRecyclerview).adapter = adapterFuel
            }
        }
    }
    private fun setupTemperature(){
        tracked?.apply {
            // Same rule as fuel: a null or empty list hides the card, and any values get a fresh
            // adapter.
            if(temperatureValues == null || temperatureValues?.isEmpty() == true){
                findViewById<CardView>(R.id.detailTrackedLayoutTemperature).visibility = View.GONE
            }else{
                findViewById<CardView>(R.id.detailTrackedLayoutTemperature).visibility = View.VISIBLE
                adapterTemperature = AdapterTrackedTemperature(this@DetailTrackedActivity, temperatureValues)
                findViewById<RecyclerView>(R.id.detailTrackedTemperatureRecyclerview).adapter = adapterTemperature
            }
        }
    }

    private fun setupBatteryTracked(){
        tracked?.apply {
            findViewById<TextView>(R.id.detailTracedTextBattery).text = "${batteryPercent}%"
            // Bands: exactly 0 uses the high card background with hint-grey text and icon; 1 to 19
            // uses the low colors; 20 to 49 the middle ones; 50 and above the high ones. For
            // example, 35 falls in the middle band. A null percent is not equal to 0, so the elvis
            // turns it into 0 and it lands in the low band.
            if(batteryPercent==0){
                findViewById<CardView>(R.id.detailTrackedLayoutBattery).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorCardHigh))
                findViewById<ImageView>(R.id.detailTrackedIconBattery).setColorFilter(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorTextHint))
                findViewById<TextView>(R.id.detailTracedTextBattery).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorTextHint))
            }else if((batteryPercent ?: 0)<20){
                findViewById<CardView>(R.id.detailTrackedLayoutBattery).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorCardless))
                findViewById<ImageView>(R.id.detailTrackedIconBattery).setColorFilter(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBatteryless))
                findViewById<TextView>(R.id.detailTracedTextBattery).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBatteryless))
            }else if((batteryPercent ?: 0)<50){
                findViewById<CardView>(R.id.detailTrackedLayoutBattery).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorCardMiddle))
                findViewById<ImageView>(R.id.detailTrackedIconBattery).setColorFilter(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBaterryMiddle))
                findViewById<TextView>(R.id.detailTracedTextBattery).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBaterryMiddle))
            }else{
                findViewById<CardView>(R.id.detailTrackedLayoutBattery).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorCardHigh))
                findViewById<ImageView>(R.id.detailTrackedIconBattery).setColorFilter(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBatteryHigh))
                findViewById<TextView>(R.id.detailTracedTextBattery).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorBatteryHigh))
            }
        }
    }

    private fun setupAddress () {
        tracked?.apply {
            // populateAddress draws both lines on the UI thread.
            populateAddress (this.address, this.pointReference)
            this.address?.apply {
                if (this.length > 0) {
                }
            }
        }
    }

    private fun populateAddress (address: String?, pointReference : String?) = runOnUiThread {
        tracked?.apply {
            // With a reference point, the point goes on the top line and the address on a visible
            // second line. Without one, the address moves to the top line and the second line is
            // cleared and hidden.
            if(this.pointReference!=null){
                findViewById<TextView> (R.id.detailTrackedPointReference).text = this.pointReference
                findViewById<TextView> (R.id.detailTrackedAddress).text = this.address
                findViewById<TextView> (R.id.detailTrackedAddress).visibility = View.VISIBLE
            }else{
                findViewById<TextView> (R.id.detailTrackedPointReference).text = this.address
                findViewById<TextView> (R.id.detailTrackedAddress).text = ""
                findViewById<TextView> (R.id.detailTrackedAddress).visibility = View.GONE
            }
        }
    }

    private fun populateMotorist () {
        tracked?.apply {
            // A missing name or the literal "PADRAO" shows the default-motorist string; any other
            // name is formatted by the extension.
            if (this.nameMotorist == null || this.nameMotorist == "PADRAO") {
                findViewById<TextView> (R.id.detailTrackedNameMotorist).text = getString(R.string.motoristaPadrao)
            } else {
                findViewById<TextView> (R.id.detailTrackedNameMotorist).text = this.getDescriptionMotorist(this@DetailTrackedActivity)
            }
        }
    }

    private fun setupHourMeter () {
        // A missing item or value leaves the text empty.
        findViewById<TextView> (R.id.detailTrackedHourMeter).text = tracked?.hourMeter?.toHourMeter ()
    }

    private fun setupOdometer () {
        findViewById<TextView> (R.id.detailTrackedOdometer).text = tracked?.odometer?.toOdometer ()
    }

    private fun setupTrackedBlocked () = tracked?.apply {
        // A null flag is treated like false, so the blocked card shows only for an explicit true.
        if(this.isBlocked != null){
            if(this.isBlocked!!){
                findViewById<CardView>(R.id.detailTrackedLayoutBlocked).visibility = View.VISIBLE
            }else {
                findViewById<CardView>(R.id.detailTrackedLayoutBlocked).visibility = View.GONE
            }
        }else{
            findViewById<CardView>(R.id.detailTrackedLayoutBlocked).visibility = View.GONE
        }
    }

    private fun setupSpeedTracked () = tracked?.apply {
        findViewById<TextView> (R.id.detailTrackedTextSpeed).text = this.speed.toSpeed ()

        when {
            // The speed text is dark only when the item is on and moving; every other case gets
            // the off color.
            this.speed > 0 && this.on ->
                findViewById<TextView>(R.id.detailTrackedTextSpeed).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorTextDark))
            this.on ->
                findViewById<TextView>(R.id.detailTrackedTextSpeed).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorOFF))
            else ->
                findViewById<TextView>(R.id.detailTrackedTextSpeed).setTextColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorOFF))
        }

    }

    private fun setupStateTracked () = tracked?.apply {
        when {
            // The checks run in order: on with speed above 0 is moving, on alone is
            // stopped-but-on, and anything else is off whatever the speed. For example, speed 40
            // with on false shows off.
            this.on && this.speed > 0 -> {
                findViewById<TextView> (R.id.detailTrackedTextState).text = getString(R.string.trackedStatusInMoviment)
                findViewById<ImageView> (R.id.detailTrackedIconState).setImageResource (R.drawable.ic_em_movimento)
                findViewById<CardView> (R.id.detailTrackedLayoutState).setCardBackgroundColor (ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorONMovement))
            }
            this.on -> {
                findViewById<TextView> (R.id.detailTrackedTextState).text = getString(R.string.trackedStatusParadoLigado)
                findViewById<ImageView> (R.id.detailTrackedIconState).setImageResource (R.drawable.ic_ligado_e_parado)
                findViewById<CardView> (R.id.detailTrackedLayoutState).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorON))
            }
            else -> {
                findViewById<TextView> (R.id.detailTrackedTextState).text = getString(R.string.trackedStatusDesligado)
                findViewById<ImageView> (R.id.detailTrackedIconState).setImageResource (R.drawable.ic_desligado)
                findViewById<CardView> (R.id.detailTrackedLayoutState).setCardBackgroundColor(ContextCompat.getColor(this@DetailTrackedActivity, R.color.colorOFF))
            }
        }
    }

    private fun setupInfoFence () = tracked?.apply {
        // A null flag counts as not fenced, and the indicator card and the fence section are
        // always shown or hidden together.
        if(this.fenced != null){
            if(this.fenced!!){
                findViewById<CardView> (R.id.detailTrackedLayoutIndicatorFence).visibility = View.VISIBLE
                findViewById<View> (R.id.detailTrackedLayoutFence).visibility = View.VISIBLE
            }else{
                findViewById<CardView> (R.id.detailTrackedLayoutIndicatorFence).visibility = View.GONE
                findViewById<View> (R.id.detailTrackedLayoutFence).visibility = View.GONE
            }
        }else{
            findViewById<CardView> (R.id.detailTrackedLayoutIndicatorFence).visibility = View.GONE
            findViewById<View> (R.id.detailTrackedLayoutFence).visibility = View.GONE
        }
    }

    private fun setupImageTracked () = tracked?.apply {
        // A photo URL is loaded remotely; without one the type's drawable is shown, tinted with
        // the off color.
        if (this.image != null) {
            Picasso.get ().load (this.image).into (findViewById<ImageView> (R.id.detailTrackedImage))
        } else {
            findViewById<ImageView> (R.id.detailTrackedImage).setImageResource (this.getImageDrawableType ())
            findViewById<ImageView> (R.id.detailTrackedImage).setColorFilter (ContextCompat.getColor (this@DetailTrackedActivity, R.color.colorOFF))
        }

        // Re-installed on each redraw. The listener reads the fields of the object that was
        // current when it was set, so later changes show up after the next redraw.
        findViewById<CardView> (R.id.detailTrackedLayoutImage).setOnClickListener {
            openImageLarge (this.image, this.getImageDrawableType (), this.description, this.id)
        }
    }


    private fun openImageLarge (image: String?, imageResources: Int, description: String?, id: Int) {
        val dialogImageView = DialogImageView.newInstance (image, imageResources, description, id, getString(R.string.fotoRastreado))
        // Null identifiers from the dialog are dropped. The edit callback supplies the new photo
        // as base64, which goes straight into the upload request.
        dialogImageView.setOnClickEditImage { identifier, base64 -> identifier?.apply { executeRequestAlterPhotoTracked (this, base64) } }
        dialogImageView.setOnClickRemovePhoto { identifier -> identifier?.apply { executeRequestRemovePhotoTracked (this) } }
        dialogImageView.show (supportFragmentManager, null)
    }

    private fun populateClientDescription () {
        findViewById<TextView> (R.id.detailTrackedClientDescription).text = tracked?.descriptionClient
    }

    private fun populateLastUpdate () {
        findViewById<TextView> (R.id.detailTrackedUpdate).text = tracked?.lastCommunication?.formatTimestampForState (this)
    }

    private fun populateTrackedDescription () {
        findViewById<TextView> (R.id.detailTrackedDescription).text = tracked?.getDescription (this)
    }

    private fun openMapPositionTracked () {
        val intent = Intent (this, MapActivity::class.java)
        // The target screen gets the whole item as JSON; hideMoreDetail is a presence-only flag.
        intent.putExtra("tracked", Gson().toJson(tracked))
        intent.putExtra("hideMoreDetail","")
        startActivity (intent)
    }

    private fun setupListAction () {
        val list = arrayListOf<ModelAction> ()
        // Each action is offered only when the user's token carries its scope id
        val stringScopes = TokenStorage(this).getStringScopes()

        // Actions are displayed in the order added. Position history needs either scope 7 or 5.
        // For example, scopes [5, 13] give two actions: position history, then block.
        if(stringScopes.contains(3))
            list.add (ModelAction (EnumAction.FENCE_FAST, R.drawable.ic_fence, getString(R.string.cercaRapida)))

        if(stringScopes.contains(7) || stringScopes.contains(5))
            list.add (ModelAction (EnumAction.POSITION_HISTORY, R.drawable.ic_route_events, getString(R.string.historicoPosicoes)))

        if(stringScopes.contains(12))
            list.add (ModelAction (EnumAction.PERMANENCE_POINT_REFERENCE, R.drawable.ic_permanence_point, getString(R.string.actionPermanencePointReference)))

        if(stringScopes.contains(6))
            list.add (ModelAction (EnumAction.CONSOLIDATED, R.drawable.ic_consolidated, getString(R.string.consolidado)))

        if(stringScopes.contains(10))
            list.add (ModelAction (EnumAction.CREATE_POINT_REFERENCE, R.drawable.ic_create_point_reference, getString(R.string.criarPontoReferencia)))

        if(stringScopes.contains(16))
            list.add (ModelAction (EnumAction.FUEL_CONSUMPTION, R.drawable.ic_fuel, getString(R.string.consumoCombustivel)))

        if(stringScopes.contains(11))
            list.add (ModelAction (EnumAction.SENSORS, R.drawable.ic_sensor, getString(R.string.sensoresDoRastreado)))

        if(stringScopes.contains(8))
            list.add (ModelAction (EnumAction.MAINTENANCE, R.drawable.ic_manutencao_programada, getString(R.string.manutencoesProgramada)))


        if(stringScopes.contains(13))
            list.add (ModelAction (EnumAction.BLOCK_TRACKED, R.drawable.ic_padlock, getString(R.string.actionBloquearDesbloquearRastreado)))

        AdapterActions (this, list).apply {
            setOnCLickListener { verifyActionSelected (it) }
            findViewById<RecyclerView> (R.id.detailTrackedActions).adapter = this
        }
    }

    /**
     * Maps the chosen action to a screen. Actions without a mapping leave cls null and start
     * nothing, and with no item loaded nothing happens at all.
     */
    private fun verifyActionSelected (action: ModelAction) = tracked?.apply {
        var cls : Class<*>? = null
        when (action.action) {
            EnumAction.POSITION_HISTORY -> cls = PositionHistoryActivity::class.java
            EnumAction.CREATE_POINT_REFERENCE -> cls = MapSelectCoordinateActivity::class.java
            EnumAction.PERMANENCE_POINT_REFERENCE -> cls = PermanencePointActivity::class.java
            EnumAction.FENCE_FAST -> cls = FenceActivity::class.java
            EnumAction.BLOCK_TRACKED -> cls = BlockActivity::class.java
            EnumAction.MAINTENANCE -> cls = MaintenanceListActivity::class.java
            EnumAction.CONSOLIDATED -> cls = ConsolidatedActivity::class.java
            EnumAction.FUEL_CONSUMPTION -> cls = FuelConsumptionActivity::class.java
            EnumAction.SENSORS -> cls = SensorsActivity::class.java
            EnumAction.COMANDOS -> cls = CommandList::class.java
            else -> {
            }
        }

        cls?.let {
            val intent = Intent (this@DetailTrackedActivity, it)
            intent.putExtra ("tracked", Gson ().toJson (this))
            // Every action uses the same request code, and onActivityResult does not check it, so
            // any screen returning RESULT_OK triggers the refresh.
            startActivityForResult (intent, 1234)
        }
    }


    /**
     * Sends the id with a null photo. `altered` is set when the request is queued, before any
     * response; the result comes back through the listener as TRACKED_REMOVE_PHOTO.
     */
    private fun executeRequestRemovePhotoTracked (id: Int) = ParamTrackedPhoto(id.toString(), null).apply {
        applicationQueueRequest?.addRequest(RequestDELETETrackedPhoto(this).request)
        altered = true
    }

    /**
     * Clears the photo, writes the item back to storage so the next onStart keeps the change, then
     * redraws the image card on the UI thread.
     */
    private fun onResponseRequestRemovePhoto () = tracked?.apply {
        this.image = null
        TrackedListStorage(this@DetailTrackedActivity).updateItem(this)
        runOnUiThread {
            setupImageTracked()
        }
    }

    /**
     * Same flow as removal, but carries the base64 photo and is answered as TRACKED_ADD_PHOTO.
     */
    private fun executeRequestAlterPhotoTracked (id: Int, photo: String) = ParamTrackedPhoto(id.toString(), photo).apply {
        applicationQueueRequest?.addRequest(RequestPOSTTrackedPhoto(this).request)
        altered = true
    }

    /**
     * Stores the URL returned by the server and persists it so the reload in onStart keeps it.
     */
    private fun onResponseRequestAlterPhoto(urlPhoto: String)= tracked?.apply {
        this.image = urlPhoto
        TrackedListStorage(this@DetailTrackedActivity).updateItem(this)
        runOnUiThread {
            setupImageTracked()
        }
    }

    override fun onStart () {
        super.onStart ()
        // Loading must come first, because both populateView and setupToolbar read `tracked`.
        setupTrackedIntent ()
        populateView ()
        setupToolbar ()
    }

    override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult (requestCode, resultCode, data)
        // Only RESULT_OK is acted on: the returned message is shown, then fresh details are
        // requested, since the child screen may have changed the item.
        if (resultCode == Activity.RESULT_OK) {
            data?.apply {
                getStringExtra ("message")?.apply { this@DetailTrackedActivity.showMessage (this, EnumAlertType.SUCCESS) }
            }

            // The response arrives through the listener set in onResume and replaces `tracked` via
            // onResponseDetailTracked.
            tracked?.let { applicationQueueRequest?.addRequest(RequestGETTrackedDetail(ParamTrackedDetail(it.id)).request) }
        }
    }



    /**
     * Successful responses are dispatched by request type, and other types are ignored. On
     * failure, the tag is compared with the lowercase enum names using the default locale. A lost
     * connection shows a fixed message, cancellations (such as the ones onPause causes) and
     * unknown errors stay silent, and every other failure shows the server's message.
     */
    private fun setupListenerResponseRequest () = applicationQueueRequest?.setOnResponseListener { response ->
        if (response.status)
            when (response.requestType) {
                // A body that does not parse into an item yields null and is skipped.
                RequestType.TRACKED_DETAIL -> ResponseTrackedDetail.trackedDetail (response.data)?.apply { onResponseDetailTracked (this) }
                RequestType.TRACKED_ADD_PHOTO -> ResponseAlterPhoto.urlPhoto (response.data)?.apply { onResponseRequestAlterPhoto(this) }
                RequestType.TRACKED_REMOVE_PHOTO -> onResponseRequestRemovePhoto ()
                else -> {
                }
            }
        else if (response.tag == TagResponse.NO_CONNECTION.toString ().lowercase (Locale.getDefault())) {
            getString(R.string.semConexao).apply { this@DetailTrackedActivity.showMessage (this, EnumAlertType.NO_CONNECTION) }
        } else if (response.tag != TagResponse.CANCELED.toString ().lowercase (Locale.getDefault()) && response.tag != TagResponse.UNKNOWN_ERROR.toString ().lowercase (Locale.getDefault())) {
            showMessage (response.msg.toString (), EnumAlertType.ERROR)
        }
    }

    /* SELECT OPTIONS MAPS */

    private fun openOptionsMap () {
        // Views and listeners are looked up and set again on every tap of the map button. Tapping
        // the dim overlay closes the selector.
        findViewById<View> (R.id.detailTrackedHideLayoutSelector).apply {
            setOnClickListener {
                setupHideSelectorMap ()
            }

            detailTrackedImageViewSelectorMaps = this
        }

        findViewById<SelectorMap> (R.id.detailTrackedSelectorMapLayout).apply {
            // Google Maps goes through the permission and location path, because directions need
            // the device position; the other options use only the item's coordinates.
            setOnClickOpenGoogleMaps { getLocationForNavigation() }
            setOnCLickOpenStreetView { openStreetview () }
            setOnClickOpenWaze { openWaze () }
            setOnClickOpenHereWeGo { openHereWeGo() }
            detailTrackedLayoutImageViewSelector = this
        }

        // Toggles: a tap while open closes the selector, otherwise it opens.
        if (openLayoutSelectMaps) {
            setupHideSelectorMap()
        } else {
            setupOpenSelectorMap ()
        }
    }


    private fun setupOpenSelectorMap () {
        openLayoutSelectMaps = true
        findViewById<View> (R.id.detailTrackedHideLayoutSelector).visibility = View.VISIBLE
        // Slides the selector back to its resting position over 300 ms.
        detailTrackedLayoutImageViewSelector.animate ().translationX (0f).translationY (0f).setDuration (300)
    }

    private fun setupHideSelectorMap () {
        openLayoutSelectMaps = false
        findViewById<View> (R.id.detailTrackedHideLayoutSelector).visibility = View.GONE
        // Hides the selector by sliding it down by the configured selector height, so the hidden
        // offset follows that dimension.
        val height = resources.getDimension(R.dimen.heightLayoutSelectorImage)
        detailTrackedLayoutImageViewSelector.animate ().translationX (0f).translationY (height).setDuration (300)
    }

    private fun openStreetview () {
        // Opens the external app at the item's coordinates, then closes the selector; with no item
        // loaded it only closes.
        tracked?.let {
            MapOutUtil.openInMapStreetView(this,it.latitude, it.longitude)
        }

        setupHideSelectorMap()
    }

    private fun openWaze () {
        tracked?.let {
            // Same pattern as Street View: launch at the item's coordinates if loaded, then close
            // the selector.
            MapOutUtil.openInMapWaze(this, it.latitude, it.longitude)
        }

        setupHideSelectorMap()
    }

    private fun openHereWeGo () {
        tracked?.let {
            // Same pattern: launch at the item's coordinates if loaded, then close the selector.
            MapOutUtil.openHereWeGo(this, it.latitude, it.longitude)
        }
        setupHideSelectorMap()
    }

    private fun checkPermission () : Boolean {
        // Only fine location is checked; coarse-only access counts as not granted.
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupVerifyAcessPermission () {
        // KEY_NAVIGATION must match the check in onRequestPermissionsResult, or a grant never leads
        // on to directions.
        PermissionService(MapActivity.KEY_NAVIGATION).apply {
            verifyPermissions(this@DetailTrackedActivity, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    private fun validatePlayService () {
        val googleApi = GoogleApiAvailability.getInstance ()
        val errorCode = googleApi.isGooglePlayServicesAvailable (this)
        // Only these three error codes show the Play services dialog; success and every other code
        // do nothing. The dialog's result is not handled.
        val isUserRecoverableError = errorCode == ConnectionResult.SERVICE_DISABLED || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || errorCode == ConnectionResult.SERVICE_MISSING

        if (isUserRecoverableError) {
            googleApi.getErrorDialog (this, errorCode, 5229) {
            }?.show ()
        }
    }

    override fun onRequestPermissionsResult (requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults)

        // Only the first result is checked, matching the single permission that
        // setupVerifyAcessPermission requests.
        if (requestCode == MapActivity.KEY_NAVIGATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateLocation ()
        }
    }

    private fun getLocationForNavigation () {
        // With permission, the flow goes straight to the location; otherwise it continues in
        // onRequestPermissionsResult after the user answers.
        if (checkPermission ()) {
            updateLocation ()
        } else setupVerifyAcessPermission ()
    }

    private fun updateLocation () {
        // Shows the dialog only when needed and does not stop the flow, so the location lookup
        // below still runs.
        validatePlayService ()

        if (checkPermission ()) {
            // lastLocation can deliver null when no fix is known, and then no directions open.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.apply {
                    this@DetailTrackedActivity.latitude = this.latitude
                    this@DetailTrackedActivity.longitude = this.longitude
                    openDirections()
                }
            }
        }
    }

    private fun openDirections () {
        tracked?.let {
            // Routes from the device position saved by updateLocation to the item's coordinates,
            // then closes the selector.
            MapOutUtil.openInMapDirections(this, this.latitude, this.longitude, it.latitude, it.longitude)
        }

        setupHideSelectorMap()
    }

    /**
     * Cancels every request still pending on the shared queue and stops automatic updates; onResume
     * sets both up again.
     */
    override fun onPause () {
        super.onPause ()

        applicationQueueRequest?.setCancelRequests()
        disconnectUpdate()
    }

    override fun onBackPressed () {
        // An altered screen finishes with RESULT_OK so the caller knows to refresh, and queues a
        // tracked-list request; otherwise back behaves normally.
        if (altered) {
            setResult (Activity.RESULT_OK)
            finish()
            applicationQueueRequest?.addRequest(RequestGETTracked().request)
        } else {
            super.onBackPressed ()
        }
    }

}
