/*
 * Copies a feedback model and appends a PAGE string parameter holding the analytics tracker's
 * current screen name, leaving the passed model unmodified.
 */
package app.feedback5

import app.analytics.AnalyticsTracker
import app.feedback.model.FeedbackField
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackParameter

class FeedbackPageParameterCreator(private val trackingManager: AnalyticsTracker) {
    fun withPageParameter(feedback: FeedbackModel): FeedbackModel =
        feedback.copy(
            params = feedback.params + FeedbackParameter.StringParameter(
                FeedbackField.PAGE.value,
                trackingManager.getCurrentScreen().name
            )
        )
}
