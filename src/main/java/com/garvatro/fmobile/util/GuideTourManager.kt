/*
 * Runs a step-by-step guided tour of DialogGuideTourFragment popups over a list of anchor-view and
 * GuideStep pairs. showNextPopup shows the step at currentStep on a main-thread coroutine. Its
 * next and back callbacks move currentStep, clean up the current popup and call showNextPopup
 * again, and past either end they cancel the tour instead. While a popup is up, frozenLayout is
 * visible and the anchor is raised one unit above it; cleanup hides the overlay and restores the
 * anchor's elevation. The tour begins only when startGuideTour is called, at step 0.
 */
package com.garvatro.fmobile.util

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentManager
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment.GuideStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideTourManager(
    private val fragmentManager: FragmentManager,
    private val listViewGuideStep: List<Pair<View?, GuideStep>>,
    private val frozenLayout: View,
    private val guideTourListener: GuideTourListener
) {

    private var sharedPreferences: SharedPreferences? = null

    /**
     * Index into listViewGuideStep, kept within 0 until size by the next and back callbacks.
     */
    private var currentStep = 0

    /**
     * The popup currently on screen; set when a step is highlighted and dismissed during cleanup.
     */
    var currentGuideTourDialogFragment: DialogGuideTourFragment? = null

    fun startGuideTour() {
        showNextPopup()
    }


    /**
     * A single saved value, so it always holds the elevation of the anchor highlighted most
     * recently.
     */
    private var elevationAnchorViewBefore = 0f

    private fun showNextPopup() {
        CoroutineScope(Dispatchers.Main).launch {

            // An out-of-range index shows nothing; with an empty list the tour never appears.
            // Otherwise the listener hears the step, with the elevation its anchor will get,
            // before any step delay.
            if (currentStep >= listViewGuideStep.size) {
                return@launch
            }

            // notify the current step
            guideTourListener.onGuideTourStepPosition(listViewGuideStep[currentStep].second.enumGuideTour, frozenLayout.elevation + 1)

            val anchorView = listViewGuideStep[currentStep].first
            val guideStep = listViewGuideStep[currentStep].second

            // The delay runs after the listener has been notified but before the popup is built.
            if (guideStep.hasDelay) {
                delay(guideStep.timeMilliseconds)
            }

            // The first callback advances, the second goes back, and the third cancels the tour
            // and reports it as dismissed.
            val guideTourDialogFragment = DialogGuideTourFragment(
                currentStep,
                listViewGuideStep,
                guideStep.listTopics,
                guideStep.listGravities,
                guideStep.adjusterX,
                guideStep.adjusterY,
                anchorView,
                guideStep.ignoreAnchorView,
                guideStep.title,
                guideStep.description,
                { view ->

                    if (currentStep == listViewGuideStep.size - 1) {

                        // On the last step, next ends the tour instead of advancing; the two
                        // conditions never both hold.
                        resetPopupAndElevationAnchorView(anchorView, true)

                        guideTourListener.onCancelGuideTour()
                    }

                    if (currentStep < listViewGuideStep.size - 1) {
                        // The captured anchorView still belongs to this step, so its elevation is
                        // restored before the next step is shown.
                        currentStep++

                        resetPopupAndElevationAnchorView(anchorView, true)

                        showNextPopup()
                    }
                },
                { view ->
                    if (currentStep == 0) {

                        // Back on the first step cancels the tour the same way next does on the
                        // last.
                        resetPopupAndElevationAnchorView(anchorView, true)

                        guideTourListener.onCancelGuideTour()
                    }

                    if (currentStep > 0) {
                        currentStep--

                        resetPopupAndElevationAnchorView(anchorView, true)

                        showNextPopup()
                    }
                },
                { view ->
                    guideTourListener.onCancelGuideTour()

                    // hasta aqui termina el tour
                    guideTourListener.onGuideTourDismiss()
                }
            )

            // A true state means the popup was dismissed. Cleanup runs and the tour is reported as
            // ended.
            guideTourDialogFragment.showGuidePopup(fragmentManager) { state ->


                if (state) {
                    // dismiss

                    resetPopupAndElevationAnchorView(anchorView, true, guideTourDialogFragment)

                    // teminan todos los steps
                    guideTourListener.onGuideTourDismiss()
                }
            }

            // resaltar la vista ancla y guardar el fragmento actual
            resetPopupAndElevationAnchorView(anchorView, false, guideTourDialogFragment)
        }
    }

    /**
     * With isToCleanAll true, hides the overlay, restores the anchor and dismisses the stored
     * fragment, ignoring the passed one. With false, highlights the anchor and stores the passed
     * fragment as current.
     */
    private fun resetPopupAndElevationAnchorView(anchorView: View?, isToCleanAll: Boolean, guideTourDialogFragment: DialogGuideTourFragment? = null) {

        if (isToCleanAll) {
            // destroy

            highlightView(false, anchorView)


            // Dismisses only while the fragment is attached, so repeated cleanups of the same step
            // do nothing.
            if(currentGuideTourDialogFragment != null && currentGuideTourDialogFragment?.isAdded == true){
                currentGuideTourDialogFragment?.dismiss()
            }

        } else {
            // show

            highlightView(true, anchorView)

            currentGuideTourDialogFragment = guideTourDialogFragment
        }
    }


    private fun highlightView(highlight: Boolean, anchorView: View?) {
        if (highlight && anchorView != null) {
            // Saved only when highlighting, so the reset below restores the value taken at the
            // last highlight.
            elevationAnchorViewBefore = anchorView.elevation
        }

        // The anchor goes one unit above frozenLayout so it draws over the overlay. On reset its
        // elevation is restored to the value saved when it was highlighted.
        if (highlight) {
            frozenLayout.visibility = View.VISIBLE

            if (anchorView != null) {
                anchorView.elevation = (frozenLayout.elevation + 1)
            }

        } else {
            frozenLayout.visibility = View.GONE

            if (anchorView != null) {
                anchorView.elevation = elevationAnchorViewBefore
            }
        }
    }

    /**
     * Callbacks for step changes (with the anchor's raised elevation), cancellation and the end of
     * the tour.
     */
    interface GuideTourListener {
        fun onCancelGuideTour()
        fun onGuideTourDismiss()

        fun onGuideTourStepPosition(pos: EnumGuideTour, elevation: Float)
    }
}
