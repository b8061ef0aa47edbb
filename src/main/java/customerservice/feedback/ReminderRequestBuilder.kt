/*
 * Builds help-center feedback models, each stamped with a fresh random UUID, the provider's
 * current time, a Region parameter holding the upper-cased locale country, and readyToSend set.
 * buildRequest fills rating, category and content from a HelpState, while buildTopicRequest
 * carries only free text under its own feedback group.
 */
package customerservice.feedback

import app.common.ApplicationLocaleProvider
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackParameter
import app.routing.joinSegmentsAfterFirst
import datetime.DateProvider
import feedback3.FeedbackGroup
import java.util.UUID

/**
 * Utility to build a feedback request initialized with
 * minimum required fields.
 */
class ReminderRequestBuilder(
	private val dateTimeProvider: DateProvider,
	private val localeProvider: ApplicationLocaleProvider
) {
	companion object {
		/**
		 * Inclusive rating bounds: topic 4 gives 5, but topic 5 gives 6, which is outside, so the
		 * rating falls back to 3, as it does for a null topic.
		 */
		private val ScoreRange = 1..5
	}

	fun buildRequest(
		state: HelpState
	): FeedbackModel {
		val dateTime = dateTimeProvider.now
		// Next attempt count when it stays within the score range, else 3
		val attempts = state.topic
			?.plus(other = 1)
			?.takeIf { it in ScoreRange }
			?: 3

		return FeedbackModel(
			id = UUID.randomUUID().toString(),
			name = FeedbackGroup.FEEDBACK_HELP_CENTER.value,
			date = dateTime,
			rating = attempts,
			category = listOf(state.ratings.joinSegmentsAfterFirst()),
			content = state.comment.orEmpty(),
			params = listOf(
				FeedbackParameter.StringParameter(
					name = "Region",
					value = localeProvider.country.uppercase()
				)
			),
			readyToSend = true
		)
	}

	/**
	 * A null topic is sent as empty content, and no rating is set.
	 */
	fun buildTopicRequest(topic: String?): FeedbackModel {
		val dateTime = dateTimeProvider.now
		return FeedbackModel(
			id = UUID.randomUUID().toString(),
			name = FeedbackGroup.FEEDBACK_HELP_CENTER_TOPIC_REQUEST.value,
			date = dateTime,
			content = topic.orEmpty(),
			params = listOf(
				FeedbackParameter.StringParameter(
					name = "Region",
					value = localeProvider.country.uppercase()
				)
			),
			readyToSend = true
		)
	}
}
