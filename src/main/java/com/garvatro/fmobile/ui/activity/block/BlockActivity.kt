/*
 * Shows the command screen for one tracked device. It has a paged history of sent commands that
 * refreshes itself, a slide control to block, unblock or cancel, and up to eight buttons for
 * custom commands. The device arrives as JSON in the "tracked" intent extra. Every request is
 * queued on applicationQueueRequest, and results come back through the response listener set in
 * onStart, which passes each one by request type to the onResponse methods. Those methods update
 * the shared state (tracked, isBlock, listCommand, lastCommand, page and the paging flags) and the
 * views. The history is reloaded from page 1 after each successful block, unblock or cancel, on
 * each custom command click, on swipe and on a 30-second timer that onPause stops.
 */
package com.garvatro.fmobile.ui.activity.block

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.analytics.TypeEventAnalytics
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityBlockBinding
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelCommand
import com.garvatro.fmobile.model.ModelCustomCommand
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCommandBlockUnblockTracked
import com.garvatro.fmobile.network.parameter.ParamCommandCancelCommand
import com.garvatro.fmobile.network.parameter.ParamCommandHistoric
import com.garvatro.fmobile.network.parameter.ParamCustomCommands
import com.garvatro.fmobile.network.parameter.ParamSendCustomCommand
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.request.RequestGETCommandHistoric
import com.garvatro.fmobile.network.request.RequestGETCustomCommands
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTCancelCommand
import com.garvatro.fmobile.network.request.RequestPOSTSendCommand
import com.garvatro.fmobile.network.request.RequestPOSTSendCustomCommand
import com.garvatro.fmobile.network.response.ResponseCustomCommands
import com.garvatro.fmobile.network.response.ResponseListCommand
import com.garvatro.fmobile.network.response.ResponseTrackedDetail
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterHistoricCommand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG: String = "BlockActivity"

class BlockActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBlockBinding
    /**
     * Parsed from the intent in setupIntent and replaced by each detail response. While it is
     * null, every request method guarded by tracked?.let queues nothing.
     */
    private var tracked: ModelTracked? = null
    /**
     * Created by setupTimerRefreshHistoric. onPause cancels it and sets it back to null, so the
     * null check in onResume schedules a new one.
     */
    private var timer: Timer? = null
    /**
     * Last known blocked state, taken from the intent and from detail responses only when
     * isBlocked is present. The slide control receives it in setupSeekBar and
     * cancelCommandFromList.
     */
    private var isBlock = false
    private var trackedStatusSend = false
    /**
     * Handed to the adapter at creation. Page-1 responses clear and refill it in place before
     * notifying the adapter, and setupSeekBar searches it for a pending block or unblock to
     * cancel.
     */
    private val listCommand = mutableListOf<ModelCommand>()
    private val adapter: AdapterHistoricCommand by lazy {
        AdapterHistoricCommand(this, listCommand)
    }
    /**
     * First item of the latest non-empty history response, and null after an empty one. It is the
     * cancel target when no explicit command id is given.
     */
    private var lastCommand: ModelCommand? = null
    private var skeletonHistoric: Skeleton? = null
    /**
     * Divisor that turns the computed screen diagonal into a text size in
     * configureResponsiveLayout.
     */
    private val constantFont = 0.3444757673464173
    /**
     * Custom command buttons are looked up by name, from blockButton1 up to blockButton8.
     */
    private val maxButtons = 8
    /**
     * Current history page, starting at 1. Only setupGetNewPages advances it, and any page-1
     * request resets it.
     */
    private var page = 1
    /**
     * Page size sent with each history request. A response shorter than this marks the last page.
     */
    private val limitPage = 20
    /**
     * Cleared when a page returns fewer than limitPage items and set again by a page-1 request.
     * While false, scrolling to the end asks for no more pages.
     */
    private var HAVE_PAGES = true
    /**
     * Set whenever a history request is queued and cleared after its success response is handled,
     * which blocks scroll-triggered page requests meanwhile. It starts true, so scrolling requests
     * nothing before the first response.
     */
    private var isRunningPagination = true
    /**
     * Set by a swipe refresh so the next detail response shows the updated message and hides
     * loading, then cleared there.
     */
    private var isUpdateTrackerSwipe = false

    // Resposta do servidor...
    //-------------------------------------------------

    /**
     * Oculta o Loading...
     */
    private fun setupHideLoading() {
        // Posted with runOnUiThread so it can be called from the response callback and from other
        // threads alike.
        runOnUiThread {
            binding.blockLoading.visibility = View.GONE
        }
    }

    /**
     * Exibe Mensagem de Rastreado atualizado...
     */
    private fun setupMessageSuccess() {
        showMessage(this.getString(R.string.rastreadoAtualizado), EnumAlertType.SUCCESS)
    }

    /**
     * Responsavel pelo Listener do request...
     */
    private fun setupListenerResponseRequest() {
        // All request results for this screen arrive here. Successes are dispatched by
        // requestType, and each payload case does nothing when data is null.
        applicationQueueRequest?.setOnResponseListener { response ->

            when {
                response.status -> {
                    when (response.requestType) {

                        RequestType.TRACKED_DETAIL -> {
                            response.data?.run {
                                // The parsed detail replaces the tracked model and may update
                                // isBlock.
                                val tracked = ResponseTrackedDetail.trackedDetail(this)
                                onResponseDetailTracked(tracked)
                            }
                        }

                        RequestType.COMMAND_BLOCK_UNBLOCK -> onResponseCommandBlockUnblock()

                        RequestType.COMMAND_LIST_HISTORIC -> {
                            response.data?.run {
                                onResponseCommandHistoric(ResponseListCommand.historicCommand(this))
                            }
                        }

                        RequestType.COMMAND_CANCEL -> onResponseCancelCommand()

                        RequestType.SEND_CUSTOM_COMMAND -> {
                            showMessage(getString(R.string.comandoEnviadoSucesso), EnumAlertType.SUCCESS)
                        }

                        RequestType.CUSTOM_COMMANDS -> {
                            response.data?.run {
                                // A null parsed list leaves the custom buttons as they are.
                                ResponseCustomCommands.listCommands(this)?.let { onResponseCustomCommandsList(it) }
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Each failure entry is shown with its key as the message text and its value
                    // as the alert type. Entries whose value is null are skipped.
                    response.toResponseFailure(this).forEach {
                        it.value?.run {
                            this@BlockActivity.showMessage(it.key, this)
                        }
                    }

                    // A failed history request still configures the slide control when the token
                    // has scope 13, using whatever listCommand already holds.
                    if (response.requestType == RequestType.COMMAND_LIST_HISTORIC) {
                        runOnUiThread {
                            val permissions = TokenStorage(this).getStringScopes()
                            Log.i("tracelog", "onResponseCommandHistoric: permissions ${permissions}")
                            if (permissions.contains(13)) {
                                setupSeekBar()
                            }
                        }
                    }

                    // Loading is hidden on every failure, whatever the request type.
                    setupHideLoading()
                }
            }
        }
    }

    /**
     * Atualiza o Rastreado com o detalhe recebido...
     */
    private fun onResponseDetailTracked(tracked: ModelTracked) {
        // Later requests use this fresh copy. isBlocked overwrites isBlock only when it is not
        // null.
        this.tracked = tracked
        tracked.isBlocked?.let {
            isBlock = it
        }
        // Only a swipe-triggered refresh announces the update, so the periodic timer reloads stay
        // silent.
        if (isUpdateTrackerSwipe) {
            setupMessageSuccess()
            setupHideLoading()
            isUpdateTrackerSwipe = false
        }
    }

    /**
     * Inicia o processo de request para buscar a lista de historico
     * de comandos enviados para esse Rastreado...
     */
    internal fun executeRequestCommandHistoric(page: Int) {
        // Does nothing until tracked is set. Each history load also queues a detail request, so
        // isBlock follows the device's current state.
        tracked?.let { track ->

            // Atualiza recentemente esse Rastreado, para pegar o
            // campo isBlocked atualizado...
            executeRequestGetDetailTracked()
            // A page-1 load restarts paging: the counter returns to 1 and more pages are allowed
            // again. Later pages rely on setupGetNewPages having already advanced this.page.
            if (page == 1) {
                this.page = 1
                if (!HAVE_PAGES) {
                    HAVE_PAGES = true
                }
            }

            // Blocks further scroll-triggered page requests until this response is handled.
            isRunningPagination = true
            val req = RequestGETCommandHistoric(
                ParamCommandHistoric(
                    idRastreado = track.id,
                    page = page,
                    limit = limitPage
                )
            ).request

            applicationQueueRequest?.addRequest(req)
        }
    }

    /**
     * Atualiza o Rastreado recentemente bloqueado ou desbloqueado...
     */
    private fun executeRequestGetDetailTracked() {
        tracked?.let { track ->
            val detailTracked = RequestGETTrackedDetail(
                ParamTrackedDetail(
                    track.id
                )
            ).request

            applicationQueueRequest?.addRequest(detailTracked)
        }
    }

    /**
     * Executa o request para Bloquear ou Desbloquear um Rastreado...
     */
    private fun executeRequestBlockOrUnblock(blockOrUnblock: Int) {
        // blockOrUnblock is sent as the command value. Analytics records 1 as a block and any
        // other value as an unblock.
        tracked?.let { track ->
            val req = RequestPOSTSendCommand(
                ParamCommandBlockUnblockTracked(
                    idRastreado = track.id,
                    comando = blockOrUnblock
                )
            ).request
            applicationQueueRequest?.addRequest(req)

            AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.COMMANDS_SCREEN).handleDataEvent(
                this, ModelAnalyticsEvent(
                    commandType = "Envio Padrão",
                    commandUsed = if (blockOrUnblock == 1) "Bloqueio" else "Desbloqueio"
                )
            )
        }
    }

    /**
     * Executa o request para cancelar um comando...
     */
    private fun executeRequestCancelCommand(idCommandCancel: Int? = null) {
        // An explicit id cancels that command. Without one, the first command of the latest
        // history response is cancelled, or nothing is queued if there is none. The analytics
        // event is sent in both cases while tracked is set.
        tracked?.let {
            when {
                idCommandCancel != null -> {
                    applicationQueueRequest?.addRequest(
                        RequestPOSTCancelCommand(
                            ParamCommandCancelCommand(
                                idComando = idCommandCancel
                            )
                        ).request
                    )
                }

                idCommandCancel == null -> {
                    lastCommand?.let { command ->
                        val request = RequestPOSTCancelCommand(
                            ParamCommandCancelCommand(command.id)
                        ).request
                        applicationQueueRequest?.addRequest(request)
                    }
                }
            }

            AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.COMMANDS_SCREEN).handleDataEvent(
                this, ModelAnalyticsEvent(
                    commandUsed = "Cancelado"
                )
            )
        }
    }

    /**
     * Exibe a mensagem de Cancelamento do comando...
     */
    private fun onResponseCancelCommand() {
        // Reloads page 1 so the cancelled command's new status replaces the list.
        executeRequestCommandHistoric(1)
        showMessage(this.getString(R.string.comandoCancelado), EnumAlertType.CANCELED)
    }

    /**
     * Atualiza a lista de comandos enviados e exibe a mensagem de sucesso...
     */
    private fun onResponseCommandBlockUnblock() {
        // Reloads page 1 so the command just sent appears at the top of the history.
        executeRequestCommandHistoric(1)
        showMessage(this.getString(R.string.comandoEnviadoSucesso), EnumAlertType.SUCCESS)
    }

    /**
     * Popula o adapter com a lista de Comandos...
     */
    private fun onResponseCommandHistoric(historicCommand: List<ModelCommand>) {
        // The first entry of the response becomes lastCommand. An empty response switches to the
        // empty-state views only when the adapter also has no items, so an empty later page keeps
        // the list on screen.
        if (historicCommand.isNotEmpty()) {
            lastCommand = historicCommand.first()
            runOnUiThread {
                binding.blockEmptyList.visibility = View.GONE
                binding.blockLabelLast.visibility = View.VISIBLE
                binding.blockHistory.visibility = View.VISIBLE
            }
        } else{
            lastCommand = null

            if (adapter.itemCount == 0){
                runOnUiThread {
                    binding.blockEmptyList.visibility = View.VISIBLE
                    binding.blockLabelLast.visibility = View.GONE
                    binding.blockHistory.visibility = View.GONE
                }
            }
        }

        runOnUiThread {
            //limitPage...
            if (historicCommand.size < limitPage) HAVE_PAGES = false

            // Page 1 replaces the whole list, while later pages are appended through
            // adapter.addAll. Example: a first page of 20 items keeps HAVE_PAGES true, and a
            // second page of 7 sets it false and is appended.
            if (page == 1) {
                listCommand.apply {
                    clear()
                    addAll(historicCommand)
                }
                adapter.notifyDataSetChanged()
            } else {
                adapter.addAll(historicCommand.toMutableList())
            }

            // The skeleton placeholder gives way to the real list only on page 1.
            skeletonHistoric?.run {
                if (page == 1) {
                    this.showOriginal()
                }
            }

            // With scope 13 the slide control is reconfigured after every successful history
            // response, so it follows the new list and isBlock.
            val permissions = TokenStorage(this).getStringScopes()
            Log.i("tracelog", "onResponseCommandHistoric: permissions ${permissions}")
            if (permissions.contains(13)) {
                setupSeekBar()
            }
        }
        // Allows the next scroll-triggered page request.
        isRunningPagination = false
        setupHideLoading()
    }

    /**
     * Atualiza a lista de Customs Commands....
     */
    private fun onResponseCustomCommandsList(listCommands: List<ModelCustomCommand>) {
        // Example: with three commands, buttons 1 to 3 get the commands' labels and click actions,
        // and buttons 4 to 8 are hidden. A name with no matching view gives a null button, which
        // is skipped.
        for (n in 1..maxButtons) {
            try {
                val bt = findViewById<Button>(
                    resources.getIdentifier(
                        "blockButton$n",
                        "id",
                        applicationContext.packageName
                    )
                )

                bt?.also {
                    // Copies the loop index for use inside the coroutine.
                    val i = n
                    // Button changes run on the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (i <= listCommands.size) {

                            val customCommand = listCommands[i - 1]
                            bt.visibility = View.VISIBLE
                            bt.text = customCommand.descriptionCommand
                            // A click shows loading, sends the command with the tracked id carried
                            // by the custom command itself, reloads history page 1 and logs an
                            // analytics event.
                            bt.setOnClickListener {
                                setupShowLoading()
                                executeSendCustomCommand(
                                    idCustomCommand = customCommand.idCustomCommand,
                                    customCommand.idTracked
                                )
                                //Atualiza a lista de histório...
                                executeRequestCommandHistoric(1)

                                AnalyticsEventFactory.createAnalyticEvent(TypeEventAnalytics.COMMANDS_SCREEN).handleDataEvent(
                                    this@BlockActivity, ModelAnalyticsEvent(
                                        commandType = "Customizados",
                                        commandUsed = "Customizados"
                                    )
                                )
                            }
                        } else {
                            //Oculta o Botão que não possui lista de comando registado...
                            bt.visibility = View.GONE
                        }
                    }
                }

            } catch (e: Exception) {
                // A failure on one button is logged, and the loop moves on to the next.
                Log.e("BlockActivity", "onResponseCustomCommandsList: Failure")
            }
        }
    }

    /**
     * Not guarded by tracked; both ids come from the caller.
     */
    internal fun executeSendCustomCommand(idCustomCommand: Int, idTracked: Int) {
        applicationQueueRequest?.addRequest(
            RequestPOSTSendCustomCommand(
                ParamSendCustomCommand(
                    idCustom = idCustomCommand,
                    idRastreado = idTracked
                )
            ).request
        )
    }

    // Executar...
    // ------------------------------------------------

    /**
     * Exibi loading...
     */

    internal fun setupShowLoading() {
        // Changes the view directly, without the runOnUiThread wrapper used by setupHideLoading.
        binding.blockLoading.visibility = View.VISIBLE
    }

    /**
     * Dispara a lógica para Bloquear ou Desbloquear
     */
    private fun prepareExecuteRequest(blockOrUnblock: Int, idCommandCancel: Int? = null) {
        // A value of 0 means cancel, optionally a specific command. Any other value is sent on as
        // a block or unblock command, and trackedStatusSend records which path ran.
        when (blockOrUnblock) {
            0 -> {
                trackedStatusSend = false
                executeRequestCancelCommand(idCommandCancel)
            }

            else -> {
                trackedStatusSend = true
                executeRequestBlockOrUnblock(blockOrUnblock)
            }
        }
    }

    // Configurações iniciais...
    //--------------------------------------------------
    /**
     * Configura a lista...
     */
    private fun setupListCommand() {
        binding.blockHistory.adapter = adapter
        // On every scroll state change, checks whether the last row is visible and the next page
        // should be loaded.
        binding.blockHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val lastItem = linearLayoutManager.findLastVisibleItemPosition()
                val totalItem = linearLayoutManager.itemCount

                setupGetNewPages(lastItem, totalItem)
            }
        })
    }

    private fun setupGetNewPages(lastItem: Int, totalItem: Int) {
        // Example: with 20 rows, last visible position 19 equals 20 - 1. If more pages exist and
        // no load is running, page becomes 2 and that page is requested.
        if (lastItem == totalItem - 1 && HAVE_PAGES) {
            if (!isRunningPagination) {
                page += 1
                executeRequestCommandHistoric(page)
            }
        }
    }

    /**
     * Configura o skeleton da lista do histórico de comandos...
     */
    private fun setupAndShowSkeleton() {
        // Sets the adapter again, then covers the list with a skeleton of 10 item_historic_command
        // rows until a page-1 response reveals it.
        runOnUiThread {
            binding.blockHistory.adapter = adapter

            skeletonHistoric = binding.blockHistory.applySkeleton(R.layout.item_historic_command, 10).apply {
                setupDefault(applicationContext)
                showSkeleton()
            }
        }
    }

    /**
     * Configura o Simulador para Bloquear ou Desbloquar...
     */
    private fun setupSeekBar() {
        // The slide control gets the whole history list, or null when it is empty, along with the
        // current blocked state.
        val seekBar = binding.blockSlideToAction
        when {
            listCommand.isNotEmpty() -> {
                seekBar.setLastCommand(listCommand, isBlock)
            }

            else -> {
                seekBar.setLastCommand(null, isBlock)
            }
        }

        // A result of 0 cancels the first listed command with category 1 or 2 and status 0, and
        // sends nothing when none matches. Any other result is sent as a block or unblock command.
        seekBar.setOnExecuteRequest { value ->
            setupShowLoading()
            when (value.toInt()) {
                0 -> {
                    val cmdBlockUnblock = listCommand.find { (it.categoryCommand == 1 || it.categoryCommand == 2) && it.status == 0 }
                    cmdBlockUnblock?.also {
                        prepareExecuteRequest(value.toInt(), cmdBlockUnblock.id)
                    }
                }

                else -> {
                    prepareExecuteRequest(value.toInt())
                }
            }
        }
        // The control stays hidden until the first call here, which happens only with scope 13.
        seekBar.visibility = View.VISIBLE
    }

    /**
     * Configura o FullRefresh...
     */
    private fun setupSwipeLayout() {
        binding.blockSwipe.setColorSchemeResources(R.color.colorAccent)
        binding.blockSwipe.setOnRefreshListener {
            // The pull spinner stops at once and the loading overlay shows instead. The flag makes
            // the next detail response announce the update.
            binding.blockSwipe.isRefreshing = false

            setupShowLoading()
            executeRequestCommandHistoric(1)
            isUpdateTrackerSwipe = true
        }
    }

    /**
     * Configura o botão de cancelar um comando da lista
     */
    private fun cancelCommandFromList() {
        // Cancels the tapped command by its own id. The slider is reset with the current list and
        // isBlock right away, before the cancel response arrives.
        adapter.setOnCommandCanceledListener { modelCommand ->
            setupShowLoading()
            prepareExecuteRequest(blockOrUnblock = 0, idCommandCancel = modelCommand.id)
            binding.blockSlideToAction.setLastCommand(listCommand, isBlock)
        }
    }

    /**
     * Dispara o timer para atualizar o Histórico de Comandos...
     */
    private fun setupTimerRefreshHistoric() {
        // The first reload runs at once (delay 0) and then every 30000 ms. TimerTask runs on the
        // timer's own thread, so each reload is posted to the UI thread.
        timer = Timer().apply {
            val task = object : TimerTask() {
                override fun run() {
                    runOnUiThread { executeRequestCommandHistoric(1) }
                }
            }

            val delay: Long = 0
            val period: Long = 30000
            this.scheduleAtFixedRate(task, delay, period)
        }
    }

    private fun setupCustomCommands() {
        // Custom commands are requested only when the token has scope 23 and tracked is set.
        // onCreate calls this after setupIntent, so tracked is already parsed.
        val permissions = TokenStorage(this).getStringScopes()
        if (permissions.contains(23)) {
            executeRequestCustomCommandsList()
        }
    }
    /**
     * Prepara e execulta o request de listar os customs Commands...
     */
    private fun executeRequestCustomCommandsList() {
        tracked?.also { t ->
            val req = RequestGETCustomCommands(
                ParamCustomCommands(
                    t.id
                )
            ).request

            applicationQueueRequest?.addRequest(req)
        }
    }

    /**
     * Configura extra intent...
     */
    private fun setupIntent() {
        // Without a "tracked" extra nothing is set, and the screen sends no requests.
        this.intent?.run {
            if (this.hasExtra("tracked")) {

                // Increments a stored favorite counter each time the screen opens. The key is "13"
                // when the token has scope 13 and "23" otherwise.
                var favoriteCounterKey = "23"
                val permissions = TokenStorage(this@BlockActivity).getStringScopes()
                if (permissions.contains(13)) {
                    favoriteCounterKey = "13"
                }

                val favoriteStorage = FavoriteFunctionalitiesStorage(this@BlockActivity).apply {
                    this.saveDefaultFavoriteId(
                        favoriteCounterKey,
                        this.getDefaultFavoriteId(favoriteCounterKey) + 1
                    )
                }

                // The extra is JSON that Gson decodes into ModelTracked.
                val trackedStr = this.getStringExtra("tracked")
                val trackedType = object : TypeToken<ModelTracked>() {}.type
                tracked = Gson().fromJson(trackedStr, trackedType)

                tracked?.isBlocked?.let {
                    isBlock = it
                }

                runOnUiThread {
                    //Exibe a descrição do Tracker...
                    binding.blockTrackedDescription.text = tracked?.getDescription(this@BlockActivity)
                }
            }
        }
    }

    /**
     * Configura o responsive layout da tela.
     */
    private fun configureResponsiveLayout() {
        // Estimates the diagonal in inches from dp sizes at 160 dp per inch. Example: 1080 x 2160
        // px at density 3.0 gives 360 x 720 dp, which is 2.25 x 4.5 inches with a diagonal of
        // about 5.03, so the larger empty-list image is used.
        val width = resources.displayMetrics.widthPixels.toDouble()
        val height = resources.displayMetrics.heightPixels.toDouble()
        val dens = resources.displayMetrics.density.toDouble()

        val widthDP = width / dens
        val heightDP = height / dens
        val screenInches = Math.sqrt((widthDP / 160).pow(2) + (heightDP / 160).pow(2))

        val drawable = when {
            screenInches <= 5 -> R.drawable.ic_nenhum_dado_a_exibir_menor
            else -> R.drawable.ic_nenhum_dado_a_exibir
        }
        binding.blockImageEmptyList.setImageResource(drawable)

        // Continuing the example: 5.03 / constantFont is about 14.6, which rounds to 15. The two
        // descriptions get size 15 and the toolbar gets 19.
        val normalPer = screenInches / constantFont
        val mTextValue = Math.rint(normalPer).toFloat()

        binding.blockDescriptionEmptyList.setTextSize(mTextValue)
        binding.blockTrackedDescription.setTextSize(mTextValue)
        binding.blockToolbar.setTextSize(mTextValue + 4)
    }

    /**
     * Configura os botões Voltar...
     */
    private fun setupButtonsBack() {
        // The toolbar's left icon behaves like the system back action.
        binding.blockToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    // Criação da tela...
    //------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view setup. setupIntent must run before
        // setupCustomCommands, which needs tracked.
        binding = ActivityBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //Exibe Loading..
        setupShowLoading()
        //Configura a lista...
        setupListCommand()
        //Configura e exibi o skeleton da lista de comandos enviados..
        setupAndShowSkeleton()
        //Color status bar
        setStatusBarTransparent()
        //Buscando extra enviado...
        setupIntent()
        //Configura as ações dos botões customizados
        setupCustomCommands()
        // Configura o FullRefresh...
        setupSwipeLayout()
        //Configura o buttons back to ...
        setupButtonsBack()
        //Configura o responsive layout
        configureResponsiveLayout()
        //Cancelar Comando a partir da lista...
        cancelCommandFromList()
    }

    /** Life cycle...
     *--------------------------------------------------
     */
    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Bloquear Rastreado")
        // onPause sets the timer to null, so returning to the screen schedules a new one here.
        if (timer == null) {
            setupTimerRefreshHistoric()
        }
    }

    override fun onStart() {
        // The response listener is installed before the first history request is queued.
        super.onStart()
        //Configura os Listener of response of requests...
        setupListenerResponseRequest()
        // Exibe as lista de Blocks & Unblock do rastreador..
        executeRequestCommandHistoric(1)
        //Configura e roda o timer de atualizar a lista de comandos
        setupTimerRefreshHistoric()
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic reloads and cancels queued requests while the screen is not in front.
        timer?.cancel()
        timer = null
        applicationQueueRequest?.setCancelRequests()
    }
}
