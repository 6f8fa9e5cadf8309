/*
 * Data holder for names and Int images, visible only inside this module.
 */
package com.garvatro.fmobile.model

internal data class ChildButtonInfo(
    val names: List<String>,
    val images: List<Int>
)
