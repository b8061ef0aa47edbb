/*
 * Holds a feedback body and a nullable list of file parts for one multipart upload.
 */
package app.feedback2

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class FeedbackMultipartRequest(
    val feedback: RequestBody,
    val files: List<MultipartBody.Part>?
)
