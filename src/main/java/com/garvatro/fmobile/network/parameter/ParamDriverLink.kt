/*
 * Holds a codigo integer, two Boolean flags named vincular and vincularDiaTodo, and a timezone
 * string.
 */
package com.garvatro.fmobile.network.parameter

class ParamDriverLink(
    val codigo: Int,
    val vincular: Boolean,
    val vincularDiaTodo: Boolean,
    val timezone: String
)
