package com.garvatro.fmobile.analytics

/**
 * Enum que define los tipos de evento disponibles para analítica.
 */
enum class TypeEventAnalytics {
    /**
     * Each value needs a matching branch in AnalyticsEventFactory.createAnalyticEvent.
     */
    TRACKED_MENUS,
    SCREEN_VIEW,
    COMMANDS_SCREEN,
    FAQ
}
