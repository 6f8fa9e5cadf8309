/*
 * Lets callers send an SDP string with a payload of any type and get results back as SignalMessage
 * values through the listener.
 */
package com.alvarix.nodelaystream

interface SignalingClient {

    var listener: SignalListener?

    fun <T> sendSdp(localDescription: String?, data: T)
    fun dispose()

    interface SignalListener {
        fun onNewMessage(message: SignalMessage)
    }

    sealed interface SignalMessage {
        data class ReceivedNewRemoteSDP(val sdp: String) : SignalMessage
        data class Error(val message: String = "", val code: Int) : SignalMessage
        object Closed : SignalMessage
    }
}
