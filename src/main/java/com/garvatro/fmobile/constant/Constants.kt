/*
 * Constants shared across the app, kept in an interface's companion object: feedback links, keys,
 * alert type codes, limits, a debounce time, a date formatter and text templates. In these
 * templates, "$1" and "$2" stay literal text, because a Kotlin string template cannot start with a
 * digit.
 */
package com.garvatro.fmobile.constant

import java.text.SimpleDateFormat

interface Constants {

    companion object {
        /**
         * This is a var, not a const, so any code can reassign the link at run time.
         */
        var FEEDBACK_LINK = "https://forms.example/d/FEEDBACK_FORM_ID/viewform?edit_requested=true"
        var FEEDBACK_LINK_CUSTOM = ""
        const val ENTER_PASSWORD = "EnterPassword"
        const val ENTER_CODE = "EnterCode"
        const val LIMIT_REQUEST_MAINTENANCE: Int = 300

        const val TYPE_ALERT_PANIC = 1
        const val TYPE_ALERT_IGNITION_OFF= 49
        const val TYPE_ALERT_IGNITION_ON= 50
        val TYPE_ALERT_VELOCITY= listOf(3,46,48,97,98)

        val TYPE_ALERT_FENCE= listOf(4,5,84,85,629)

        const val TIME_DEBOUNCE_SEARCH_POINT_REFERENCE_REGION: Long = 2000
        /**
         * SimpleDateFormat keeps mutable state, so this single shared instance must not be used
         * from several threads at once.
         */
        val FORMAT_DATE = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        const val FORMAT_DDI = "+$1"
        const val FORMAT_DDI_EXTENDED = "(+$1)"
        const val PATTERN_ADDRESS = "$1*$2"
        const val PATTERN_SPEED = "$1 km/h"
        const val TOPIC_MQTT_AUTOMATIC_UPDATE = "/fmobile/atualizacao-automatica/v2/$1"
        const val PATTERN_DESCRIPTION_TRACKED = "$1  $2"

        const val LIMIT_AUTOMATIC_UPDATE = 300
        const val LIMIT_TRACKEDS_PAGE = 60

        const val STREET_VIEW_LAT_LONG = "StreetViewLatLng"
        const val DETAILS_ACTIVITY = "detailsActivity"
        const val DETAILS_ACTIVITY_ERROR = "detailsActivityError"
        const val KEY_PUT_EXTRA_TRACKED = "tracked"

    }

}
