/*
 * Shows a slider that passes the block or unblock action to the registered callback when the thumb
 * is released near the end. setLastCommand sets the action, the slide direction and the locked or
 * free state from the command list. The touch listener only locks the slider after a completed
 * slide, and only the next setLastCommand unlocks it.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentSlideToActionBinding
import com.garvatro.fmobile.extension.getDescriptionCommand
import com.garvatro.fmobile.model.ModelCommand

/**
 * Slide to the end to send block (1) or, when the unit is blocked, unblock (2); the slide runs
 * right to left for unblock. While a block or unblock is pending (status 0) the slider is locked
 * and the cancel button at the thumb's end sends 0.
 */
class SlideToAction @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentSlideToActionBinding.inflate(LayoutInflater.from(context), this, true)

    private var onExecuteRequest: ((Int) -> Unit)? = null
    /**
     * Stays 1 until setLastCommand runs; a completed slide sends whatever value is held here.
     */
    private var action = 1

    init {
        binding.slideToActionSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Short of the end the thumb returns; at the end the slider locks until setLastCommand.
                if (seekBar.progress >= seekBar.max * 9 / 10) {
                    seekBar.progress = seekBar.max
                    seekBar.isEnabled = false
                    binding.slideToActionProgressBar.visibility = View.VISIBLE
                    onExecuteRequest?.invoke(action)
                } else {
                    seekBar.progress = 0
                }
            }
        })
        // Both cancel buttons send 0; setLastCommand shows at most one of them.
        binding.slideToActionButtonCancelLeft.setOnClickListener { onExecuteRequest?.invoke(0) }
        binding.slideToActionButtonCancelRight.setOnClickListener { onExecuteRequest?.invoke(0) }
    }

    fun setLastCommand(listCommand: List<ModelCommand>?, isBlock: Boolean) {
        // The first command of category 1 or 2 with status 0 is taken as the pending one.
        val pending = listCommand?.find { (it.categoryCommand == 1 || it.categoryCommand == 2) && it.status == 0 }
        // A pending command sets the direction by its own category; with none pending, a blocked
        // unit gets unblock.
        val unblock = if (pending != null) pending.categoryCommand == 2 else isBlock
        action = if (unblock) 2 else 1

        with(binding) {
            // Mirroring by 180 degrees makes the thumb travel right to left for unblock, which is
            // why that case's cancel button is on the left.
            slideToActionSeekBar.rotationY = if (unblock) 180f else 0f
            slideToActionSeekBar.progress = if (pending != null) slideToActionSeekBar.max else 0
            slideToActionSeekBar.isEnabled = pending == null
            slideToActionProgressBar.visibility = if (pending != null) View.VISIBLE else View.GONE
            slideToActionButtonCancelLeft.visibility = if (pending != null && unblock) View.VISIBLE else View.GONE
            slideToActionButtonCancelRight.visibility = if (pending != null && !unblock) View.VISIBLE else View.GONE
            slideToActionLabelAction.text = pending?.getDescriptionCommand(context)
                ?: context.getString(if (unblock) R.string.descricaoDesbloqueioPadrao else R.string.descricaoBloqueioPadrao)
        }
    }

    fun setOnExecuteRequest(callback: (Int) -> Unit) {
        onExecuteRequest = callback
    }
}
