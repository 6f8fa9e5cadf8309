package com.garvatro.fmobile.ui.activity.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityDetailNotificationBinding
import com.garvatro.fmobile.extension.colorBackgroundIconNotification
import com.garvatro.fmobile.extension.formatTimestampForDateAndHours
import com.garvatro.fmobile.extension.formatTimestampForWeekDateComplete
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getDescriptionMotorist
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.iconNotification
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.titleNotification
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.extension.validTemperatureValues
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelNotification
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressAndPointReference
import com.garvatro.fmobile.network.parameter.ParamNotificationId
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.request.RequestGETAddressAndPointReference
import com.garvatro.fmobile.network.request.RequestGETNotification
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.response.ResponseAddressPointReference
import com.garvatro.fmobile.network.response.ResponseListNotification
import com.garvatro.fmobile.network.response.ResponseTrackedDetail
import com.garvatro.fmobile.network.service.ServiceInternetConnection
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.map.MapAlertActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterActions
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedFuel
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTrackedTemperature
import com.garvatro.fmobile.util.MapOutUtil
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates

/**
 * Tela para mostrar detalhes de uma notificação
 * @param notification possui os dados da notificação a ser mostrada.
 * @param binding componente gráfico para mostrar os detalhes da notificação.
 * @param adapterViewAction possui o adapter que mostrara a lista de ações dentro da notificação.
 * @param adapterFuel possui os adapter para mostrar os dados de combustivel do rastreado associado a notificação.
 * @param adapterTemperature possui o adapter para mostrar os dados de temperatura do rastreado associado a notificação.
 * @param listActions possui a lista de ações a serem mostradas de acordo com as permissões do usuário levando em consideração seu perfil.
 **/

class DetailNotificationActivity : AppCompatActivity() {

    /** Representa o binding da activity de notificação  **/
    private lateinit var binding: ActivityDetailNotificationBinding

    /** Representa uma notificação **/
    private var notification: ModelNotification? = null

    /** Representa o rastreado da notificação **/
    private var tracked: ModelTracked? = null

    /** Representa o adapter de combustível do rastreado **/
    private var adapterFuel: AdapterTrackedFuel? = null

    /** Representa o adapter de temperatura do rastreado **/
    private var adapterTemperature: AdapterTrackedTemperature? = null

    /** Indica se o seletor de mapas está aberto **/
    private var openSelectorMap = false

    /** Representa a latitude **/
    var latitude by Delegates.notNull<Double>()

    /** Representa a longitude **/
    var longitude by Delegates.notNull<Double>()

    /** Representa o componente gráfico de seleção **/
    private lateinit var detailNotificationLayoutSelector: SelectorMap

    /** Representa o componente gráfico de mapas **/
    private var detailNotificationViewSelector: View? = null

    /** Representa o timestamp de um alerta **/
    private var timestampAlert: Long = 0

    /** Representa uma lista de ações **/
    private val listActions: MutableList<ModelAction> = mutableListOf()

    /** Representa uma visualização de ações **/
    private val adapterViewAction: AdapterActions by lazy { AdapterActions(this, listActions) }

    /** Indica se a ação de ver no mapa já foi adicionada **/
    private  var addActionsMap = false

    /** Indica se a ação de comandos do rastreado já foi adicionada **/
    private var addActionsBlock = false

    /** Indica se houve erro ao buscar a notificação **/
    private var error = false

    /** Indica se as requisições pendentes foram canceladas no onPause **/
    private var requestsCancelled = false


