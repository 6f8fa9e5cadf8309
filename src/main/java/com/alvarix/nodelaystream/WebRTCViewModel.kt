/*
 * Runs one WebRTC viewing session as a view model that takes peer-connection events and signaling
 * messages and turns them into a status flow, a UI state flow and a stream of play and stop video
 * events. setCamera stores the camera and asks the WebRTC client for an offer. The client's
 * SendOffer event makes sendOffer pass the local description and camera to signaling. A remote SDP
 * from signaling is applied, and the Connected event enables audio, routes output and emits Play.
 * Errors from either source set ERROR and an error code. reload and resume rebuild the session
 * with restart followed by createOffer, and onCleared detaches the listener and disposes both
 * clients.
 */
package com.alvarix.nodelaystream

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.VideoTrack

@HiltViewModel
class WebRTCViewModel @Inject constructor(
    application: Application,
    private val signalingClient: SignalingClient,
    private val webRTCClient: WebRTCClient
) : AndroidViewModel(application), PeerConnectionObserver.ConnectionObserver,
    SignalingClient.SignalListener {

    /**
     * Passed with every offer to sendSdp. It stays null until setCamera is called and is sent as
     * is.
     */
    private var mCamera: ConnectionCameraWebRTC? = null
    var testCount: Int = 0

    /**
     * A coarse status kept alongside state. It is assigned through value, while state is updated
     * with emit.
     */
    private val _webRTCStatus = MutableStateFlow(WebRTCStatus.UNDEFINED)
    val webRTCStatus: StateFlow<WebRTCStatus> = _webRTCStatus

    /**
     * Stays Loading(Initial) until the first peer-connection event or signaling message moves it
     * on.
     */
    private val _state = MutableStateFlow<UiState>(UiState.Loading(LoadingStages.Initial))
    val state: StateFlow<UiState> = _state

    /**
     * The channel is unbuffered, so each send suspends its coroutine until the shared flow takes
     * the event. shareIn gives the receiveAsFlow one collector at a time. With replay = 0, a
     * subscriber arriving later never sees earlier events, which is why resume() sends Play again.
     */
    private val _videoEventChannelFlow = Channel<VideoEvent>()
    val videoEventChannelFlow =
        _videoEventChannelFlow.receiveAsFlow().shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            replay = 0
        )

    init {
        // Registers this object with both clients when it is built, before any offer can be
        // created. Only the signaling listener is cleared again in onCleared.
        signalingClient.listener = this
        webRTCClient.setPeerConnectionObserver(this)
    }

    sealed class UiState {

        object Loaded : UiState()

        class Loading(val stage: LoadingStages) : UiState()

        data class Error(val code: Int) : UiState()
    }

    sealed class VideoEvent {
        object Stop : VideoEvent()

        class Play(val media: VideoTrack?, val eglContext: EglBase.Context) :
            VideoEvent()
    }

    /**
     * Returns true at the first output device that is a wired headset, wired headphones or
     * Bluetooth SCO/A2DP. An empty device list gives false.
     */
    private fun isHeadsetConnected(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in devices) {
            val type = device.type
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            ) {
                return true
            }
        }
        return false
    }

    // (Opcional) Fuerza el audio por el altavoz en dispositivos sin headset
    private fun forceSpeakerOn(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The mode is set first on every path. On S and later, if no built-in speaker is listed,
        // the mode is the only change.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Usamos la API recomendada para Android 12 en adelante (S+)
            val devices = audioManager.availableCommunicationDevices
            val speaker = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            if (speaker != null) {
                audioManager.setCommunicationDevice(speaker)
            }
        } else {
            // Método antiguo para antes de Android 12
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = true
        }
    }

    override fun handleEvent(event: PeerConnectionObserver.PeerConnectionEvent) {
        // Runs in a coroutine because emit and channel send are suspending calls.
        viewModelScope.launch {
            when (event) {
                PeerConnectionObserver.PeerConnectionEvent.SendOffer -> {
                    _webRTCStatus.value = WebRTCStatus.LOADING
                    _state.emit(UiState.Loading(LoadingStages.SendingOffer))
                    // sendOffer launches its own coroutine, so this branch finishes before the SDP
                    // is actually sent.
                    sendOffer()
                }

                PeerConnectionObserver.PeerConnectionEvent.Connected -> {
                    _webRTCStatus.value = WebRTCStatus.COMPLETE
                    _state.emit(UiState.Loaded)

                    // 1) Obtén tu VideoTrack YA conectado
                    val videoTrack = webRTCClient.getVideoTrack()
                    // 2) Obtén el AudioTrack, por si requiere que esté habilitado
                    val audioTrack = webRTCClient.getAudioTrack()
                    // Null tracks are tolerated here: a null audio track skips enabling, and Play
                    // may carry a null video track.
                    audioTrack?.setEnabled(true)

                    // (Opcional) Fuerza el altavoz si no hay headset
                    if (!isHeadsetConnected(getApplication())) {
                        forceSpeakerOn(getApplication())
                    }

                    // 3) Envía el evento de reproducir a la UI
                    _videoEventChannelFlow.send(VideoEvent.Play(videoTrack, webRTCClient.eglContext))
                }

                PeerConnectionObserver.PeerConnectionEvent.Failed -> {
                    _webRTCStatus.value = WebRTCStatus.ERROR
                    // Failed maps to 8, Disconnected to 7 and a rejected offer to 6. Signaling
                    // errors pass their own code through.
                    _state.emit(UiState.Error(8))
                }

                PeerConnectionObserver.PeerConnectionEvent.Disconnected -> {
                    _webRTCStatus.value = WebRTCStatus.ERROR
                    _state.emit(UiState.Error(7))
                    // Unlike Failed, a disconnect also disposes the WebRTC client.
                    webRTCClient.dispose()
                }

                PeerConnectionObserver.PeerConnectionEvent.New -> {
                    _webRTCStatus.value = WebRTCStatus.LOADING
                    _state.emit(UiState.Loading(LoadingStages.SendingOffer))
                }

                else -> {}
            }
        }
    }

    /**
     * Only advances the loading stage. The Connected event later switches state to Loaded.
     */
    override fun onRemoteDescriptionSuccessfulSet() {
        viewModelScope.launch {
            _state.emit(UiState.Loading(LoadingStages.AnswerHasBeenSet))
        }
    }

    override fun onCleared() {
        Log.i(TAG, "onCleared")
        // The listener is detached before both clients are disposed, and super.onCleared runs
        // last.
        signalingClient.listener = null
        signalingClient.dispose()
        webRTCClient.dispose()
        super.onCleared()
    }

    /**
     * Returns the Job so a caller can wait until restart and the new offer have been issued.
     */
    fun reload(): Job {
        return viewModelScope.launch {
            _state.emit(UiState.Loading(LoadingStages.SendingOffer))

            // restart() disposes the connection and its tracks, so the view lets go of the track
            // first.
            _videoEventChannelFlow.send(VideoEvent.Stop)
            webRTCClient.restart()
            createOffer()
        }
    }

    private fun createOffer() {
        webRTCClient.createOffer()
    }

    /**
     * Every call starts a new offer, even when the camera is null or unchanged.
     */
    fun setCamera(camera: ConnectionCameraWebRTC?) {
        mCamera = camera
        createOffer()
    }

    /**
     * Only InvalidParameterException is turned into Error(6). Other exceptions are not caught
     * here.
     */
    private fun sendOffer() = viewModelScope.launch {
        try {
            signalingClient.sendSdp(webRTCClient.getLocalDescription(), mCamera)
        } catch (e: InvalidParameterException) {
            _state.emit(UiState.Error(6))
        }
    }

    /**
     * Disposes only the WebRTC client. Signaling stays open and neither state flow is updated.
     */
    fun stop() {
        webRTCClient.dispose()
    }

    private fun setRemoteSdp(sdp: String) {
        webRTCClient.setRemoteSdp(sdp)
    }

    /**
     * Messages other than Error and ReceivedNewRemoteSDP are ignored.
     */
    override fun onNewMessage(message: SignalingClient.SignalMessage) {
        viewModelScope.launch {
            if (message is SignalingClient.SignalMessage.Error) {
                _webRTCStatus.value = WebRTCStatus.ERROR
                _state.emit(UiState.Error(message.code))
                // Because send waits until the shared flow takes Stop, dispose runs only after the
                // view has been told to release the track, the same order reload uses.
                _videoEventChannelFlow.send(VideoEvent.Stop)
                webRTCClient.dispose()
            } else if (message is SignalingClient.SignalMessage.ReceivedNewRemoteSDP) {
                _webRTCStatus.value = WebRTCStatus.LOADING
                _state.emit(UiState.Loading(LoadingStages.ReceivedAnswer))
                setRemoteSdp(message.sdp)
            }
        }
    }

    fun resume(): Job {
        return viewModelScope.launch {
            // Only a session that has reached Loaded is resumed. In Loading or Error the coroutine
            // returns at once.
            if (state.value !is UiState.Loaded) {
                return@launch
            }

            val track = webRTCClient.getVideoTrack()

            if (track != null) {
                _videoEventChannelFlow.send(VideoEvent.Play(track, webRTCClient.eglContext))
            } else {
                // A missing track after Loaded rebuilds the session like reload, but without
                // emitting Loading or Stop first.
                webRTCClient.restart()
                createOffer()
            }
        }
    }

    companion object {
        private const val TAG = "WebRTCViewModel"

        /**
         * Listed in the order they are emitted during a connection: Initial, SendingOffer,
         * ReceivedAnswer, AnswerHasBeenSet.
         */
        sealed class LoadingStages {
            object Initial : LoadingStages()
            object SendingOffer : LoadingStages()
            object ReceivedAnswer : LoadingStages()
            object AnswerHasBeenSet : LoadingStages()
        }
    }
}
