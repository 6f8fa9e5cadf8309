/*
 * Scales a bitmap down to a given width, keeping its aspect ratio; a narrower bitmap is returned
 * as is.
 */
package com.garvatro.fmobile.extension

import android.graphics.Bitmap

fun Bitmap.resize(newWidth: Int): Bitmap {
    val image: Bitmap
    if (this.width >= newWidth) {
        // For example, 1000x600 scaled to 500 gives a ratio of 2.0 and a height of 300.
        val widthHeightRatio: Float = this.width.toFloat() / newWidth.toFloat()
        image = Bitmap.createScaledBitmap(this, newWidth, (this.height / widthHeightRatio).toInt(), true)
    } else {
        image = this
    }
    return image
}
