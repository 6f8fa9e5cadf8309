/*
 * Wraps centerBoundMapBound as a no-argument function; each invoke launches a new coroutine in the
 * supplied scope.
 */
package com.garvatro.fmobile.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CenterBoundMapResumed(
    private val scope: CoroutineScope,
    private val fragment: FragmentGeneralMap
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            centerBoundMapBound(fragment)
        }
    }
}
