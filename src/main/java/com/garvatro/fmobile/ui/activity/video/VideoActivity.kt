/*
 * Shows the video channels of a tracked item received as JSON in the intent, fetches them through
 * the shared request queue and opens a player for the channel the user taps. Each `onStart` builds
 * the adapter and skeleton, registers the response listener, then parses the intent, which fills
 * the header and sends the channel request. Responses are routed by request type: the channel list
 * replaces the adapter's backing list, and a play response starts `PlayerVideoActivity` with the
 * remembered channel. `tracked`, `videoChannelList` and `lastVideoChannel` are the state shared
 * between click handlers and response handling.
 */
package com.garvatro.fmobile.ui.activity.video

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityVideoBinding
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.model.ModelVideoChannel
import com.garvatro.fmobile.model.ModelVideoData
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPlayAndStopVideo
import com.garvatro.fmobile.network.parameter.ParamVideoChannel
import com.garvatro.fmobile.network.request.RequestGETVideoChannel
import com.garvatro.fmobile.network.request.RequestPOSTPlayVideoChannel
import com.garvatro.fmobile.network.response.ResponseVideoChannel
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterVideoChannel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso

private const val TAG = "VideoActivity"

class VideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoBinding
    /**
     * Stays null until `setupIntent` parses the extra, and every request and launch path checks
     * it, so without the extra nothing is fetched or played.
     */
    private var tracked: ModelTracked? = null
    private lateinit var skeleton: Skeleton

    private lateinit var adapterVideoChannel: AdapterVideoChannel
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val videoChannelList = mutableListOf<ModelVideoChannel>()

    /**
     * Set on click and read when the play response arrives, because that response carries no
     * channel; after two quick taps, the later channel is the one opened.
     */
    private var lastVideoChannel: ModelVideoChannel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Video")
    }

    /**
     * Runs on every return to the foreground, so the adapter, listener and channel request are set
     * up again each time. `setupRecyclerView` goes first because it initializes `skeleton` and
     * `adapterVideoChannel`, which the later steps use.
     */
    override fun onStart() {
        super.onStart()
        setupRecyclerView()
        setupListenerRequest()
        setupIntent()
        setupSwipeLayout()
        setupButtonBack()
        setupButtonInfractionReport()
    }

    private fun setupButtonInfractionReport() {
        var hasPermissionInfraction =
            TokenStorage(this).getStringScopes().contains(29)
        if (hasPermissionInfraction) {
            binding.videoGenerateInfractionReportButton.visibility = View.VISIBLE
        } else {
            binding.videoGenerateInfractionReportButton.visibility = View.GONE
        }
        binding.videoGenerateInfractionReportButton.setOnClickListener {
            startActivity(Intent(this, InfractionsActivity::class.java).apply {
                // With no tracked item, `InfractionsActivity` is started without the extra.
                tracked?.run {
                    putExtra("tracked", Gson().toJson(this))
                }
            })
        }
    }

    private fun setupButtonBack() {
        binding.videoToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupSwipeLayout() = binding.videoSwipe.run {
        setColorSchemeResources(R.color.colorAccent)
        setOnRefreshListener {
            // The swipe spinner is stopped at once; the loading view and skeleton show progress
            // until `hideLoading`.
            isRefreshing = false
            binding.videoLoading.visibility = View.VISIBLE
            showLoading()
            executeRequestVideoChannel()
        }
    }

    private fun setupIntent() {
        val faveStorage = FavoriteFunctionalitiesStorage(this)
        // The counter under "28" is raised and saved only while `tracked` is still null, which is
        // the first `onStart` after creation. For example, a stored 3 becomes 4, and later
        // `onStart` calls parse and fetch again without counting.
        var id = faveStorage.getDefaultFavoriteId("28")
        // With no "tracked" extra, no request is sent and the skeleton stays shown.
        intent?.takeIf { it.hasExtra("tracked") }?.run {
            if (tracked == null) {
                ++id
                faveStorage.saveDefaultFavoriteId("28", id)
            }
            tracked = Gson().fromJson<ModelTracked>(
                getStringExtra("tracked"),
                object : TypeToken<ModelTracked>() {}.type
            )
            setupViews()
            executeRequestVideoChannel()
        }
    }

    /**
     * The type drawable is the Picasso placeholder while a URL loads, and the final image when
     * there is none.
     */
    private fun setupViews() = tracked?.run {
        binding.videoTrackedDescription.text = getDescription(this@VideoActivity)
        if (image != null) {
            Picasso.get()
                .load(image)
                .fit()
                .centerCrop()
                .placeholder(getImageDrawableType())
                .into(binding.videoTrackedImage)
        } else {
            binding.videoTrackedImage.setImageResource(getImageDrawableType())
        }
    }

    /**
     * Returns null without sending when `tracked` is null; the result comes back through the
     * listener set in `setupListenerRequest`.
     */
    private fun executeRequestVideoChannel() = tracked?.run {
        applicationQueueRequest?.addRequest(
            RequestGETVideoChannel(
                ParamVideoChannel(this.id)
            ).request
        )
    }

    private fun setupRecyclerView() = AdapterVideoChannel(this, videoChannelList).apply {
        // A tap only sends the play request and shows loading; the player opens when
        // `onResponsePlayVideoChannel` handles the reply.
        setOnCLickListener { videoChannel ->
            tracked?.also {
                binding.videoLoading.visibility = View.VISIBLE
                val request =
                    RequestPOSTPlayVideoChannel(ParamPlayAndStopVideo(it.id, videoChannel.idChannel))
                applicationQueueRequest?.addRequest(request.request)
                lastVideoChannel = videoChannel
            }
        }
        adapterVideoChannel = this
    }.also {
        binding.videoRecyclerViewChannels.adapter = it
        // Covers the list with 15 placeholder rows of the channel item layout until `hideLoading`
        // calls `showOriginal`.
        skeleton = binding.videoRecyclerViewChannels.applySkeleton(R.layout.item_video_channel, 15)
        skeleton.setupDefault(this)
        showLoading()
    }

    private fun showLoading() {
        skeleton.showSkeleton()
    }

    /**
     * Request types other than the two handled ones are ignored. On any failure, each message is
     * shown, loading stops and the empty view appears if no channels are held.
     */
    private fun setupListenerRequest() = applicationQueueRequest?.setOnResponseListener {
        if (it.status) {
            when (it.requestType) {
                RequestType.GET_VIDEO_CHANNEL -> onResponseVideoChannel(
                    ResponseVideoChannel.videoChannelList(it.data)
                )
                RequestType.PLAY_VIDEO_CHANNEL -> onResponsePlayVideoChannel()
                else -> {
                }
            }
        } else {
            it.toResponseFailure(this).forEach { (m, t) -> showMessage(m, t) }
            hideLoading()
            verifyEmptyList()
        }
    }

    private fun onResponseVideoChannel(videoData: ModelVideoData) {
        // Copies the response-wide token and socket URL into each channel, so each channel
        // serialized into the player intent carries them.
        videoData.channels.forEach {
            it.token = videoData.token.token
            it.urlSocket = videoData.urlSocket
        }
        Log.i(TAG, "onResponseVideoChannel: ${videoData.channels}")
        // The list change and the adapter notification run together in one UI-thread block.
        runOnUiThread {
            videoChannelList.clear()
            videoChannelList.addAll(videoData.channels)
            adapterVideoChannel.notifyDataSetChanged()
            verifyEmptyList()
            hideLoading()
        }
    }

    private fun onResponsePlayVideoChannel() {
        // If either value is null, no player starts and the loading view stays visible.
        lastVideoChannel?.also { videoChannel ->
            tracked?.also { tracked ->
                Intent(this, PlayerVideoActivity::class.java).also {
                    it.putExtra("tracked", Gson().toJson(tracked))
                    it.putExtra("videoChannel", Gson().toJson(videoChannel))
                    startActivity(it)
                    hideLoading()
                }
            }
        }
    }

    private fun verifyEmptyList() {
        runOnUiThread {
            // An item count of zero shows the empty-list view; otherwise it is hidden.
            adapterVideoChannel.itemCount.let {
                if (it == 0) binding.videoEmptyList.visibility = View.VISIBLE
                else binding.videoEmptyList.visibility = View.GONE
            }
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            // Guarded so that a call made before `setupRecyclerView` does not throw on the
            // uninitialized lateinit.
            if (::skeleton.isInitialized) {
                skeleton.showOriginal()
            }
            binding.videoLoading.visibility = View.GONE
        }
    }
}
