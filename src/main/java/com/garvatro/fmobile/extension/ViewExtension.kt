/*
 * Helpers that measure and lay out views outside the normal layout pass. They render a view into a
 * new ARGB_8888 bitmap of its measured size, size a view with no constraints, and convert dp to
 * pixels.
 */
package com.garvatro.fmobile.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View para Bitmap.
 * */
fun View.toBitmap(): Bitmap {
    // Screen metrics come from the hosting activity, so the cast throws if the view's context is
    // not an AppCompatActivity.
    val displayMetrics = DisplayMetrics()
    (context as AppCompatActivity).windowManager?.defaultDisplay?.getMetrics(displayMetrics)

    layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    buildDrawingCache()

    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    draw(canvas)

    return bitmap
}

fun View.measuring() {
    // With UNSPECIFIED, the view takes its preferred size, which the layout call then adopts.
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * Usado para converter o tamanho de DPs para PXs;
 */
fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // The result is truncated toward zero; e.g. 3 dp at density 2.75 gives 8 px.
    return (dp * density).toInt()
}
