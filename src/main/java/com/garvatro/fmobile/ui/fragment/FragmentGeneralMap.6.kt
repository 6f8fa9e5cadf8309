package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.toHourMeter
import com.garvatro.fmobile.extension.toOdometer
import com.garvatro.fmobile.extension.toSpeed
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamAddressAndPointReference
import com.garvatro.fmobile.network.parameter.ParamResumeDay
import com.garvatro.fmobile.network.parameter.ParamTrackedDetail
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto
import com.garvatro.fmobile.network.request.RequestDELETETrackedPhoto
import com.garvatro.fmobile.network.request.RequestGETAddressAndPointReference
import com.garvatro.fmobile.network.request.RequestGETResumeDay
import com.garvatro.fmobile.network.request.RequestGETTrackedDetail
import com.garvatro.fmobile.network.request.RequestPOSTTrackedPhoto
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.dialog.DialogImageView
import com.garvatro.fmobile.util.GuideTourManager
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodayStartDate
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Map screen for one tracked item. It shows its state, speed, fence, block, odometer, hour meter,
 * address and photo, and keeps its photo and address in step with the server responses.
 */
class FragmentGeneralMap :
    Fragment(),
    GuideTourManager.GuideTourListener,
    LocationListener {

    // ---------------------------------------------------------------------------------------------
    // Atributos ===================================================================================
    // ---------------------------------------------------------------------------------------------

    private var tracked: ModelTracked? = null
    private var calendar: Calendar? = null

    private fun executeRequestAlterPhotoTracked(
        idTracked: Int,
        base64: String
    ) {
        // The shimmer starts before the upload is queued. Removal does not start it.
        loadingImage()
        val paramTrackedPhotoImage = ParamTrackedPhoto(
            idTracked.toString(),
            base64
        )
        applicationQueueRequest?.addRequest(RequestPOSTTrackedPhoto(paramTrackedPhotoImage).request)
    }

    private fun executeRequestRemovePhotoTracked(idTracked: Int) {
        // Removal reuses the photo parameter with a null image.
        val paramTrackedPhotoImage = ParamTrackedPhoto(idTracked.toString(), null)
        applicationQueueRequest?.addRequest(RequestDELETETrackedPhoto(paramTrackedPhotoImage).request)
    }

    fun executeRequestResumeToday() {
        // Pending requests are cancelled before the day summary is queued, even when tracked is
        // null and nothing new is sent.
        cancelRequests()
        // Records when this summary was requested; the day range itself comes from
        // getTodayStartDate and getTodayEndDate.
        calendar = Calendar.getInstance()
        tracked?.let { currentTracked ->
            applicationQueueRequest?.addRequest(
                RequestGETResumeDay(
                    ParamResumeDay(
                        currentTracked.id,
                        getTodayStartDate(),
                        getTodayEndDate(),
                        timezone,
                        currentTracked.idClient
                    )
                ).request
            )
        }
    }

    private fun cancelRequests() {
        // Both cancel calls are made, in this order.
        applicationQueueRequest?.setCancelRequests()
        applicationQueueRequest?.cancelRequestImmediately()
    }

    private fun executeRequestAddressAndPointReference() {
        CoroutineScope(Dispatchers.IO).launch {
            // tracked is read when the coroutine runs, not when this method is called.
            tracked?.let { currentTracked ->
                val paramAddressAndPointReference = ParamAddressAndPointReference(
                    currentTracked.id,
                    currentTracked.latitude,
                    currentTracked.longitude
                )

                val requestAddress = RequestGETAddressAndPointReference(paramAddressAndPointReference)

                applicationQueueRequest?.addRequest(requestAddress.request)
            }
        }
    }

    private fun executeRequestDetailTracked() {
        CoroutineScope(Dispatchers.IO).launch {
            tracked?.let { currentTracked ->

                val requestTrackedDetail = RequestGETTrackedDetail(
                    ParamTrackedDetail(currentTracked.id)
                )

                applicationQueueRequest?.addRequest(requestTrackedDetail.request)
            }
        }
    }

    fun onResponseRequestAlterPhoto(urlPhoto: String) {
        tracked?.let { currentTracked ->

            currentTracked.image = urlPhoto

            // Both stored lists are updated so they show the same photo as this screen.
            TrackedListStorage(requireContext()).updateItem(currentTracked)
            FavoritesListStorage(requireContext()).updateItem(currentTracked)

            // View work is posted to the main thread through the fragment's lifecycle scope.
            lifecycleScope.launch(Dispatchers.Main) {
                setupImageTracked()
            }
        }
    }

    fun onResponseRequestRemovePhoto() {
        tracked?.let { currentTracked ->

            currentTracked.image = null

            TrackedListStorage(requireContext()).updateItem(currentTracked)
            FavoritesListStorage(requireContext()).updateItem(currentTracked)

            lifecycleScope.launch(Dispatchers.Main) {
                setupImageTracked()
            }
        }
    }

    fun onResponseAddressAndPointReference(
        responseRequestAddress: ModelAddressAndPointReferenceDescription
    ) {
        // Responses for any other tracked id are dropped. This keeps a late reply for a previously
        // shown item from overwriting the current one.
        if (tracked != null && responseRequestAddress.idTracked == tracked?.id) {
            // The model is updated as well as the view, so a later setupAddress redraws the same
            // values.
            tracked!!.address = responseRequestAddress.address
            tracked!!.pointReference = responseRequestAddress.pointReferenceDescription

            lifecycleScope.launch(Dispatchers.Main) {
                populateAddress(
                    responseRequestAddress.address,
                    responseRequestAddress.pointReferenceDescription
                )
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Utilitários =================================================================================
    // ---------------------------------------------------------------------------------------------

    private fun loadingImage() {
        binding.fragmentMapImageShimmer.startShimmer()
    }

    private fun openImageLarge(image: String?, imageResources: Int, description: String?, id: Int) {
        val dialogImageView = DialogImageView.newInstance(
            image,
            imageResources,
            description,
            id,
            getString(R.string.fotoRastreado)
        )
        dialogImageView.setOnClickEditImage { id, base64 ->
            if (id != null) {
                executeRequestAlterPhotoTracked(id, base64)
            }
        }

        dialogImageView.setOnClickRemovePhoto { id ->

            if (id != null) {
                executeRequestRemovePhotoTracked(id)
            }
        }
        dialogImageView.show(parentFragmentManager, null)
    }

    private fun setupInfoFence() {
        if (tracked != null) {
            // A null fenced flag counts as not fenced. With tracked null, the visibility is left
            // unchanged.
            if (tracked?.fenced != null && tracked?.fenced == true) {
                binding.fragmentMapLayoutIndicatorFence.visibility = View.VISIBLE
                binding.fragmentMapLayoutFence.visibility = View.VISIBLE
            } else {
                binding.fragmentMapLayoutIndicatorFence.visibility = View.GONE
                binding.fragmentMapLayoutFence.visibility = View.GONE
            }
        }
    }

    private fun setupStateTracked() {
        if (tracked != null) {
            when {
                // Order matters: the moving check must come before the plain "on" check. An item
                // that is on with speed 0 is "stopped on", and an item that is off is shown as off
                // whatever its speed.
                tracked!!.on && tracked!!.speed > 0 -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusInMoviment)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_em_movimento)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorONMovement
                        )
                    )
                }
                tracked!!.on -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusParadoLigado)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_ligado_e_parado)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorON
                        )
                    )
                }
                else -> {
                    binding.fragmentMapTextState.text = getString(R.string.trackedStatusDesligado)
                    binding.fragmentMapIconState.setImageResource(R.drawable.ic_desligado)
                    binding.fragmentMapLayoutState.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorOFF)
                    )
                }
            }
        }
    }

    private fun setupSpeedTracked() {
        if (tracked != null) {
            binding.fragmentMapTextSpeed.text = tracked!!.speed.toSpeed()
            // Only a moving item gets the dark text colour; stopped-on and off both use colorOFF.
            when {
                tracked!!.speed > 0 && tracked!!.on -> binding.fragmentMapTextSpeed.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorTextDark
                    )
                )
                tracked!!.on -> {
                    binding.fragmentMapTextSpeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOFF))
                }
                else -> binding.fragmentMapTextSpeed.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOFF))
            }
        }
    }

    private fun setupHourMeter() {
        // A null tracked or null hour meter sets null text, which leaves the field empty.
        binding.fragmentMapHourMeter.text = tracked?.hourMeter?.toHourMeter()
    }

    private fun setupOdometer() {
        binding.fragmentMapOdometer.text = tracked?.odometer?.toOdometer()
    }

    private fun setupTrackedBlocked() {
        if (tracked != null) {
            if (tracked?.isBlocked != null && tracked?.isBlocked == true) {
                binding.fragmentMapLayoutBlocked.visibility = View.VISIBLE
            } else {
                binding.fragmentMapLayoutBlocked.visibility = View.GONE
            }
        }
    }

    private fun setupAddress() {
        tracked?.let { populateAddress(it.address, it.pointReference) }
    }

    /**
     * Método que seta o endereço no card
     *
     * @param address String com o endereço.
     * @param pointReference Descrição do ponto de referência, se houver.
     */
    private fun populateAddress(address: String?, pointReference: String?) {

        val textAddress: TextView = binding.fragmentMapAddress
        val iconPointRefernce: ImageView = binding.fragmentMapIconPointReference
        val textPointReferece: TextView = binding.fragmentMapPointReference
        val textAddressPointReference: TextView = binding.fragmentMapAddressPoint

        // A reference point takes the main line and the address moves to the secondary line. A
        // null address shows the "no address" text in either layout.
        if (pointReference != null) {

            textAddress.text = ""
            textAddress.visibility = View.GONE

            iconPointRefernce.visibility = View.VISIBLE

            textPointReferece.text = pointReference
            textPointReferece.visibility = View.VISIBLE

            textAddressPointReference.text = address ?: getString(R.string.semEndereco)
            textAddressPointReference.visibility = View.VISIBLE
        } else {

            // With no reference point, the address is still written here but the view is hidden.
            // INVISIBLE keeps its layout space, unlike GONE, so the card does not shift when a
            // reference point later appears.
            textPointReferece.text = address ?: getString(R.string.semEndereco)
            textPointReferece.visibility = View.INVISIBLE

            iconPointRefernce.visibility = View.INVISIBLE

            textAddressPointReference.text = ""
            textAddressPointReference.visibility = View.INVISIBLE

            textAddress.text = address ?: getString(R.string.semEndereco)
            textAddress.visibility = View.VISIBLE
        }
    }
}
