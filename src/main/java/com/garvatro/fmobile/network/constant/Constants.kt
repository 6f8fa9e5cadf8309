package com.garvatro.fmobile.network.constant

/**
 * Scheme and host are kept apart, so the scheme is written bare, without "://".
 */
internal interface Constants {
    companion object{
        const val SCHEME_REQUEST = "https"
        const val HOST_REQUEST = "api-v6.backend.example"
        const val PATH_BASE = ""
    }
}
