/*
 * Lets the user set a tracked vehicle's fuel type, price per liter and km per liter, then posts
 * them to the server. The vehicle arrives as a JSON extra and fuel types are fetched on create.
 * Both requests go through one application queue whose single response listener, registered in
 * onStart, dispatches by request type. Three nullable fields mirror the inputs, and the save
 * button is enabled only while all three are set. The queue is cancelled on pause, and on resume
 * the fuel-type fetch is retried if no types were received.
 */
package com.garvatro.fmobile.ui.activity.fuel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityFuelConsumptionBinding
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelFuelType
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedFuelConsumption
import com.garvatro.fmobile.network.request.RequestGETTypeFuel
import com.garvatro.fmobile.network.request.RequestPOSTTrackedConsumption
import com.garvatro.fmobile.network.response.ResponseFuelType
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.google.gson.Gson

class FuelConsumptionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFuelConsumptionBinding
    /**
     * Deserialized from the "tracked" extra. While it is null, saving sends nothing.
     */
    private var tracked: ModelTracked? = null
    /**
     * Current form values. They are null while unset, and the two numbers are also null when their
     * text does not parse as a Double.
     */
    private var idFuel: Int? = null
    private var pricePerLiter: Double? = null
    private var kmPerLiter: Double? = null
    /**
     * Options passed to the type dialog. The list is empty until a fuel-type response arrives.
     */
    private val fuelTypes = mutableListOf<ModelFuelType>()
    /**
     * Set after the queue is cancelled in onPause, so onResume knows in-flight requests were
     * dropped.
     */
    private var requestsCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFuelConsumptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        executeRequestFuelType()
        // The form is populated from the intent before the text listeners are attached, and
        // setupButtonSave runs after both and disables the button.
        setupIntent()
        setupToolbar()
        setupSelectFuelType()
        setupEditValueFuel()
        setupEditKmPerLiter()
        setupButtonSave()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Configuração de Consumo de Combustível")
        // Runs only after a pause. It clears the loading view left by cancelled requests and
        // refetches fuel types when none were received. A cancelled save is not resent.
        if (requestsCancelled) {
            requestsCancelled = false
            hideLoading()
            if (fuelTypes.isEmpty()) executeRequestFuelType()
        }
    }

    private fun setupIntent() {
        val favoriteFunctionalitiesStorage = FavoriteFunctionalitiesStorage(this)
        // A counter stored under key "16" is incremented and saved each time the screen opens with
        // a tracked extra.
        var count = favoriteFunctionalitiesStorage.getDefaultFavoriteId("16")
        intent?.apply {
            if (hasExtra("tracked")) {
                count += 1
                favoriteFunctionalitiesStorage.saveDefaultFavoriteId("16", count)
                val jsonTracked = this.getStringExtra("tracked")
                tracked = Gson().fromJson(jsonTracked, ModelTracked::class.java)
                populationViews()
            }
        }
    }

    private fun populationViews() {
        tracked?.apply {
            // Seta os campos se o veículo tiver tipo de combustível
            if (typeFuel == null) return@apply

            // With a type present, the values are also copied into the form state, so a save can
            // use them without re-entry.
            binding.fuelConsumptionSelectTypeFuel.setText(descriptionFuel)
            binding.fuelConsumptionEditValuePerLiter.setText(valuePerLiterFuel.toString())
            binding.fuelConsumptionEditKmPerLiter.setText(kmPerLiterFuel.toString())

            idFuel = typeFuel
            pricePerLiter = valuePerLiterFuel
            kmPerLiter = kmPerLiterFuel
        }
    }

    private fun setupToolbar() {
        binding.apply {
            fuelConsumptionToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setupSelectFuelType() {
        binding.apply {
            fuelConsumptionSelectTypeFuel.setOnClickListener { openSelectTypeFuel() }
        }
    }

    private fun setupButtonSave() {
        disableButtonSave()
        binding.fuelConsumptionSave.setOnClickListener { saveConsumption() }
    }

    private fun saveConsumption() {
        tracked?.apply {
            // This repeats the verifySaveAvailable condition because the fields are read with !!
            // below. Without a tracked vehicle or a queue, nothing is sent.
            if (idFuel != null && pricePerLiter != null && kmPerLiter != null) {
                applicationQueueRequest?.apply {
                    val data = ParamTrackedFuelConsumption(id, idFuel!!, pricePerLiter!!, kmPerLiter!!)
                    val requestSaveConsumption = RequestPOSTTrackedConsumption(data).request
                    addRequest(requestSaveConsumption)
                    // The loading view stays up until the shared listener handles the response.
                    showLoading()
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with a localized text in the "message" extra, then closes the screen.
     */
    private fun onResponseSaveConsumption() {
        val intent = Intent()
        intent.putExtra("message", getString(R.string.mensagemDadosCombustivelAlterado))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupEditValueFuel() {
        binding.apply {
            fuelConsumptionEditValuePerLiter.onChangeText {
                // Text such as "" or "1,5" yields null and disables save, while "1.5" gives 1.5.
                pricePerLiter = it.toDoubleOrNull()
                verifySaveAvailable()
            }
        }
    }

    private fun setupEditKmPerLiter() {
        binding.apply {
            fuelConsumptionEditKmPerLiter.onChangeText {
                kmPerLiter = it.toDoubleOrNull()
                verifySaveAvailable()
            }
        }
    }

    private fun verifySaveAvailable() {
        if (idFuel != null && pricePerLiter != null && kmPerLiter != null) {
            enableButtonSave()
        } else {
            disableButtonSave()
        }
    }

    private fun enableButtonSave() {
        // runOnUiThread lets this be called from the response listener as well as from UI
        // callbacks.
        runOnUiThread {
            binding.fuelConsumptionSave.apply {
                alpha = 1f
                isEnabled = true
            }
        }
    }

    private fun disableButtonSave() {
        runOnUiThread {
            binding.fuelConsumptionSave.apply {
                alpha = 0.5f
                isEnabled = false
            }
        }
    }

    private fun executeRequestFuelType() {
        applicationQueueRequest?.apply {
            val requestFuelType = RequestGETTypeFuel().request
            addRequest(requestFuelType)
        }
        showLoading()
    }

    /**
     * The list is replaced rather than appended to, so a repeated fetch after resume does not
     * duplicate entries.
     */
    private fun onResponseFuelTypes(fuelTypes: List<ModelFuelType>) {
        this.fuelTypes.apply {
            clear()
            addAll(fuelTypes)
        }
    }

    private fun openSelectTypeFuel() {
        DialogActionSelect(this, getString(R.string.tipoCombustivel)).apply {
            setTitle(getString(R.string.tipoCombustivel))
            addListFuelType(fuelTypes)
            setOnItemClickFuelType { fuelTypeSelected(it) }
            show()
        }
    }

    private fun fuelTypeSelected(fuelType: ModelFuelType) {
        // Choosing a type can complete the form and so enable save.
        this.idFuel = fuelType.id
        runOnUiThread {
            binding.fuelConsumptionSelectTypeFuel.setText(fuelType.description)
        }
        verifySaveAvailable()
    }

    private fun showLoading() {
        runOnUiThread { binding.fuelConsumptionLoading.visibility = View.VISIBLE }
    }

    private fun hideLoading() {
        runOnUiThread { binding.fuelConsumptionLoading.visibility = View.GONE }
    }

    override fun onStart() {
        super.onStart()
        // The listener is set again on every start, so returning to this screen re-registers it on
        // the shared queue.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.apply {
            setOnResponseListener {
                // On failure, each key of the failure map is shown with its message through
                // showMessage. On success or failure, the loading view is hidden afterwards.
                if (it.status) {
                    when (it.requestType) {
                        RequestType.TYPE_FUEL -> {
                            // A null parse result leaves the current list untouched.
                            ResponseFuelType.fuelTypes(it.data)?.apply { onResponseFuelTypes(this) }
                        }

                        RequestType.TRACKED_CONSUMPTION -> {
                            onResponseSaveConsumption()
                        }

                        else -> {}
                    }
                } else {
                    val responseFailure = it.toResponseFailure(this@FuelConsumptionActivity)
                    for (key in responseFailure.keys) {
                        responseFailure[key]?.apply {
                            this@FuelConsumptionActivity.showMessage(key, this)
                        }
                    }
                }
                hideLoading()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Requests on the shared queue are cancelled whenever the screen leaves the foreground,
        // and the flag tells onResume to recover.
        applicationQueueRequest?.setCancelRequests()
        requestsCancelled = true
    }
}
