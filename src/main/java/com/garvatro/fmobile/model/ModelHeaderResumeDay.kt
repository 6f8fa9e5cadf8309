/*
 * Same fields as ModelHeaderHistoryPosition, but a plain class, so instances compare by reference.
 */
package com.garvatro.fmobile.model

class ModelHeaderResumeDay(
    val tracked: ModelTracked,
    val distanceTraveled: String,
    val onTime: String,
    val idleTime: String,
    val quantityFuel: String?,
    val costFuel: String?,
    val countOnState: Int,
    val countOffState: Int
)
