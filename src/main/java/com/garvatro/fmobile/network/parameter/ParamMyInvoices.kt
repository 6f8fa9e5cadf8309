/*
 * Holds two required, read-only String values with no defaults.
 */
package com.garvatro.fmobile.network.parameter

class ParamMyInvoices(
    val data_inicial: String,
    val data_final: String
)
