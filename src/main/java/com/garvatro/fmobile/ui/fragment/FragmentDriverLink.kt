/*
 * Links a driver to a vehicle using a numeric code that comes from a scanned QR code or from text
 * typed by hand, and shows either the scanner or the active link. The link state is held twice: in
 * the driverLink and qrCodeScanned fields and in DriverLinkStorage. updateDriverLink and
 * removeDriverLink keep the two in step. Link, unlink and fetch requests are added to
 * applicationQueueRequest. Their results come back only through the public onResponseDriverLink
 * and onResponseGetDriverLink, which this class never calls itself, and those methods switch
 * layouts and hide the loading indicator. QR analysis runs on a single-thread executor, while
 * every view change is posted to the Main dispatcher.
 */
package com.garvatro.fmobile.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentDriverLinkBinding
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.onChangeText
import com.garvatro.fmobile.model.ModelDriverLink
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamDriverLink
import com.garvatro.fmobile.network.request.RequestGETDriverLink
import com.garvatro.fmobile.network.request.RequestPOSTDriverLink
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.scanner.QrCodeAnalyzer
import com.garvatro.fmobile.storage.DriverLinkStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

/**
 * Has the same text as the companion's TAG, and inside the class the companion member takes
 * precedence over this file-level constant.
 */
private const val TAG = "FragmentDriverLink"

class FragmentDriverLink : Fragment() {

    private var _binding: FragmentDriverLinkBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView has
     * inflated it.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created on the first call to verifyCameraInit and shut down in onDestroy, so both use the
     * isInitialized check.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Set by setupTimezone just before each POST; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timezone: String
    /**
     * The code that the link and unlink requests send; while it is null, both request methods do
     * nothing.
     */
    private var qrCodeScanned: Int? = null
    /**
     * When non-null, a link is active: the info layout is shown and scanned QR results are
     * ignored.
     */
    private var driverLink: ModelDriverLink? = null

    /**
     * Stays null until setOnClickCancelButton is called, and until then the cancel click does
     * nothing.
     */
    private var onClickCancelButton: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDriverLinkBinding.inflate(inflater, container, false)

