/*
 * Stores three position-history view options in the shared preferences file, each written with a
 * synchronous commit.
 */
package com.garvatro.fmobile.storage

import android.content.Context

class PositionHistoryStorage(context: Context) : PreferencesStorage(context) {

    companion object {
        /**
         * The stored key text is keyGroupedList, so changing it would orphan values already saved
         * under it.
         */
        const val KEY_IS_ROUTES_AND_EVENTS = "keyGroupedList"
        const val KEY_ORDER_LIST = "keyOrderList"
        const val KEY_IS_GROUP_POSITIONS = "keyIsGroupPositions"
    }

    fun setIsRoutesAndEvents(isRoutesAndEvents: Boolean) {
        getEditor().putBoolean(KEY_IS_ROUTES_AND_EVENTS, isRoutesAndEvents).commit()
    }

    fun isRoutesAndEvents(): Boolean =
        getPreferences().getBoolean(KEY_IS_ROUTES_AND_EVENTS, false)

    fun setOrder(order: String) {
        getEditor().putString(KEY_ORDER_LIST, order).commit()
    }

    /**
     * Returns "ASC" until setOrder stores another value.
     */
    fun order(): String =
        getPreferences().getString(KEY_ORDER_LIST, "ASC")!!

    fun setIsGroupPositions(isGroupPositions: Boolean) {
        getEditor().putBoolean(KEY_IS_GROUP_POSITIONS, isGroupPositions).commit()
    }

    /**
     * Positions count as grouped until false is stored.
     */
    fun isGroupPositions(): Boolean =
        getPreferences().getBoolean(KEY_IS_GROUP_POSITIONS, true)
}
