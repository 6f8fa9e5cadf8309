/*
 * Shows a borderless dialog, with a transparent window background, that asks about an active
 * fence. Its subtitle carries the fence radius, and it has three buttons. The caller sets `radius`
 * and registers the two callbacks before the dialog is shown. `onCreate` then builds the label and
 * wires every button to dismiss first and then run its callback, if one is set.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.DialogFastFenceDeleteBinding

class DialogFastFenceRemove(context: Context) : Dialog(context) {

    private lateinit var binding: DialogFastFenceDeleteBinding

    private var onClickKeepFence: (() -> Unit)? = null
    private var onClickDeleteFence: (() -> Unit)? = null

    /**
     * Radius in metres, read only once when `onCreate` builds the label, so it must be set before
     * the first show; later changes don't update the text.
     */
    var radius = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFastFenceDeleteBinding.inflate(layoutInflater)
        val view = binding.root
        // `requestWindowFeature` has to run before `setContentView`, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupFenceRadiusLabel()
        setupEditButton()
        setupKeepActiveButton()
        setupDeactivateButton()
    }

    private fun setupFenceRadiusLabel() {
        binding.dialogFastFenceSubtitle.text =
            context.getString(R.string.mensagemModalCercaAtiva).replace("$1", "${radius}m")
    }

    private fun setupEditButton() {
        // Edit only closes the dialog; it has no callback.
        binding.dialogFastFenceButtonEditFence.setOnClickListener {
            dismiss()
        }
    }

    private fun setupKeepActiveButton() {
        binding.dialogFastFenceButtonKeepActivate.setOnClickListener {
            dismiss()
            // With no listener registered this button just dismisses.
            onClickKeepFence?.invoke()
        }
    }

    private fun setupDeactivateButton() {
        binding.dialogFastFenceButtonDeactivate.setOnClickListener {
            dismiss()
            onClickDeleteFence?.invoke()
        }
    }

    fun setOnClickKeepFenceListener(onClickFence: () -> Unit) {
        onClickKeepFence = onClickFence
    }

    fun setOnClickDeleteFenceListener(onClickDeleteFence: () -> Unit) {
        this.onClickDeleteFence = onClickDeleteFence
    }

}
