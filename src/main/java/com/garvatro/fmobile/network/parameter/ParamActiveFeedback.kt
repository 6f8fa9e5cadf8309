/*
 * Bundles one immutable client_id string into a single object that can be passed as one value.
 */
package com.garvatro.fmobile.network.parameter

class ParamActiveFeedback(
    val client_id: String
)
