package B4

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Encodes an image for the JSON requests of the journey backend: JPEG, then Base64 without line breaks. */
object BitmapEncoder {

    fun encode(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }
}
