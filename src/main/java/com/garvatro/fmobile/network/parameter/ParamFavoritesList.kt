/*
 * Every property defaults to null, so an instance can be built with no arguments at all.
 */
package com.garvatro.fmobile.network.parameter

class ParamFavoritesList(
    val page: Int? = null,
    val limit: Int? = null,
    val filter: String? = null,
    val filter_type: String? = null
)
