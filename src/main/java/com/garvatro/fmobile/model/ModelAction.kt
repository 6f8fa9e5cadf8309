/*
 * Module-internal action entry; id and clickAction default to 0, and only clickAction can change.
 */
package com.garvatro.fmobile.model

import com.garvatro.fmobile.constant.EnumAction

internal class ModelAction(
    val action: EnumAction,
    val icon: Int,
    val description: String,
    val id: Int = 0,
    var clickAction: Int = 0
)
