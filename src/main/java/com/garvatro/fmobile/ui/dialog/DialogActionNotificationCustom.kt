/*
 * Shows a dialog where the user picks a day or week unit and types a count, then hands both to a
 * caller-supplied callback. onCreate inflates the binding and then wires the two option rows, a
 * text watcher and the apply button, so every listener depends on the binding existing first. The
 * option rows only set optionIdSelect and restyle the indicators. The apply button validates the
 * typed count and either marks the field as required or reports (optionIdSelect, count) and
 * closes.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityDialogActionNotificationCustomBinding
import com.garvatro.fmobile.extension.onChangeText

class DialogActionNotificationCustom(context: Context) : Dialog(context) {

    private lateinit var binding: ActivityDialogActionNotificationCustomBinding

    private var onClickItem: ((Int, Int) -> Unit)? = null
    /**
     * Unit chosen through the option rows: 1 means day and 2 means week; it stays 1 if the user
     * never taps a row.
     */
    private var optionIdSelect: Int = 1
    /**
     * Replaced by the parsed field value on a valid apply before the callback runs, so the initial
     * 5 never reaches the callback.
     */
    private var valueNotification: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogActionNotificationCustomBinding.inflate(layoutInflater)
        val view = binding.root
        // Requested before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        // A transparent window background lets only the layout's own drawn shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupButtonOptions()
        setupCheckEditText()
        setupButtomAplply()
    }

    /**
     * Receives (option, count); for example, choosing week with 3 typed yields (2, 3).
     */
    fun setOnClickListener(onClick: (Int, Int) -> Unit) {
        this.onClickItem = onClick
    }

    private fun setupButtonOptions() {
        binding.notificationLayoutDay.setOnClickListener {
            optionIdSelect = 1
            actionAfterFirstClick()
        }
        binding.notificationLayoutWeek.setOnClickListener {
            optionIdSelect = 2
            actionAfterSecondClick()
        }
    }

    /**
     * Highlights the day indicator, greys the week one, and shows only the day-specific text.
     */
    private fun actionAfterFirstClick() {
        binding.notificationViewDia.setBackgroundResource(R.drawable.background_button_check)
        binding.notificationViewWeek.setBackgroundResource(R.drawable.background_button_circle_gray)
        binding.notificationDayBefore.visibility = View.VISIBLE
        binding.notificationWeekBefore.visibility = View.INVISIBLE
    }

    private fun actionAfterSecondClick() {
        binding.notificationViewDia.setBackgroundResource(R.drawable.background_button_circle_gray)
        binding.notificationViewWeek.setBackgroundResource(R.drawable.background_button_check)
        binding.notificationDayBefore.visibility = View.INVISIBLE
        binding.notificationWeekBefore.visibility = View.VISIBLE
    }

    private fun setupCheckEditText() {
        // Switches the unit labels between singular and plural: values above 1 show the plural, 1
        // or 0 show the singular, and empty text leaves the labels unchanged.
        binding.notificationCustomValor.onChangeText {
            if (it.isNotEmpty()) {
                if (it.toInt() > 1) {
                    binding.notificationDay.setText(R.string.dias)
                    binding.notificationWeek.setText(R.string.semanas)
                } else {
                    binding.notificationDay.setText(R.string.dia)
                    binding.notificationWeek.setText(R.string.semana)
                }
            }
        }
    }

    private fun setupButtomAplply() {
        binding.notificationButtonApply.setOnClickListener {
            // An empty or zero count keeps the dialog open and only swaps the field background to
            // the required style.
            if (binding.notificationCustomValor.text.isNullOrEmpty() || binding.notificationCustomValor.text.toString().toInt() == 0)
                binding.notificationCustomValor.setBackgroundResource(R.drawable.background_requerid_field)
            else {
                valueNotification = binding.notificationCustomValor.text.toString().toInt()
                onClickItem?.invoke(optionIdSelect, valueNotification)
                dismiss()
            }
        }
    }
}
