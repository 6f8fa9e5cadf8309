/*
 * Immutable tab entry holding an id, a title and an Int drawableResources value.
 */
package com.garvatro.fmobile.model

class ModelTabBarContent(
    val id: Int,
    val title: String,
    val drawableResources: Int,
)
