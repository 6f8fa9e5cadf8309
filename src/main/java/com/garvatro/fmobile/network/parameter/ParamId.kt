/*
 * Wraps a single non-null id integer as a read-only constructor property.
 */
package com.garvatro.fmobile.network.parameter

class ParamId(
    val id: Int
)
