package com.garvatro.fmobile.video

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvarix.nodelaystream.WebRTCStatus
import com.alvarix.nodelaystream.WebRTCViewModel
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.home.MapTest
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelVideoChannel
import com.garvatro.fmobile.ui.activity.video.PlayerVideoActivity
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.webrtc.SurfaceViewRenderer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest {
    /** The vehicle's VIDEO action, started with the intent the app builds for the vehicle it loaded. */
    private fun video(vehicle: Int): ActivityController<VideoActivity> {
        return Ui.forVehicle(VideoActivity::class.java, vehicle)
    }

    /** A heartbeat of another session of the user: the stand-in keeps it only while the channel plays. */
    private fun playing(a: android.app.Activity) = runCatching { Ui.api(a, "FView/heartbeat", "rastreadorId=1&channelId=1") }.isSuccess

    /** The centre and left-edge pixels of what the WebRTC renderer under [v] draws, once it is laid out. */
    private fun drawn(v: View): List<Int>? = if (v is SurfaceViewRenderer) v.takeIf { it.width > 0 }?.let {
            Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b -> it.draw(Canvas(b)) }.run { listOf(getPixel(width / 2, height / 2), getPixel(0, height / 2)) } }
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { drawn(v.getChildAt(it)) } else null

    @Test
    fun channelWatchedPlaysWithHeartbeatGoesFullScreenAndStopsOnLeaving() {
        val list = video(1)
        val rv = list.get().findViewById<RecyclerView>(R.id.videoRecyclerViewChannels)
        Ui.rows(rv) { it.size == 2 }
        assertTrue(!playing(list.get()))
        Ui.row(rv, "Câmera 1").performClick()
        val player = Ui.open(PlayerVideoActivity::class.java, list)
        val p = player.get()
        val channel = Gson().fromJson(p.intent.getStringExtra("videoChannel"), ModelVideoChannel::class.java)
        assertTrue(channel.url, channel.url.endsWith("/static/video/1/1/live.mp4"))
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.playerVideoPlayerView).visibility)
        Host.await { playing(p) }
        p.findViewById<View>(R.id.playerVideoButtonFullScreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.requestedOrientation)
        p.findViewById<View>(R.id.playerVideoButtonClose).performClick()
        Host.await { p.isFinishing && !playing(p) }
    }

    @Test
    fun lowLatencyChannelPlaysOverWebRTCAndLeavingClosesTheConnection() {
        val home = Host.login()
        MapTest.openFromList(home, 2)
        Ui.row(home.findViewById(R.id.fragmentMapActionsRecyclerView), "Vídeo").performClick()
        val list = Ui.open(VideoActivity::class.java)
        Ui.row(list.get().findViewById(R.id.videoRecyclerViewChannels), "Câmera 3").performClick()
        val player = Ui.open(PlayerVideoActivity::class.java, list, held = false)
        val p = player.get()
        // The app's offer went to the signalling stand-in and its answer connected: frames of the remote track show,
        // fitted (a 4:3 frame in the 16:9 player, black at its sides).
        var px = listOf(0, 0)
        Host.await { px = drawn(p.window.decorView) ?: px; px[0] != 0 }
        assertTrue("$px", px[0] != Color.BLACK && px[1] == Color.BLACK)
        val vm = ViewModelProvider(p)[WebRTCViewModel::class.java]
        assertTrue(vm.state.value == WebRTCViewModel.UiState.Loaded && vm.webRTCStatus.value == WebRTCStatus.COMPLETE)
        p.findViewById<View>(R.id.playerVideoButtonClose).performClick()
        Ui.back(player, list)
        assertTrue(ShadowLog.getLogsForTag("PeerConnectionObserver").any { it.msg == "onIceConnectionChange: CLOSED" })
    }

    @Test
    fun vehicleWithoutCamerasShowsTheEmptyList() {
        val a = video(3).get()
        // The loading skeleton's rows are gone once the answer came: no channel is listed.
        Host.await { a.findViewById<View>(R.id.videoEmptyList).visibility == View.VISIBLE &&
            a.findViewById<RecyclerView>(R.id.videoRecyclerViewChannels).adapter!!.itemCount == 0 }
    }
}
