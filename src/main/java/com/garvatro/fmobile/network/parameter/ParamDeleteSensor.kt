package com.garvatro.fmobile.network.parameter

/**
 * Holds only the sensor id, and it is not range-checked here.
 */
class ParamDeleteSensor(
    val id: Int
)
