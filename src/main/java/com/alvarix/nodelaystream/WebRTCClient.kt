/*
 * Drives one WebRTC peer connection that only receives media: it adds no local tracks and offers
 * to receive video and audio, using a single STUN server. The caller calls createOffer, reads
 * getLocalDescription once the offer has been set, sends that SDP out, and passes the reply to
 * setRemoteSdp, which applies it as the answer. The factory is built once and reused, while
 * peerConnection is replaced by restart or a second remote SDP, and is cleared by dispose. Remote
 * audio is captured as tracks arrive, and remote video is looked up on demand through the
 * transceivers.
 */
package com.alvarix.nodelaystream

import android.app.Application
import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule

class WebRTCClient(
    private val application: Application,
    private val peerConnectionObserver: PeerConnectionObserver
) {
    /**
     * Set from onAddTrack, read by getAudioTrack and disposed by dispose.
     */
    private var remoteAudioTrack: AudioTrack? = null

    private val egl = EglBase.create()
    /**
     * Public so callers can render with the same context the video decoders use.
     */
    val eglContext = egl.eglBaseContext
    private var peerConnection: PeerConnection? = null
    /**
     * Created lazily for the first connection and kept for all later ones, so restarts only build
     * a new PeerConnection.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null

    /**
     * Passed to createOffer so the offer asks for both media kinds even though no local tracks are
     * added.
     */
    private val mediaConstraints = MediaConstraints()
        .apply {
            mandatory.addAll(
                listOf(
                    MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"),
                    MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
                )
            )
        }

    private val iceServer = listOf(
        PeerConnection.IceServer
            .builder("stun:stun1.l.google.com:19302")
            .createIceServer()
    )

    /**
     * Swaps the listener on the shared observer; null detaches it, as dispose does, so later
     * remote-description events reach no listener.
     */
    fun setPeerConnectionObserver(connectionObserver: PeerConnectionObserver.ConnectionObserver?) {
        peerConnectionObserver.observer = connectionObserver
    }

    /**
     * Initialization runs again on every configure, before the connection is created with the
     * shared observer.
     */
    private fun configurePeerConnection() {
        initPeerConnectionRepository(application)
        peerConnection = createPeerConnection(peerConnectionObserver)
    }

    private fun initPeerConnectionRepository(application: Application) {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        )
    }

    private fun createPeerConnectionFactory(): PeerConnectionFactory {
        val audioDeviceModule = JavaAudioDeviceModule.builder(application)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .createAudioDeviceModule()

        return PeerConnectionFactory.builder()
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglContext))
            .createPeerConnectionFactory()
    }

    private fun createPeerConnection(observer: PeerConnection.Observer): PeerConnection? {
        if (peerConnectionFactory == null) {
            peerConnectionFactory = createPeerConnectionFactory()
        }

        // Delegates every callback to the given observer except onAddTrack, which is overridden
        // here to capture remote audio.
        return peerConnectionFactory?.createPeerConnection(
            iceServer,
            object : PeerConnection.Observer by observer {
                override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
                    super.onAddTrack(receiver, mediaStreams)
                    // Only the first stream and its first audio track are kept; video is read
                    // later from the transceivers.
                    mediaStreams?.firstOrNull()?.let { mediaStream ->
                        if (mediaStream.audioTracks.isNotEmpty()) {
                            remoteAudioTrack = mediaStream.audioTracks[0]
                            remoteAudioTrack?.setEnabled(true)
                        }
                    }
                }
            }
        )
    }

    /**
     * The old connection is disposed, and a new one is always built even if disposing throws.
     */
    fun restart() {
        try {
            peerConnection?.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Reuses the existing factory; the new connection has no offer, so createOffer must be
            // called again.
            configurePeerConnection()
        }
    }

    /**
     * Returns null when there is no connection, no video transceiver, the first video transceiver
     * holds a non-video track, or any call throws.
     */
    fun getVideoTrack(): VideoTrack? {
        return try {
            val transceivers = peerConnection?.transceivers
            var result: VideoTrack? = null
            if (transceivers != null) {
                // Only the first video transceiver is considered
                for (transceiver in transceivers) {
                    if (transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                        val track = transceiver.receiver.track()
                        if (track is VideoTrack) {
                            result = track
                        }
                        break
                    }
                }
            }
            result
        } catch (e: Exception) {
            null
        }
    }

    fun getAudioTrack(): AudioTrack? {
        return remoteAudioTrack
    }

    /**
     * Tears down in order: disables video, disposes audio and the connection, detaches the
     * listener and clears the reference so the next createOffer builds a new connection; an
     * exception skips the remaining steps.
     */
    fun dispose() {
        try {
            getVideoTrack()?.setEnabled(false)
            remoteAudioTrack?.dispose()
            peerConnection?.dispose()
            setPeerConnectionObserver(null)
            peerConnection = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createOffer() {
        // Builds the connection on first use or after dispose.
        if (peerConnection == null) configurePeerConnection()

        peerConnection?.createOffer(
            object : SdpObserver {
                override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                    // Passing this routes the set result back into this same observer, whose set
                    // callbacks do nothing.
                    peerConnection?.setLocalDescription(this, sessionDescription)
                }

                override fun onSetSuccess() {}
                override fun onCreateFailure(error: String?) {}
                override fun onSetFailure(error: String?) {}
            },
            mediaConstraints
        )
    }

    /**
     * Null until the asynchronous setLocalDescription started by createOffer has completed.
     */
    fun getLocalDescription(): String? {
        return peerConnection?.localDescription?.description
    }

    fun setRemoteSdp(sdp: String) {
        // A second remote SDP replaces the whole connection. That answer belongs to the old
        // connection's offer, so the new connection sends its own offer and sets the answer to it.
        if (peerConnection?.remoteDescription != null) {
            try {
                peerConnection?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                configurePeerConnection()
            }
            // The connection is non-null now, so createOffer skips configuration and only creates
            // and sets the new offer.
            createOffer()
            return
        }

        // The SDP is always applied as an answer; success is reported to the current listener, if
        // any.
        peerConnection?.setRemoteDescription(
            object : SdpObserver {
                override fun onSetSuccess() {
                    peerConnectionObserver.observer?.onRemoteDescriptionSuccessfulSet()
                }

                override fun onCreateFailure(error: String?) {}
                override fun onSetFailure(error: String?) {}
                override fun onCreateSuccess(sessionDescription: SessionDescription?) {}
            },
            SessionDescription(SessionDescription.Type.ANSWER, sdp)
        )
    }
}
