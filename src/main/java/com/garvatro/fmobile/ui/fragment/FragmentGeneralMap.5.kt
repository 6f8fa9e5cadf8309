package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.formatTimestampForDateAndHours
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getDescriptionMotorist
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamFavoriteTracked
import com.garvatro.fmobile.network.request.RequestDELETEFavorite
import com.garvatro.fmobile.network.request.RequestGETFavorites
import com.garvatro.fmobile.network.request.RequestPOSTFavorite
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterInputsAndOutputs
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import com.squareup.picasso.Picasso
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {

    companion object {
        /**
         * Held in the companion, so the value is shared by every instance of this fragment.
         */
        private var keepOpen: Boolean = false
    }

    private lateinit var mapView: MapView
    private var skeleton: Skeleton? = null
    private var startAnimation: Boolean = false
    private var tracked: ModelTracked? = null
    private val trackedList: MutableList<ModelTracked> = mutableListOf()
    private var haveActionList: Boolean = false

    /**
     * Places the camera's principal point at the view's centre, e.g. a 1080x1920 view gives (540,
     * 960).
     */
    private fun setTheCenterPointWithTheSheetClosed() {
        if (::mapView.isInitialized) {
            val width = mapView.width.toDouble()
            val height = mapView.height.toDouble()

            val centerSheet: Point2D = Point2D(width / 2, height * 0.50)
            mapView.camera.principalPoint = centerSheet
        }
    }

    /**
     * Picks the first entry only when nothing is selected yet; an empty list leaves tracked null
     * and the view unpopulated.
     */
    private fun verifyTracked() {
        if (tracked == null && trackedList.isNotEmpty()) {
            tracked = trackedList[0]
            populateView()
        }
    }

    /**
     * Runs on the main dispatcher, so callers off the main thread can still change the sheet
     * state. The guide tour always gets half-expanded; otherwise a tracked item with an action
     * list gets half-expanded and one without gets full height.
     */
    private fun showBottomSheet(fromGuideTour: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            BottomSheetBehavior.from(binding.sheet).apply {
                if (fromGuideTour) {
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    if (haveActionList) {
                        state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                    if (!haveActionList) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * The guide-tour path collapses whatever the current state is. The normal path collapses only
     * an open sheet, so hidden, dragging or settling states are left alone.
     */
    private fun hideBottomSheet(fromGuideTour: Boolean = false) {
        BottomSheetBehavior.from(binding.sheet).apply {
            if (fromGuideTour) {
                state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
            if (state == BottomSheetBehavior.STATE_HALF_EXPANDED || state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun centerOpenTracked() {
        // Does nothing until both a tracked item is selected and the map view is initialized.
        tracked?.takeIf { ::mapView.isInitialized }?.let {
            val bearing = 0.0 // norte
            val tilt = 40.0 // inclinação
            val yaw = GeoOrientationUpdate(bearing, tilt)

            val distanceMeters = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 1000.0)

            val zoomLevel: Double = 1000.0
            val zoom = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(it.latitude, it.longitude),
                yaw, distanceMeters,
                zoomLevel,
                Duration.ofSeconds(1)
            )

            // The flight lasts one second; waiting 1900 ms lets lookAt run after it has finished
            // instead of cutting it short.
            lifecycleScope.launch(Dispatchers.Main) {
                mapView.camera.startAnimation(zoom)
                delay(1900)
                mapView.camera.lookAt(GeoCoordinates(it.latitude, it.longitude))
            }
        }
    }

    private fun populateView() {
        lifecycleScope.launch(Dispatchers.Main) {
            populateTrackedDescription()
            populateLastUpdate()
            populateClientDescription()
            populateMotorist()
            setupOdometer()
            setupHourMeter()
            setupImageTracked()
            setupInfoFence()
            setupStateTracked()
            setupSpeedTracked()
            setupTrackedBlocked()
            setupAddress()
            setupBatteryTracked()
            setupTemperature()
            setupFuel()
            setupFavorite()
            setupInputsAndOutputs()
            // The skeleton is revealed only after every field above is set, so placeholders stay
            // visible until then.
            skeleton?.showOriginal()
        }
    }

    private fun setupInputsAndOutputs() {
        // Without scope 33 the block is hidden and the return skips wiring the toggle and both
        // lists.
        if (TokenStorage(requireContext()).stringScopes.contains(33)) {
            binding.fragmentMapInputsAndOutputs.visibility = View.VISIBLE
        } else {
            binding.fragmentMapInputsAndOutputs.visibility = View.GONE
            return
        }
        binding.fragmentMapInputsAndOutputs.setOnClickListener {
            if (binding.fragmentMapInputsAndOutputsLayout.visibility == View.GONE) {
                binding.fragmentMapInputsAndOutputsLayout.visibility = View.VISIBLE
            } else {
                binding.fragmentMapInputsAndOutputsLayout.visibility = View.GONE
            }
        }
        // An item with null inputs or outputs keeps whatever adapter that list already had.
        context?.let { context ->
            tracked?.inputs?.map { it.value }?.let {
                binding.fragmentMapInputList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.fragmentMapInputList.adapter = AdapterInputsAndOutputs(context, it)
            }
            tracked?.outputs?.map { it.value }?.let {
                binding.fragmentMapOutputList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.fragmentMapOutputList.adapter = AdapterInputsAndOutputs(context, it)
            }
        }
    }

    private fun setupFavorite() {
        verifyStatusFavorite()
        // The current flag picks POST or DELETE. The flag itself is flipped only in
        // onResponseAddAndRemoveFavorite.
        binding.fragmentMapFavorite.setOnClickListener {
            tracked?.let { tracked ->
                if (!tracked.isFavorite) {
                    executeRequestAddFavorite(tracked.id)
                } else {
                    executeRequestRemoveFavorite(tracked.id)
                }
            }
        }
    }

    private fun executeRequestFavoritesList() {
        applicationQueueRequest?.addRequest(RequestGETFavorites().request)
    }

    private fun executeRequestAddFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(
            RequestPOSTFavorite(
                ParamFavoriteTracked(
                    idTracked)).request)
    }

    private fun executeRequestRemoveFavorite(idTracked: Int) {
        showLoading()
        applicationQueueRequest?.addRequest(
            RequestDELETEFavorite(
                ParamFavoriteTracked(
                    idTracked)).request)
    }

    /**
     * Flips the local flag before the list, storage and icon updates so they all see the new
     * value.
     */
    fun onResponseAddAndRemoveFavorite() {
        context?.let { context ->
            tracked?.let { tracked ->
                tracked.isFavorite = !tracked.isFavorite
                trackedList.find { it.id == tracked.id }?.update(tracked)
                TrackedListStorage(context).updateItem(tracked)
                // The stored favorites entry is removed only on unfavoriting; adding relies on the
                // favorites request below.
                if (!tracked.isFavorite) FavoritesListStorage(context).removeFavorite(tracked)
                setupLastPositions(isUpdate = false)
                verifyStatusFavorite()
                // Favorites are requested again only while the fragment is still attached.
                if (isAdded) executeRequestFavoritesList()
                hideLoading()
            }
        }
    }

    private fun verifyStatusFavorite() {
        // A null tracked item shows the inactive icon.
        if (tracked != null && tracked!!.isFavorite) {
            binding.fragmentMapFavorite.setImageResource(R.drawable.ic_favorite_active)
        } else binding.fragmentMapFavorite.setImageResource(R.drawable.ic_favorite)
    }

    private fun populateTrackedDescription() {
        binding.fragmentMapDescription.text = tracked?.getDescription(requireContext())
    }

    private fun populateLastUpdate() {
        binding.fragmentMapUpdate.text = tracked?.lastCommunication?.formatTimestampForDateAndHours(requireContext())
    }

    private fun populateClientDescription() {
        binding.fragmentMapClientDescription.text = tracked?.descriptionClient
    }

    private fun populateMotorist() {
        if (tracked != null) {
            // A null motorist name and the literal "PADRAO" both show the default motorist text.
            if (tracked!!.nameMotorist != null && tracked!!.nameMotorist != "PADRAO")  {
                binding.fragmentMapNameMotorist.text = tracked!!.getDescriptionMotorist(requireContext())
            } else binding.fragmentMapNameMotorist.text = getString(R.string.motoristaPadrao)
        }
    }

    private fun hideLoadingImage() {
        binding.fragmentMapImageShimmer.hideShimmer()
    }

    private fun setupImageTracked() {
        tracked?.let { tracked ->
            if (tracked.image != null) {
                Picasso
                    .get()
                    .load(tracked.image)
                    .fit()
                    .centerCrop()
                    .placeholder(tracked.getImageDrawableType())
                    .into(binding.fragmentMapImage)
                // The shimmer stops as soon as the load is queued, not when the image arrives; the
                // type drawable covers the gap.
                hideLoadingImage()
            } else {
                binding.fragmentMapImage.setImageResource(tracked.getImageDrawableType())
                hideLoadingImage()
            }
            binding.fragmentMapLayoutImage.setOnClickListener {
                // The enlarged image opens only with scope 17, and keepOpen is set before opening
                // it.
                if (TokenStorage(requireContext()).stringScopes.contains(17)) {
                    keepOpen = true
                    openImageLarge(tracked.image, tracked.getImageDrawableType(), tracked.description, tracked.id)
                }
            }
        }
    }

    /**
     * A saved timezone takes priority over the device default id.
     */
    private fun getTimezone(): String {
        return if (TimezoneStorage(requireContext()).isSavedTimezone) TimezoneStorage(requireContext()).timezone.timezone else TimeZone.getDefault().id
    }
}
