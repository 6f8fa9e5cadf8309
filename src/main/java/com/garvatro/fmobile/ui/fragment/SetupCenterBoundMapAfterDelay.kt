/*
 * Waits one second, then has the fragment set up its map centre and bounds.
 */
package com.garvatro.fmobile.ui.fragment

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun setupCenterBoundMapAfterDelay(fragment: FragmentGeneralMap) {
    delay(TimeUnit.SECONDS.toMillis(1))
    fragment.setupCenterBoundMap()
}
