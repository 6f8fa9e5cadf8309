/*
 * Rotates a bitmap to match the EXIF orientation read from its content URI, and returns the input
 * unchanged when no rotation applies.
 */
package com.garvatro.fmobile.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Turns the bitmap upright by the EXIF orientation of the image at uri.
 */
class RotateImageUtils(private val uri: Uri, private val bitmap: Bitmap, private val context: Context) {
    fun forBitmap(): Bitmap {
        // A null stream yields a null orientation, which, like the mirrored orientations, falls to
        // the else branch.
        val orientation = context.contentResolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // A 90 or 270 degree turn swaps width and height; true turns on filtering for the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
