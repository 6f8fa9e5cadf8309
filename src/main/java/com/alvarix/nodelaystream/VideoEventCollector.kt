/*
 * Turns the view model's video events into Compose state. A Play event initialises the renderer on
 * the first Play that carries a track, then publishes that event's track. A Stop event clears the
 * track.
 */
package com.alvarix.nodelaystream

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

internal class VideoEventCollector(
    private val isRendererInitialized: MutableState<Boolean>,
    private val surfaceViewRenderer: SurfaceViewRenderer,
    private val videoTrack: MutableState<VideoTrack?>,
) : FlowCollector<WebRTCViewModel.VideoEvent> {
    override suspend fun emit(value: WebRTCViewModel.VideoEvent) {
        when (value) {
            is WebRTCViewModel.VideoEvent.Play -> {
                // The shared flag keeps later Play events from initialising the renderer again. A
                // Play with null media skips the init but still sets the track to null below.
                if (value.media != null && !isRendererInitialized.value) {
                    surfaceViewRenderer.init(value.eglContext, null)
                    isRendererInitialized.value = true
                }
                videoTrack.value = value.media
            }
            is WebRTCViewModel.VideoEvent.Stop -> {
                videoTrack.value = null
            }
        }
    }
}
