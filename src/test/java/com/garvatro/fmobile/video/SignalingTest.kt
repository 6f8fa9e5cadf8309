package com.garvatro.fmobile.video

import com.alvarix.nodelaystream.ConnectionCameraWebRTC
import com.alvarix.nodelaystream.HiltModule
import com.alvarix.nodelaystream.SignalingClient
import com.alvarix.nodelaystream.SignalingClient.SignalMessage
import com.alvarix.nodelaystream.WebRTC
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelVideoChannel
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The low-latency channel's signalling when the server refuses the offer, for a camera the player can't be asked
 * for: the test hands the app's SignalingClientImpl an offer SDP itself (VideoTest plays the channel through the app).
 */
@RunWith(RobolectricTestRunner::class)
class SignalingTest {
    private val offer = listOf("v=0", "o=- 4611731400430051336 2 IN IP4 127.0.0.1", "s=-", "t=0 0", "m=video 9 UDP/TLS/RTP/SAVPF 96",
        "c=IN IP4 0.0.0.0", "a=mid:0", "a=setup:actpass", "a=recvonly", "a=rtpmap:96 VP8/90000").joinToString("\r\n", postfix = "\r\n")

    /** The low-latency channel of vehicle 2 as VideoActivity hands it to the player once its play request is answered. */
    private fun channel(): ModelVideoChannel {
        val list = Ui.forVehicle(VideoActivity::class.java, 2)
        Ui.row(list.get().findViewById(R.id.videoRecyclerViewChannels), "Câmera 3").performClick()
        return Gson().fromJson(Ui.started().getStringExtra("videoChannel"), ModelVideoChannel::class.java).also { assertEquals(1, it.lowLatency) }
    }

    /** What the app's signalling client reports for the offer, until the socket closes. */
    private fun signal(c: ModelVideoChannel, hash: String): List<SignalMessage> {
        val got = CopyOnWriteArrayList<SignalMessage>()
        HiltModule.provideSignalingClient().apply {
            listener = object : SignalingClient.SignalListener { override fun onNewMessage(message: SignalMessage) { got += message } }
            sendSdp(offer, ConnectionCameraWebRTC(c.token!!, hash, c.urlSocket!!, "private"))
        }
        Host.await { got.lastOrNull() == SignalMessage.Closed }
        return got
    }

    @Test
    fun offerForAnUnknownCameraGetsTheServersError() {
        assertEquals(listOf(SignalMessage.Error("Câmera não encontrada", WebRTC.SIGNALING_CLIENT_RECEIVED_ERROR_STATUS), SignalMessage.Closed),
            signal(channel(), hash = "0"))
    }
}
