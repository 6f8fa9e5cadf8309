package com.garvatro.fmobile.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.garvatro.fmobile.extension.toByteArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes a QR code from the luminance plane of each camera frame. onQrCodeScanned runs on the
 * analyzer's executor for every frame that holds a readable code.
 */
class QrCodeAnalyzer(private val onQrCodeScanned: (Result) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val source = PlanarYUVLuminanceSource(
                plane.buffer.toByteArray(), plane.rowStride, image.height,
                0, 0, image.width, image.height, false
            )
            onQrCodeScanned(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))))
        } catch (exception: NotFoundException) {
            // No code in this frame
        } finally {
            reader.reset()
            image.close()
        }
    }
}
