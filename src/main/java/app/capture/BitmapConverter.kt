/*
 * Converts a raw NV21 camera frame into a Bitmap by compressing the whole frame to JPEG at the
 * given quality and then decoding those bytes. The round trip is lossy, and width and height must
 * match the buffer's layout.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

object BitmapConverter {

    @Throws(IOException::class)
    fun yuvToBitmap(byteArray: ByteArray, width: Int, height: Int, quality: Int): Bitmap {
        val yuvImage = YuvImage(byteArray, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, width, height), quality, out)
        val jpegBytes = out.toByteArray()
        out.close()
        val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(jpegBytes))
        return bitmap
    }

}
