/*
 * Serialises a feedback description to a JSON string with the Moshi adapter for that type.
 */
package feedback2

import com.ixlelia.lhgroupapp.core.api.feedback.FeedbackDescriptionPart
import com.ixlelia.lhgroupapp.core.api.feedback.FeedbackDescriptionPartJsonAdapter
import com.squareup.moshi.Moshi

class FeedbackDescriptionToJsonEncoder(
  private val moshi: Moshi
) {

  fun encodeToJson(feedbackDescription: FeedbackDescriptionPart): String {
    // A new adapter is built on every call.
    return FeedbackDescriptionPartJsonAdapter(moshi).toJson(feedbackDescription)
  }
}
