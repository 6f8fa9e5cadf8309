package com.garvatro.fmobile.network.constant

/**
 * Generic tags from network layer
 */
enum class TagResponse {
    /**
     * This enum is public, unlike the other types here, so code outside the network layer can
     * match these tags.
     */
    INVALID_TOKEN,
    INVALID_GRANT,
    UNKNOWN_ERROR,
    NO_CONNECTION,
    CONVERSION_ERROR,
    CANCELED
}
