/*
 * Shows a logout confirmation dialog that cannot be dismissed by touching outside it; confirming
 * disables push notifications and then calls finishContact.
 */
package com.garvatro.fmobile.ui.activity.home

import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.ui.dialog.DialogLogoutUser

internal fun HomeActivity.showLogoutDialog() {
    val dialog = DialogLogoutUser(this)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnClickConfirm {
        (application as MyApplication).disablePushNotification()
        finishContact()
    }
    dialog.show()
}
