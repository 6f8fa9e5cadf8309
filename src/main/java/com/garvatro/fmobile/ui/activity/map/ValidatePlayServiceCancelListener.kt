/*
 * Singleton cancel listener for a dialog, where cancelling runs no action.
 */
package com.garvatro.fmobile.ui.activity.map

import android.content.DialogInterface

internal object ValidatePlayServiceCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {}
}
