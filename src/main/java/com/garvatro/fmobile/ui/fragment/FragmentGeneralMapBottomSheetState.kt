/*
 * Reacts to bottom sheet state changes once the fragment is resumed. When the sheet moves to a new
 * non-collapsed state with a tracked item, it recenters and zooms the map on that item. Expanding
 * collapses the groups, ends any running animation and loads the day summary. Collapsing restores
 * the closed-sheet center.
 */
package com.garvatro.fmobile.ui.fragment

import android.view.View
import androidx.lifecycle.withResumed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates

// Reads a lateinit property, yielding null while it is still uninitialized.
private inline fun <T : Any> initializedOrNull(read: () -> T): T? =
    try {
        read()
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

suspend fun FragmentGeneralMap.handleBottomSheetState(newState: Int) {
        lifecycle.withResumed { //ciclo de vida do fragment
            // oldStateBottomSheet still holds the previous state here, so repeating the same state
            // does not recenter twice.
            if (
                newState != BottomSheetBehavior.STATE_COLLAPSED && tracked != null && !openTracked &&
                newState != oldStateBottomSheet
            ) {
                setTheCenterPointWithTheSheetOpen()

                centerMapAndZoom(GeoCoordinates(tracked!!.latitude, tracked!!.longitude))

                setupLastPositions(true)
            }

            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                setupCollapseGroupExpandableList()

                // animatorSet is lateinit, so the helper keeps an unset animation from throwing.
                if (initializedOrNull { animatorSet } != null) {
                    animatorSet.end()
                    startAnimation = false
                }

                if (newResumeDay) {
                    binding.skeletonResumeDay.showSkeleton()
                    executeRequestResumeToday()
                }
            }

            if (newState == BottomSheetBehavior.STATE_COLLAPSED && !openTracked) {
                setupLastPositions(true)

                setTheCenterPointWithTheSheetClosed()
            }

            // This must run after the checks above, because the first condition compares against
            // the previous state.
            oldStateBottomSheet = newState

            // The inputs and outputs layout is hidden in every state except expanded.
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                binding.fragmentMapInputsAndOutputsLayout.visibility = View.GONE
            }
        }
    }
