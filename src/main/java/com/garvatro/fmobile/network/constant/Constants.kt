package com.garvatro.fmobile.network.constant

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Scheme and host are kept apart, so the scheme is written bare, without "://".
 */
internal interface Constants {
    companion object{
        const val SCHEME_REQUEST = "https"
        const val HOST_REQUEST = "api-v6.backend.example"
        const val PATH_BASE = ""

        /**
         * Read once; the system property "fmobile.api" (a full base URL) overrides the constants.
         */
        val BASE_URL: HttpUrl = System.getProperty("fmobile.api")?.toHttpUrl() ?: HttpUrl.Builder()
            .scheme(SCHEME_REQUEST)
            .host(HOST_REQUEST)
            .addPathSegments(PATH_BASE)
            .build()
    }
}
