/*
 * Holds one read-only id integer. Its shape matches ParamId, but the two are distinct types.
 */
package com.garvatro.fmobile.network.parameter

class ParamInvoice(
    val id: Int
)
