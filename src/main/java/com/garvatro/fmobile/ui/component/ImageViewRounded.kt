/*
 * An image view clips everything it draws to a rounded rectangle that covers its full bounds, with
 * the corner radius taken from a dimension resource.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garvatro.fmobile.R

class ImageViewRounded : AppCompatImageView {

    private val path = Path()
    private lateinit var rect: RectF

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    /**
     * The rectangle and path are rebuilt on every draw so they follow the current size. For
     * example, a 200 by 100 view gets RectF(0, 0, 200, 100). The clip must be set before
     * super.onDraw, or the image paints square corners.
     */
    override fun onDraw(canvas: Canvas) {
        val radius = resources.getDimension(R.dimen.radiusImageMarker)
        rect = RectF(0F, 0F, this.width.toFloat(), this.height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
