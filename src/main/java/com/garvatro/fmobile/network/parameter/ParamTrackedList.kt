/*
 * Holds paging and filter values for a tracked list; each field defaults to null when the caller
 * leaves it out.
 */
package com.garvatro.fmobile.network.parameter

class ParamTrackedList(
    val page: Int? = null,
    val limit: Int? = null,
    val filter: String? = null,
    val filter_type: String? = null,
    val additional_filter_type: String? = null,
    val additional_filter: String? = null
)
