package com.garvatro.fmobile.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the permissions under requestCode. The answer, even for ones already granted, arrives
 * in the caller's onRequestPermissionsResult.
 */
class PermissionService(private val requestCode: Int) {

    fun verifyPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun verifyPermissions(fragment: Fragment, permissions: Array<String>) {
        fragment.requestPermissions(permissions, requestCode)
    }
}
