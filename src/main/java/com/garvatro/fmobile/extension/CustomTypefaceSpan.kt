/*
 * Applies the given typeface to text both when it is measured and when it is drawn, since drawing
 * reuses the measure step; null clears the paint's typeface.
 */
package com.garvatro.fmobile.extension

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
