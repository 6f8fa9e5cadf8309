/*
 * Shows an untitled dialog with a transparent window background and two buttons, confirm and
 * cancel. Each button first closes the dialog and then runs the callback the caller registered for
 * it, if one was set.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

import com.garvatro.fmobile.databinding.DialogAccessLocationBinding

class DialogAccessLocation(context: Context): Dialog(context) {

    private lateinit var binding: DialogAccessLocationBinding
    /**
     * Both callbacks are optional. A button pressed while its callback is still null only closes
     * the dialog.
     */
    private var onClickConfirm: (() -> Unit)? = null
    private var onClickCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAccessLocationBinding.inflate(layoutInflater)
        val view = binding.root

        // This has to run before setContentView, because window features can only be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupButtonCancel()
        setupButtonConfirm()
    }

    fun setOnClickConfirm(onClickConfirm: () -> Unit) {
        this.onClickConfirm = onClickConfirm
    }

    fun setOnClickCancel(onClickCancel: () -> Unit) {
        this.onClickCancel = onClickCancel
    }

    private fun setupButtonConfirm() {
        binding.dialogDeleteNotificationConfirmDelete.setOnClickListener {
            // Dismiss is called first, so the dialog is already closing when the caller's callback
            // runs.
            dismiss()
            onClickConfirm?.invoke()
        }
    }

    private fun setupButtonCancel() {
        binding.dialogDeleteNotificationCancel.setOnClickListener {
            dismiss()
            onClickCancel?.invoke()
        }
    }
}
