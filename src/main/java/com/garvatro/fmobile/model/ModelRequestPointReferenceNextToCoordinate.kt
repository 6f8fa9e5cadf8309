/*
 * Groups a Long codigo with one latitude and longitude pair.
 */
package com.garvatro.fmobile.model

class ModelRequestPointReferenceNextToCoordinate (
    val codigo: Long,
    val latitude: Double,
    val longitude: Double,
)
