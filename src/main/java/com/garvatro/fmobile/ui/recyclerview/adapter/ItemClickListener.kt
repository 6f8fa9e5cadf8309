/*
 * Single-method callback that hands over a tapped user-guide item.
 */
package com.garvatro.fmobile.ui.recyclerview.adapter

import com.garvatro.fmobile.ui.activity.userArea.UserGuideActivity

interface ItemClickListener {
    fun onClickListener(userGuideItem: UserGuideActivity.UserGuide)
}