    /**
     * *
     * Alertas ao entrar na tela para validar se a rede está ativa, setar o evento do backpressed.
     *
     * @param savedInstanceState representa as instancias de estados salvas.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Initialization using the View Binding class.
        binding = ActivityDetailNotificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setStatusBarTransparent()

        setupToolbar() // Apparate the decorated toolbar.
        // Comes before the data setup so that actions added by the map and command checks go into
        // an adapter already attached to the list.
        setupListAction() // Apparate the list of available items.
        setupBundleIntent() // Create incoming data from a possible Bundle.
        setupIntent() // Create incoming data from a possible bundle.

        setupOnBackPressed()
    }


    /**
     * Registra o evento do botão voltar, que retorna à tela inicial.
     *
     * @see setRouteBackActivity
     */
    private fun setupOnBackPressed() {
        // Enabled from creation, so system back always goes through setRouteBackActivity and opens
        // home instead of simply leaving this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setRouteBackActivity()
            }
        })
    }

    /**
     * Seta a rota para activity anterior
     *
     * @see startHomeActivityWithExtra
     */
    private fun setRouteBackActivity() {
        startHomeActivityWithExtra()
    }

    /**
     * Metodo  que mostra o loading da activity.
     *
     * @see showLoading
     */
    private fun showLoading() {
        // Wrapped in runOnUiThread so callers on any thread can change the indicator.
        runOnUiThread {
            binding.detailActivityLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Metodo  que esconde o loading da activity.
     *
     * @see hideLoading
     */
    private fun hideLoading() {
        runOnUiThread {
            binding.detailActivityLoading.visibility = View.GONE
        }
    }

    /**
     * *
     * Inicia uma activity limpando da memória as activies desnecessárias para uma melhor efetividade do device.
     *
     * @see startActivity
     */
    private fun startHomeActivityWithExtra() {
        val newActivity = Intent(this, HomeActivity::class.java)

        /**
         * FLAG_ACTIVITY_CLEAR_TOP
         * Se a HomeActivity já estiver em execução na tarefa atual, as activities acima dela são fechadas
         * e esta Intent é entregue à instância existente, em vez de iniciar uma nova.
         */

        newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Marker extra telling the home screen it was reached from here. The error extra is added
        // only after a failed notification load.
        newActivity.putExtra("detailsActivity", "iCameFromDetails")
        if(error) {
            newActivity.putExtra("detailsActivityError", "error")
        }
        startActivity(newActivity)
        // Finishing removes this screen, so back from home does not return to it.
        finish()
    }

    /**
     * *
     * Pega os dados enviados por outra activity a qual busca os mesmo extraidos de uma Bundle, os dados são repassados através de um objeto json.
     *
     * @see intent
     */
    private fun setupIntent() {

        // Hidden again only by setupViewDetailTracked or by the no-connection path.
        showLoading() // Start the implementation of a progress bar component.

        if (intent != null && intent.hasExtra("notification")) {

            // The notification arrives as a JSON string in the "notification" extra. This is the
            // same form verifyActionSelected writes when it opens other screens.
            notification = Gson().fromJson(
                intent.getStringExtra("notification"),
                ModelNotification::class.java
            )

            // Verify authorized internet connectivity so you can interact with the API.
            if (!ServiceInternetConnection(applicationContext).isConnected) {

                // Offline, the card is not drawn even though the notification was parsed.
                hideDialogAndShowMessageNoConnection()

                return
            }
            setupDisplayAddress()
            setupCardNotification()
            getTrackedInfo()
            setupClientDisplay()
        }
    }

    /**
     * *
     * Pega os dados enviados por outra activity a qual busca os mesmo extraidos de uma Bundle, para fins de notificação de onclick da notificação,
     * nessa parte somente envia-se o Id da notificação para setupSearchNotificationWithId realizar a busca da mesma.
     *
     * @see setupSearchNotificationWithId
     */
    private fun setupBundleIntent() {

        val extras = intent.extras

        if (extras != null){

            // "id_alerta" takes precedence over "remoteMessage"; both carry the id of the
            // notification to fetch. The id cannot be null inside either branch, so toString
            // passes the id text through.
            if(extras.getString("id_alerta") != null){
                val id = extras.getString("id_alerta")
                Log.e("REMOTEMESSAGE", "Chegou id alerta $id")
                setupSearchNotificationWithId(id.toString())
            }else if(extras.getString("remoteMessage") != null){
                val id = extras.getString("remoteMessage")
                Log.e("REMOTEMESSAGE", "Chegou remoteMessage $id")
                setupSearchNotificationWithId(id.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics each time the screen becomes visible, not only on
        // first creation.
        sendTrackerScreenNameAnalytics("Detalhes da Notificação")

        // Requests dropped in onPause are asked for again for an already known notification.
        if (requestsCancelled) {
            requestsCancelled = false
            notification?.let {
                setupDisplayAddress()
                if (tracked == null) {
                    getTrackedInfo()
                }
            }
        }
    }

    /**
     * *
     * Busca uma notificação através do parametro id recebido via Bundle, e envia o mesmo como parametro junto ao RequestGETNotification e adiciona a Request ao Request Queue.
     * @param notificationID que chega como parametro juntamente com o método chamador.
     * @see  setupSearchNotificationWithId.
     */
    private fun setupSearchNotificationWithId(notificationID: String) {

        // Verifica se há conexão com a internet.
        if (!ServiceInternetConnection(applicationContext).isConnected) {

            // Offline, no request is queued and the message appears after the one-second delay.
            hideDialogAndShowMessageNoConnection()

            return
        }
        val paramNotificationId = ParamNotificationId(notificationID)

        val request = RequestGETNotification(paramNotificationId).request

        applicationQueueRequest?.addRequest(request) // Atribui a requisição os dados para realizar requisição ao servidor
    }

    /**
     * *
     * Após um segundo esconde o loading e exibe a mensagem de falta de conexão.
     * @see hideDialogAndShowMessageNoConnection.
     */
    private fun hideDialogAndShowMessageNoConnection() {
        val mainHandler = Handler(Looper.getMainLooper())
        // Posted to the main looper with a 1000 ms delay. The loading indicator stays for one
        // second before the no-connection message replaces it.
        mainHandler.postDelayed({

            hideLoading()

            showMessage(
                getString(R.string.semConexao),
                EnumAlertType.NO_CONNECTION
            )
        }, 1000)
    }

    /**
     * *
     * A toolbar é configurada para usar o componente gráfico toolbar: o ícone esquerdo volta à tela anterior
     * e o ícone direito abre as opções de mapa.
     */
    @Suppress("ObjectLiteralToLambda")
    private fun setupToolbar() {
        binding.detailNotificationToolbar.onIconLeftClickListener {
            setRouteBackActivity()
        }

        binding.detailNotificationToolbar.onIconRightClickListener {
            openOptionsMap()
        }
    }

    /**
     * *
     * Configura a lista com o menu de itens visíveis e o clique em cada ação.
     * @see verifyActionSelected.
     */
    private fun setupListAction() {

        // Setting the click handler forces the lazy adapter to be created before any action is
        // added.
        adapterViewAction.setOnCLickListener { action ->
            verifyActionSelected(action)
        }
        binding.detailNotificationActions.adapter = adapterViewAction
    }

    /**
     * *
     * Apparatus the detail notification.
     *
     * @see setupCardNotification
     */
    private fun setupCardNotification() {

        runOnUiThread {

            notification?.let { notification ->
                binding.detailNotificationDescription.text = notification.description
                binding.detailNotificationTitle.text = notification.titleNotification(this)
                binding.detailNotificationPastTime.text = notification.alertTimestamp.formatTimestampForWeekDateComplete()

                setupVisibiltyNameDriver(notification)
                setupVisibilitySpeedAlert(notification)
                applyColorCardAlert(notification)

                binding.detailNotificationIconType.setImageResource(notification.iconNotification())
            }
        }
    }

    /**
     * *
     * Apply the color in the notification alert card.
     *
     * @see applyColorCardAlert
     */
    private fun applyColorCardAlert(notification: ModelNotification) {

        // Apply the color in the card of notification alert.
        binding.detailNotificationLayoutIconType.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                notification.colorBackgroundIconNotification()
            )
        )
    }

    /**
     * *
     * Shows the speed limit of the notification, or hides it when there is none.
     *
     * @param notification details.
     */
    private fun setupVisibilitySpeedAlert(notification: ModelNotification) {

        /* Get speed alert. */
        if (notification.speedAlert == null || notification.speedAlert == 0) {

            // Null and 0 both mean there is no speed limit, so the label and the value are hidden
            // together.
            binding.detailNotificationLimitDescription.visibility = View.GONE
            binding.detailNotificationLimit.visibility = View.GONE

        } else {
            // Builds text such as " 80km/h" for a speedAlert of 80. The leading space separates it
            // from the label.
            binding.detailNotificationLimit.text = " ${notification.speedAlert}km/h"
        }
    }

    /**
     * *
     * Indicates which driver was used when trying to trigger the notification..
     *
     * @param notification details.
     */
    private fun setupVisibiltyNameDriver(notification: ModelNotification) {

        /* Get drivers name. */
        if (notification.nameDriver.isNullOrEmpty()) {

            // A null or empty driver name hides both the name and its label. The else branch makes
            // them visible again, so a later call with a name restores them.
            binding.detailNotificationDriver.visibility = View.GONE
            binding.detailNotificationDriverDescription.visibility = View.GONE

        } else {
            binding.detailNotificationDriver.text = notification.nameDriver
            binding.detailNotificationDriver.visibility = View.VISIBLE
            binding.detailNotificationDriverDescription.visibility = View.VISIBLE
        }
    }

    /**
     * *
     * Exibe a descrição do cliente da notificação.
     *
     * @see setupClientDisplay
     */
    private fun setupClientDisplay() {

        runOnUiThread {
            notification?.let { notification ->
                binding.detailNotificationDescriptionClient.text = notification.descriptionClient
            }
        }
    }


    /**
     * *
     * Configure the data contained in the model tracked.
     *
     * @param tracked details.
     * @see setupViewDetailTracked
     */
    private fun setupViewDetailTracked(tracked: ModelTracked) {

        // Stored first because every populate and setup call below reads the field, not the
        // parameter.
        this.tracked = tracked

        hideLoading() // Stop the implementation of a progress bar component.
        binding.detailNotificationShimmerTracked.hideShimmer()
        binding.detailNotificationShimmerMotorist.hideShimmer()

        populateTrackedDescription()

        populateLastUpdate()

        populateMotorist()

        setupImageTracked()

        setupInfoFence()

        setupStateTracked()

        setupSpeedTracked()

        setupTrackedBlocked()

        setupTrackedFuel()

        setupTrackedTemperature()

        setupBatteryTracked()
    }

    /** Exibir a descrição do rastreado **/
    private fun populateTrackedDescription() {

        tracked?.let { tracked ->
            binding.detailNotificationTrackedDescription.text = tracked.getDescription(this)
        }
    }

    /** Exibi a data da última atualização do rastreado.**/
    private fun populateLastUpdate() {

        tracked?.let { tracked ->
            binding.detailNotificationTrackedUpdate.text = tracked.lastCommunication.formatTimestampForDateAndHours(
                this
            )
        }
    }

    /**
     * *
     * Send to the user the description.
     *
     * @see populateMotorist
     */
    private fun populateMotorist() {

        tracked?.let { tracked ->

            binding.detailNotificationMotorist.text =
                tracked.getDescriptionMotorist(this)
        }
    }


    /**
     * *
     * Send to the user a image if the tracked has; a click opens it large when the user has scope 17.
     *
     * @see setupImageTracked
     */
    private fun setupImageTracked() {

        tracked?.let { tracked ->

            if (tracked.image != null) {

                Picasso.get()
                    .load(tracked.image)
                    .fit()
                    .centerCrop()
                    .placeholder(
                        tracked.getImageDrawableType()
                    )
                    .into(binding.detailNotificationTrackedImage)

            } else {
                binding.detailNotificationTrackedImage.setImageResource(
                    tracked.getImageDrawableType()
                )
            }

            binding.detailNotificationTrackedImage.setOnClickListener {

                val scopes = TokenStorage(this).getStringScopes()

                // Enlarging the image happens only when the user's scopes contain 17; otherwise
                // the click does nothing. Scopes are read at click time, not when the listener is
                // set.
                if(scopes.contains(17)){
                    openImageLarge(
                        tracked.image,
                        tracked.getImageDrawableType(),
                        tracked.description,
                        tracked.id
                    )
                }
            }
        }
    }

    /**
     * *
     * Renders the information for seeing the tracked image large.
     *
     * @see openImageLarge
     */
    private fun openImageLarge(image: String?, imageResources: Int, description: String?, id: Int) {

        val tagName = getString(R.string.fotoRastreado)
        // Shown with no fragment tag; tagName goes to the dialog itself.
        DialogImageView.newInstance(image, imageResources, description, id, tagName)
            .show(supportFragmentManager, null)
    }

    /**
     * *
     * Exibe ou esconde os indicadores de cerca do rastreado.
     *
     * @see setupInfoFence
     */
    private fun setupInfoFence() {

        tracked?.let { tracked ->

            if (tracked.fenced == null || !tracked.fenced!!) {

                // A null fenced value is treated as not fenced.
                binding.detailNotificationTrackedLayoutIndicatorFence.visibility = View.GONE
                binding.detailNotificationTrackedLayoutFence.visibility = View.GONE

            } else {

                binding.detailNotificationTrackedLayoutIndicatorFence.visibility = View.VISIBLE
                binding.detailNotificationTrackedLayoutFence.visibility = View.VISIBLE
            }
        }
    }

    /**
     * *
     * Abre a activity correspondente à ação selecionada no menu.
     *
     * @see verifyActionSelected
     */
    private fun verifyActionSelected(action: ModelAction) {

        // Holds the target activity class, not an Intent. It stays null when the action's
        // precondition fails, and then nothing opens.
        var intent: Class<*>? = null

        when (action.action) {

            EnumAction.BLOCK_TRACKED -> {
                // Commands need the tracked detail to be loaded. Before that response arrives, a
                // tap on this action does nothing.
                if (tracked != null) {
                    intent = BlockActivity::class.java
                }
            }

            EnumAction.SEE_ON_MAP -> {

                if (notification != null) {
                    val latitude = notification?.latitude

                    val longitude = notification?.longitude
                    intent = MapAlertActivity::class.java
                }
            }
            else -> {
            }
        }

        if (intent != null) {
            val newActivity = Intent(this, intent)
            // Both objects travel as JSON strings. Gson writes the text "null" when tracked has
            // not loaded yet, which can happen for SEE_ON_MAP.
            newActivity.putExtra("tracked", Gson().toJson(tracked))

            newActivity.putExtra("notification", Gson().toJson(notification))

            startActivity(newActivity)
        }
    }

    /**
     * *
     * Exibe um texto indicando o estado em que o rastreado se encontra.
     *
     * @see setupStateTracked
     */
    private fun setupStateTracked() {

        tracked?.let { tracked ->

            if (tracked.on && tracked.speed > 0) {

                binding.detailNotificationTrackedTextState.text =
                    getString(R.string.trackedStatusInMoviment)

                binding.detailNotificationTrackedImageState.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_em_movimento)
                )

                binding.detailNotificationTrackedLayoutState.setCardBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorONMovement)
                )

            } else if (tracked.on) {

                binding.detailNotificationTrackedTextState.text =
                    getString(R.string.trackedStatusParadoLigado)

                binding.detailNotificationTrackedImageState.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_ligado_e_parado)
                )

                binding.detailNotificationTrackedLayoutState.setCardBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorON)
                )

            } else {

                binding.detailNotificationTrackedTextState.text =
                    getString(R.string.trackedStatusDesligado)

                binding.detailNotificationTrackedImageState.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_desligado)
                )

                binding.detailNotificationTrackedLayoutState.setCardBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorOFF)
                )
            }
        }
    }

    /**
     * *
     * If there is a value initialized to fuel monitoring, it is assigned to the adp to generate the rendering.
     *
     * @see setupTrackedFuel
     */
    private fun setupTrackedFuel() {

        tracked?.let { tracked ->

            if (tracked.fuel_values.isNullOrEmpty()) {

                // A null or empty fuel list hides the fuel section. Otherwise a new adapter
                // replaces any previous one.
                binding.detailNotificationLayoutFuel.visibility = View.GONE

            } else {

                binding.detailNotificationLayoutFuel.visibility = View.VISIBLE

                adapterFuel = AdapterTrackedFuel(this, tracked.fuel_values)

                binding.detailNotificationFuelRecyclerview.adapter = adapterFuel
            }

        }
    }

    /**
     * *
     * For the telemetry of temperature, he creates a new view depending on the valid values of temperatures.
     *
     * @see setupTrackedTemperature
     */
    private fun setupTrackedTemperature() {

        tracked?.let { tracked ->

            val listTemperature = tracked.temperatureValues.validTemperatureValues()

            if (listTemperature == null) {

                binding.detailNotificationLayoutTemperature.visibility = View.GONE

                return
            }

            val scopes = TokenStorage(this).getStringScopes()

            // Temperatures are shown only when the user's scopes contain 20 and at least one valid
            // reading exists. A null list from validTemperatureValues hides the section before
            // scopes are read.
            if (scopes.contains(20) && listTemperature.isNotEmpty()) {

                binding.detailNotificationLayoutTemperature.visibility = View.VISIBLE

                adapterTemperature = AdapterTrackedTemperature(this, listTemperature)

                binding.detailNotificationTemperatureRecyclerview.adapter = adapterTemperature

            } else {
                binding.detailNotificationLayoutTemperature.visibility = View.GONE
            }
        }
    }

    /**
     * *
     * Apply the Speed to Tracked.
     *
     * @see setupSpeedTracked
     */
    private fun setupSpeedTracked() {

        tracked?.let { tracked ->

            binding.detailNotificationTrackedTextSpeed.text = tracked.speed.toSpeed()

            // Speed above zero uses the normal text color; zero or less is greyed with the off
            // color.
            if (tracked.speed > 0) {
                binding.detailNotificationTrackedTextSpeed.setTextColor(
                    ContextCompat.getColor(this, R.color.colorText)
                )
            } else {
                binding.detailNotificationTrackedTextSpeed.setTextColor(
                    ContextCompat.getColor(this, R.color.colorOFF)
                )
            }
        }
    }

    /**
     * *
     * Set Battery to Tracked
     *
     * @see setupBatteryTracked
     */
    private fun setupBatteryTracked() {

        tracked?.let { tracked ->

            if (tracked.isBatteryVoltagePreference && tracked.batteryVoltage != null) {

                binding.detailNotificationIconBattery.setImageResource(R.drawable.ic_battery_voltage)

                binding.detailNotificationLayoutBattery.visibility = View.VISIBLE

                binding.detailNotificationTextBattery.text = tracked.batteryVoltage

                binding.detailNotificationLayoutBattery.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorCardHigh
                    )
                )

                binding.detailNotificationIconBattery.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.colorBatteryHigh
                    )
                )

                binding.detailNotificationTextBattery.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorBatteryHigh
                    )
                )

            } else if (!tracked.isBatteryVoltagePreference && tracked.batteryPercent != null) {

                binding.detailNotificationIconBattery.setImageResource(R.drawable.ic_battery_percent)

                binding.detailNotificationLayoutBattery.visibility = View.VISIBLE

                binding.detailNotificationTextBattery.text = "${tracked.batteryPercent}%"

                // Percent bands: 0 uses hint colors, 1 to 19 low, 20 to 49 middle, 50 and above
                // high. For example, 35% gets the middle card. The non-null assertions below rely
                // on the branch condition having already checked batteryPercent.
                if (tracked.batteryPercent == 0) {

                    binding.detailNotificationLayoutBattery.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorCardHigh
                        )
                    )

                    binding.detailNotificationIconBattery.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorTextHint
                        )
                    )

                    binding.detailNotificationTextBattery.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorTextHint
                        )
                    )

                } else if (tracked.batteryPercent!! < 20) {

                    binding.detailNotificationLayoutBattery.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorCardless
                        )
                    )

                    binding.detailNotificationIconBattery.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBatteryless
                        )
                    )

                    binding.detailNotificationTextBattery.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBatteryless
                        )
                    )

                } else if (tracked.batteryPercent!! < 50) {

                    binding.detailNotificationLayoutBattery.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorCardMiddle
                        )
                    )

                    binding.detailNotificationIconBattery.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBaterryMiddle
                        )
                    )

                    binding.detailNotificationTextBattery.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBaterryMiddle
                        )
                    )

                } else {

                    binding.detailNotificationLayoutBattery.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorCardHigh
                        )
                    )

                    binding.detailNotificationIconBattery.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBatteryHigh
                        )
                    )

                    binding.detailNotificationTextBattery.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorBatteryHigh
                        )
                    )
                }

            } else {
                binding.detailNotificationLayoutBattery.visibility = View.GONE
            }
        }
    }

    /**
     * *
     * Verify if the Tracked it has blocked.
     *
     * @see setupTrackedBlocked
     */
    private fun setupTrackedBlocked() {

        tracked?.let { tracked ->

            if (tracked.isBlocked == null || !tracked.isBlocked!!) {
                // A null isBlocked is treated as not blocked.
                binding.detailNotificationTrackedLayoutBlocked.visibility = View.GONE
            } else {
                binding.detailNotificationTrackedLayoutBlocked.visibility = View.VISIBLE
            }
        }
    }

    /**
     * *
     * Verifica se as notificações possuem coordenadas geográficas para adicionar uma visualização para abrir um mapa.
     *
     * @see setupDisplayAddress
     */
    private fun setupDisplayAddress() {

        notification?.let { notification ->

            if (notification.latitude != 0.0 || notification.longitude != 0.0) {

                // Keeps a second SEE_ON_MAP entry out of the list when the notification is
                // processed again on a later start.
                if (!addActionsMap) {
                    addViewMap()
                }
                getAddressNotification(notification.latitude, notification.longitude, notification.alertTimestamp)
            }
        }
    }

    /**
     * *
     * Com base nas coordenadas ao qual veem para essa classe, ele cria uma view para abrir um mapa com base nas coordenadas.
     *
     * @see addViewMap
     */
    private fun addViewMap(){
        addActionsMap = true
        addActionList(
            ModelAction(EnumAction.SEE_ON_MAP, R.drawable.ic_tab_map, resources.getString(
                R.string.verNoMapa)
            )
        )
    }

    /**
     * *
     * Recebe o endereço a ser escrito na view.
     *
     * @see setAddress
     */
    private fun setAddress(address: String?) {
        runOnUiThread {
            // A null address from the response shows the "no address found" text instead of an
            // empty field.
            binding.detailNotificationAddress.text =
                address ?: getString(R.string.nenhumEnderecoEncontrado)
        }
    }

    /**
     * Obtem um endereço baseado em uma latitude e longitude e o timestamp da notificação
     *
     * @param latitude
     * @param longitude
     * @param timestamp
     * @see getAddressNotification
     */
    private fun getAddressNotification(latitude: Double, longitude: Double, timestamp: Long) {

        val paramAddressAndPointReference =
            ParamAddressAndPointReference(1, latitude, longitude)

        val request = RequestGETAddressAndPointReference(paramAddressAndPointReference).request
        timestampAlert = timestamp

        applicationQueueRequest?.addRequest(request)
    }

    /**
     * Metodo para obter informações do rastreado.
     *
     * @see getTrackedInfo
     */
    private fun getTrackedInfo() {

        notification?.let { notification ->

            if (notification.idTracked > 0) {

                val scopes = TokenStorage(this).getStringScopes()

                // The command action is offered only when the user's scopes contain 13 or 23, and
                // only once per screen.
                if((scopes.contains(13) || scopes.contains(23)) && !addActionsBlock){
                    addViewBlock()
                }

                // Recupera os valores de rastreado.
                val paramTrackedDetail = ParamTrackedDetail(notification.idTracked)

                val requestGETTrackedDetail = RequestGETTrackedDetail(paramTrackedDetail)

                applicationQueueRequest?.addRequest(requestGETTrackedDetail.request)

                runOnUiThread {

                    // Placeholders shown while the tracked detail loads. setupViewDetailTracked
                    // stops the shimmer effect when the response arrives.
                    binding.detailNotificationShimmerTracked.visibility = View.VISIBLE

                    binding.detailNotificationIconMotorist.visibility = View.VISIBLE

                    binding.detailNotificationShimmerMotorist.visibility = View.VISIBLE
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Método para add view block tracked
     *
     * @see addViewBlock
     */
    private fun addViewBlock(){
        addActionsBlock = true
        addActionList(
            ModelAction(EnumAction.BLOCK_TRACKED, R.drawable.ic_comandos_rastreado, resources.getString(
                R.string.comandosRastreado))
        )
    }

    /**
     * *
     * Método chamado quando a resposta da API for sucesso, chama método setupViewDetailTracked.
     *
     * @param tracked representa os detalhes.
     * @see onResponseTrackedDetail
     */
    private fun onResponseTrackedDetail(tracked: ModelTracked) {

        // setupViewDetailTracked changes views directly, without its own runOnUiThread, so it is
        // posted to the UI thread here.
        runOnUiThread {
            setupViewDetailTracked(tracked)
        }
    }

    /**
     * *
     * Recebe um endereço como parametro e usando o metodo setAddress o mesmo é setado na visualização.
     *
     * @param address representa os detalhes.
     * @see onResponseAddress
     */

    private fun onResponseAddress(address: ModelAddressAndPointReferenceDescription) {

        setAddress(address.address)
    }

    /**
     * *
     * Recebe uma modelAction coloca a mesma dentro de uma lista e a utiliza para refresh nos dados.
     *
     * @param action representa as ações.
     * @see addActionList
     */
    private fun addActionList(action: ModelAction) {

        // The adapter was built over listActions, so the list change and the refresh both run
        // together on the UI thread.
        runOnUiThread {
            /* Insert the new content into the list. */
            listActions.add(action)

            /* Reload the content of the list. */
            adapterViewAction.notifyDataSetChanged()
        }
    }

    /**
     * Recebe uma lista com as notificações.
     *
     * @param notifications representa uma lista de notificação.
     * @see onResponseNotificationList
     */
    private fun onResponseNotificationList(notifications: List<ModelNotification>?) {
        // An empty list, or a first item with no id, means the notification could not be loaded.
        // error must be set before going back because startHomeActivityWithExtra reads it to add
        // the error extra.
        if(notifications.isNullOrEmpty() || notifications.first().id.isNullOrEmpty()){
            error = true
            setRouteBackActivity()
            return
        }
        // Only the first notification of the list is shown. This can run on every start, so the
        // steps below may repeat. The addActions flags keep the map and command actions from being
        // added twice.
        notification = notifications.first()
        setupDisplayAddress()
        setupCardNotification()
        getTrackedInfo()
        setupClientDisplay()
    }

    /**
     * *
     * Realiza a chamada do metodo de setupBundle e o setupListenerResponse.
     *
     * @see setupBundleIntent
     * @see setupListenerResponseRequest
     */
    override fun onStart() {
        super.onStart()

        // Runs on every start, not only at creation. onCreate has already called it once, so the
        // notification id is requested again, and each return from another screen fetches the
        // notification anew.
        setupBundleIntent()

        // The listener lives on the shared request queue and is set again on each start. Responses
        // are dispatched to this screen by their request type.
        setupListenerResponseRequest()
    }

    /**
     * *Interage com a camada restfulapi invocada de fora da aplicação, com base na resposta traz informações como: a mensage que chega do servidor, tipo e status.
     *
     * @see setupListenerResponseRequest
     */
    private fun setupListenerResponseRequest() {

        applicationQueueRequest?.setOnResponseListener { response ->

            val context: Context = this@DetailNotificationActivity

            if (response.status) {

                // Request types not listed here are ignored.
                when (response.requestType) {
                    RequestType.TRACKED_DETAIL -> {
                        onResponseTrackedDetail(ResponseTrackedDetail.trackedDetail(response.data))
                    }

                    RequestType.NOTIFICATION_GET_LIST -> {
                        onResponseNotificationList(ResponseListNotification.listNotifications(response.data))
                    }

                    RequestType.ADDRESS_POINT_REFERENCE -> {
                        onResponseAddress(ResponseAddressPointReference.address(response.data))
                    }

                    else -> {
                    }
                }

            } else {

                val messages = response.toResponseFailure(context)

                // Each key is a message text and its value the alert type. Entries without a type
                // are not shown.
                for (message in messages.keys) {
                    val enumType = messages[message]

                    if (enumType != null) {
                        showMessage(
                            message,
                            enumType
                        )
                    }
                }
            }
        }
    }

    /**
     * Configura os cliques do seletor de mapas e alterna entre exibi-lo e escondê-lo.
     */
    private fun openOptionsMap(){
        // Tapping the overlay behind the selector closes it. These listeners are set again on each
        // toolbar tap, replacing the previous ones.
        binding.detailNotificationViewSelectorMap.setOnClickListener {
            setupHideSelectorMap()
        }

        detailNotificationViewSelector = binding.detailNotificationViewSelectorMap

        val selectorMap = binding.detailNotificationSelectorMap

        selectorMap.setOnClickOpenGoogleMaps {
            setupInitNavigation()
        }

        selectorMap.setOnCLickOpenStreetView {
            setupOpenStreet()
        }

        selectorMap.setOnClickOpenWaze {
            setupOpenWaze()
        }

        selectorMap.setOnClickOpenHereWeGo {
            setupOpenHere()
        }

        // Must be assigned before the toggle below. setupHideSelectorMap and setupOpenSelectorMap
        // animate this lateinit field and would throw if it were still unset.
        detailNotificationLayoutSelector = selectorMap

        // openSelectorMap makes the right toolbar icon a toggle: a second tap closes the selector.
        if (openSelectorMap) {
            setupHideSelectorMap()
        } else {
            setupOpenSelectorMap()
        }
    }

    /**
     * Esconde componente gráfico da seleção de mapas
     *
     * @see setupHideSelectorMap
      */
    private fun setupHideSelectorMap() {
        openSelectorMap = false

        binding.detailNotificationViewSelectorMap.visibility = View.GONE

        val height = resources.getDimension(R.dimen.heightLayoutSelectorImage)

        // Slides the selector down by its layout height so it leaves view, over 300 ms. Opening
        // moves it back to zero.
        detailNotificationLayoutSelector.animate().translationX(0f).translationY(height)
            .setDuration(300)
    }

    /**
     * Exibe componente gráfico da seleção de mapas
     *
     * @see setupOpenSelectorMap
     */
    private fun setupOpenSelectorMap() {
        openSelectorMap = true

        binding.detailNotificationViewSelectorMap.visibility = View.VISIBLE

        detailNotificationLayoutSelector.animate().translationX(0f).translationY(0f)
            .setDuration(300)
    }

    /**
     * Exibe o street view na localizacao do rastreado.
     *
     * @see setupOpenStreet
     */
    private fun setupOpenStreet() {

        // External maps use the tracked's last position, not the notification's coordinates. If
        // the tracked has not loaded, nothing opens, but the selector still closes.
        tracked.let { tracked ->
            if (tracked != null) {
                MapOutUtil.openInMapStreetView(this, tracked.latitude, tracked.longitude)
            }
        }

        setupHideSelectorMap()
    }

    /**
     * Exibe a localizacao do rastreado por meio do app WAZE
     *
     * @see setupOpenWaze
     */
    private fun setupOpenWaze() {

        tracked.let { tracked ->
            if (tracked != null) {
                MapOutUtil.openInMapWaze(this, tracked.latitude, tracked.longitude)
            }
        }

        setupHideSelectorMap()
    }

    /**
     * Exibe localizacao do rastreado no mapa HERE
     *
     * @see setupOpenHere
     */
    private fun setupOpenHere() {

        tracked.let { tracked ->
            if (tracked != null) {
                MapOutUtil.openHereWeGo(this, tracked.latitude, tracked.longitude)
            }
        }

        setupHideSelectorMap()
    }

    /**
     * Inicia a navegação com o Google Maps e exibe a localizacao do rastreado
     *
     * @see setupInitNavigation
     */
    private fun setupInitNavigation() {

        tracked.let { tracked ->
            if (tracked != null) {
                MapOutUtil.openInMapDirections(this, tracked.latitude, tracked.longitude)
            }
        }
        setupHideSelectorMap()
    }


    /** O onPause() é chamado quando outra activity encontra-se em foco; cancela as requisições pendentes. */
    override fun onPause() {
        super.onPause()

        // Pending requests are dropped when this screen loses focus. onStart asks again for a
        // notification given by id when the screen returns.
        applicationQueueRequest?.setCancelRequests()
        requestsCancelled = true
    }
}
