/*
 * Turns user feedback content into the description part of a feedback request. It stamps that part
 * with the current time as formatted by the injected formatter, and with the app version name.
 */
package feedback2

import com.ixlelia.lhgroupapp.core.api.feedback.FeedbackDescriptionPart
import com.ixlelia.lhgroupapp.core.api.feedback.FeedbackParam
import datetime.IsoDateFormatter
import feedback3.FeedbackContent

class FeedbackDescriptionPartCreator(
  private val isoFormattedDateTimeProvider: IsoDateFormatter,
  private val versionName: String
) {

  fun create(feedbackContent: FeedbackContent): FeedbackDescriptionPart {
    val currentDate = isoFormattedDateTimeProvider.formatNow()

    // A rating of zero or below becomes null, so an unrated form sends no rating. Optional
    // parameters become FeedbackParam pairs in the map's iteration order.
    return FeedbackDescriptionPart(
      feedbackContent.name,
      versionName,
      feedbackContent.groupId,
      currentDate,
      rating = feedbackContent.rating.takeIf { it > 0 },
      feedbackContent.issueDescription,
      feedbackContent.selectedCategories,
      feedbackContent.optionalParameters.map { (key, value) ->
        FeedbackParam(key, value)
      })
  }
}
