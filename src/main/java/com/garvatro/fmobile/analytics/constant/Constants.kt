/*
 * Names the Bundle parameter keys and custom event names that the analytics event classes pass to
 * FirebaseAnalytics, all kept as compile-time constants in the interface's companion object.
 */
package com.garvatro.fmobile.analytics.constant

interface Constants {

    companion object {

        // Constants

        const val KEY_ANALYTICS_ID_CONTACT = "id_contact"
        /**
         * These strings become the parameter names shown in the analytics console, so renaming one
         * splits that parameter's data into an old and a new series.
         */
        const val KEY_ANALYTICS_CONTACT = "contact"
        const val KEY_ANALYTICS_DESCRIPTION_CONTACT = "description_contact"
        const val KEY_ANALYTICS_OS = "os_device"
        const val KEY_ANALYTICS_OS_VERSION = "os_version_device"
        const val KEY_ANALYTICS_MANUFACTURE_DEVICE = "manufacture_device"
        const val KEY_ANALYTICS_MODEL_DEVICE = "model_device"
        const val KEY_ANALYTICS_APP_VERSION = "app_version_device"
        const val KEY_ANALYTICS_MAIN_BOARD = "main_board"
        const val KEY_ANALYTICS_HARDWARE = "hardware"
        const val KEY_ANALYTICS_ITEM_MENU_SELECTED = "item_menu_selected"
        const val KEY_ANALYTICS_ITEM_NAVIGATION_SELECTED = "item_navigation_selected"
        const val KEY_ANALYTICS_COMMANDS_USED = "commands_used"
        const val KEY_ANALYTICS_COMMANDS_TYPE = "commands_type"
        const val KEY_ANALYTICS_FAQ_WAS_USEFUL = "faq_was_useful"
        const val KEY_ANALYTICS_FAQ_CONTEXT = "faq_context"
        const val KEY_ANALYTICS_FAQ_SUGGESTION = "faq_suggestion"

        // Events

        const val CUSTOM_EVENT_COMMANDS_SCREEN = "commands_screen"
        /**
         * These are the values passed to logEvent. The screen-view event uses the library's own
         * event name instead of a constant from this list.
         */
        const val CUSTOM_EVENT_TRACKED_MENUS = "tracked_menus"
        const val CUSTOM_EVENT_FAQ = "faq_answers"

    }
}
