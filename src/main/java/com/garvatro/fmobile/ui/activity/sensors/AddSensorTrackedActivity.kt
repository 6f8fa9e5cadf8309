/*
 * Creates, edits or deletes a sensor attached to a tracked item, returning a message to the caller
 * on success. Intent extras carry JSON that Gson decodes into the tracked item, a sensor list and
 * an optional current sensor; a current sensor switches the screen into edit mode and reveals the
 * delete button. The user picks a direction (input or output), a number bounded by the tracked
 * item's quantity for that direction, a peripheral type from a list fetched at creation, and a
 * description. Save is enabled only while all of these are set. Requests go through the shared
 * applicationQueueRequest; the listener registered in onStart dispatches responses by request
 * type, and onPause cancels queued requests, with the peripheral list fetch re-sent on resume if
 * it was still pending.
 */
package com.garvatro.fmobile.ui.activity.sensors

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityAddSensorTrackedBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelPeripheral
import com.garvatro.fmobile.model.ModelSensor
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamDeleteSensor
import com.garvatro.fmobile.network.parameter.ParamSaveSensor
import com.garvatro.fmobile.network.request.RequestDELETESensor
import com.garvatro.fmobile.network.request.RequestGETPeripheral
import com.garvatro.fmobile.network.request.RequestPOSTSensors
import com.garvatro.fmobile.network.response.ResponseListPeripheral
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AddSensorTrackedActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddSensorTrackedBinding
    /**
     * Decoded from the "tracked" extra; supplies the id sent on save and the
     * quantityInput/quantityOutput that bound the number picker, and while null the save click
     * sends nothing.
     */
    private var tracked : ModelTracked? = null
    /**
     * Set only when the "sensor" extra is present; non-null means edit mode, so its id goes into
     * the save parameters, it is the target of delete and the toolbar title changes.
     */
    private var currentSensor : ModelSensor? = null
    private val listSensors : MutableList<ModelSensor> = mutableListOf()
    private val listTypesPeripherals : MutableList<ModelPeripheral> = mutableListOf()
    private var peripheralSelected : ModelPeripheral? = null
    /**
     * Holds either "input" or "output"; chooses which tracked quantity bounds the number list and
     * is passed unchanged into the save parameters.
     */
    private var inputOutputSelected : String = "input"
    /**
     * Zero means no number chosen, which keeps save disabled; it is reset to zero whenever the
     * direction changes.
     */
    private var inputOutputNumberSelected : Int = 0
    private var description : String = ""
    /**
     * True from sending the peripheral list request until any response of that type arrives,
     * whether it succeeded or failed.
     */
    private var typePeripheralPending : Boolean = false
    /**
     * Copied from the pending flag in onPause so onResume knows to send the peripheral list
     * request again.
     */
    private var typePeripheralCancelled : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddSensorTrackedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        // Must run before setupToolbar, because the title there depends on currentSensor being
        // decoded.
        setupIntent()
        verifyParams()
        setupToolbar()
        // The response to this request is handled by the listener set in onStart, which runs after
        // onCreate returns.
        executeRequestTypePeripheral()
        setupButtonInputOutput()
        setupButtonSelectTypePeripheral()
        setupButtonSelectInputOutputNumber()
        setupEditDescriptionSensor()
        setupButtonSave()
        disableButtonSave()
        setupButtonDeleteSensor()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics(title = "Adicionar Sensor Rastreado")
        // Cleared before re-sending, so one pause leads to at most one retry per resume.
        if(typePeripheralCancelled){
            typePeripheralCancelled = false
            executeRequestTypePeripheral()
        }
    }

    private fun setupIntent(){
        val intent = intent
        if(intent != null){

            // Extras arrive as JSON strings, and a missing extra leaves the matching field at its
            // default.
            if(intent.hasExtra("tracked")){
                val intentTracked : String? = intent.getStringExtra("tracked")
                tracked = Gson().fromJson(intentTracked, ModelTracked::class.java)
            }

            if(intent.hasExtra("sensors")){
                val intentSensors : String? = intent.getStringExtra("sensors")
                listSensors.clear()
                // A TypeToken is needed because a plain class literal cannot carry the ModelSensor
                // element type of the list to Gson.
                val listType = object : TypeToken<List<ModelSensor>>() {}.type
                listSensors.addAll(Gson().fromJson(intentSensors, listType))
            }

            if(intent.hasExtra("sensor")){
                val intentSensor : String? = intent.getStringExtra("sensor")
                currentSensor = Gson().fromJson(intentSensor, ModelSensor::class.java)
                showButtonDelete()
            }
        }
    }

    private fun setupToolbar(){
        binding.addSensorToolbar.onIconLeftClickListener {
            finish()
        }
        if(currentSensor != null)
            // Without a current sensor the toolbar keeps the title from its layout.
            binding.addSensorToolbar.setTitle(getString(R.string.editarSensor))
    }

    private fun showButtonDelete() = runOnUiThread {
        binding.addSensorButtonDelete.visibility = View.VISIBLE
    }

    private fun setupButtonDeleteSensor() = binding.addSensorButtonDelete.setOnClickListener {
        executeRequestDeleteSensor()
    }

    private fun setupEditDescriptionSensor() {
        // Every text change stores the new description and rechecks whether save may be enabled.
        binding.addSensorEditDescription.onChangeText {
            description = it
            verifyParams()
        }
    }

    private fun setupButtonInputOutput() {
        binding.addSensorButtonInput.setOnClickListener { selectInput() }

        binding.addSensorButtonOutput.setOnClickListener { selectOutput() }
    }

    private fun selectInput() {
        binding.addSensorButtonInput.setBackgroundResource(R.drawable.background_button_light)
        binding.addSensorButtonOutput.setBackgroundResource(R.drawable.background_button_outline)

        binding.addSensorButtonInput.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.addSensorButtonOutput.setTextColor(ContextCompat.getColor(this, R.color.colorText))

        binding.addSensorButtonInput.compoundDrawableTintList = ContextCompat.getColorStateList(this, R.color.colorAccent)
        binding.addSensorButtonOutput.compoundDrawableTintList = ContextCompat.getColorStateList(this, R.color.colorText)

        // Switching direction resets the chosen number to 0, since a number valid for one
        // direction may exceed the other direction's quantity.
        inputOutputSelected = "input"
        binding.addSensorLabelInputOutput.text = getString(R.string.entrada)
        binding.addSensorInputOutput.hint = getString(R.string.selecioneAEntrada)
        onSelectInputOutput(0)
        verifyParams()
    }

    private fun selectOutput() {
        binding.addSensorButtonInput.setBackgroundResource(R.drawable.background_button_outline)
        binding.addSensorButtonOutput.setBackgroundResource(R.drawable.background_button_light)

        binding.addSensorButtonInput.setTextColor(ContextCompat.getColor(this, R.color.colorText))
        binding.addSensorButtonOutput.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))

        binding.addSensorButtonInput.compoundDrawableTintList = ContextCompat.getColorStateList(this, R.color.colorText)
        binding.addSensorButtonOutput.compoundDrawableTintList = ContextCompat.getColorStateList(this, R.color.colorAccent)

        inputOutputSelected = "output"
        binding.addSensorLabelInputOutput.text = getString(R.string.saida)
        binding.addSensorInputOutput.hint = getString(R.string.selecioneASaida)
        onSelectInputOutput(0)
        verifyParams()
    }

    private fun setupButtonSelectInputOutputNumber() {
        binding.addSensorInputOutput.setOnClickListener {
            // Example: with input selected and quantityInput 4 the dialog lists 1, 2, 3, 4; a null
            // tracked item or quantity gives 0, and 1..0 yields an empty list.
            val quantity = (if (inputOutputSelected == "input") tracked?.quantityInput else tracked?.quantityOutput) ?: 0
            DialogActionSelect(this, binding.addSensorLabelInputOutput.text.toString()).apply {
                addListInputOutputNumbers((1..quantity).toList(), inputOutputSelected)
                setOnItemClickInputOutputNumber { onSelectInputOutput(it) }
                show()
            }
        }
    }

    /**
     * Called with 0 to clear the selection, or with the number picked in the dialog.
     */
    private fun onSelectInputOutput(inputOutputNumberSelected: Int) {
        this.inputOutputNumberSelected = inputOutputNumberSelected
        val inputOutput : String = if(inputOutputSelected == "input") getString(R.string.entrada) else getString(R.string.saida)
        runOnUiThread {
            // A positive number shows the direction label, a space and the number; 0 clears the
            // text so the hint shows again.
            binding.addSensorInputOutput.text = if(inputOutputNumberSelected > 0) inputOutput+" "+inputOutputNumberSelected else ""
        }
        verifyParams()
    }

    private fun setupButtonSelectTypePeripheral() {
        binding.addSensorTypeSelected.setOnClickListener {
            // Lists whatever peripherals have arrived so far; before the fetch answers, the list
            // is empty.
            val dialog = DialogActionSelect(this, getString(R.string.selecionarTipo))
            dialog.addListPeripheral(listTypesPeripherals)
            dialog.setOnItemClickPeripheral {
                onSelectPeripheral(it)
            }
            dialog.show()
        }
    }

    private fun onSelectPeripheral (peripheral: ModelPeripheral) {
        peripheralSelected = peripheral
        runOnUiThread {
            binding.addSensorTypeSelected.text = peripheral.description
        }
        verifyParams()
    }

    private fun verifyParams(){
        // All three must hold: non-empty description, a number above 0 and a chosen peripheral;
        // losing any of them disables save again.
        if(description.isNotEmpty() && inputOutputNumberSelected > 0 && peripheralSelected != null){
            enableButtonSave()
        }
        else{
            disableButtonSave()
        }
    }

    private fun enableButtonSave() {
        // Half alpha in the disabled state marks the button as unavailable in addition to turning
        // off clicks.
        binding.addSensorButtonSave.alpha = 1f
        binding.addSensorButtonSave.isEnabled = true
    }

    private fun disableButtonSave() {
        binding.addSensorButtonSave.alpha = 0.5f
        binding.addSensorButtonSave.isEnabled = false
    }

    private fun setupButtonSave() {
        binding.addSensorButtonSave.setOnClickListener {
            executeRequestAddOrUpdateSensor()
        }
    }

    private fun executeRequestDeleteSensor(){
        val sensor = currentSensor
        // Without a current sensor the click does nothing, and the button stays hidden in that
        // case anyway.
        if(sensor != null){
            val paramDeleteSensor = ParamDeleteSensor(sensor.id)
            showLoading()
            applicationQueueRequest?.addRequest(RequestDELETESensor(paramDeleteSensor).request)
        }
    }

    private fun onResponseDeleteSensor(){
        // The message extra lets the caller show the outcome after this screen closes.
        setResult(RESULT_OK, Intent().putExtra("message", getString(R.string.mensagemSensorDeletado)))
        finish()
    }

    private fun executeRequestAddOrUpdateSensor(){
        // Both the tracked item and the peripheral must be non-null; otherwise no request is sent
        // and the loading view is not shown.
        tracked?.let { actTracked ->
            peripheralSelected?.let { actPeripheral ->
                showLoading()
                // The sensor id is null when creating and the current sensor's id when editing;
                // the same POST request is used for both cases.
                val paramSaveSensor = ParamSaveSensor(currentSensor?.id, description,
                    actTracked.id, actPeripheral.id, inputOutputSelected, inputOutputNumberSelected, actPeripheral.image)
                applicationQueueRequest?.addRequest(RequestPOSTSensors(paramSaveSensor).request)
            }
        }
    }

    private fun onResponseAddSensor(){
        // Handles the ADD_SENSOR response by returning RESULT_OK with the added-sensor message and
        // closing.
        setResult(RESULT_OK, Intent().putExtra("message", getString(R.string.mensagemSensorAdicionado)))
        finish()
    }

    private fun executeRequestTypePeripheral(){
        // Marked pending before queuing, so a pause before the answer arrives triggers a re-send
        // on resume.
        typePeripheralPending = true
        showLoading()
        applicationQueueRequest?.addRequest(RequestGETPeripheral().request)
    }

    private fun onResponseTypePeripheral(listPeripheral: List<ModelPeripheral>) {
        // Replaces rather than appends, so a re-sent fetch does not duplicate entries.
        listTypesPeripherals.clear()
        listTypesPeripherals.addAll(listPeripheral)
    }

    private fun showLoading() {
        runOnUiThread { binding.addSensorLoading.visibility = View.VISIBLE }
    }

    private fun hideLoading() {
        runOnUiThread { binding.addSensorLoading.visibility = View.GONE }
    }

    override fun onStart() {
        super.onStart()
        // Registering here re-attaches the listener each time the screen becomes visible again.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.requestType == RequestType.LIST_TYPE_PERIPHERAL) typePeripheralPending = false
            if (response.status) {
                when (response.requestType) {
                    // A null list parsed from the response data leaves the current peripheral list
                    // unchanged.
                    RequestType.LIST_TYPE_PERIPHERAL -> ResponseListPeripheral.listPeripheral(response.data)
                        ?.let { onResponseTypePeripheral(it) }
                    RequestType.ADD_SENSOR -> onResponseAddSensor()
                    RequestType.DELETE_SENSOR -> onResponseDeleteSensor()
                    else -> {
                        // ignore
                    }
                }
            } else {
                // Each failure entry is shown only when it carries an alert type; entries whose
                // type is null are skipped.
                response.toResponseFailure(this).forEach { (message, type) ->
                    type?.let { showMessage(message = message, alertType = type) }
                }
            }
            // Runs for every response, including ignored types and failures, so any response hides
            // the loading view.
            hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels queued requests while the screen is paused. A pending peripheral type request is
        // sent again on resume; other requests cut off here get no response handling.
        typePeripheralCancelled = typePeripheralPending
        applicationQueueRequest?.setCancelRequests()
    }


}
