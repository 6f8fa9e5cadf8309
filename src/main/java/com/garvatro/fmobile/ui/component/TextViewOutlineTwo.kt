/*
 * A text view draws its text twice on every frame: first a black stroke 7 pixels wide, then the
 * colorTextLight fill on top, which gives outlined text. Any text color set from outside is
 * replaced on each draw.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garvatro.fmobile.R

class TextViewOutlineTwo(
    context: Context?,
    attrs: AttributeSet?
): AppCompatTextView(context!!, attrs) {

    // Draws a stroked outline first, then the filled text on top of it
    override fun onDraw(canvas: Canvas) {
        val textColor = resources.getColor(R.color.colorTextLight)

        super.setTextColor(resources.getColor(android.R.color.black))
        paint.strokeWidth = 7f
        paint.style = Paint.Style.STROKE
        super.onDraw(canvas)

        super.setTextColor(textColor)
        // The paint is reset to FILL with zero width so the second pass does not inherit the
        // outline settings.
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
