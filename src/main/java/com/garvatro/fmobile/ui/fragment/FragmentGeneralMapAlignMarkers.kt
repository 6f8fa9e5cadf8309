/*
 * After a two-second pause, clears openTracked and, if the fragment is still attached, enables
 * automatic reconnect only when fewer than 300 tracked items are stored.
 */
package com.garvatro.fmobile.ui.fragment

import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.TrackedListStorage
import kotlinx.coroutines.delay

suspend fun FragmentGeneralMap.setupAlignMarkersDelayed() {
        delay(2000L)
        openTracked = false
        context?.let {
            if (isAdded) {
                applicationAutomaticUpdate?.setupAutomaticReconnect(
                        TrackedListStorage(it).getList().size < 300,
                )
            }
        }
    }
