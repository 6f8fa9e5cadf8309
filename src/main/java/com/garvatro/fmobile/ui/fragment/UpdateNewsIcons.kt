/*
 * Lets an implementer refresh the badge for the selected navigation item.
 */
package com.garvatro.fmobile.ui.fragment

interface UpdateNewsIcons {
    fun updateBadgeView(itemNavigationSelected: Int)
}
