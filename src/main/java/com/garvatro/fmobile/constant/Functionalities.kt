/*
 * Numeric feature ids, kept as compile-time constants in a companion object so they read as
 * Functionalities.X.
 */
package com.garvatro.fmobile.constant

class Functionalities {
    companion object {
        /**
         * The values are neither sorted nor contiguous: 1, 4, 19 and 25 to 27 are absent.
         */
        const val PATH_TRAVELED = 7
        const val FENCE = 3
        const val EVENTS = 5
        const val CONSOLIDATED = 6
        const val ALERTS = 2
        const val MAINTENANCE = 8
        const val TRAVEL_CONTROL = 9
        const val REFERENCE_POINT = 10
        const val TELEMETRY = 11
        const val STAY_IN_POINT = 12
        const val BLOCK = 13
        const val DRIVER_ID = 14
        const val UPDATE_AUTOMATIC = 15
        const val CONTROL_SUPPLY = 16
        const val GALERY_TRACKED = 17
        const val NOTIFICATIONS = 18
        const val SENSORS = 20
        const val TEMPORARY_ACCESS = 21
        const val FEEDBACK = 22
        const val CUSTOM_COMMANDS = 23
        const val DRIVER_LINK = 24
        /**
         * 77 sits far outside the range of the other ids.
         */
        const val OPEN_WITH = 77
        const val VIDEO = 28
        const val INFRACTIONS= 29
        const val NOT_DISPLAY_MAP= 30
        const val NOT_DISPLAY_TRACKED_LIST = 31
        const val MY_INVOICES = 32
        const val INPUT_OUTPUT = 33


    }
}
