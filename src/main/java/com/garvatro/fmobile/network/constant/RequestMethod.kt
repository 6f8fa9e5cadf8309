/*
 * Lists the four HTTP verbs a request can be tagged with.
 */
package com.garvatro.fmobile.network.constant

enum class RequestMethod {
    GET, POST, PUT, DELETE
}
