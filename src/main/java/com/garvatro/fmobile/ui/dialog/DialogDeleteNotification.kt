/*
 * Asks the user to confirm deleting one or more notifications, with the title and confirm label
 * taken from plural resources for the given count unless overridden. Callers store callbacks and
 * optional texts through the setters and then show the dialog. onCreate reads them once, so values
 * set after the first show don't reach the views. Either button closes the dialog and then runs
 * its callback, if one is set.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.DialogNotificationDeleteBinding

class DialogDeleteNotification(
    context: Context,
    private val quantityNotification: Int
): Dialog(context) {

    private var onClickConfirm: (()-> Unit)? = null
    private var onClickCancel: (()-> Unit)? = null
    private var title: String? = null
    private var labelPositiveButton: String? = null
    private lateinit var binding: DialogNotificationDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNotificationDeleteBinding.inflate(layoutInflater)
        val view = binding.root
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupButtonCancel()
        setupButtonConfirm()
        setupTitle()
        setupPositiveButton()
    }

    fun setOnClickConfirm(onClickConfirm: ()-> Unit) {
        this.onClickConfirm = onClickConfirm
    }

    fun setOnClickCancel(onClickCancel: ()-> Unit) {
        this.onClickCancel = onClickCancel
    }

    /**
     * A String overload that only stores text for the custom title view read in setupTitle; it
     * does not change the window title.
     */
    fun setTitle(string: String) {
        this.title = string
    }

    fun setLabelPositiveButton(string: String) {
        this.labelPositiveButton = string
    }

    private fun setupPositiveButton() {
        labelPositiveButton?.let {
            binding.dialogDeleteNotificationConfirmDelete?.text = it
        } ?: run {
            binding.dialogDeleteNotificationConfirmDelete.text = context.resources
                .getQuantityText(R.plurals.excluirNotificacao, quantityNotification).toString()
        }
    }

    private fun setupTitle() {
        // With no override and a count of 3, the plural form for 3 is selected and its "$1"
        // becomes "3".
        title?.let {
            binding.dialogDeleteNotificationTitle.text = title
        } ?: run {
            // The plural text carries a "$1" placeholder for the count
            binding.dialogDeleteNotificationTitle.text = context.resources
                .getQuantityText(R.plurals.desejaExcluirNNotificacoes, quantityNotification)
                .toString()
                .replace("$1", quantityNotification.toString(), false)
        }
    }

    private fun setupButtonConfirm() {
        binding.dialogDeleteNotificationConfirmDelete.setOnClickListener {
            // The dialog closes before the callback runs, so the callback always sees it already
            // dismissed.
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
