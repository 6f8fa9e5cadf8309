package com.garvatro.fmobile.video

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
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

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /** The vehicle's VIDEO action, started with the intent the app builds for the vehicle it loaded. */
    private fun video(vehicle: Int): ActivityController<VideoActivity> {
        return Ui.forVehicle(VideoActivity::class.java, vehicle)
    }

    /** A heartbeat of another session of the user: the stand-in keeps it only while the channel plays. */
    private fun playing(a: android.app.Activity) = runCatching { Ui.api(a, "FView/heartbeat", "rastreadorId=1&channelId=1") }.isSuccess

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
    fun vehicleWithoutCamerasShowsTheEmptyList() {
        val a = video(3).get()
        // The loading skeleton's rows are gone once the answer came: no channel is listed.
        Host.await { a.findViewById<View>(R.id.videoEmptyList).visibility == View.VISIBLE &&
            a.findViewById<RecyclerView>(R.id.videoRecyclerViewChannels).adapter!!.itemCount == 0 }
    }
}
