/*
 * A search field with optional left and right icons that become clear-text buttons while text is
 * present. Attributes set the hint and icons at inflation, and the icons given there are
 * remembered; only those sides react to typing. Text reaches callers through onChangeText or
 * onDebounceText, and each of these also refreshes the icons. The icons therefore switch only
 * after one of the two has been registered. Icon callbacks are stored first and run after the
 * field has been cleared.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentSearchBarBinding
import com.garvatro.fmobile.extension.debounce
import com.garvatro.fmobile.extension.onChangeText

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ComponentSearchBarBinding
    /**
     * Non-null only when the icon came from XML. It decides whether that side ever swaps to the
     * clear icon, and it holds the image to put back.
     */
    private var drawableIconLeft: Drawable? = null
    private var drawableIconRight: Drawable? = null

    /**
     * Stored instead of attached to the icon, because the icon's click listener is replaced each
     * time the text changes.
     */
    private var onClickItemLeft: (() -> Unit)? = null
    private var onClickItemRight: (() -> Unit)? = null

    private fun init(attrs: AttributeSet?) {
        binding =
            ComponentSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SearchBar, 0, 0
            )

            // The indexes are raw positions in the SearchBar styleable array, so they depend on
            // that styleable's attribute order.
            binding.searchBarEdit.hint = typedArray.getString(10)
            binding.searchBarIconRight.setImageDrawable(typedArray.getDrawable(12))
            binding.searchbarIconLeft.setImageDrawable(typedArray.getDrawable(11))

            // The icon is read again and kept so the XML image can be restored once the text is
            // emptied.
            typedArray.getDrawable(11)?.let { setDrawableIconLeft ->
                drawableIconLeft = setDrawableIconLeft
            }

            typedArray.getDrawable(12)?.let { setDrawableIconRight ->
                drawableIconRight = setDrawableIconRight
            }

            typedArray.recycle()
        }
    }

    init {
        init(attrs)
    }

    fun onChangeText(callback: (String) -> Unit) {
        // The caller receives each change first, and then both icons are refreshed from the same
        // text.
        binding.searchBarEdit.onChangeText { textTyped ->
            callback(textTyped)
            setupIconLeft(textTyped)
            setupIconRight(textTyped)
        }
    }

    fun onDebounceText(callback: (String) -> Unit) {
        // Icon handling is the same as in onChangeText, but it runs only when the debounce
        // extension delivers text.
        binding.searchBarEdit.debounce { textTyped ->
            callback(textTyped)
            setupIconLeft(textTyped)
            setupIconRight(textTyped)
        }
    }

    fun searchKeyboard(callback: (String) -> Unit) {
        // Every editor action triggers the callback, not only the search key. Returning true marks
        // the action as handled.
        binding.searchBarEdit.setOnEditorActionListener { v, actionId, event ->
            val searchText = v.text.toString()
            callback(searchText)
            return@setOnEditorActionListener true
        }
    }

    /**
     * Runs only from the clear button. While the icon shows its XML drawable, a tap does nothing.
     */
    fun setOnclickIconLeft(onClickItemLeft: () -> Unit) {
        this.onClickItemLeft = onClickItemLeft
    }

    fun setOnclickIconRight(onClickItemRight: () -> Unit) {
        this.onClickItemRight = onClickItemRight
    }

    fun setText(text: String) {
        binding.searchBarEdit.setText(text)
    }

    fun setTextHint(text: String) {
        binding.searchBarEdit.hint = text
    }

    fun setFocusEditText() {
        binding.searchBarEdit.requestFocus()
    }

    fun clearFocusEditText() {
        binding.searchBarEdit.clearFocus()
    }

    fun setDisableEditText() {
        // Both flags are cleared so the field accepts neither taps nor input. setEnableEditText
        // sets both back.
        binding.searchBarEdit.isClickable = false
        binding.searchBarEdit.isEnabled = false
    }

    fun setEnableEditText() {
        binding.searchBarEdit.isClickable = true
        binding.searchBarEdit.isEnabled = true
    }

    // While text is typed the icon turns into a clear button; otherwise the original drawable is restored
    private fun setupIconLeft(textTyped: String) {
        if (drawableIconLeft != null) {
            if (textTyped.isNotEmpty()) {
                binding.searchbarIconLeft.apply {
                    setImageResource(R.drawable.ic_clear_text)
                    setOnClickListener {
                        binding.searchBarEdit.apply {
                            // The field is emptied before the stored callback runs, so the
                            // callback sees an empty field.
                            setText("")
                        }
                        onClickItemLeft?.invoke()
                    }
                }
            } else {
                binding.searchbarIconLeft.apply {
                    drawableIconLeft?.let { drawable ->
                        setImageDrawable(drawable)
                    } ?: setImageDrawable(null)
                    // The empty listener replaces the clear action, so a tap on the restored icon
                    // has no effect.
                    setOnClickListener { }
                }
            }
        }
    }

    private fun setupIconRight(textTyped: String) {
        // Mirrors setupIconLeft for the right icon, using its stored drawable and
        // onClickItemRight.
        if (drawableIconRight != null) {
            if (textTyped.isNotEmpty()) {
                binding.searchBarIconRight.apply {
                    setImageResource(R.drawable.ic_clear_text)
                    setOnClickListener {
                        binding.searchBarEdit.apply {
                            setText("")
                        }
                        onClickItemRight?.invoke()
                    }
                }
            } else {
                binding.searchBarIconRight.apply {
                    drawableIconRight?.let { drawable ->
                        setImageDrawable(drawable)
                    } ?: setImageDrawable(null)
                    setOnClickListener { }
                }
            }
        }
    }
}
