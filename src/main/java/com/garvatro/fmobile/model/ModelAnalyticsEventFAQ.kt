/*
 * Pairs ModelAnalyticsDefault device data with a usefulness flag and suggestion text.
 */
package com.garvatro.fmobile.model

data class ModelAnalyticsEventFAQ  (
        var infoDevice : ModelAnalyticsDefault,
        var isUseful : Boolean,
        var suggestionContext : String,
        var suggestion : String
)
