/*
 * Shows a WebRTC video stream in Compose with pinch-zoom and pan. WebRTCView builds one remembered
 * renderer and gives the camera details to a Hilt view model. It then collects the view model's
 * video events into shared state and its statuses into the caller's callback, reloads when the
 * trigger becomes RELOADING, and frees the renderer on dispose. LiveCamUI chooses a spinner or the
 * player from the UI state. LivePlayer hosts the renderer view and attaches the current track to
 * it as a sink.
 */
package com.alvarix.nodelaystream

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

@Composable
fun WebRTCView(
    modifier: Modifier,
    playerId: String,
    url: String,
    token: String,
    onStatusChanged: (WebRTCStatus) -> Unit,
    restartTrigger: State<WebRTCStatus>,
    mode: PlayerResizeMode = PlayerResizeMode.FIT,
) {
    val context = LocalContext.current
    val webRTCViewModel = hiltViewModel<WebRTCViewModel>()

    // Remembered so the same renderer survives recomposition. The scaling type is read from mode
    // only at creation, so a later mode value does not change it.
    val surfaceViewRenderer = remember {
        SurfaceViewRenderer(context).apply {
            setEnableHardwareScaler(true)

            val scalingType = when (mode) {
                PlayerResizeMode.FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
                PlayerResizeMode.FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
                PlayerResizeMode.BALANCED -> RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
            }

            setScalingType(scalingType)
        }
    }

    val isRendererInitialized = remember { mutableStateOf(false) }
    val videoTrack = remember { mutableStateOf<VideoTrack?>(null) }

    // Keyed on the status value, so this effect restarts on each status change, but only RELOADING
    // calls reload.
    LaunchedEffect(restartTrigger.value) {
        if (restartTrigger.value == WebRTCStatus.RELOADING) {
            webRTCViewModel.reload()
        }
    }

    // setCamera runs before the video flow is collected. collect suspends while it runs, so
    // statuses are gathered in their own effect below.
    LaunchedEffect(Unit) {
        webRTCViewModel.setCamera(
            ConnectionCameraWebRTC(
                token,
                playerId,
                url,
                "private"
            )
        )
        webRTCViewModel.videoEventChannelFlow.collect(
            VideoEventCollector(
                isRendererInitialized = isRendererInitialized,
                surfaceViewRenderer = surfaceViewRenderer,
                videoTrack = videoTrack,
            )
        )
    }

    LaunchedEffect(Unit) {
        webRTCViewModel.webRTCStatus.collect(
            WebRTCStatusCollector(onStatusChanged)
        )
    }

    // On leaving composition, the renderer is removed as the track's sink first and then released.
    DisposableEffect(Unit) {
        onDispose {
            videoTrack.value?.removeSink(surfaceViewRenderer)
            surfaceViewRenderer.release()
        }
    }

    Scaffold { _ ->
        LiveCamUI(
            modifier = modifier,
            videoTrack = videoTrack.value,
            surfaceViewRenderer = surfaceViewRenderer,
            webRTCUIState = webRTCViewModel.state.collectAsState().value,
        )
    }
}

@Composable
fun LiveCamUI(
    modifier: Modifier = Modifier,
    videoTrack: VideoTrack?,
    surfaceViewRenderer: SurfaceViewRenderer,
    webRTCUIState: WebRTCViewModel.UiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner shows only while loading at the SendingOffer stage. Every other state,
            // including other loading stages, shows the player.
            if (webRTCUIState is WebRTCViewModel.UiState.Loading && webRTCUIState.stage == WebRTCViewModel.Companion.LoadingStages.SendingOffer) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LivePlayer(
                        surfaceViewRenderer,
                        videoTrack,
                    )
                }
            }
        }
    }
}

@Composable
fun LivePlayer(
    surfaceViewRenderer: SurfaceViewRenderer,
    videoTrack: VideoTrack?,
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    val playerModifier: Modifier = Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(0.dp))

    Box(
        modifier = playerModifier,
        contentAlignment = Alignment.Center
    ) {
        val transformModifier = Modifier
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale *= zoom
                    // Zoom is clamped between 1 and 3. For example, scale 2.5 with a pinch factor
                    // of 1.5 gives 3.75, which is clamped to 3.
                    scale = scale.coerceIn(1f, 3f)

                    // At scale 1 the offset resets to zero, so an unzoomed view is centred. While
                    // zoomed, each pan delta is added to the offset.
                    offset = if (scale == 1f) {
                        Offset.Zero
                    } else {
                        offset + pan
                    }
                }
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y
            )

        // factory hands back the remembered renderer, not a new view. update calls addSink with
        // the current track each time it runs, and a null track adds nothing.
        AndroidView(
            factory = { surfaceViewRenderer },
            modifier = transformModifier,
            update = { view -> videoTrack?.addSink(view) }
        )
    }
}
