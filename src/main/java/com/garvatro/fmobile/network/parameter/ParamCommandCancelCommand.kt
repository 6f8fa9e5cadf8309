/*
 * Wraps a single idComando integer as an immutable property, and nothing here validates its value.
 */
package com.garvatro.fmobile.network.parameter

class ParamCommandCancelCommand(
    val idComando: Int
)
