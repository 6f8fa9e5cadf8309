/*
 * Runs a one-shot WebSocket signaling exchange: sendSdp turns a camera connection and a local SDP
 * into a JSON offer, sendCommand queues it and opens a socket, and onOpen sends it. onMessage then
 * hands an answer SDP or an error to the listener and closes the socket. The queue, ws and
 * isConnected are touched both from the IO scope and from OkHttp callback threads.
 */
package com.alvarix.nodelaystream

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.security.InvalidParameterException
import java.util.UUID

class SignalingClientImpl(val client: OkHttpClient = OkHttpClient()) :
    WebSocketListener(), SignalingClient {

    override var listener: SignalingClient.SignalListener? = null
    private var _url: String? = null
    @Volatile
    private var ws: WebSocket? = null
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later sends and
     * message handling can still launch.
     */
    private val signalingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queue = mutableListOf<String>()
    /**
     * Set by onOpen and cleared by close, onClosed and onFailure; an answer is passed on only
     * while it is true.
     */
    private var isConnected = false

    data class SignalingModel(
        val auth: String,
        val hash: String,
        val origin: String = "private",
        val sdp: String,
        val streamId: String,
        val type: String = "offer"
    )

    companion object {
        private const val TAG = "SignalingClient"
        const val TYPE_ANSWER = "answer"
        const val TYPE_ERROR = "error"
        const val TYPE_STATUS = "status"
    }

    /**
     * The message is queued before connecting so that onOpen finds it; each call opens a new
     * socket and replaces ws.
     */
    private fun sendCommand(message: String) {
        Log.d(TAG, "sendCommand: $message")
        signalingScope.launch {
             synchronized(queue) { queue.add(message) }
             ws = createWebSocket()
        }
    }

    override fun dispose() {
        ws?.cancel()
    }

    private fun setUrl(signalingUrl: String?) {
        _url = signalingUrl
    }


    /**
     * Only ConnectionCameraWebRTC data is accepted; any other type throws inside the try and is
     * printed, and nothing is sent or reported to the listener. A null description becomes an
     * empty sdp, and each call gets a fresh random streamId.
     */
    override fun <T> sendSdp(localDescription: String?, data: T) {
        try {
            if (data is ConnectionCameraWebRTC) {
                setUrl(data.signalingUrl)
                val signalingModel = SignalingModel(
                    auth = data.auth,
                    hash = data.cameraHash,
                    origin = data.authType,
                    sdp = localDescription ?: "",
                    streamId = UUID.randomUUID().toString()
                )
                sendCommand(Gson().toJson(signalingModel).toString())
            } else {
                throw InvalidParameterException()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        isConnected = true
        // Sends nothing when the queue is empty. Only the newest message is sent; older entries
        // stay queued until close() clears them.
        val last: String = synchronized(queue) {
            queue.lastOrNull()?.also { queue.remove(it) }
        } ?: return
        webSocket.send(text = last)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // A missing type reads as an empty string, which matches no branch, so such messages are
        // ignored.
        val jo = JSONObject(text)
        val type = jo.optString("type").toString()
        Log.i(TAG, "onMessage: $jo")
        signalingScope.launch {
            when (type) {
                TYPE_STATUS -> {
                    val value = jo.opt("value")
                    // Only a literal false triggers the error; true, a number or a missing value
                    // is ignored. For example, {"type":"status","value":false} reports code 5 and
                    // closes.
                    if (value as? Boolean == false) {
                        listener?.onNewMessage(
                            SignalingClient.SignalMessage.Error(code = WebRTC.SIGNALING_CLIENT_GENERIC_ERROR)
                        )
                        close()
                    }
                }
                TYPE_ANSWER -> {
                    if (isConnected) {
                        listener?.onNewMessage(
                            SignalingClient.SignalMessage.ReceivedNewRemoteSDP(
                                jo.get("sdp").toString()
                            )
                        )
                    }
                    // The socket is closed after any answer, even one skipped because isConnected
                    // was false.
                    close()
                }

                TYPE_ERROR -> {
                    listener?.onNewMessage(
                        SignalingClient.SignalMessage.Error(
                            message = jo.get("message").toString(),
                            code = WebRTC.SIGNALING_CLIENT_RECEIVED_ERROR_STATUS
                        )
                    )
                    close()
                }
            }
        }
    }


    private fun close() {
        // 1000 is the WebSocket normal-closure code; onClosed later reports Closed to the
        // listener.
        ws?.close(1000, null)
        synchronized(queue) { queue.clear() }
        isConnected = false
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        listener?.onNewMessage(SignalingClient.SignalMessage.Closed)
        isConnected = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        // With ws cleared, a later dispose or close has no dead socket to act on.
        ws = null
        isConnected = false
        listener?.onNewMessage(SignalingClient.SignalMessage.Error(code = WebRTC.SIGNALING_CLIENT_DISCONNECTED))
    }

    private fun createWebSocket(): WebSocket {
        val request = Request.Builder()
            .url(_url.toString())
            .build()
        return client.newWebSocket(request, this)
    }
}
