/*
 * Decodes QR codes from camera frames: analyze copies each frame's first plane, crops it to the
 * picture and lets ZXing's reader try it. A volatile stopped flag, set by stop or by the first
 * decode and cleared by reset, makes later frames close at once until reset.
 */
package qrscanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Reads QR codes from the camera's frames (the luminance plane of each YUV frame) and tells the
 * listener the first one decoded; after that it skips frames until [reset].
 */
class QrCodeAnalyzer : ImageAnalysis.Analyzer {

    /**
     * One reader serves all frames and is reset after every attempt, whether it decoded or not.
     */
    private val reader = QRCodeReader()
    private val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.TRY_HARDER to true)

    @Volatile
    private var stopped = false

    private var listener: QrCodeScanListener? = null

    fun setListener(listener: QrCodeScanListener) {
        this.listener = listener
    }

    fun reset() {
        stopped = false
    }

    fun stop() {
        stopped = true
    }

    override fun analyze(image: ImageProxy) {
        image.use {
            if (stopped) return
            val plane = it.planes[0]
            val buffer = plane.buffer.duplicate().apply { rewind() }
            val luminance = ByteArray(buffer.remaining()).also(buffer::get)
            // Rows are rowStride bytes apart, but only width bytes of each row are read: with
            // width 640 and rowStride 704, the last 64 bytes of every row are skipped.
            val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            val rawValue = try {
                reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
            } catch (e: NotFoundException) {
                null
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
            // Rechecked so that a stop arriving while decode runs drops the decoded text.
            if (rawValue != null && !stopped) {
                stopped = true
                listener?.onQrCodeScanned(rawValue)
            }
        }
    }
}
