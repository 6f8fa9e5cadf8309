/*
 * Shows a title-less dialog with a transparent background that lists the first five entries of
 * HeatMapMenu.heatMap as fast-access options, plus a cancel button. Tapping an entry passes its
 * action name to the callback registered through setOnClickListener, so that callback must be set
 * before any tap. Picking an entry does not close the dialog.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.garvatro.fmobile.databinding.DialogFavoritesSelectBinding
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterFastAccess
import com.garvatro.fmobile.util.HeatMapMenu

class DialogSelectFavorites(context: Context) : Dialog(context) {

    private lateinit var binding: DialogFavoritesSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFavoritesSelectBinding.inflate(layoutInflater)

        val view = binding.root

        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(view)

        window?.setBackgroundDrawableResource(android.R.color.transparent)


        setupListAccessAction()
        setupCancelDialog()

    }

    private fun setupCancelDialog() {
        binding.dialogSelectButtonCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupListAccessAction() {
        // take(5) keeps at most five items, and a shorter list is shown whole.
        val allAction = HeatMapMenu.heatMap(context).take(5)

        val adapterFastAccess = AdapterFastAccess(context, allAction)

        adapterFastAccess.setOnCLickListener {
            onClickSelectOptions.invoke(it.action.name)
        }

        binding.dialogFavoritesRecyclerview.adapter = adapterFastAccess

    }

    private lateinit var onClickSelectOptions: (action: String) -> Unit

    fun setOnClickListener(listener: (action: String) -> Unit) {
        onClickSelectOptions = listener

    }

}
