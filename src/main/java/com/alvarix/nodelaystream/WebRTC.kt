/*
 * Groups the integer codes carried in error messages; SignalingClientImpl reports the three
 * signaling ones.
 */
package com.alvarix.nodelaystream

internal object WebRTC {
    // SignalingClient
    const val SIGNALING_CLIENT_RECEIVED_ERROR_STATUS = 1
    const val SIGNALING_CLIENT_DISCONNECTED = 4
    const val SIGNALING_CLIENT_GENERIC_ERROR = 5

    const val WEBRTC_GENERIC_ERROR = 6
    const val WEBRTC_DISCONNECT = 7
    const val WEBRTC_FAILURE = 8
}
