/*
 * Holds one image for upload as Base64 JPEG text, plus a check code derived from the compressed
 * size. The Bitmap constructor compresses and encodes the photo, and encodeBitmap sets code as a
 * side effect. The primary constructor takes every field ready-made.
 */
package app.entry.model

import android.graphics.Bitmap
import android.util.Base64
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayOutputStream

class ImageData(
  data: String? = null,
  code: String? = null,
  imageFormat: String? = null,
  name: String? = null,
  compression: Int = 95,
) {
  @SerializedName("Data") @Expose private var data: String? = data
  @SerializedName("code") @Expose var code: String? = code
    private set
  @SerializedName("ImageFormat") @Expose private var imageFormat: String? = imageFormat
  @SerializedName("Name") @Expose private var name: String? = name
  private var compression = compression

  /**
   * this() runs first, so compression already holds its default of 95 when encodeBitmap reads it.
   */
  constructor(photo: Bitmap, name: String) : this() {
    data = Base64.encodeToString(encodeBitmap(photo), Base64.DEFAULT)
    imageFormat = ""
    this.name = name
  }

  private fun encodeBitmap(photo: Bitmap): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    photo.compress(Bitmap.CompressFormat.JPEG, compression, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    // The check code is derived from the size of the compressed image
    var sum = byteArray.size
    // For a 1000-byte JPEG, 1000/39 is 25 in integer division and 1000 % 17 is 14, so sum becomes
    // 25 + 14 + 0xF411.
    sum = sum / 39 + byteArray.size % 17 + 0xF411
    code = Base64.encodeToString(sum.toString().toByteArray(), Base64.NO_WRAP)
    return byteArray
  }

  companion object
}
