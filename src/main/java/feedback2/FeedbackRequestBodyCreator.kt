/*
 * Produces the text part of the feedback upload. Content passes through the description creator
 * and then the JSON encoder, and the resulting string is wrapped as an OkHttp body labelled
 * text/plain.
 */
package feedback2

import feedback3.FeedbackContent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackRequestBodyCreator(
  private val feedbackDescriptionPartCreator: FeedbackDescriptionPartCreator,
  private val feedbackDescriptionToJsonEncoder: FeedbackDescriptionToJsonEncoder
) {

  fun createRequestBody(feedbackContent: FeedbackContent): RequestBody {
    val description = feedbackDescriptionPartCreator.create(feedbackContent)
    val json = feedbackDescriptionToJsonEncoder.encodeToJson(description)
    return json.toRequestBody("text/plain".toMediaType())
  }
}
