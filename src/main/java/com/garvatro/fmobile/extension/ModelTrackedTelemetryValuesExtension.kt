package com.garvatro.fmobile.extension

import com.garvatro.fmobile.model.ModelTrackedTelemetryValues

//validTemperatureValues: Valida se os valores de temperatura não estão vazios ou se não há apenas zeros.
internal fun List<ModelTrackedTelemetryValues>?.validTemperatureValues(): List<ModelTrackedTelemetryValues>? {
    // Returns the list unchanged if any value is non-zero. A null, empty or all-zero list gives
    // null.
    if (!this.isNullOrEmpty()) {
        this.forEach {
            if (it.dataTelemetry != 0.0f) {
                return this
            }
        }
    }

    return null
}
