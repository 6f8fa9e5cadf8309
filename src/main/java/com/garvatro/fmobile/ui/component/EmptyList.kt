package com.garvatro.fmobile.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ComponentEmptyListBinding

/**
 * Configuração padrão do component EmptyList.
 *
 * emptyListDescription: campo de texto para a descrição, que pode ser alterada com [setDescription].
 *
 * emptyListIcon: ícone do topo do componente.
 *
 * emptyListButtonAdd: se presente, o botão fica visível; o clique é escutado com [setOnClickAddListener].
 */
class EmptyList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ComponentEmptyListBinding = ComponentEmptyListBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Indices 0..2 follow the attribute order of R.styleable.EmptyList. They are read only
            // when attrs is present.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyList, 0, 0)
            binding.apply {
                emptyListDescription.text = typedArray.getString(0)
                emptyListIcon.setImageDrawable(typedArray.getDrawable(1))
                val emptyListAdd = typedArray.getString(2)

                // The button is shown only when attribute 2 is set. Nothing here hides it again.
                emptyListAdd?.let {
                    emptyListButtonAdd.visibility = VISIBLE
                    emptyListButtonAdd.text = emptyListAdd
                }
            }
            typedArray.recycle()


        }
    }


    /**
     * Each call replaces the previous click listener.
     */
    fun setOnClickAddListener(callback: () -> Unit) {
        binding.emptyListButtonAdd.setOnClickListener {
            callback()
        }
    }

    fun setDescription(label: String) {
        binding.emptyListDescription.text = label
    }

}
