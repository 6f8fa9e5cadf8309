package com.garvatro.fmobile.ui.activity.fence

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityFenceBinding
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelFence
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFenceCreate
import com.garvatro.fmobile.network.parameter.ParamFenceTracked
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.request.RequestDELETEFence
import com.garvatro.fmobile.network.request.RequestGETFence
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTFence
import com.garvatro.fmobile.network.response.ModelResponse
import com.garvatro.fmobile.network.response.ResponseFence
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.ui.dialog.DialogFastFenceRemove
import com.google.gson.Gson
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolygon
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.launch

/**
 * Tela para criação ou alteração dos dados de uma cerca ou desativação da mesma.
 */
class FenceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFenceBinding

    private var tracked: ModelTracked? = null
    private var fence: ModelFence? = null

    private lateinit var mapView: MapView
    private var mapPolygon: MapPolygon? = null
    private var mapMarker: MapMarker? = null

    private var radiusSelected: Int = 2
    private var hadChange: Boolean = false

    /**
     * Método chamado ao inicializar a tela.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()
        setupIntentParams()
        showLoading()

        startMap(savedInstanceState)
        setupOnBackPressed()
    }

    /**
     * Inicia um mapa HERE MAP.
     */
    private fun startMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.fastFenceMap)
        mapView.onCreate(savedInstanceState)

        val center = tracked?.run { GeoCoordinates(latitude, longitude) }
        mapView.initMap(mapView, null, center, 800.0)

        mapView.setOnReadyListener {
            mapView.onResume()
            mapView.lock()
            verifyTracked()
        }
    }

    /**
     * Método chamado ao resumir a tela.
     */
    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics(
            title = "Criar/Editar Cerca"
        )
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
    }

    /**
     * Inicia a toolbar.
     */
    private fun setupToolbar() {
        binding.fastFenceToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Limpa algumas informações da tela ao clicar para voltar.
     */
    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mapPolygon?.let { mapView.mapScene.removeMapPolygon(it) }
                    finish()
                }
            }
        )
    }

    /**
     * Verifica se há parâmetros atrelados à intent, caso exista inicia variável com esses dados.
     */
    private fun setupIntentParams() {
        val favoriteStorage = FavoriteFunctionalitiesStorage(this)
        val defaultFavoriteId = favoriteStorage.getDefaultFavoriteId(key = "3")

        intent?.let {
            if (it.hasExtra("tracked")) {
                favoriteStorage.saveDefaultFavoriteId(
                    key = "3",
                    favorite = defaultFavoriteId + 1
                )

                it.getStringExtra("tracked")?.let { stringTracked ->
                    tracked = Gson().fromJson(stringTracked, TrackedTypeToken().type)
                    tracked?.let { trackedAux ->
                        if (trackedAux.fenced == true) {
                            deactivateButtonFence()
                        } else {
                            activeButtonFence()
                        }
                    }
                }
            }
        }
    }

    /**
     * Verifica os dados do veículo e se sim, se tem ou não uma cerca ativa.
     */
    private fun verifyTracked() {
        tracked?.let {
            if (it.fenced == true) {
                executeRequestFence(it.id)
            } else {
                setLabelFenceRadius()
                verifyRadiusSelected()
                setValueSeekBar()
                setupSeekBar()
                hideLoading()
            }
        }
    }

    /**
     * Inicia os listener dos checks dos quais podem ser setados estado ativo ou inativo.
     */
    private fun setupChecks() {
        binding.fastFenceSwitchFenceTemporary.setOnCheckedChangeListener { _, _ ->
            verifyChanges()
        }

        binding.fastFenceSwitchOnIgnition.setOnCheckedChangeListener { _, _ ->
            verifyChanges()
        }
    }

    /**
     * Inicia o listener da seekbar que define o raio da cerca.
     */
    private fun setupSeekBar() {
        binding.fastFenceSeekBarRadiusFence.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, valor: Int, fromUser: Boolean) {
                if (fromUser) {
                    radiusSelected = valor
                    verifyChanges()
                    verifyRadiusSelected()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Realiza a chamada de modo que a iteração ocorra na thread principal
     */
    private fun setValueSeekBar() {
        runOnUiThread {
            binding.fastFenceSeekBarRadiusFence.progress = radiusSelected
        }
    }

    /**
     * Quando o usuário faz qualquer alteração no conteúdo da tela, o botão para ativar cerca será
     * transformado para 'Salvar alterações'.
     */
    private fun verifyChanges() {
        tracked?.let {
            if (it.fenced == true) {
                hadChange = true
                showButtonSaveChange()
            }
        }
    }

    /**
     * Modifica o texto do botão para 'Salvar alterações'.
     */
    private fun showButtonSaveChange() {
        runOnUiThread {
            activeButtonFence()
        }
    }

    /**
     * Verifica o radius selecionado no seekbar para que se selecionado um raio menor que 2, o texto
     * de mensagem fique visível.
     */
    private fun verifyRadiusSelected() {
        runOnUiThread {
            binding.fastFenceMessageAlertLowRadiusSelected.visibility = if (radiusSelected >= 2) View.INVISIBLE else View.VISIBLE
        }
        setLabelFenceRadius()
        setCircleFenceOnTheMap()
        setMarkerTrackedInMap()
    }

    /**
     * Seta o valor do texto.
     */
    private fun setLabelFenceRadius() {
        val valueSelected: Int = (radiusSelected + 1) * 50
        runOnUiThread {
            binding.fastFenceRadiusSelected.text = "${valueSelected}m"
        }
    }

    /**
     * Ativa o botão da screen.
     */
    private fun activeButtonFence() {
        binding.fastFenceButtonActiveFence.setBackgroundResource(R.drawable.background_button)
        binding.fastFenceTextButton.text = if (hadChange) getString(R.string.salvarAlteracoes) else getString(R.string.ativarCercaRapida)
        binding.fastFenceTextButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextLight))
        binding.fastFenceButtonActiveFence.setOnClickListener {
            enableButtonActiveFence(false)
            prepareRequestSaveFence()
        }
    }

    /**
     * Deixa o botão da screen inativo.
     */
    private fun deactivateButtonFence() {
        binding.fastFenceButtonActiveFence.setBackgroundResource(R.drawable.background_button_outline)
        binding.fastFenceTextButton.text = getString(R.string.desativarCercaRapida)
        binding.fastFenceTextButton.setTextColor(ContextCompat.getColor(this, R.color.colorText))
        binding.fastFenceButtonActiveFence.setOnClickListener {
            showDialogDeactivateFence()
        }
    }

    /**
     * Mostra o dialog que indica a desativação da cerca, se clicado em manter cerca o dialog fecha.
     */
    private fun showDialogDeactivateFence() {
        DialogFastFenceRemove(this).apply {
            radius = ((radiusSelected + 1) * 50)
            setOnClickDeleteFenceListener {
                executeRequestDeleteFence()
            }

            setOnClickKeepFenceListener {
                finish()
            }
        }.show()
    }

    /**
     * Prepara a requisição para salvar os dados
     */
    private fun prepareRequestSaveFence() {
        tracked?.let {
            val id = it.id
            val latitude = it.latitude
            val longitude = it.longitude
            val radius = (binding.fastFenceSeekBarRadiusFence.progress + 1) * 50
            val temporary = if (binding.fastFenceSwitchFenceTemporary.isChecked) 1 else 0
            val onIgnition = if (binding.fastFenceSwitchOnIgnition.isChecked) 1 else 0
            val paramFenceCreate = ParamFenceCreate(
                idRastreado = id,
                latitude = latitude,
                longitude = longitude,
                raio = radius,
                temporaria = temporary,
                ignicaoLigada = onIgnition
            )

            executeRequestSaveFence(paramFenceCreate)
        }
    }

    /**
     * Executa a request para salvar os dados.
     */
    private fun executeRequestSaveFence(params: ParamFenceCreate) {
        showLoading()
        applicationQueueRequest?.addRequest(RequestPOSTFence(params).request)
    }

    /**
     * Se a requisição POST recebe uma resposta de sucesso, executa essa função.
     */
    private fun onResponseSaveFence() {
        val message = if (hadChange) getString(R.string.mensagemCercaAlterada) else getString(R.string.mensagemCercaCriada)
        val intent = Intent().putExtra("message", message)
        setResult(Activity.RESULT_OK, intent)
        finish()

        executeRequestDetailTracked()
    }

    /**
     * Executa a request para deletar cerca.
     */
    private fun executeRequestDeleteFence() {
        tracked?.let {
            showLoading()
            applicationQueueRequest?.addRequest(RequestDELETEFence(ParamFenceTracked(it.id)).request)
        }
    }

    /**
     * Se a requisição DELETE recebe uma resposta de sucesso, executa essa função.
     */
    private fun onResponseDeleteFence() {
        val message = getString(R.string.mensagemCercaDeletada)
        val intent = Intent().putExtra("message", message)
        setResult(Activity.RESULT_OK, intent)
        finish()

        executeRequestDetailTracked()
    }

    /**
     * Executa a request de pegar detalhes do veículo.
     */
    private fun executeRequestDetailTracked() {
        applicationQueueRequest?.addRequest(RequestGETTrackedDetail(ParamTrackedDetail(tracked!!.id)).request)
    }

    /**
     * Executa a request de pegar cerca.
     */
    private fun executeRequestFence(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(RequestGETFence(ParamFenceTracked(idTracked)).request)
    }

    /**
     * Caso a request ocorra com sucesso, o objeto retornado é verificado
     * caso seja diferente de nulo e o id seja diferente de zero -> dados são do veículo são mostrados na tela
     * Caso não, significa que a cerca está inativa e os dados padrão são mostrados na tela
     */
    private fun onResponseRequestFence(fence: ModelFence?) {
        hideLoading()
        if (fence != null && fence.id != 0) {
            radiusSelected = fence.radius / 50 - 1
            this.fence = fence
            setLabelFenceRadius()
            verifyRadiusSelected()
            setValueSeekBar()
            setupSeekBar()
            runOnUiThread {
                binding.fastFenceSwitchOnIgnition.isChecked = fence.ignitionOn
                binding.fastFenceSwitchFenceTemporary.isChecked = fence.temporary
                setupChecks()
            }
        } else {
            runOnUiThread {
                tracked?.let {
                    it.fenced = false
                    activeButtonFence()
                    verifyTracked()
                }
                val message = getString(R.string.mensagemUltimaCercaDesativada)
                showMessage(
                    message = message,
                    alertType = EnumAlertType.ERROR
                )
            }
        }
    }

    /**
     * Seta marker Tracked no mapa.
     */
    private fun setMarkerTrackedInMap() {
        if (!::mapView.isInitialized) return

        tracked?.let {
            val geoCoordinates = GeoCoordinates(it.latitude, it.longitude)
            val view = View.inflate(this, R.layout.map_marker_fence_tracked, null)
            val mapImage = MapImageFactory.fromBitmap(view.toBitmap())
            mapMarker?.let { old -> mapView.mapScene.removeMapMarker(old) }
            val marker = MapMarker(geoCoordinates, mapImage)
            mapMarker = marker
            mapView.mapScene.addMapMarker(marker)
        }
    }

    /**
     * Seta cerca no mapa (representada por um polígono).
     */
    private fun setCircleFenceOnTheMap() {
        if (!::mapView.isInitialized || tracked == null) return

        mapPolygon?.let {
            mapView.mapScene.removeMapPolygon(it)
        }

        val radius = ((radiusSelected + 1) * 50).toDouble()
        val geoCoordinatesFence = if (fence == null || hadChange) {
            GeoCoordinates(tracked!!.latitude, tracked!!.longitude)
        } else {
            GeoCoordinates(fence!!.latitude, fence!!.longitude)
        }

        val circle = GeoCircle(geoCoordinatesFence, radius)
        val polygon = GeoPolygon(circle)
        val color = Color.valueOf(ContextCompat.getColor(this, R.color.colorBackgroundFence1))

        mapPolygon = MapPolygon(polygon, color)
        mapView.mapScene.addMapPolygon(mapPolygon!!)
    }

    /**
     * Mostra a view
     */
    private fun showLoading() {
        runOnUiThread {
            binding.fastFenceLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Esconde a view
     */
    private fun hideLoading() {
        runOnUiThread {
            binding.fastFenceLoading.visibility = View.GONE
        }
    }

    /**
     * Método chamado para iniciar a tela.
     */
    override fun onStart() {
        super.onStart()
        setupListenerResponseRequest()
    }

    /**
     * Cria um listener para as respostas das requisições que estão aguardando na fila de requests.
     */
    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { responseRequest ->
            if (responseRequest.status) {
                when (responseRequest.requestType) {
                    RequestType.FENCE_DETAIL -> onResponseRequestFence(ResponseFence.fence(responseRequest.data))
                    RequestType.FENCE_CREATE -> onResponseSaveFence()
                    RequestType.FENCE_DELETE -> onResponseDeleteFence()
                    else -> Unit
                }
            } else {
                handleResponseFailure(responseRequest)
            }
            hideLoading()
        }
    }

    /**
     * Recebe a mensagem de erro e mostra a mesma.
     */
    private fun handleResponseFailure(modelResponse: ModelResponse) {
        modelResponse.apply {
            for ((message, typeError) in toResponseFailure(this@FenceActivity)) {
                typeError?.let {
                    showMessage(
                        message = message,
                        alertType = it,
                        duration = 2000,
                        onFinished = {
                            enableButtonActiveFence(true)
                        }
                    )
                }
            }
        }
    }

    /**
     * Habilita ou desabilita o botão ao clicar nele
     */
    private fun enableButtonActiveFence(enable: Boolean) {
        lifecycleScope.launch {
            binding.fastFenceButtonActiveFence.run {
                isClickable = enable
                isEnabled = enable
                alpha = if (enable) 1F else 0.5F
            }
        }
    }

    /**
     * Método chamado para pausar a tela.
     */
    override fun onPause() {
        super.onPause()
        applicationQueueRequest?.cancelRequestImmediately()
        applicationQueueRequest?.setCancelRequests()
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    /**
     * Método chamado para destruir a tela.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
    }

}
