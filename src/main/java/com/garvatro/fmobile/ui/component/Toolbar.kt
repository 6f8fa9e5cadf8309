/*
 * Provides a ConstraintLayout-based toolbar that inflates a label and left and right icon views
 * into itself and fills them from XML attributes when built. Afterwards, callers can change the
 * title, its size, and the right icon's image, tint and visibility, and can attach click callbacks
 * to either icon. All state lives in the inflated binding, and each method writes directly to one
 * view.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentToolbarBinding

class Toolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this toolbar
     * before init runs.
     */
    private val binding = ComponentToolbarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Skipped when the toolbar is created in code without attributes, which leaves the
        // layout's defaults in place.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.Toolbar, 0, 0)
            // Indices into R.styleable.Toolbar: label text, left icon, right icon
            binding.toolbarLabel.text = attributes.getString(33)
            binding.toolbarIconLeft.setImageDrawable(attributes.getDrawable(31))
            binding.toolbarIconRight.setImageDrawable(attributes.getDrawable(32))
            // Returns the TypedArray to the framework once it has been read, so it must not be
            // used after this line.
            attributes.recycle()
        }
    }

    fun onIconLeftClickListener(callback: () -> Unit) {
        binding.toolbarIconLeft.setOnClickListener { callback() }
    }

    fun onIconRightClickListener(callback: () -> Unit) {
        binding.toolbarIconRight.setOnClickListener { callback() }
    }

    fun setIconRight(@DrawableRes icon: Int) {
        binding.toolbarIconRight.setImageResource(icon)
    }

    fun setColorIconRight(@ColorRes color: Int) {
        // Expects a color resource id, which is resolved to a color through ContextCompat rather
        // than taken as a raw ARGB value.
        binding.toolbarIconRight.setColorFilter(ContextCompat.getColor(context, color))
    }

    fun setTitle(title: String) {
        binding.toolbarLabel.text = title
    }

    fun setTitle(title: SpannableStringBuilder) {
        binding.toolbarLabel.text = title
    }

    fun setTextSize(size: Float) {
        // The size is in density-independent units, so 18f means 18dp at every screen density.
        binding.toolbarLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    fun showToolbarIconRight() {
        binding.toolbarIconRight.visibility = View.VISIBLE
    }

    fun hideToolbarIconRight() {
        binding.toolbarIconRight.visibility = View.GONE
    }
}
