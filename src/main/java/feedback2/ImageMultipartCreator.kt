/*
 * Reads an image referenced by a URI string and wraps its bytes as a multipart form part named
 * files. It returns an empty list when there is no URI or the stream cannot be opened.
 */
package feedback2

import android.content.Context
import android.net.Uri
import app.core.FileStorage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody.Companion.toRequestBody

class ImageMultipartCreator(private val context: Context, private val fileUtil: FileStorage) {

  private fun createFilePart(imgUriString: String): Part? {
    val uri = Uri.parse(imgUriString)
    // A missing display name falls back to an empty file name; the part is still created.
    val fileName = fileUtil.getDisplayName(uri) ?: ""
    val inputStream = context.contentResolver.openInputStream(uri)
    val type = context.contentResolver.getType(uri) ?: "image/*"
    // A null stream yields no part. use closes the stream even if reading throws, and the whole
    // file is held in memory.
    return inputStream?.use {
      val bytes = it.readBytes()
      val requestBody = bytes.toRequestBody(type.toMediaType(), 0, bytes.size)
      Part.createFormData("files", fileName, requestBody)
    }
  }

  private fun createFileParts(imgUriString: String?): List<Part> {
    // A null URI and an unopenable one both end as an empty list, so at most one part is ever
    // returned.
    return imgUriString?.let {
      createFilePart(it)?.let { part -> listOf(part) }
    }.orEmpty()
  }

  fun createImageParts(imgUriString: String?): List<Part> {
    return createFileParts(imgUriString)
  }
}
