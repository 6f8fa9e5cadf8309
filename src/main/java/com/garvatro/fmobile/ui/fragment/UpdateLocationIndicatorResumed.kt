/*
 * Keeps one location and, on each invoke, launches a coroutine in the given scope that hands it to
 * updateLocationIndicator for the fragment.
 */
package com.garvatro.fmobile.ui.fragment

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateLocationIndicatorResumed(
    private val scope: CoroutineScope,
    private val fragment: FragmentGeneralMap,
    private val location: Location
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            updateLocationIndicator(fragment, location)
        }
    }
}
