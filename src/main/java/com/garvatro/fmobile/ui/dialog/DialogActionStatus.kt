/*
 * Shows a four-row status picker dialog and reports the tapped row to one caller-supplied callback
 * as a position from 0 to 3. A setter stores the callback, onCreate inflates the layout and wires
 * each row, and a tap invokes the callback before closing the dialog.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.databinding.ActivityDialogActionStatusBinding

class DialogActionStatus(context: Context): Dialog(context) {

    /**
     * All four setters write to this one field, so only the most recently set callback is kept;
     * while it is null, a tap only dismisses the dialog.
     */
    private var onClick: ((position: Int) -> Unit)? = null
    private lateinit var binding: ActivityDialogActionStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogActionStatusBinding.inflate(layoutInflater)
        val view = binding.root
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupClickItem()
    }

    fun setOnClickWaiting(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    fun setOnClickRememberSent(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    fun setOnClickLate(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    fun setOnClickConcluded(onClick: (position: Int) -> Unit) {
        this.onClick = onClick
    }

    private fun setupClickItem() {
        this.binding.dialogStatusWaiting.setOnClickListener {
            onClick?.invoke(0)
            dismiss()
        }
        binding.dialogStatusRememberSent.setOnClickListener {
            onClick?.invoke(1)
            dismiss()
        }
        binding.dialogStatusLate.setOnClickListener {
            onClick?.invoke(2)
            dismiss()
        }
        binding.dialogStatusConclued.setOnClickListener {
            onClick?.invoke(3)
            dismiss()
        }
    }

}
