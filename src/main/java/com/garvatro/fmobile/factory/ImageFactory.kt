/*
 * Resolves a drawable's name to its resource id in the app's package. getImageByIdDrawable takes
 * such an id, decodes that bitmap, scales it to a size-by-size square and prepares a rotation of
 * orientation degrees.
 */
package com.garvatro.fmobile.factory

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image

class ImageFactory {
    companion object {
        // The image is decoded, scaled and a rotation matrix prepared, but no Image is built: always returns null.
        fun getImageByIdDrawable(
            resources: Resources,
            idDrawable: Int,
            orientation: Float,
            size: Int
        ) : Image? {
            // An id of 0 is what getIdentifier gives for an unknown name, so that case skips
            // decoding entirely.
            if(idDrawable != 0) {
                val image = BitmapFactory.decodeResource(resources, idDrawable)
                val imageResized = Bitmap.createScaledBitmap(image, size, size, true)
                imageResized.width
                imageResized.height

                val matrix = Matrix()
                matrix.postRotate(orientation)

                return null
            } else {
                return null
            }
        }

        fun getIdDrawableByString(context: Context, nameDrawable: String): Int {
            return context.resources.getIdentifier(nameDrawable, "drawable", context.packageName)
        }
    }
}
