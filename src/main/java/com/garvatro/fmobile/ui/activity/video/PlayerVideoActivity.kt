/*
 * Plays a video stream in one of two ways: a WebRTC view hosted in Compose when the channel is
 * marked low latency, or an ExoPlayer PlayerView otherwise and for a plain link. The JSON intent
 * extras parsed in onCreate pick the mode: tracked plus videoChannel, or videoLink alone. onStart
 * builds the player from those fields and starts a coroutine loop that queues a heartbeat request
 * every ten minutes. onDestroy cancels that loop and releases the player. ExoPlayer errors lead to
 * a limited number of re-prepares, and the WebRTC status is polled so a stalled connection is
 * asked to restart. Back and the close button both queue a stop request before finishing.
 */
package com.garvatro.fmobile.ui.activity.video

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.alvarix.nodelaystream.PlayerResizeMode
import com.alvarix.nodelaystream.WebRTCStatus
import com.alvarix.nodelaystream.WebRTCView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityPlayerVideoBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.model.ModelVideoChannel
import com.garvatro.fmobile.model.ModelVideoFromPosition
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamPlayAndStopVideo
import com.garvatro.fmobile.network.request.RequestPOSTHeartbeatVideoChannel
import com.garvatro.fmobile.network.request.RequestPOSTStopVideoChannel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.min

private const val TAG = "PlayerVideoActivity"

