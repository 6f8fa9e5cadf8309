/*
 * Holds a single required Int id as a read-only property.
 */
package com.garvatro.fmobile.network.parameter

class ParamTrackedDetail(
    val id: Int
)
