/*
 * Sets up the map fragment's close button, expandable list and bottom sheet for one guide tour
 * step by changing elevations, swapping the button background, expanding or collapsing the list's
 * first group and triggering bottom sheet actions. Steps without a branch leave every view
 * untouched, and every branch evaluates to Unit.
 */
package com.garvatro.fmobile.ui.fragment

import androidx.appcompat.content.res.AppCompatResources
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumGuideTour

suspend fun onGuideTourStepPosition(
    enumGuideTour: EnumGuideTour,
    fragment: FragmentGeneralMap,
    elevation: Float
) = when (enumGuideTour) {
    EnumGuideTour.MAP_TOOLS_SETTINGS -> {
        fragment.buttonXFromGuideTour.elevation = 0F
    }
    EnumGuideTour.MAP_TOOLS_CLUSTER -> {
        fragment.expandableListView.elevation = 0F
        fragment.expandableListView.collapseGroup(0)
    }
    EnumGuideTour.MAP_TOOLS_MANUAL_UPDATE -> {
        fragment.expandableListView.elevation = 0F
        fragment.expandableListView.collapseGroup(0)
    }
    EnumGuideTour.MAP_TOOLS_DESCRIPTION -> {
        // One unit above the list's elevation keeps the button drawn on top of the list while its
        // first group is expanded.
        fragment.buttonXFromGuideTour.elevation = fragment.expandableListView.elevation + 1
        fragment.buttonXFromGuideTour.background = AppCompatResources.getDrawable(fragment.requireContext(),
            R.drawable.background_button_x_disable
        )
        fragment.expandableListView.expandGroup(0, true)
    }
    EnumGuideTour.MAP_TOOLS_CLOSE -> {
        fragment.buttonXFromGuideTour.background = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.background_button_x)
        // Puts back the elevation the caller passed in, undoing the zero and raised values set by
        // earlier steps.
        fragment.buttonXFromGuideTour.elevation = elevation
        fragment.expandableListView.elevation = 0F
        fragment.expandableListView.expandGroup(0, true)
        fragment.hideBottomSheet(true)
    }
    EnumGuideTour.BOTTOM_SHEET_DETAILS -> {
        fragment.buttonXFromGuideTour.elevation = 0F
        fragment.expandableListView.collapseGroup(0)
        fragment.startBottomSheetAnimation()
    }
    else -> Unit
}
