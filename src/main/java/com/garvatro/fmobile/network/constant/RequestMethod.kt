package com.garvatro.fmobile.network.constant

/**
 * Only these four HTTP verbs can be expressed.
 */
internal enum class RequestMethod {
    GET, POST, PUT, DELETE
}
