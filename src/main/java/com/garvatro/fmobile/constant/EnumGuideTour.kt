/*
 * Enum values naming each step of the guide tour.
 */
package com.garvatro.fmobile.constant

enum class EnumGuideTour {
    MAP_TOOLS_SETTINGS, MAP_TOOLS_CLUSTER, MAP_TOOLS_MANUAL_UPDATE, MAP_TOOLS_DESCRIPTION, MAP_TOOLS_CLOSE, BOTTOM_SHEET_DETAILS, FILTER_POSITION_HISTORY, SELECT_DATE_CALENDAR,REPORT_ON_THE_MAP, QUICK_ACCESS
}
