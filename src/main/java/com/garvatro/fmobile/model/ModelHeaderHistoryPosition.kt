/*
 * Pairs a tracked item with distance, time, fuel and state-count totals; as a data class it
 * compares by value.
 */
package com.garvatro.fmobile.model

data class ModelHeaderHistoryPosition(
    val tracked: ModelTracked,
    val distanceTraveled: String,
    val onTime: String,
    val idleTime: String,
    val quantityFuel: String?,
    val costFuel: String?,
    val countOnState: Int,
    val countOffState: Int
)
