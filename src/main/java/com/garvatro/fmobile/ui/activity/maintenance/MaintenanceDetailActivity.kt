/*
 * Shows one maintenance record for creating or editing. A "maintenance" JSON extra fills the form
 * for editing, and a "tracked" JSON extra supplies the vehicle id for a new record. The user picks
 * due bases (date, odometer, hour meter) and a notice offset for each; the offsets chosen in
 * dialogs live in activity fields, codNotification decides which dialog the add-notice row opens,
 * and each edit re-runs checkParamsEnableButtonCreate to gate the save button. Saving runs
 * verifyParams, which validates the form, derives the limits and flags, and queues a PUT or POST
 * on the shared request queue. Responses come back through the listener registered in onStart;
 * they either update the views or finish with a result message, and onPause cancels pending
 * requests.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityMaintenanceDetailBinding
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.maskHourMeterInput
import com.garvatro.fmobile.extension.maskOdometerInput
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBackgroundColorStatus
import com.garvatro.fmobile.extension.toHourMeter
import com.garvatro.fmobile.extension.toOdometer
import com.garvatro.fmobile.extension.toStateLabel
import com.garvatro.fmobile.extension.toTextColorStatus
import com.garvatro.fmobile.extension.toTimestamp
import com.garvatro.fmobile.extension.toTimestampDDmmYY
import com.garvatro.fmobile.extension.formatTimestampForDateLocalTime
import com.garvatro.fmobile.extension.toVehicleDescription
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelMaintenance
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.getApplicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamCreateMaintenance
import com.garvatro.fmobile.network.parameter.ParamId
import com.garvatro.fmobile.network.parameter.ParamMaintenanceAlter
import com.garvatro.fmobile.network.parameter.ParamMaintenanceList
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto
import com.garvatro.fmobile.network.request.RequestDELETEMaintenance
import com.garvatro.fmobile.network.request.RequestDELETETrackedPhoto
import com.garvatro.fmobile.network.request.RequestGETMaintenanceList
import com.garvatro.fmobile.network.request.RequestPOSTCreateMaintence
import com.garvatro.fmobile.network.request.RequestPOSTTrackedPhoto
import com.garvatro.fmobile.network.request.RequestPUTMaintenance
import com.garvatro.fmobile.network.response.ResponseAlterPhoto
import com.garvatro.fmobile.network.response.ResponseListMaintenance
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.dialog.DialogActionNotification
import com.garvatro.fmobile.ui.dialog.DialogActionNotificationCustom
import com.garvatro.fmobile.ui.dialog.DialogActionStatus
import com.garvatro.fmobile.ui.dialog.DialogDeleteNotification
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import java.util.Calendar

/**
 * Holds all form state in mutable fields. The dialogs and text watchers write these fields, and
 * verifyParams and the request builders read them when saving.
 */
class MaintenanceDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMaintenanceDetailBinding

    /**
     * Option indexes compared with the values the notice dialogs return. firstOption, secondOption
     * and thirdOption also serve as codNotification values for date, odometer and hour meter.
     * ohOption maps to a zero offset, and fourthOption only does something in the date flow, where
     * it opens the custom dialog.
     */
    companion object {
        const val ohOption = 0
        const val firstOption = 1
        const val secondOption = 2
        const val thirdOption = 3
        const val fourthOption = 4
    }

    /**
     * Selects the dialog bound to the add-notice row: firstOption date, secondOption odometer,
     * thirdOption hour meter. It starts at firstOption, so a new record opens the date dialog
     * until another tab is picked.
     */
    private var codNotification: Int = 1

    /**
     * Date notice offset, always counted in days, so the factor stays "dia" even when the user
     * picks weeks. Null means no notice is set and the add row is shown; 0 means notify on the due
     * date.
     */
    private var data_aviso_valor : Int? = 0
    private var data_aviso_fator : String = "dia"
    /**
     * Notice offsets for the odometer and the hour meter. They use the same convention as the date
     * offset: null means no notice and 0 means on the due value. The hour meter value is in
     * seconds, because the display divides it by 3600.
     */
    private var odometer_aviso_fator : Long? = 0
    private var hourmeter_aviso_fator  : Long? = 0

    /**
     * Only changes how setVisibleNotificationDate words data_aviso_valor, which holds days even in
     * week mode. For example 14 is shown as 2 weeks.
     */
    private var notificationForWeek: Boolean = false
    private var status: Int = 0
    /**
     * Day picked in the date picker, as a timestamp. Only the create request sends it; the alter
     * request parses the date label instead.
     */
    private var date_aviso_selected: Long? = null
    /**
     * Starts today with hour and minute set to zero. Each pick updates it, so the picker reopens
     * on the last chosen day.
     */
    private var calendar: Calendar? = getCalendarDefault()

    /**
     * Due limits. populateViews loads them from the record, and verifyParams overwrites them from
     * the masked fields once the user has edited those fields.
     */
    private var odometer_limite: Long? = null
    private var hourmeter_limite: Long? = null

    /**
     * Flags sent to the server to say which due bases apply. verifyParams recomputes all three
     * before every save.
     */
    private var manutencao_por_data: Boolean = false
    private var manutencao_por_horimetro: Boolean = false
    private var manutencao_por_odometro: Boolean = false

    /**
     * Set by the text watchers. onCreate writes the loaded values before the watchers are
     * attached, so those first writes do not set the flags, and verifyParams keeps the loaded
     * limits unless the user typed.
     */
    private var hour_meter_altered = false
    private var odometer_altered = false
    /**
     * Set after a photo change or a list refresh. It makes back navigation return RESULT_OK so the
     * caller knows the data changed.
     */
    private var altered: Boolean = false
    private var id_rastreado: Int? = null

    private var id: Int? = null
    private var tracked: ModelTracked? = null
    private var maintenance: ModelMaintenance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupParamsIntent()
        setupButtonStatus()
        setupButtonBaseAlert()
        setupButtonBaseNotification()
        setupButtonCreateMaintenance()
        setupButtonCalendar()
        setupEditTextTitle()
        setupEditTextObservacoes()
        setupEditTextHourmeter()
        setupEditTextOdometer()
        // The input masks are installed after the change watchers are attached, as the last step
        // before the notice-icon and back handlers.
        setupInitialMaskEditText()
        onClickIconNotificationDate()
        onCLickIconNotificationOdometer()

        onClickHourMeterNotification()
        setupButtonDeleteMaintenance()
        setupOnBackPressed()
    }

    private fun setupToolbar(){
        binding.maintenanceButtonBack.setOnClickListener {
            // Routes the toolbar back button through the dispatcher, so it follows the same
            // altered check as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupOnBackPressed(){
        // The callback is registered with this activity as lifecycle owner, so it stays active
        // only while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When something changed, the activity returns RESULT_OK with no data. Otherwise
                // it passes the event on without setting a result.
                if(altered){
                    setResult(RESULT_OK)
                    finish()
                }else{
                    // Disabled first so the dispatcher does not call this callback again
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    finish()
                }
            }
        })
    }

    private fun setupParamsIntent(){
        // Both extras may be present. The "maintenance" extra switches the screen to edit mode,
        // and the "tracked" extra gives the vehicle id used for creation.
        intent?.also { param ->
            if(param.hasExtra("maintenance")){
                param.getStringExtra("maintenance")?.let { mjson ->
                    val mType = object : TypeToken<ModelMaintenance>() {}.type
                    val parsedMaintenance: ModelMaintenance? = Gson().fromJson(mjson, mType)
                    parsedMaintenance?.let { maintenanceModel ->
                        maintenance = maintenanceModel
                        // The record id is kept separately because the alter request is built from
                        // this field, not from the model.
                        id = maintenanceModel.id.toInt()
                    }
                }
                // Called even when the JSON produced no model. In that case populateViews does
                // nothing, and the button is still disabled until an edit re-checks it.
                populateViews()
                disableButtonCreate()
            }
            if(param.hasExtra("tracked")){
                param.getStringExtra("tracked")?.also { mjson ->
                    val mType = object : TypeToken<ModelTracked>() {}.type
                    val parsedTracked: ModelTracked? = Gson().fromJson(mjson, mType)
                    parsedTracked?.let { trackedVehicle->
                        tracked = trackedVehicle
                        id_rastreado = trackedVehicle.id
                    }
                }
                // Runs after the maintenance branch, so with both extras present this check can
                // enable the button again.
                checkParamsEnableButtonCreate()
            }
        }
    }

    private fun setupButtonStatus(){
        // Each of the four status callbacks returns a value that completeStatusButton stores in
        // status. That value is sent with the next save.
        binding.maintenanceStatus.setOnClickListener {
            val dialog = DialogActionStatus(this)
            dialog.setOnClickConcluded {
                completeStatusButton(it.toInt())
            }
            dialog.setOnClickLate {
                completeStatusButton(it.toInt())
            }
            dialog.setOnClickWaiting {
                completeStatusButton(it.toInt())
            }
            dialog.setOnClickRememberSent {
                completeStatusButton(it.toInt())
            }
            dialog.show()
        }
    }

    private fun setupButtonBaseAlert(){
        // Each tab first sets codNotification and the field visibility, then highlights itself. It
        // then shows the notice row from the offset already stored for that basis.
        binding.maintenanceAlertDate.setOnClickListener {
            completAlertData()
            setupVisibleDate()
            setVisibleNotificationDate()
        }

        binding.maintenanceAlertaOdometro.setOnClickListener {
            completeAlertOdometer()
            setupVisibleOdometro()
            setVisibleNotificationOdometer()

        }
        binding.maintenanceAlertHorimetro.setOnClickListener {
            completeAlertHorimeter()
            setupVisibleHorimetro()
            setVisibleNotificationHourMeter()
        }
    }

    private fun setupButtonBaseNotification() {
        // Rebinds the add-notice row to the dialog for the current basis. It must run again
        // whenever codNotification changes; values outside 1 to 3 keep the previous listener.
        when (codNotification) {
            firstOption -> {
                binding.maintenanceAddNotificationLayout.setOnClickListener {
                    openDialogNotificationForDate()
                }
            }
            secondOption -> {
                binding.maintenanceAddNotificationLayout.setOnClickListener {
                    openDialogNotificationForOdometer()
                }
            }
            thirdOption -> {
                binding.maintenanceAddNotificationLayout.setOnClickListener {
                    openDialogNotificationForHourMeter()
                }
            }
        }
    }

    private fun completeStatusButton(valor: Int){
        status = valor
        // The label, text color and background all come from the same status value, so the chip
        // always matches what will be sent.
        binding.maintenanceStatus.text = valor.toStateLabel(this, valor)
        binding.maintenanceStatus.setTextColor(valor.toTextColorStatus(this,valor))
        binding.maintenanceStatus.setBackgroundResource(valor.toBackgroundColorStatus(valor))
        checkParamsEnableButtonCreate()
    }

    private fun completAlertData(){
        // Shows only the date input. The date label stays empty until a day is picked, and that
        // empty or filled state decides whether the record is date based when saving.
        codNotification = firstOption
        binding.maintenanceLayoutDateLabel.visibility = View.VISIBLE
        binding.maintenanceLayouHorimetroLabel.visibility = View.GONE
        binding.maintenanceLayoutOdometerLabel.visibility = View.GONE
        setupButtonBaseNotification()
    }

    private fun completeAlertHorimeter(){
        codNotification = thirdOption
        binding.maintenanceLayoutDateLabel.visibility = View.GONE
        binding.maintenanceLayouHorimetroLabel.visibility = View.VISIBLE
        binding.maintenanceLayoutOdometerLabel.visibility = View.GONE
        // The hint shows the vehicle's current reading, from the tracked vehicle for a new record
        // or from the record itself when editing. This lets the user set a limit relative to that
        // reading.
        if(tracked != null){
            tracked?.let { trackedModel ->
                binding.maintenanceAlertHorimetroLabel.hint = trackedModel.hourMeter.toHourMeter()
            }
        } else {
            maintenance?.let { maintenanceModel ->
                binding.maintenanceAlertHorimetroLabel.hint = maintenanceModel.hourMeterVehicle.toHourMeter()
            }
        }
        setupButtonBaseNotification()
    }

    private fun completeAlertOdometer(){
        // Shows only the odometer input and fills its hint with the vehicle's current odometer,
        // taken from the same source as the hour meter hint.
        codNotification = secondOption
        binding.maintenanceLayoutDateLabel.visibility = View.GONE
        binding.maintenanceLayouHorimetroLabel.visibility = View.GONE
        binding.maintenanceLayoutOdometerLabel.visibility = View.VISIBLE
        if(tracked != null){
            tracked?.let { trackedModel ->
                binding.maintenanceAlertOdometerLabel.hint = trackedModel.odometer.toOdometer()
            }
        } else {
            maintenance?.let { maintenanceModel ->
                binding.maintenanceAlertOdometerLabel.hint = maintenanceModel.odometerVehicle.toOdometer()
            }
        }
        setupButtonBaseNotification()
    }

    //Dialog
    private fun openDialogNotificationForDate(){
        // Offers three fixed day offsets plus a custom choice. The dialog's option value drives
        // verifyNotificationForDate, where fourthOption opens the custom dialog.
        val dialog = DialogActionNotification(this)
        dialog.setOptionOne(getString(R.string.umDia))
        dialog.setOptionTwo(getString(R.string.seteDias))
        dialog.setOptionThree(getString(R.string.quinzeDias))
        dialog.setOptionFour(getString(R.string.personalizar))
        dialog.setOnClickListener { option ->
            verifyNotificationForDate(option.toInt())
        }
        dialog.show()
    }
    private fun openDialogNotificationForOdometer(){
        // The fourth option is hidden here, which matches the empty fourthOption branch in
        // verifyNotificationForOdometer.
        val dialog = DialogActionNotification(this)
        dialog.setOptionOne(getString(R.string.cemKM))
        dialog.setOptionTwo(getString(R.string.quinhentosKM))
        dialog.setOptionThree(getString(R.string.milKM))
        dialog.setInvisibleFourthOption()
        dialog.setOnClickListener { option ->
            verifyNotificationForOdometer(option.toInt())
        }
        dialog.show()
    }
    private fun openDialogNotificationForHourMeter(){
        // Offers three hour offsets; verifyNotificationForHourMeter converts the chosen option
        // into seconds.
        val dialog = DialogActionNotification(this)
        dialog.setOptionOne(getString(R.string.hours24))
        dialog.setOptionTwo(getString(R.string.hour48))
        dialog.setOptionThree(getString(R.string.hours72))
        dialog.setInvisibleFourthOption()
        dialog.setOnClickListener { option ->
            verifyNotificationForHourMeter(option.toInt())
        }
        dialog.show()
    }

    private fun verifyNotificationForDate(option: Int){
        // Maps the option to a day offset: firstOption gives 1, secondOption 7, thirdOption 15,
        // and ohOption 0, which shows the on-due text and hides the "before" label.
        when(option){
            ohOption -> {
                data_aviso_valor = 0
                data_aviso_fator = "dia"
                maintenanceNotificationDateVisible()
                binding.maintenanceNotificationTextDate.text = getString(R.string.notificationNoVencimento)
                binding.maintenanceNotificationTextBeforeDate.visibility = View.GONE
            }
            firstOption -> {
                data_aviso_valor = 1
                data_aviso_fator = "dia"
                maintenanceNotificationDateVisible()
                binding.maintenanceNotificationTextDate.text = getString(R.string.umDia)
                binding.maintenanceNotificationTextBeforeDate.visibility = View.VISIBLE
            }
            secondOption -> {
                data_aviso_valor = 7
                data_aviso_fator = "dia"
                maintenanceNotificationDateVisible()
                binding.maintenanceNotificationTextDate.text = getString(R.string.seteDias)
                binding.maintenanceNotificationTextBeforeDate.visibility = View.VISIBLE
            }
            thirdOption -> {
                data_aviso_valor = 15
                data_aviso_fator = "dia"
                maintenanceNotificationDateVisible()
                binding.maintenanceNotificationTextDate.text = getString(R.string.quinzeDias)
                binding.maintenanceNotificationTextBeforeDate.visibility = View.VISIBLE
            }
            fourthOption -> {
                openDialogForDatePersonalize()
            }
        }
        // Runs for every option, including fourthOption, before the custom dialog returns a value.
        // The custom path checks again in checkParamNotificationCustom.
        checkParamsEnableButtonCreate()
    }

    private fun verifyNotificationForOdometer(option: Int){
        // Stores a fixed odometer offset for each option. verifyParams later compares it against
        // the limit the user typed and rejects a limit smaller than the offset.
        when(option){
            ohOption -> {
                odometer_aviso_fator = 0
                maintenanceNotificationOdometerVisible()
                binding.maintenanceNotificationTextOdometer.text = getString(R.string.notificationNoVencimento)
                binding.maintenanceNotificationTextBeforeOdometer.visibility = View.GONE
            }
            firstOption -> {
                odometer_aviso_fator = 100000
                maintenanceNotificationOdometerVisible()
                binding.maintenanceNotificationTextOdometer.text = getString(R.string.cemKM)
                binding.maintenanceNotificationTextBeforeOdometer.visibility = View.VISIBLE
            }
            secondOption -> {
                odometer_aviso_fator = 500000
                maintenanceNotificationOdometerVisible()
                binding.maintenanceNotificationTextOdometer.text = getString(R.string.quinhentosKM)
                binding.maintenanceNotificationTextBeforeOdometer.visibility = View.VISIBLE
            }
            thirdOption -> {
                odometer_aviso_fator = 1000000
                maintenanceNotificationOdometerVisible()
                binding.maintenanceNotificationTextOdometer.text = getString(R.string.milKM)
                binding.maintenanceNotificationTextBeforeOdometer.visibility = View.VISIBLE
            }
            fourthOption -> { } }
        checkParamsEnableButtonCreate()
    }

    private fun verifyNotificationForHourMeter(option: Int){
        // Stores the offset in seconds. For example secondOption stores 172800, which
        // setVisibleNotificationHourMeter shows as 172800 / 3600 = 48 hours.
        when(option){
            ohOption -> {
                hourmeter_aviso_fator  = 0
                maintenanceLayoutNotificationHourMeterVisible()
                binding.maintenanceNotificationTextHourMeter.text = getString(R.string.notificationNoVencimento)
                binding.maintenanceNotificationTextBeforeHourMeter.visibility = View.GONE
            }
            firstOption -> {
                hourmeter_aviso_fator  = 86400
                maintenanceLayoutNotificationHourMeterVisible()
                binding.maintenanceNotificationTextHourMeter.text = getString(R.string.hours24)
                binding.maintenanceNotificationTextBeforeHourMeter.visibility = View.VISIBLE
            }
            secondOption -> {
                hourmeter_aviso_fator  = 172800
                maintenanceLayoutNotificationHourMeterVisible()
                binding.maintenanceNotificationTextHourMeter.text = getString(R.string.hour48)
                binding.maintenanceNotificationTextBeforeHourMeter.visibility = View.VISIBLE
            }
            thirdOption -> {
                hourmeter_aviso_fator  = 259200
                maintenanceLayoutNotificationHourMeterVisible()
                binding.maintenanceNotificationTextHourMeter.text = getString(R.string.hours72)
                binding.maintenanceNotificationTextBeforeHourMeter.visibility = View.VISIBLE
            }
            fourthOption -> { } }
        checkParamsEnableButtonCreate()
    }

    private fun openDialogForDatePersonalize(){
        val dialog = DialogActionNotificationCustom(this)
        // The dialog returns which unit was picked and the number typed; both are converted to Int
        // before use.
        dialog.setOnClickListener { option, value ->
            checkParamNotificationCustom(option.toInt(), value.toInt())
        }
        dialog.show()
    }

    private fun checkParamNotificationCustom(click: Int, value: Int){
        // Unit 1 stores the value as days. Unit 2 stores value * 7 days and turns on week wording;
        // for example 3 weeks stores 21 and shows "3 semanas". Any other unit changes nothing
        // except the button check.
        when(click){
            1 -> {
                data_aviso_valor = value
                data_aviso_fator = "dia"
                notificationForWeek = false
                binding.maintenanceNotificationLayoutDate.visibility = View.VISIBLE
                binding.maintenanceAddNotificationLayout.visibility = View.INVISIBLE
                binding.maintenanceNotificationTextBeforeDate.visibility = View.VISIBLE
                // Picks the singular or plural word: a value of 1 or less gets the singular, and
                // anything larger gets the plural.
                if(value > 1){
                    binding.maintenanceNotificationTextDate.text = "$value ${getString(R.string.dias)}"
                }else{
                    binding.maintenanceNotificationTextDate.text = "$value ${getString(R.string.dia)}"
                }
            }
            2 -> {
                data_aviso_valor = value*7
                data_aviso_fator = "dia"
                notificationForWeek = true
                binding.maintenanceNotificationLayoutDate.visibility = View.VISIBLE
                binding.maintenanceAddNotificationLayout.visibility = View.INVISIBLE
                binding.maintenanceNotificationTextBeforeDate.visibility = View.VISIBLE
                if(value > 1){
                    binding.maintenanceNotificationTextDate.text = "$value ${getString(R.string.semanas)}"
                }else{
                    binding.maintenanceNotificationTextDate.text = "$value ${getString(R.string.semana)}"
                }
            }
        }
        checkParamsEnableButtonCreate()
    }
    //End Dialog

    private fun populateViews(){
        // Switches the screen to edit mode (title, save label, vehicle block and delete button)
        // and copies the record into the form. It is called again after a refreshed list arrives,
        // to redraw from the new model.
        maintenance?.let { maintenance ->
            binding.maintenanceToolbarTitle.text = getString(R.string.detalhes)
            binding.maintenanceButtonSave.text = getString(R.string.salvarAlteracoes)
            binding.maintenanceLayoutVehicle.visibility = View.VISIBLE
            binding.maintenanceTitle.setText(maintenance.description)
            binding.maintenanceObservacoesData.setText(maintenance.obs)
            binding.maintenanceVehicleDescription.text = maintenance.toVehicleDescription(this)
            binding.maintenanceStatus.text = maintenance.toStateLabel(this)
            binding.maintenanceStatus.setTextColor(maintenance.toTextColorStatus(this))
            binding.maintenanceStatus.setBackgroundResource(maintenance.toBackgroundColorStatus())
            // Keeps the loaded status, so saving without touching the status chip sends the same
            // value back.
            status = maintenance.status
            binding.maintenanceDeleteButton.visibility = View.VISIBLE
            setupImageVehicle()
            setupStateAlert(maintenance)
            // Limits are copied after setupStateAlert has written the formatted text. verifyParams
            // only replaces them when the user edited the fields.
            odometer_limite = maintenance.odometerLimit
            hourmeter_limite = maintenance.hourMeterLimit
        }
    }

    private fun setupImageVehicle(){
        // With a URL, Picasso loads a 70 by 70 center crop and uses the vehicle-type drawable as
        // placeholder; without one, the drawable is shown directly. This runs again after each
        // photo response.
        maintenance?.also { model ->
            if(model.imageVehicle != null){
                Picasso.get().load(model.imageVehicle).centerCrop().resize(70, 70).placeholder(model.getImageDrawableType()).into(binding.maintenanceVehiclePhoto)
            }else{
                binding.maintenanceVehiclePhoto.setImageResource(model.getImageDrawableType())
            }
            binding.maintenanceLayoutPhoto.setOnClickListener {
                val local = TokenStorage(this)
                // The large view opens only when the stored scopes include 17; otherwise the tap
                // does nothing.
                val account = local.getStringScopes()
                if(account.contains(17)){
                    model.apply { openImageLarge(imageVehicle, getImageDrawableType(), descriptionVehicle, idVehicle.toInt()) }
                }
            }
        }
        checkParamsEnableButtonCreate()
    }

    private fun openImageLarge(image: String?, imageResources: Int, description: String?, id: Int){
        // The dialog's edit callback queues a photo POST with the new base64 image, and its remove
        // callback queues a photo DELETE. Both need a non-null vehicle id.
        val largeImage = DialogImageView.newInstance(image, imageResources, description, id, getString(R.string.fotoRastreado))
        largeImage.setOnClickEditImage { id, base64 ->
            id?.also { idVehicle ->
                executeRequestAlterPhoto(idVehicle.toInt(), base64)
            }
        }
        largeImage.setOnClickRemovePhoto { id ->
            id?.also { idVehicle ->
                executeRequestRemovePhoto(idVehicle.toInt())
            }
        }
        largeImage.show(supportFragmentManager, null)
    }

    private fun setupStateAlert(maintenance: ModelMaintenance){
        // Checks hour meter, then odometer, then date. Each enabled basis overwrites
        // codNotification and the visible input, so when several apply the date view ends up shown
        // and the add row opens the date dialog.
        if(maintenance.maintenanceHourMeter){
            manutencao_por_horimetro = true
            codNotification = thirdOption
            hourmeter_aviso_fator  = maintenance.hourMeterFactor
            setupVisibleHorimetro()
            setVisibleNotificationHourMeter()
            binding.maintenanceAlertHorimetroLabel.setText(maintenance.hourMeterLimit.toHourMeter())
        }
        if(maintenance.maintenanceOdometer){
            manutencao_por_odometro = true
            codNotification = secondOption
            odometer_aviso_fator  = maintenance.odometerFactor
            setupVisibleOdometro()
            setVisibleNotificationOdometer()
            binding.maintenanceAlertOdometerLabel.setText(maintenance.odometerLimit.toOdometer())
        }
        if(maintenance.maintenanceByDate){
            manutencao_por_data = true
            codNotification = firstOption
            data_aviso_valor = maintenance.dateNoticeValor
            data_aviso_fator = "dia"
            setupVisibleDate()
            setVisibleNotificationDate()
            // The stored due date is shown as local-time text. The alter request later parses this
            // label back into the limit it sends.
            binding.maintenanceAlertDateLabel.text = maintenance.dateLimit.formatTimestampForDateLocalTime()
        }
        setupButtonBaseNotification()
    }

    private fun setVisibleNotificationDate(){
        // Null shows only the add row. Otherwise the text is built from the stored days: in week
        // mode 14 shows "2 semanas", 1 shows "1 dia", and 0 shows the on-due text with the
        // "before" label hidden.
        data_aviso_valor?.also { valor ->
            maintenanceNotificationDateVisible()
            if(notificationForWeek){
                val semanas = valor/7
                if(semanas > 1){
                    binding.maintenanceNotificationTextDate.text = "$semanas ${getString(R.string.semanas)}"
                }else{
                    binding.maintenanceNotificationTextDate.text = "$semanas ${getString(R.string.semana)}"
                }
            }else{
                if(valor > 1){
                    binding.maintenanceNotificationTextDate.text = "$data_aviso_valor ${getString(R.string.dias)}"
                }else if(valor == 0){
                    binding.maintenanceNotificationTextDate.text = getString(R.string.notificationNoVencimento)
                    binding.maintenanceNotificationTextBeforeDate.visibility = View.GONE
                }else{
                    binding.maintenanceNotificationTextDate.text = "$data_aviso_valor ${getString(R.string.dia)}"
                }
            }
        }?: run {
            visibleJustAddNotificationLayout()
        }
    }
    private fun maintenanceNotificationDateVisible(){
        // Shows only the date notice row. The add row is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        binding.maintenanceNotificationLayoutDate.visibility = View.VISIBLE
        binding.maintenanceNotificationLayoutOdometer.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutHourMeter.visibility = View.INVISIBLE
        binding.maintenanceAddNotificationLayout.visibility = View.INVISIBLE
    }
    private fun onClickIconNotificationDate(){
        // Clears the date notice. Setting the offset to null brings back the add row, and
        // verifyParams will then reject a save that still has a date.
        binding.maintenanceNotificationIconDate.setOnClickListener {
            data_aviso_valor = null
            setVisibleNotificationDate()
            checkParamsEnableButtonCreate()
        }
    }

    private fun setVisibleNotificationOdometer(){
        // 0 shows the on-due text. A non-zero value is formatted with toOdometer, and null falls
        // back to the add row.
        if(odometer_aviso_fator == 0L){
            maintenanceNotificationOdometerVisible()
            binding.maintenanceNotificationTextOdometer.text = getString(R.string.notificationNoVencimento)
            binding.maintenanceNotificationTextBeforeOdometer.visibility = View.GONE
        }else{
            odometer_aviso_fator?.also { aviso_fator ->
                maintenanceNotificationOdometerVisible()
                binding.maintenanceNotificationTextOdometer.text = aviso_fator.toOdometer().toString()
            }?: run{
                visibleJustAddNotificationLayout()
            }
        }
    }
    private fun maintenanceNotificationOdometerVisible(){
        binding.maintenanceNotificationLayoutDate.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutOdometer.visibility = View.VISIBLE
        binding.maintenanceNotificationLayoutHourMeter.visibility = View.INVISIBLE
        binding.maintenanceAddNotificationLayout.visibility = View.INVISIBLE
    }
    private fun visibleJustAddNotificationLayout(){
        // The state used whenever the current basis has no notice, so the user can tap to choose
        // one.
        binding.maintenanceNotificationLayoutDate.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutOdometer.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutHourMeter.visibility = View.INVISIBLE
        binding.maintenanceAddNotificationLayout.visibility = View.VISIBLE
    }
    private fun onCLickIconNotificationOdometer(){
        // Clears the odometer notice. verifyParams then treats a non-zero odometer limit with no
        // notice as an error.
        binding.maintenanceNotificationIconOdometer.setOnClickListener {
            odometer_aviso_fator = null
            setVisibleNotificationOdometer()
            checkParamsEnableButtonCreate()
        }
    }

    private fun setVisibleNotificationHourMeter(){
        // Same three-way rule as the odometer. Seconds are shown as whole hours, so 86400 becomes
        // "24 horas" and any remainder below an hour is dropped.
        if(hourmeter_aviso_fator == 0L){
            maintenanceLayoutNotificationHourMeterVisible()
            binding.maintenanceNotificationTextHourMeter.text = getString(R.string.notificationNoVencimento)
            binding.maintenanceNotificationTextBeforeHourMeter.visibility = View.GONE
        }else{
            hourmeter_aviso_fator?.also { aviso_fator ->
                val hours = aviso_fator/3600
                maintenanceLayoutNotificationHourMeterVisible()
                binding.maintenanceNotificationTextHourMeter.text = "$hours ${getString(R.string.horas)}"
            }?: run {
                visibleJustAddNotificationLayout()
            }
        }
    }
    private fun maintenanceLayoutNotificationHourMeterVisible(){
        binding.maintenanceNotificationLayoutDate.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutOdometer.visibility = View.INVISIBLE
        binding.maintenanceNotificationLayoutHourMeter.visibility = View.VISIBLE
        binding.maintenanceAddNotificationLayout.visibility = View.INVISIBLE
    }
    private fun onClickHourMeterNotification(){
        // Clears the hour meter notice. A later save with a non-zero hour meter limit asks the
        // user to add one.
        binding.maintenanceNotificationIconHourMeter.setOnClickListener {
            hourmeter_aviso_fator = null
            setVisibleNotificationHourMeter()
            checkParamsEnableButtonCreate()
        }
    }

    private fun setupVisibleDate(){
        // Marks the date tab with the accent color and shows only the date input. The two sibling
        // methods do the same for their own tab.
        binding.maintenanceAlertDate.setTextColor(resources.getColor(R.color.colorAccent))
        binding.maintenanceAlertHorimetro.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceAlertaOdometro.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceLayoutDateLabel.visibility = View.VISIBLE
        binding.maintenanceLayouHorimetroLabel.visibility = View.GONE
        binding.maintenanceLayoutOdometerLabel.visibility = View.GONE
    }

    private fun setupVisibleHorimetro(){
        binding.maintenanceAlertDate.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceAlertHorimetro.setTextColor(resources.getColor(R.color.colorAccent))
        binding.maintenanceAlertaOdometro.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceLayoutDateLabel.visibility = View.GONE
        binding.maintenanceLayouHorimetroLabel.visibility = View.VISIBLE
        binding.maintenanceLayoutOdometerLabel.visibility = View.GONE
    }

    private fun setupVisibleOdometro(){
        binding.maintenanceAlertDate.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceAlertHorimetro.setTextColor(resources.getColor(R.color.colorText))
        binding.maintenanceAlertaOdometro.setTextColor(resources.getColor(R.color.colorAccent))
        binding.maintenanceLayoutDateLabel.visibility = View.GONE
        binding.maintenanceLayouHorimetroLabel.visibility = View.GONE
        binding.maintenanceLayoutOdometerLabel.visibility = View.VISIBLE
    }

    private fun openDatePicker(){
        // calendar is never set to null in this class, so these !! reads rely on the initial value
        // from getCalendarDefault.
        val year = calendar!!.get(Calendar.YEAR)
        val month = calendar!!.get(Calendar.MONTH)
        val day = calendar!!.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(this, { datePicker, i1, i2, i3 ->
            formatValueDatePicker(i1, i2, i3)
        }, year, month, day).apply {
            // getCurrentTimestamp is scaled by 1000 for the picker bounds, so it is treated as
            // seconds. The latest allowed day is 31536000 seconds after now, and the earliest is
            // now.
            datePicker.minDate = getCurrentTimestamp() * 1000
            datePicker.maxDate = (getCurrentTimestamp() + 31536000) * 1000
        }.show()
    }

    private fun formatValueDatePicker(year: Int, month: Int, day: Int){
        // The picker month is zero based like Calendar.MONTH, so the values are stored unchanged.
        calendar!!.set(Calendar.YEAR, year)
        calendar!!.set(Calendar.MONTH, month)
        calendar!!.set(Calendar.DAY_OF_MONTH, day)
        // The timestamp comes from formatting the calendar as a parameter string and parsing it
        // back. The label gets the display form, and a non-empty label is what marks the record as
        // date based.
        date_aviso_selected = getDateParamFromCalendar(calendar!!).toTimestamp()
        binding.maintenanceAlertDateLabel.text = getDateFromCalendar(calendar!!)
        checkParamsEnableButtonCreate()
    }

    private fun getCalendarDefault(): Calendar{
        // Only hour and minute are reset, so the starting value is today at 00:00 plus the current
        // seconds.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar
    }
    //Requests
    private fun verifyParams(){
        // Runs every check without stopping early. Each failing check highlights its field, and
        // the message from the last failing check is the one shown. Only a run with no error goes
        // on to the create or alter request.
        var error = false
        var message: String? = null
        // An untouched masked field can read as empty or as its all-zero mask, so the checks below
        // test both forms.
        val data = binding.maintenanceAlertDateLabel.text.toString()
        val odometro = binding.maintenanceAlertOdometerLabel.text.toString()
        val horimetro = binding.maintenanceAlertHorimetroLabel.text.toString()
        if (binding.maintenanceTitle.text.isNullOrEmpty()) {
            error = true
            message = getString(R.string.mensagemPreencherCamposObrigatorio)
            binding.maintenanceTitle.setBackgroundResource(R.drawable.background_requerid_field)
        }
        // Rejects a picked date with no notice, and rejects a non-zero notice with no date. A null
        // notice with no date passes, since that basis is simply unused.
        if(data.isNotEmpty() && data_aviso_valor == null){
            message = (getString(R.string.mensagemNotificacaoData))
            binding.maintenanceLayoutDateLabel.setBackgroundResource(R.drawable.background_requerid_field)
            error = true
        }else if(data.isEmpty() && data_aviso_valor != 0){
            if(data_aviso_valor != null){
                message = (getString(R.string.mensagemCampoData))
                binding.maintenanceLayoutDateLabel.setBackgroundResource(R.drawable.background_requerid_field)
                error = true
            }
        }else{
            manutencao_por_data = !(data.isEmpty() && data_aviso_valor == 0 && data_aviso_valor != null)
        }
        // An empty or all-zero odometer with a non-zero notice is an error. With a null notice the
        // also block is skipped, so nothing is flagged and no limit is read.
        if((odometro == "0.000.000.000" || odometro.isEmpty()) && odometer_aviso_fator != 0L){
            odometer_aviso_fator?.also { odometro_aviso ->
                message = (getString(R.string.mensagemOdometroMenorNotificacao).replace("$1", odometro_aviso.toOdometer()))
                binding.maintenanceLayoutOdometerLabel.setBackgroundResource(R.drawable.background_requerid_field)
                error = true
            }
        }else{
            // Drops the mask separators of "0.000.000.000"
            if(odometer_altered && odometro != "0.000.000.000"){
                val mils = odometro.substring(0,1) + odometro.substring(2,5) + odometro.substring(6,9) + odometro.substring(10, 13)
                odometer_limite = mils.toLong()
            }
            // A non-zero limit marks the record as odometer based and needs a notice no larger
            // than the limit. For example a limit of 50000 with a notice of 100000 fails. A zero
            // or missing limit clears the flag.
            odometer_limite?.also { odometro_limite ->
                if(odometro_limite != 0L){
                    odometer_aviso_fator?.also { odometro_aviso ->
                        if(odometro_limite < odometro_aviso){
                            message = (getString(R.string.mensagemOdometroMenorNotificacao).replace("$1", odometro_aviso.toOdometer()))
                            binding.maintenanceLayoutOdometerLabel.setBackgroundResource(R.drawable.background_requerid_field)
                            error = true
                        }
                    }?: run {
                        message = (getString(R.string.mensagemOdometroAdicionarVencimento))
                        error = true
                    }
                    manutencao_por_odometro = true
                }else{
                    manutencao_por_odometro = false

                }
            }?: run {
                manutencao_por_odometro = false
            }
        }
        // Same rule as the odometer, using the hour meter mask "0000.00.00".
        if((horimetro == "0000.00.00" || horimetro.isEmpty()) && hourmeter_aviso_fator != 0L){
            hourmeter_aviso_fator?.also { horimetro_aviso ->
                message = (getString(R.string.mensagemHorimetroNotification).replace("$1", horimetro_aviso.toHourMeter()))
                binding.maintenanceLayouHorimetroLabel.setBackgroundResource(R.drawable.background_requerid_field)
                error = true
            }
        }else{
            // Converts the "HHHH.MM.SS" mask to seconds
            if(hour_meter_altered && horimetro != "0000.00.00"){
                // For example "0012.30.15" gives 15 + 30*60 + 12*3600 = 45015 seconds, the same
                // unit as the notice offset it is compared with.
                val segundos = horimetro.substring(8,10).toLong()
                val minutos = horimetro.substring(5,7).toInt()*60
                val horas = horimetro.substring(0,4).toInt()*3600
                hourmeter_limite = horas + minutos + segundos
            }
            // A non-zero limit needs a notice no larger than itself, and sets the hour meter flag.
            // A limit of 0 or null clears the flag.
            hourmeter_limite?.also { horimetro_limite ->
                if(horimetro_limite != 0L){
                    hourmeter_aviso_fator?.also { horimetro_aviso ->
                        if(horimetro_limite < horimetro_aviso){
                            message = (getString(R.string.mensagemHorimetroNotification).replace("$1", horimetro_aviso.toHourMeter()))
                            binding.maintenanceLayouHorimetroLabel.setBackgroundResource(R.drawable.background_requerid_field)
                            error = true
                        }
                    }?: run {
                        message = (getString(R.string.mensagemHorimetroAdicionarVencimento))
                        error = true
                    }
                    manutencao_por_horimetro = true
                }else{
                    manutencao_por_horimetro = false
                }
            }?: run {
                manutencao_por_horimetro = false
            }
        }
        // An all-zero mask always clears the limit and flag, whatever the branches above decided,
        // so such a value is sent as null.
        if(odometro == "0.000.000.000"){
            odometer_limite = null
            manutencao_por_odometro = false
        }
        if(horimetro == "0000.00.00"){
            hourmeter_limite = null
            manutencao_por_horimetro = false
        }
        // The final date flag is simply whether a date is shown in the label.
        manutencao_por_data = binding.maintenanceAlertDateLabel.text.isNotEmpty()
        // At least one basis must apply; if none does, all three inputs are highlighted.
        if(!manutencao_por_data && !manutencao_por_odometro && !manutencao_por_horimetro){
            message = (getString(R.string.mensagemSelecionarUmaNotificacao))
            error = true
            binding.maintenanceLayoutDateLabel.setBackgroundResource(R.drawable.background_requerid_field)
            binding.maintenanceLayoutOdometerLabel.setBackgroundResource(R.drawable.background_requerid_field)
            binding.maintenanceLayouHorimetroLabel.setBackgroundResource(R.drawable.background_requerid_field)
        }
        if(error){
            // Every path that sets error also sets message, so message is non-null here.
            showMessage(message!!, EnumAlertType.ERROR)
        }else{
            verifyIsCreateOrAlterMaintenance()
        }
    }

    //Gerenciamento dos elementos da tela
    private fun setupButtonCreateMaintenance(){
        binding.maintenanceButtonSave.setOnClickListener {
            // Pressing the button only starts validation; verifyParams decides whether any request
            // is queued.
            verifyParams()
        }
    }
    private fun setupButtonCalendar(){
        binding.maintenanceLayoutDateLabel.setOnClickListener {
            // The check runs as soon as the dialog opens, before any day is picked.
            // formatValueDatePicker checks again once a day is chosen.
            openDatePicker()
            checkParamsEnableButtonCreate()
        }
    }

    /**
     * Any title or notes edit re-evaluates the save button, so clearing the title disables it at
     * once.
     */
    private fun setupEditTextTitle() = binding.maintenanceTitle.onChangeText { checkParamsEnableButtonCreate() }
    private fun setupEditTextObservacoes() = binding.maintenanceObservacoesData.onChangeText { checkParamsEnableButtonCreate() }

    private fun setupEditTextHourmeter(){
        // Marks the hour meter as edited, so verifyParams parses the field instead of keeping the
        // loaded limit.
        binding.maintenanceAlertHorimetroLabel.onChangeText {
            checkParamsEnableButtonCreate()
            hour_meter_altered = true
        }
    }
    private fun setupEditTextOdometer(){
        // Marks the odometer as edited, so verifyParams parses the masked text into
        // odometer_limite.
        binding.maintenanceAlertOdometerLabel.onChangeText {
            checkParamsEnableButtonCreate()
            odometer_altered = true
        }
    }

    private fun setupInitialMaskEditText(){
        binding.maintenanceAlertHorimetroLabel.maskHourMeterInput()
        binding.maintenanceAlertOdometerLabel.maskOdometerInput()
    }

    private fun verifyTitleMaintenance(): Boolean {
        // Needs a title plus any non-empty basis field. The notice choice and the status are not
        // checked here; verifyParams handles those when saving.
        return if(binding.maintenanceTitle.text.isNotEmpty()){
            binding.maintenanceAlertDateLabel.text.isNotEmpty() || binding.maintenanceAlertOdometerLabel.text.isNotEmpty() || binding.maintenanceAlertHorimetroLabel.text.isNotEmpty()
        }else{
            false
        }
    }

    private fun checkParamsEnableButtonCreate() {
        if (verifyTitleMaintenance()) {
            enableButtonCreate()
        } else {
            disableButtonCreate()
        }
    }

    private fun enableButtonCreate(){
        // Wrapped in runOnUiThread so response callbacks and UI events can both call it.
        runOnUiThread {
            binding.maintenanceButtonSave.apply {
                isEnabled = true
                alpha = 1f
            }
        }
    }

    private fun disableButtonCreate(){
        // Half alpha together with disabling gives the visual cue that the form is not yet
        // savable.
        runOnUiThread {
            binding.maintenanceButtonSave.apply {
                isEnabled = false
                alpha = 0.5f
            }
        }
    }

    /**
     * Both toggles go through runOnUiThread; hideLoading runs at the end of every response,
     * success or failure.
     */
    private fun showLoading() = runOnUiThread { binding.maintenanceDetailLoading.visibility = View.VISIBLE }
    private fun hideLoading() = runOnUiThread { binding.maintenanceDetailLoading.visibility = View.GONE }

    private fun setupButtonDeleteMaintenance(){
        binding.maintenanceDeleteButton.setOnClickListener {
            // The delete button becomes visible only in populateViews, so it is only reachable in
            // edit mode with a loaded record.
            maintenance?.also { maintenance ->
                DialogDeleteNotification(this, 0).apply {
                    setTitle(getString(R.string.mensagemDeleteManutencao))
                    setLabelPositiveButton(getString(R.string.mensagemButtonDesejaExcluirManutencao))
                    setOnClickConfirm {
                        // The request is queued only after confirmation; the screen closes when
                        // the MAINTENANCE_DELETE response arrives.
                        executeRequestDeleteMaintenance(maintenance)
                    }
                }.show()
            }
        }
    }

    private fun verifyIsCreateOrAlterMaintenance(){
        // A loaded record means edit with PUT; otherwise a new record is created with POST from
        // the tracked vehicle id.
        maintenance?.also {
            executeRequestAlterMaintenance()
        }?: run {
            executeRequestCreateMaintenance()
        }
    }

    private fun executeRequestDeleteMaintenance(manutencao: ModelMaintenance){
        // Loading is shown after queuing and hidden by the response listener.
        getApplicationQueueRequest()?.addRequest(RequestDELETEMaintenance(ParamId(manutencao.id.toInt())).getRequest())
        showLoading()
    }

    private fun executeRequestAlterMaintenance(){
        showLoading()
        // The limit is parsed from the displayed label, not from date_aviso_selected, so an
        // untouched loaded date is sent back unchanged.
        val dateLimit = if(binding.maintenanceAlertDateLabel.text.isNotEmpty()) binding.maintenanceAlertDateLabel.text.toString().toTimestampDDmmYY() else null
        // Scales the limit by 1000 for sending, for example 1234 to 1234000. The stored limit keeps
        // its unit, so saving again after a failed request sends the same value.
        val odometerLimitSent = odometer_limite?.let { it * 1000 }
        val maintenceParameters = ParamMaintenanceAlter(
            id!!,
            binding.maintenanceTitle.text.toString(),
            binding.maintenanceObservacoesData.text.toString(),
            status,
            manutencao_por_data,
            dateLimit?.toInt(),
            data_aviso_valor,
            data_aviso_fator,
            manutencao_por_horimetro,
            hourmeter_limite,
            hourmeter_aviso_fator,
            manutencao_por_odometro,
            odometerLimitSent,
            odometer_aviso_fator
        )
        getApplicationQueueRequest()?.addRequest(RequestPUTMaintenance(maintenceParameters).getRequest())
    }

    private fun executeRequestCreateMaintenance(){
        showLoading()
        // Scales the limit by 1000 for sending, the same as in the alter request.
        val odometerLimitSent = odometer_limite?.let { it * 1000 }
        val maintenceParameters = ParamCreateMaintenance(
            id_rastreado!!,
            binding.maintenanceTitle.text.toString(),
            status,
            binding.maintenanceObservacoesData.text.toString(),
            manutencao_por_data,
            date_aviso_selected?.toInt(),
            data_aviso_valor,
            data_aviso_fator,
            manutencao_por_horimetro,
            hourmeter_limite,
            hourmeter_aviso_fator,
            manutencao_por_odometro,
            odometerLimitSent,
            odometer_aviso_fator
        )
        getApplicationQueueRequest()?.addRequest(RequestPOSTCreateMaintence(maintenceParameters).getRequest())
    }

    private fun executeRequestRemovePhoto(idVehicle: Int){
        // The photo is removed by sending the vehicle id with a null image. The response clears
        // imageVehicle and redraws the thumbnail.
        ParamTrackedPhoto(
            idVehicle.toString(),
            null
        ).apply {
            getApplicationQueueRequest()?.addRequest(RequestDELETETrackedPhoto(this).getRequest())
        }
    }

    private fun executeRequestAlterPhoto(id: Int, base64: String){
        ParamTrackedPhoto(
            id.toString(),
            base64
        ).apply {
            getApplicationQueueRequest()?.addRequest(RequestPOSTTrackedPhoto(this).getRequest())
        }
        // Set as soon as the request is queued, before any response, so back navigation reports a
        // change even if the upload fails.
        altered = true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK from a child screen shows its optional "message" and reloads this record
        // from the server.
        if (resultCode == RESULT_OK){
            data?.also {
                val message = it.getStringExtra("message")
                message?.also {
                        it1 -> showMessage(it1, EnumAlertType.SUCCESS)
                }
            }
            requestGetMaintenceUpdated()
        }
    }

    private fun requestGetMaintenceUpdated(){
        maintenance?.apply {
            // Asks for the vehicle's maintenance list. The response handler takes the first
            // element as the updated record.
            getApplicationQueueRequest()?.addRequest(RequestGETMaintenanceList(
                ParamMaintenanceList(
                    this.idVehicle.toString()
                )).getRequest())
        }
    }

    private fun onResponseMaintenance(listMaintenance: List<ModelMaintenance>?){
        // The first list element replaces the current model. A null list keeps the old model, but
        // altered is still set and the views are redrawn.
        listMaintenance?.also { list ->
            list.first().also {
                maintenance = it
            }
        }
        altered = true
        runOnUiThread { populateViews() }
    }

    private fun onResponseAlterPhoto(urlImage: String){
        // The new URL is written onto the in-memory model, so the thumbnail reloads without
        // fetching the record again.
        maintenance?.also { maintenance ->
            maintenance.imageVehicle = urlImage
            runOnUiThread { setupImageVehicle() }
        }
    }

    private fun onRessponseRemovePhoto(){
        maintenance?.also { maintenance ->
            maintenance.imageVehicle = null
            runOnUiThread { setupImageVehicle() }
        }
    }

    private fun onResponseCreateMaintenance() {
        // Each success handler puts a message into this activity's own intent and returns it as
        // result data, for the caller to display.
        intent.putExtra("message", getString(R.string.mensagemManutencaoCiada))
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onResponseAlterMaintenance() {
        intent.putExtra("message", getString(R.string.mensagemManutencaoAlterada))
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onResponseDeleteMaintenance() {
        intent.putExtra("message", getString(R.string.mensagemManutencaoDeletada))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered on every start, so responses are handled only while the
        // screen is started.
        setupListenerResponseRequest()
    }

    private fun  setupListenerResponseRequest(){
        // Success responses are sent to a handler by request type, and other types are ignored.
        // Failures are turned into a map of message to alert type, and each entry is shown.
        getApplicationQueueRequest()?.setOnResponseListener { response ->
            if(response.status){
                when(response.requestType){
                    RequestType.MAINTENANCE_LIST -> {
                        ResponseListMaintenance.maintenance(response.data)?.also { listMaintenance ->
                            onResponseMaintenance(listMaintenance)
                        }
                    }
                    RequestType.TRACKED_ADD_PHOTO -> {
                        ResponseAlterPhoto.urlPhoto(response.data)?.also {
                            onResponseAlterPhoto(it)
                        }
                    }
                    RequestType.TRACKED_REMOVE_PHOTO -> {
                        onRessponseRemovePhoto()
                    }
                    RequestType.MAINTENANCE_CREATE -> {
                        onResponseCreateMaintenance()
                    }
                    RequestType.MAINTENANCE_ALTER -> {
                        onResponseAlterMaintenance()
                    }
                    RequestType.MAINTENANCE_DELETE -> {
                        onResponseDeleteMaintenance()
                    }
                    else -> {}
                }
            }else{
                response.toResponseFailure(this).apply {
                    for (message in keys) {
                        get(message)?.also { alertType ->
                            showMessage(message, alertType)
                        }
                    }
                }
            }
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are cancelled on pause, so responses for this screen do not arrive
        // while it is in the background.
        getApplicationQueueRequest()?.setCancelRequests()
    }
}
