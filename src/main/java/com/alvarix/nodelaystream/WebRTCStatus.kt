/*
 * Lifecycle states of a WebRTC stream load, including reload and error.
 */
package com.alvarix.nodelaystream

enum class WebRTCStatus {
    UNDEFINED, LOADING, COMPLETE, ERROR, RELOADING
}