/**
 * Hilt injection is set up through the Hilt_ superclass, with AppCompatActivity named as the real
 * base type.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayerVideoActivity : Hilt_PlayerVideoActivity() {

    private lateinit var binding: ActivityPlayerVideoBinding
    /**
     * Only created on the PlayerView path; on the low-latency path and when no extras were parsed
     * it stays uninitialized, so every use checks isInitialized first.
     */
    private lateinit var player: ExoPlayer

    /**
     * Set together with videoChannel; heartbeat and stop requests are sent only when both are
     * non-null.
     */
    private var tracked: ModelTracked? = null
    private var videoChannel: ModelVideoChannel? = null
    /**
     * Used only when the intent carried no tracked/videoChannel pair; nothing is sent to the
     * server in this mode.
     */
    private var videoLink: ModelVideoFromPosition? = null

    /**
     * Counts ExoPlayer retries starting at 1; reset to 1 whenever playback reaches STATE_READY.
     */
    private var reconnectionAttempts = 1

    /**
     * Main dispatcher so the heartbeat loop runs on the UI thread; cancelled for good in
     * onDestroy.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Kept so a second onStart cancels the previous loop instead of running two heartbeats side by
     * side.
     */
    private var heartbeatJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before onStart, because setupPlayer reads the fields filled here.
        setupIntent()

        setupButtonFullscreen()
        setupButtonClose()
    }

    override fun onResume() {
        super.onResume()

        this@PlayerVideoActivity.sendTrackerScreenNameAnalytics("Player Video")
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the background, so the player is rebuilt
        // each time.
        setupPlayer()

        startHeartbeatTimer()
    }

    private fun startHeartbeatTimer() {
        // Cancels any loop left from an earlier onStart before launching the new one.
        heartbeatJob?.cancel()
        heartbeatJob = coroutineScope.launch {
            while (isActive) {
                // The first heartbeat is sent right away, then again after each wait.
                executeRequestHeartbeatVideoChannel()

                // 10 * 60 * 1000 = 600000 ms, so one heartbeat every ten minutes while the scope
                // is active.
                delay(10 * 60 * 1000)
            }
        }
    }

    private fun setupIntent() {
        if (intent != null) {
            // Both extras are required for channel mode; if only one is present the code falls
            // through to the videoLink check.
            if (intent.hasExtra("tracked") && intent.hasExtra("videoChannel")) {
                tracked = Gson().fromJson(
                    intent.getStringExtra("tracked"),
                    object : TypeToken<ModelTracked>() {}.type
                )

                videoChannel = Gson().fromJson(
                    intent.getStringExtra("videoChannel"),
                    object : TypeToken<ModelVideoChannel>() {}.type
                )
            } else if (intent.hasExtra("videoLink")) {
                videoLink = Gson().fromJson(
                    intent.getStringExtra("videoLink"),
                    object : TypeToken<ModelVideoFromPosition>() {}.type
                )
            }
        }
    }


    private fun setupPlayer() {
        // onStart can run several times, so the previous ExoPlayer is released before a new one is
        // built.
        if (::player.isInitialized) {
            player.release()
        }
        // The run block below executes only when videoChannel is null, because this let block
        // yields a non-null Unit whenever it runs.
        videoChannel?.let { videoChannel ->
            if (videoChannel.lowLatency == 1) {
                binding.playerVideoComposeView.visibility = View.VISIBLE
                binding.playerVideoPlayerView.visibility = View.GONE

                // No ExoPlayer is created on this path; playback is handled entirely by the
                // Compose WebRTC view.
                setupPlayerCompose()
            } else {
                binding.playerVideoComposeView.visibility = View.GONE
                binding.playerVideoPlayerView.visibility = View.VISIBLE

                // With a max playback speed of 1.02f the player may speed up by at most 2% to
                // catch up with the live offset set below.
                val defaultMediaItem = MediaItem.Builder()
                    .setUri(videoChannel.url)
                    .setLiveConfiguration(
                        MediaItem.LiveConfiguration.Builder()
                            .setMaxPlaybackSpeed(1.02f)
                            .build()
                    )
                    .build()

                // The media source factory targets a live offset of 5000 ms behind the live edge.
                player = ExoPlayer.Builder(this)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(this)
                            .setLiveTargetOffsetMs(5000)
                    ).build()

                binding.playerVideoPlayerView.player = player

                // Views and listeners are set up before prepare so that the first buffering and
                // error callbacks are not missed.
                player.setMediaItem(defaultMediaItem)
                setupPlayerViews()
                setupListeners()
                player.prepare()
                player.playWhenReady = true
            }
        } ?: run {
            // If videoLink is also null, nothing is shown and player stays uninitialized.
            videoLink?.let { videoFromPosition ->
                binding.playerVideoComposeView.visibility = View.GONE
                binding.playerVideoPlayerView.visibility = View.VISIBLE

                // A plain link gets no live configuration, so the player's default behavior
                // applies.
                val defaultMediaItem = MediaItem.Builder()
                    .setUri(videoFromPosition.url)
                    .build()

                player = ExoPlayer.Builder(this).build()
                binding.playerVideoPlayerView.player = player

                player.setMediaItem(defaultMediaItem)
                setupPlayerViews()
                setupListeners()
                player.prepare()
                player.playWhenReady = true
            }
        }
    }

    /**
     * Sizes the Compose view to a 16:9 box centered in the parent, then fills it with a WebRTC
     * view plus a polling loop that asks it to restart when it stalls.
     */
    private fun setupPlayerCompose() {
        val displayMetrics = binding.playerVideoComposeView.context.resources.displayMetrics
        val currentOrientation = binding.playerVideoComposeView.context.resources.configuration.orientation

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Landscape keeps the full height and a width of height*16/9, capped at the screen width:
        // on 2400x1080 this gives 1920x1080. Portrait keeps the full width and a height of
        // width*9/16: a width of 1080 gives 607 after integer division.
        val (adjustedWidth, adjustedHeight) = when (currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val maxWidth = min((screenHeight * 16 / 9).toFloat(), screenWidth.toFloat()).toInt()
                Pair(maxWidth, screenHeight)
            }
            else -> {
                val maxHeight = (screenWidth * 9) / 16
                Pair(screenWidth, maxHeight)
            }
        }

        val layoutParams = binding.playerVideoComposeView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = adjustedWidth
        layoutParams.height = adjustedHeight
        // Constraining all four edges to the parent centers the box in both directions.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.playerVideoComposeView.layoutParams = layoutParams

        binding.playerVideoComposeView.setContent {
            // True until the first status callback, so the very first ERROR or UNDEFINED report
            // shows no warning.
            var loadingShown = remember { mutableStateOf(true) }

            // Passed to WebRTCView as restartTrigger; the code writes RELOADING here when it wants
            // the connection restarted.
            val restartTrigger = remember { mutableStateOf(WebRTCStatus.UNDEFINED) }
            val currentStatus = remember { mutableStateOf(WebRTCStatus.UNDEFINED) }
            val timeoutLoading = remember { mutableIntStateOf(0) }

            // Keyed on Unit, so the loop starts once when this content enters composition. Since
            // currentStatus starts as UNDEFINED, the early return never fires on that first pass.
            LaunchedEffect(Unit) {
                if (currentStatus.value == WebRTCStatus.COMPLETE) return@LaunchedEffect

                delay(3000)
                while (true) {
                    // The check comes before the increment. If the status stays LOADING from the
                    // first tick, the count reaches 5 at about 15 s, and at about 18 s the warning
                    // is shown and a reload is requested. This repeats on every later tick until a
                    // callback resets the count.
                    if (timeoutLoading.intValue >= 5) {
                        showMessage(
                            getString(R.string.fview_aguarde),
                            EnumAlertType.WARNING,
                            3000
                        )
                        restartTrigger.value = WebRTCStatus.RELOADING
                    }

                    if (currentStatus.value == WebRTCStatus.LOADING) timeoutLoading.intValue++
                    if (currentStatus.value == WebRTCStatus.UNDEFINED || currentStatus.value == WebRTCStatus.ERROR) {
                        restartTrigger.value = WebRTCStatus.RELOADING
                    }

                    // Polling stops once the connection is reported COMPLETE.
                    if (currentStatus.value == WebRTCStatus.COMPLETE) return@LaunchedEffect

                    delay(3000)
                }
            }

            videoChannel?.let { videoChannel ->
                val token = videoChannel.token ?: return@let
                val url = videoChannel.urlSocket ?: return@let

                WebRTCView(
                    modifier = Modifier.fillMaxSize(),
                    playerId = videoChannel.hash,
                    url = url,
                    token = token,
                    onStatusChanged = { status ->
                        when (status) {
                            // Resets the loading count and mirrors the status into both states so
                            // the loop stops requesting reloads.
                            WebRTCStatus.COMPLETE -> {
                                restartTrigger.value = status
                                currentStatus.value = status
                                timeoutLoading.intValue = 0

                                showMessage(
                                    message = getString(R.string.connection_established),
                                    alertType = EnumAlertType.SUCCESS,
                                    duration = 30000
                                )
                            }

                            WebRTCStatus.ERROR, WebRTCStatus.UNDEFINED -> {
                                // The warning is skipped for the first callback only; after that
                                // each ERROR or UNDEFINED report shows it.
                                if (!loadingShown.value) {
                                    showMessage(
                                        getString(R.string.fview_aguarde),
                                        EnumAlertType.WARNING,
                                        3000
                                    )
                                }
                                restartTrigger.value = status
                                currentStatus.value = status
                                timeoutLoading.intValue = 0
                            }

                            WebRTCStatus.LOADING -> {
                                restartTrigger.value = status
                                currentStatus.value = status
                                timeoutLoading.intValue = 0
                            }

                            else -> {}
                        }

                        loadingShown.value = false

                        Log.d("WebRTC_FMOBILE", "Status: $status")
                    },
                    restartTrigger = restartTrigger,
                    mode = PlayerResizeMode.FIT
                )
            }
        }
    }

    /**
     * The stream is shown without seek, skip or settings controls. findViewById returns null when
     * the controller layout lacks a view, so each one is hidden only if it was found.
     */
    private fun setupPlayerViews() {
        val playerView = binding.playerVideoPlayerView

        val progressBar = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
        val bottomBar = playerView.findViewById<View>(R.id.exo_bottom_bar)
        val tvPosition = playerView.findViewById<TextView>(R.id.exo_position)
        val tvDuration = playerView.findViewById<TextView>(R.id.exo_duration)
        val buttonPrevious = playerView.findViewById<ImageButton>(R.id.exo_prev)
        val buttonNext = playerView.findViewById<ImageButton>(R.id.exo_next)
        val buttonSettings = playerView.findViewById<ImageButton>(R.id.exo_settings)
        val buttonForward = playerView.findViewById<View>(R.id.exo_ffwd_with_amount)
        val buttonRewind = playerView.findViewById<View>(R.id.exo_rew_with_amount)

        progressBar?.let {
            it.visibility = View.GONE
        }

        bottomBar?.let {
            it.visibility = View.GONE
        }

        tvPosition?.let {
            it.visibility = View.GONE
        }

        tvDuration?.let {
            it.visibility = View.GONE
        }

        buttonPrevious?.let {
            it.visibility = View.GONE
        }

        buttonNext?.let {
            it.visibility = View.GONE
        }

        buttonSettings?.let {
            it.visibility = View.GONE
        }

        buttonForward?.let {
            it.visibility = View.GONE
        }

        buttonRewind?.let {
            it.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // Skipped on the low-latency path, where no ExoPlayer exists.
        if (::player.isInitialized) {
            val handler = Handler(Looper.getMainLooper())
            val reconnectionDelay = 3000L

            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    // A failed network connection only shows a no-connection message; no retry is
                    // scheduled for it.
                    if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
                        showMessage(
                            getString(R.string.semConexao),
                            EnumAlertType.NO_CONNECTION
                        )
                    } else {
                        // Starting at 1, attempts 1 through 4 retry, so four re-prepares happen;
                        // when the count reaches 5 the give-up message is shown instead.
                        if (reconnectionAttempts < 5) {
                            // A heartbeat is also queued on each retry, alongside the ten-minute
                            // loop.
                            executeRequestHeartbeatVideoChannel()

                            showMessage(
                                getString(R.string.fview_aguarde),
                                EnumAlertType.WARNING,
                                reconnectionDelay.toInt()
                            )

                            // Re-prepares on the main looper after 3000 ms, the same time the
                            // warning stays on screen.
                            handler.postDelayed({
                                player.prepare()
                                player.playWhenReady = true
                            }, reconnectionDelay)

                            reconnectionAttempts++
                        } else {
                            showMessage(
                                getString(R.string.fview_tente_mais_tarde),
                                EnumAlertType.ERROR,
                                3000
                            )
                        }
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> binding.playerVideoLoadingIndicator.visibility = View.GONE
                        Player.STATE_BUFFERING -> binding.playerVideoLoadingIndicator.visibility = View.VISIBLE
                        Player.STATE_READY -> {
                            binding.playerVideoLoadingIndicator.visibility = View.GONE

                            // Resetting here gives a later failure a full set of retries again.
                            reconnectionAttempts = 1
                        }
                        Player.STATE_ENDED -> binding.playerVideoLoadingIndicator.visibility = View.GONE
                    }
                }
            })

            player.addAnalyticsListener(object : AnalyticsListener {
                override fun onBandwidthEstimate(
                    eventTime: AnalyticsListener.EventTime,
                    totalLoadTimeMs: Int,
                    totalBytesLoaded: Long,
                    bitrateEstimate: Long
                ) {
                    Log.i("PlayerVideoActivity", "Estimated bitrate: $bitrateEstimate bps")
                }
            })
        }
    }

    /**
     * Queues a heartbeat only when both the tracked item and the channel are set and the shared
     * request queue exists; otherwise it does nothing.
     */
    private fun executeRequestHeartbeatVideoChannel() {
        tracked?.let { activeTracked ->
            videoChannel?.let { activeChannel ->
                applicationQueueRequest?.addRequest(
                    RequestPOSTHeartbeatVideoChannel(
                        param = ParamPlayAndStopVideo(
                            rastreadorId = activeTracked.id,
                            channelId = activeChannel.idChannel
                        )
                    ).request
                )
            }
        }
    }

    private fun setupButtonFullscreen() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Lets hidden system bars reappear briefly with a swipe instead of staying hidden.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        binding.playerVideoButtonFullScreen.setOnClickListener { button ->
            val orientation = resources.configuration.orientation

            // Toggles on the current orientation: landscape returns to FIT with an unspecified
            // orientation, while portrait forces landscape and switches to FILL.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.playerVideoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                binding.playerVideoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // Installs the insets listener that hides or shows the system bars once the new
            // orientation is applied.
            checkImmersiveMode(windowInsetsController)
        }
    }

    private fun checkImmersiveMode(windowInsetsController: WindowInsetsControllerCompat) {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.playerVideoParent.background = ContextCompat.getDrawable(
                    this,
                    R.color.colorBackgroundPhoto
                )
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                binding.playerVideoParent.background = ContextCompat.getDrawable(
                    this,
                    R.color.colorBackgroundDefault
                )
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            }

            // Passes the insets on to the default handling so the view still lays out against
            // them.
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    /**
     * Same guard as the heartbeat: no stop request is queued unless both tracked and videoChannel
     * are set.
     */
    private fun executeRequestStopVideoChannel() {
        tracked?.let { activeTracked ->
            videoChannel?.let { activeChannel ->
                applicationQueueRequest?.addRequest(
                    RequestPOSTStopVideoChannel(
                        param = ParamPlayAndStopVideo(
                            rastreadorId = activeTracked.id,
                            channelId = activeChannel.idChannel
                        )
                    ).request
                )
            }
        }
    }

    private fun setupButtonClose() {
        // The callback property is already initialized at construction, before onCreate runs, so
        // it is non-null here.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.playerVideoButtonClose.setOnClickListener {
            // Routes the close button through the dispatcher so it follows the same
            // stop-then-finish path as the system back action.
            onBackPressedDispatcher.onBackPressed()
        }
    }

   /**
    * Enabled from the start, so it always replaces the default back handling while the activity is
    * alive.
    */
   private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            executeRequestStopVideoChannel()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the heartbeat loop; a cancelled scope cannot launch again, which is fine because
        // the activity is being destroyed.
        coroutineScope.cancel()

        if (::player.isInitialized) {
            player.release()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Recomputes the 16:9 box for the new orientation and sets the Compose content again.
        setupPlayerCompose()
    }
}
