/*
 * Shows a single-button confirmation dialog that dismisses itself and then runs an optional
 * callback. A companion flag shared by all instances is set to true when an instance is
 * constructed and to false when any instance is dismissed.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.databinding.DialogForegroundServiceBinding

class DialogForegroundService(context: Context) : Dialog(context) {

    private lateinit var binding: DialogForegroundServiceBinding

    private var onClickConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogForegroundServiceBinding.inflate(layoutInflater)
        val view = binding.root
        // Must precede `setContentView` or Android throws.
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
            dismiss()
            onClickConfirm?.invoke()
        }
    }

    override fun dismiss() {
        super.dismiss()
        isVisible = false
    }

    companion object {
        /**
         * Becomes true at construction, not at show, so an instance built but never shown still
         * reads as visible.
         */
        var isVisible = false
    }

    init {
        isVisible = true
    }
}
