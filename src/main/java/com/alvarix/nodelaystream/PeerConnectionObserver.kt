/*
 * Receives callbacks from a WebRTC PeerConnection, logs most of them, and turns a few state
 * changes into PeerConnectionEvent values for the ConnectionObserver held in observer. ICE
 * connection states NEW, CONNECTED, DISCONNECTED and FAILED map to same-named events, and
 * completed ICE gathering yields SendOffer. While observer is null, these events are silently
 * dropped.
 */
package com.alvarix.nodelaystream

import android.util.Log
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

class PeerConnectionObserver : PeerConnection.Observer {

    /**
     * Null until a caller assigns it; only the current value receives events.
     */
    var observer: ConnectionObserver? = null
    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
        Log.i(TAG, "onSignalingChange: $p0")
    }

    /**
     * Other states such as CHECKING, COMPLETED or CLOSED, and a null state, are only logged.
     */
    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        Log.i(TAG, "onIceConnectionChange: $newState")
        if (newState == PeerConnection.IceConnectionState.NEW) {
            observer?.handleEvent(PeerConnectionEvent.New)
        } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
            observer?.handleEvent(PeerConnectionEvent.Disconnected)
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            observer?.handleEvent(PeerConnectionEvent.Failed)
        } else if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            observer?.handleEvent(PeerConnectionEvent.Connected)
        }
    }

    override fun onIceConnectionReceivingChange(p0: Boolean) {
        Log.i(TAG, "onIceConnectionReceivingChange: $p0")
    }

    /**
     * Waits for COMPLETE so the offer goes out once with every gathered candidate, rather than
     * trickling them; onIceCandidate merely logs.
     */
    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
        if (newState == PeerConnection.IceGatheringState.COMPLETE) {
            observer?.handleEvent(PeerConnectionEvent.SendOffer)
        }
    }

    override fun onIceCandidate(p0: IceCandidate?) {
        Log.i(TAG, "onIceCandidate: $p0")
    }

    override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {
        Log.i(TAG, "onIceCandidatesRemoved: $p0")
    }

    override fun onAddStream(p0: MediaStream?) {
        Log.i(TAG, "onAddStream: $p0")
    }

    override fun onRemoveStream(p0: MediaStream?) {
        Log.i(TAG, "onRemoveStream: $p0")
    }

    override fun onDataChannel(p0: DataChannel?) {
        Log.i(TAG, "onDataChannel: $p0")
    }

    override fun onRenegotiationNeeded() {
        Log.i(TAG, "onRenegotiationNeeded")
    }

    companion object {
        private const val TAG = "PeerConnectionObserver"
    }

    interface ConnectionObserver {
        fun handleEvent(event: PeerConnectionEvent)
        fun onRemoteDescriptionSuccessfulSet()
    }

    /**
     * Only these five events are emitted; each is a stateless singleton, so compare with == or
     * when.
     */
    sealed interface PeerConnectionEvent {
        object New : PeerConnectionEvent
        object Connected : PeerConnectionEvent
        object Disconnected : PeerConnectionEvent
        object Failed : PeerConnectionEvent
        object SendOffer : PeerConnectionEvent
    }
}
