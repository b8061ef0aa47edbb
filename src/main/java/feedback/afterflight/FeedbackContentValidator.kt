package feedback.afterflight

import app.feedback.model.FeedbackField
import app.feedback.model.FeedbackModel

class FeedbackContentValidator {

    // True when at least one rating was given or one unknown input field was filled in
    fun hasAnsweredItems(feedbackContent: FeedbackModel): Boolean {
        return hasRatedItems(feedbackContent) || hasFilledInputFields(feedbackContent)
    }

    /**
     * A rating counts as given whenever its value is anything other than the exact text "not
     * rated".
     */
    private fun hasRatedItems(feedbackContent: FeedbackModel): Boolean =
        feedbackContent.params
            .filter { it.type == "rating" }
            .any { it.value != "not rated" }

    /**
     * Known fields are skipped, so only other input fields count, and blank or null values count
     * as unanswered.
     */
    private fun hasFilledInputFields(feedbackContent: FeedbackModel): Boolean =
        feedbackContent.params
            .filter { it.type != "rating" }
            .filter { !FeedbackField.containsLabel(it.name) }
            .any { !it.value.isNullOrBlank() }
}
