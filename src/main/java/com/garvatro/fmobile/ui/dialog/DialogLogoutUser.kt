/*
 * Asks the user to confirm logging out and runs the confirm callback after dismissing itself. A
 * process-wide isVisible flag becomes true when an instance is constructed and false when any
 * instance is dismissed. Callers can read it to see whether such a dialog is currently up.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.databinding.DialogLogoutUserBinding

class DialogLogoutUser(context: Context) : Dialog(context) {
    private var onClickConfirm: (() -> Unit)? = null
    private lateinit var binding: DialogLogoutUserBinding

    companion object {
        /**
         * Shared by all instances. It is true from construction, even before show is called.
         */
        var isVisible = false
    }

    override fun dismiss() {
        super.dismiss()
        isVisible = false
    }

    init { isVisible = true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLogoutUserBinding.inflate(layoutInflater)
        val view = binding.root
        // requestWindowFeature must run before setContentView or the window feature call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupButtonConfirm()
    }

    fun setOnClickConfirm(onClickConfirm: () -> Unit) {
        this.onClickConfirm = onClickConfirm
    }

    private fun setupButtonConfirm() {
        binding.dialogLogoutUserConfirm.setOnClickListener {
            // Dismissing first resets isVisible before the callback runs.
            dismiss()
            onClickConfirm?.invoke()
        }
    }
}
