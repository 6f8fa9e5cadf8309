/*
 * Turns an image behind a content Uri into one Base64 string of PNG bytes. getBase64FromUri
 * decodes the Uri with whichever decoder the device's API level offers, runs the bitmap through
 * RotateImageUtils.forBitmap, and passes the result to encodeImage, which resizes, compresses and
 * encodes it.
 */
package com.garvatro.fmobile.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import com.garvatro.fmobile.extension.resize
import java.io.ByteArrayOutputStream

class Base64Utils {
    companion object {
        /**
         * Base64.DEFAULT splits its output into lines, so the newlines are removed to give one
         * continuous string; PNG is lossless, so the quality value 100 has no effect.
         */
        private fun encodeImage(bitmap: Bitmap): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.resize(800).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                .replace("\n", "")
        }


        fun getBase64FromUri(context: Context, uriImage: Uri): String {
            val uri = uriImage

            // ImageDecoder exists only from API 28 (P), so older devices use
            // MediaStore.Images.Media.getBitmap instead.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                val rotateImageUtils = RotateImageUtils(uri, bitmap, context)
                val rotatedBitmap = rotateImageUtils.forBitmap()

                encodeImage(rotatedBitmap)
            } else {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                val newImage = ImageDecoder.decodeBitmap(source)
                val rotateImageUtils = RotateImageUtils(uri, newImage, context)
                val rotatedBitmap = rotateImageUtils.forBitmap()

                encodeImage(rotatedBitmap)
            }
        }

    }
}
