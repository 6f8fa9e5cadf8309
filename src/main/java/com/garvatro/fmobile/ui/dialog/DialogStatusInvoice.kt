/*
 * Shows a title-less invoice-status dialog with a close button and keeps a companion flag
 * recording whether one is considered open. The flag becomes true when an instance is constructed,
 * not when it is shown, and becomes false on any dismiss.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.databinding.DialogStatusInvoiceBinding

class DialogStatusInvoice(context: Context) : Dialog(context) {

    private lateinit var binding: DialogStatusInvoiceBinding

    init {
        isVisible = true
    }

    override fun dismiss() {
        super.dismiss()
        isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogStatusInvoiceBinding.inflate(layoutInflater)

        val view = binding.root

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(view)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupButtonClose()

    }

    private fun setupButtonClose() {
        binding.dialogStatusInvoiceClose.setOnClickListener {
            dismiss()
        }
    }

    //Static variables ===================================================

    companion object {

        /**
         * Every instance shares this flag, so dismissing any one dialog sets it false for all of
         * them.
         */
        var isVisible = false

    }


}