        // These calls come after inflate because each one reads the binding, and setupInitLayout
        // also needs requireContext.
        setupInitLayout()
        verifyTextCodeInput()
        setupRefreshSwipeLayout()
        setupCancelButton()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        showLoadingLayout()
        // Each resume fetches the link again, and the loading indicator stays until a response
        // handler hides it.
        executeRequestGetDriverLink()
    }

    fun setOnClickCancelButton(onClickCancelButton: () -> Unit) {
        this.onClickCancelButton = onClickCancelButton
    }

    private fun setupCancelButton() {
        binding.fragmentDriverLinkCancel.setOnClickListener {
            onClickCancelButton?.invoke()
        }
    }

    private fun setupRefreshSwipeLayout() {
        binding.fragmentDriverLinkSwipeLayout.setColorSchemeResources(R.color.colorAccent)

        binding.fragmentDriverLinkSwipeLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, so the separate loading indicator is the only
            // progress shown.
            binding.fragmentDriverLinkSwipeLayout.isRefreshing = false

            showLoadingLayout()
            executeRequestGetDriverLink()
        }
    }

    private fun setupTimezone() {
        // A saved timezone wins; otherwise the device default ID is used.
        timezone = when (TimezoneStorage(requireContext()).isSavedTimezone()) {
            true -> TimezoneStorage(requireContext()).getTimezone().timezone
            else -> TimeZone.getDefault().id
        }
    }

    private fun showLoadingLayout() {
        lifecycleScope.launch(Main) {
            // withResumed suspends until the lifecycle is at least RESUMED, so a call made before
            // that point changes the view later.
            lifecycle.withResumed {
                binding.fragmentDriverLinkLoadingIndicator.visibility = View.VISIBLE
            }
        }
    }

    fun hideLoadingLayout() {
        lifecycleScope.launch(Main) {
            lifecycle.withResumed {
                binding.fragmentDriverLinkLoadingIndicator.visibility = View.GONE
            }
        }
    }

    private fun setupInitLayout() {
        checkDriverLinkStorage()

        // A stored or already-known link shows the info layout, and the return keeps the camera
        // from starting.
        driverLink?.let {
            setLayoutDriverLinkActive(it)
            return
        }

        verifyCameraInit()
    }

    private fun checkDriverLinkStorage() {
        val driverLink = DriverLinkStorage(requireContext()).getDriverLink()

        // A stored link is adopted only if it has a qrCode; one without a qrCode leaves the fields
        // unchanged.
        driverLink?.qrCode?.let {
            updateDriverLink(driverLink)
        }
    }

    private fun verifyTextCodeInput() {
        binding.fragmentDriverLinkInputCode.onChangeText { text ->
            if (text.isBlank()) {
                setInactiveLinkButton()

                return@onChangeText
            }

            // "0042" becomes 42, "12a" gives null, and a value beyond Int range also gives null,
            // which disables the button.
            val codeTyped = text.toIntOrNull()

            when (codeTyped) {
                null -> setInactiveLinkButton()
                else -> {
                    qrCodeScanned = codeTyped
                    setActiveLinkButton()
                }
            }
        }
    }

    private fun verifyCameraInit() {
        // The layout switch is posted to Main, so it runs after the permission check and the
        // camera start below.
        setLayoutScanner()

        when (cameraPermissionGranted()) {
            true -> startCamera()

            else -> PermissionService(REQUEST_CODE_PERMISSIONS).verifyPermissions(
                requireActivity(),
                REQUIRED_PERMISSIONS
            )
        }

        // The startCamera listener runs later through the main executor's posted task, so it reads
        // cameraExecutor only after this line has set it.
        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                val cameraPreview = binding.fragmentDriverLinkPreview.surfaceProvider
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(cameraPreview)
                }
                val imageAnalysis = imageAnalysis

                try {
                    // Unbinding first lets repeated calls, such as the relink button, replace the
                    // earlier use cases instead of adding to them.
                    cameraProvider.unbindAll()
                    // Binding to this fragment's lifecycle stops the camera whenever the fragment
                    // stops.
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )

                } catch (exception: Exception) {
                    // A binding failure is only logged, and the scanner layout stays visible with
                    // no preview.
                    Log.e(TAG, "Camera use case binding failed", exception)
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Each read builds a new analysis use case. KEEP_ONLY_LATEST drops frames that arrive while
     * the analyzer is busy.
     */
    private val imageAnalysis: ImageAnalysis
        get() = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(
                    cameraExecutor,
                    QrCodeAnalyzer { result ->
                        val codeScanned = try {
                            Log.i(TAG, "QR Code Scanned: ${result.text}")

                            // Text such as "ABC", or "3000000000" (beyond Int range), throws
                            // NumberFormatException and becomes null.
                            result.text.toInt()
                        } catch (exception: NumberFormatException) {
                            Log.i(TAG, "QR Code Scanned Is Not Integer: ${result.text}")

                            null
                        }

                        // The analyzer runs on the camera executor thread, not main, so the
                        // update is posted to Main and skipped while a link is active.
                        lifecycleScope.launch(Main) {
                            if (driverLink != null) return@launch

                            qrCodeScanned = codeScanned

                            when (codeScanned) {
                                null -> setInactiveLinkButton()
                                else -> setActiveLinkButton()
                            }
                        }
                    }
                )
            }

    /**
     * Read at request time, so the checkbox state when the button is tapped is what gets sent.
     */
    private val checkedAllDay: Boolean
        get() = binding.fragmentDriverLinkCheckedAllDay.isChecked

    private fun setActiveLinkButton() {
        lifecycleScope.launch(Main) {
            // The active look pairs the colorText background with the theme's ripple foreground
            // and a click that sends the link request.
            with(binding.fragmentDriverLinkGenerateLink) {
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText
                    )
                )

                val outValue = TypedValue()

                // With resolveRefs true, resourceId refers to the drawable itself rather than to
                // the attribute.
                requireContext().theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )

                foreground = ContextCompat.getDrawable(requireContext(), outValue.resourceId)

                setOnClickListener {
                    executeRequestLinkQrCode()
                }
            }
        }
    }

    private fun setInactiveLinkButton() {
        lifecycleScope.launch(Main) {
            // The code is cleared inside the posted block, so a value set before this call in the
            // same main-thread pass is wiped when the block runs.
            qrCodeScanned = null

            with(binding.fragmentDriverLinkGenerateLink) {
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )

                foreground = null
                setOnClickListener(null)
            }
        }
    }

    /**
     * Builds the active-link view from the given model, and its button sends the unlink request.
     */
    private fun setLayoutDriverLinkActive(driverLink: ModelDriverLink) {
        lifecycleScope.launch(Main) {
            binding.fragmentDriverLinkLayoutInfo.visibility = View.VISIBLE
            binding.fragmentDriverLinkLayoutScanner.visibility = View.GONE
            binding.fragmentDriverLinkInfoDriver.text = driverLink.driverName
            binding.fragmentDriverLinkInfoTracked.text = driverLink.getDescription(requireContext())
            binding.fragmentDriverLinkInfoImage.setImageResource(R.drawable.ic_driver_qr_code)
            binding.fragmentDriverLinkInfoConfirmLink.text = getString(R.string.vinculo_ativo)
            binding.fragmentDriverLinkInfoLinkWith.text = getString(R.string.esta_vinculado_ao_veiculo)
            binding.fragmentDriverLinkInfoButtonLabel.text = getString(R.string.desvincular_veiculo)
            binding.fragmentDriverLinkInfoButton.setOnClickListener {
                executeRequestUnlinkQrCode()
            }
        }
    }

    private fun setLayoutScanner() {
        lifecycleScope.launch(Main) {
            binding.fragmentDriverLinkLayoutInfo.visibility = View.GONE
            binding.fragmentDriverLinkLayoutScanner.visibility = View.VISIBLE

            setInactiveLinkButton()

            // Clearing the text fires the onChangeText listener with blank text, which calls
            // setInactiveLinkButton a second time.
            binding.fragmentDriverLinkInputCode.setText("")
            qrCodeScanned = null
        }
    }

    private fun executeRequestLinkQrCode() {
        // With no code, this returns without showing the loading indicator or sending anything.
        qrCodeScanned?.let {
            showLoadingLayout()
            setupTimezone()

            applicationQueueRequest?.let { queueRequest ->
                val param = ParamDriverLink(it, true, checkedAllDay, timezone)

                queueRequest.addRequest(RequestPOSTDriverLink(param).request)
            }
        }
    }

    private fun executeRequestUnlinkQrCode() {
        // Unlinking relies on qrCodeScanned holding the linked code, which updateDriverLink copies
        // from driverLink.qrCode.
        qrCodeScanned?.let {
            showLoadingLayout()
            setupTimezone()

            applicationQueueRequest?.let { queueRequest ->
                val param = ParamDriverLink(it, false, checkedAllDay, timezone)

                queueRequest.addRequest(RequestPOSTDriverLink(param).request)
            }
        }
    }

    private fun executeRequestGetDriverLink() {
        // With no queue, no request is made and this method hides nothing, so any indicator shown
        // by the caller stays visible.
        applicationQueueRequest?.addRequest(RequestGETDriverLink().request)
    }

    /**
     * Handles the link or unlink result. linked true stores the link, false removes it, and null
     * changes only the name and description.
     */
    fun onResponseDriverLink(modelDriverLink: ModelDriverLink) {
        lifecycleScope.launch(Main) {
            binding.fragmentDriverLinkInfoDriver.text = modelDriverLink.driverName
            binding.fragmentDriverLinkInfoTracked.text = modelDriverLink.getDescription(requireContext())

            if (modelDriverLink.linked == true) {
                updateDriverLink(modelDriverLink)

                binding.fragmentDriverLinkInfoImage.setImageResource(R.drawable.ic_confirm_qr_code)
                binding.fragmentDriverLinkInfoConfirmLink.text =
                    getString(R.string.vinculo_efetuado_com_sucesso)
                binding.fragmentDriverLinkInfoLinkWith.text = getString(R.string.foi_vinculado_ao_veiculo)
                binding.fragmentDriverLinkInfoButtonLabel.text = getString(R.string.desvincular_veiculo)
                binding.fragmentDriverLinkInfoButton.setOnClickListener {
                    executeRequestUnlinkQrCode()
                }
            }

            if (modelDriverLink.linked == false) {
                removeDriverLink()

                binding.fragmentDriverLinkInfoImage.setImageResource(R.drawable.ic_unlink_qr_code)
                binding.fragmentDriverLinkInfoConfirmLink.text =
                    getString(R.string.desvinculo_efetuado_com_sucesso)
                binding.fragmentDriverLinkInfoLinkWith.text =
                    getString(R.string.foi_desvinculado_do_veiculo)
                binding.fragmentDriverLinkInfoButtonLabel.text = getString(R.string.vincular_veiculo)
                binding.fragmentDriverLinkInfoButton.setOnClickListener {
                    // After an unlink, this button returns to the scanner and checks the camera
                    // permission again.
                    verifyCameraInit()
                }
            }

            // The info layout is shown for every result, including one where linked is null.
            binding.fragmentDriverLinkLayoutScanner.visibility = View.GONE
            binding.fragmentDriverLinkLayoutInfo.visibility = View.VISIBLE

            hideLoadingLayout()
        }
    }

    private fun removeDriverLink() {
        DriverLinkStorage(requireContext()).deleteDriverLink()
        driverLink = null
    }

    /**
     * A null argument means the server has no link, so the stored link is deleted.
     */
    fun onResponseGetDriverLink(driverLink: ModelDriverLink? = null) {
        lifecycleScope.launch(Main) {
            when {
                driverLink != null -> updateDriverLink(driverLink)

                else -> removeDriverLink()
            }

            // setupInitLayout reads storage again. After removal it shows the scanner. After an
            // update, the driverLink field is already set, so the info layout shows even when
            // qrCode is null.
            setupInitLayout()
            hideLoadingLayout()
        }
    }

    private fun updateDriverLink(driverLink: ModelDriverLink) {
        // The link is saved before the fields change, so storage and memory hold the same link.
        DriverLinkStorage(requireContext()).saveDriverLink(driverLink)

        this.driverLink = driverLink
        this.qrCodeScanned = driverLink.qrCode
    }

    fun cameraPermissionGranted(): Boolean {
        // Returns false when the fragment is detached and has no context.
        return context?.let { context ->
            REQUIRED_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        } ?: false
    }

    override fun onDestroy() {
        super.onDestroy()

        when {
            ::cameraExecutor.isInitialized -> cameraExecutor.shutdown()
        }
    }

    companion object {
        /**
         * Passed to PermissionService when asking for the camera permission.
         */
        const val REQUEST_CODE_PERMISSIONS = 10
        private const val TAG = "FragmentDriverLink"
        private val REQUIRED_PERMISSIONS = mutableListOf(Manifest.permission.CAMERA).toTypedArray()
    }
}
