/*
 * A compound toolbar view inflates its layout into itself, fills a label and two icons from XML
 * attributes, and then lets callers change the title, its size and the icon click handlers at
 * runtime. Construction runs init, which creates the binding, and every public method depends on
 * that binding.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentFloatToolbarBinding

class FloatToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: ComponentFloatToolbarBinding

    private fun init(attrs: AttributeSet?) {
        binding =
            ComponentFloatToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        // With no AttributeSet, as when the view is built in code, the label and icons keep
        // whatever the inflated layout gives them.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                     R.styleable.Toolbar, 0, 0
                )

            // Values are read by raw position in the Toolbar styleable array, so changing that
            // styleable's attribute order changes what lands here. A missing attribute yields
            // null, which clears the text or drawable.
            binding.floatToolbarLabel.text = typedArray.getString(33)
            binding.floatToolbarIconLeft.setImageDrawable(typedArray.getDrawable(31))
            binding.floatToolbarIconRight.setImageDrawable(typedArray.getDrawable(32))
            typedArray.recycle()
        }
    }

    init {
        init(attrs)
    }

    fun onIconLeftClickListener(callback: () -> Unit) {
        binding.floatToolbarIconLeft.setOnClickListener { callback() }
    }

    fun onIconRightClickListener(callback: () -> Unit) {
        binding.floatToolbarIconRight.setOnClickListener { callback() }
    }

    fun setTitle(title: String) {
        binding.floatToolbarLabel.text = title
    }

    fun setTitle(title: SpannableStringBuilder) {
        binding.floatToolbarLabel.text = title
    }

    fun setTextSize(size: Float) {
        // The size is applied in density-independent pixels, not scaled pixels, so the user's font
        // scale does not enlarge it.
        binding.floatToolbarLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
