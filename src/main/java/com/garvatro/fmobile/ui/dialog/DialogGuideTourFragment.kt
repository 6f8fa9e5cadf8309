/*
 * Shows one step of a guided tour as a non-cancelable dialog with no dimming: a title, a
 * description, an optional list of topics, and next, previous and exit buttons whose taps go to
 * lambdas the caller supplies. onCreateView binds the views, fills in the texts, and labels the
 * buttons by comparing currentStep with the size of listAnchorViewDescription. It then places the
 * dialog window at the anchor view's screen position plus the adjusters, with the given gravity.
 * showGuidePopup shows the dialog and stores a callback that onDismiss calls with true unless
 * isDismiss is set.
 */
package com.garvatro.fmobile.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.DialogGuideTourBinding
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterTopics

class DialogGuideTourFragment(
    private var currentStep: Int,
    private var listAnchorViewDescription: List<Pair<View?, GuideStep>>,
    private var listTopics: List<Pair<String, Int>>? = null,
    private var listGravities: List<Int>? = null,
    private var adjusterX: Int,
    private var adjusterY: Int,
    private var anchorView: View?,
    private var ignoreAnchorView: Boolean,
    private var title: String,
    private var description: String,
    private var buttonNextClickListener: ((Boolean) -> Unit)? = null,
    private var buttonPreviousClickListener: ((Boolean) -> Unit)? = null,
    private var buttonExitClickListener: ((Boolean) -> Unit)? = null,
) : DialogFragment() {
    private lateinit var nextButton: Button
    private lateinit var exitButton: ImageButton
    private lateinit var previousButton: Button
    private lateinit var stepTitle: TextView
    private lateinit var stepDescription: TextView
    private lateinit var recyclerView: RecyclerView
    private var adapterTopics: AdapterTopics? = null
    private var anchorX = 0
    private var anchorY = 0
    /**
     * Assigned only by showGuidePopup. Called from onDismiss.
     */
    private var onDismissCallback: ((isCompleted: Boolean) -> Unit)? = null
    /**
     * Blocks the dismiss callback while true. onCreateView sets it back to false each time the
     * view is built.
     */
    private var isDismiss = false
    private val TAG = "DialogGuideTourFragment"

    /**
     * This also runs after the exit button calls dismiss(), so an exit tap reaches both
     * buttonExitClickListener and onDismissCallback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isDismiss) onDismissCallback?.invoke(true)
    }

    /**
     * Holds the values for one tour step, using the same names as the constructor parameters.
     */
    data class GuideStep(
        val enumGuideTour: EnumGuideTour,
        val title: String,
        val description: String,
        val listGravities: List<Int>? = null,
        val adjusterX: Int,
        val adjusterY: Int,
        val ignoreAnchorView: Boolean,
        val hasDelay: Boolean = false,
        val timeMilliseconds: Long = 0L,
        val listTopics: List<Pair<String, Int>>? = null,
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**
         * Back presses and taps outside the dialog do not close it. It closes through the exit
         * button or through a dismiss call made elsewhere.
         */
        isCancelable = false
        isDismiss = false
        val binding: DialogGuideTourBinding = DialogGuideTourBinding.inflate(layoutInflater)
        val view: View = binding.root
        exitButton = binding.exitButton
        nextButton = binding.nextButton
        previousButton = binding.previousButton
        stepTitle = binding.stepTitle
        stepDescription = binding.stepDescription
        /**
         * The topics list is shown only when listTopics is not null. Otherwise the RecyclerView
         * keeps the visibility set in the layout.
         */
        setRecyclerViewTopics(binding = binding)

        nextButton.setOnClickListener { buttonNextClickListener?.invoke(true) }
        previousButton.setOnClickListener { buttonPreviousClickListener?.invoke(true) }
        exitButton.setOnClickListener {
            this.dismiss()
            buttonExitClickListener?.invoke(true)


        }

        /**
         * Button labels depend on currentStep, so they are set here from the constructor values,
         * not from the layout.
         */
        updateStepView()
        /**
         * Every window access is null-safe, so if the dialog has no window, no size or position is
         * applied.
         */
        settingParamsToPopup()
        return view
    }


    private fun setRecyclerViewTopics(binding: DialogGuideTourBinding) {
        recyclerView = binding.recyclerTopics
        // This catches failures such as requireContext throwing when the fragment is not attached,
        // and logs them instead of crashing the view.
        try {
            listTopics?.let {
                Log.i(TAG, "setRecyclerViewTopics: ${it.firstOrNull()?.first}")

                recyclerView.isVisible = true
                adapterTopics = AdapterTopics(requireContext(), it)
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = adapterTopics
            }
        } catch (e: Exception) {
            Log.e(TAG, "setRecyclerViewTopics: $e")
        }
    }


    private fun settingParamsToPopup() {

        val window: Window? = dialog?.window
        // A dim of zero leaves the screen behind fully visible, so the highlighted anchor can
        // still be seen.
        window?.setDimAmount(0.0f) // Completamente transparente
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        // Dimensiones máximas para el diálogo
        val maxDialogWidth = resources.getDimensionPixelSize(R.dimen.max_dialog_width)
        val maxDialogHeight = resources.getDimensionPixelSize(R.dimen.max_dialog_height)
        // For example, a 900 px maximum on a 720 px wide screen gives a width of 720.
        layoutParams?.width = minOf(maxDialogWidth, resources.displayMetrics.widthPixels)
        // WRAP_CONTENT is -2, so for any non-negative dimension minOf picks -2 and the window
        // wraps its content.
        layoutParams?.height = minOf(maxDialogHeight, ViewGroup.LayoutParams.WRAP_CONTENT)

        listGravities?.let {
            if (it.size > 1) {
                // Two entries are combined into one gravity, for example top or start. Entries
                // after the second are ignored.
                layoutParams?.gravity = it[0] or it[1]

            } else {
                layoutParams?.gravity = it[0]
            }
        }

        if (!ignoreAnchorView) {
            // If anchorView is null, the location stays (0, 0). When ignoreAnchorView is true,
            // anchorX and anchorY keep their earlier values.
            val location = IntArray(2)
            anchorView?.getLocationOnScreen(location)
            anchorX = location[0]
            anchorY = location[1]

        }
        Log.i(TAG, "settingParamsToPopup: anchorX: $anchorX | anchorY: $anchorY")
        // For example, an anchor at (100, 400) with adjusters (0, 150) gives x = 100 and y = 550.
        // The window manager measures these offsets from the edges chosen by gravity.
        anchorX += adjusterX
        anchorY += adjusterY
        Log.i(TAG, "settingParamsToPopup: adjusterX: $adjusterX | adjusterY: $adjusterY")
        Log.e(TAG, "settingParamsToPopup: anchorX: $anchorX | anchorY: $anchorY")


        // Aplicar la posición calculada
        layoutParams?.x = anchorX
        layoutParams?.y = anchorY
        // Controlar la transparencia
        layoutParams?.alpha = 1f

        // Aplica los nuevos atributos al diálogo
        window?.attributes = layoutParams
    }


    private fun updateStepView() {
        stepTitle.text = title
        stepDescription.text = description
        toggleButtonsVisibility()
    }


    private fun toggleButtonsVisibility() {
        // For example, with three steps, index 2 is the last step.
        val isLastStep = (currentStep == (listAnchorViewDescription.size - 1))
        // The first step uses the gt_ignore label. Every later step uses gt_before.
        previousButton.text =
            if (currentStep == 0) requireContext().getString(R.string.gt_ignore) else requireContext().getString(R.string.gt_before)
        nextButton.text =
            if (isLastStep) requireContext().getString(R.string.gt_finish) else requireContext().getString(
                R.string.gt_Next
            )

        // The previous button is hidden only when the tour has one step, because step 0 is then
        // also the last step.
        previousButton.isVisible = !(isLastStep && currentStep == 0)
    }


    fun showGuidePopup(
        fragmentManager: FragmentManager,
        onDismissCallback: (isCompleted: Boolean) -> Unit
    ) {
        // show() commits a fragment transaction and does not dismiss synchronously, so the
        // callback is assigned before the dialog can close.
        show(fragmentManager, tag)
        this.onDismissCallback = onDismissCallback
    }
}
