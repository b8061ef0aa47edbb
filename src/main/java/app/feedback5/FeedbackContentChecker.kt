/*
 * Reports whether a feedback model holds any user input; one filled field of the three is enough.
 */
package app.feedback5

import app.feedback.model.FeedbackModel

class FeedbackContentChecker {
    private fun hasContent(content: String) = content.isNotBlank()

    private fun hasImage(img: String?) = img != null

    /**
     * A rating of 0 counts as unset.
     */
    private fun hasRating(rating: Int?) = rating != null && rating != 0

    fun hasUserInput(feedbackContent: FeedbackModel): Boolean {
        return hasContent(feedbackContent.content)
                || hasImage(feedbackContent.img)
                || hasRating(feedbackContent.rating)
    }
}
