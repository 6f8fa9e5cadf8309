/*
 * Passes each status value from the flow straight to the given callback, unchanged.
 */
package com.alvarix.nodelaystream

import kotlinx.coroutines.flow.FlowCollector

internal class WebRTCStatusCollector(
    private val onStatusChanged: (WebRTCStatus) -> Unit
) : FlowCollector<WebRTCStatus> {
    override suspend fun emit(value: WebRTCStatus) {
        onStatusChanged(value)
    }
}
