/*
 * Stores a submitted feedback through the repository and then calls the scheduler's cancelWork;
 * cancel makes the same scheduler call without storing anything.
 */
package app.flightstatus.support

import feedback.IxbeRio
import feedback.repository.FeedbackRepository
import app.feedback.model.FeedbackModel

class SendFeedbackWorkRequestInteractor(
    private val feedbackWorkScheduler: IxbeRio,
    private val repository: FeedbackRepository,
) {

    suspend fun enqueueFeedback(feedback: FeedbackModel) {
        repository.submitFeedback(feedback)
        // This runs only after submitFeedback returns, so if storing throws, nothing is cancelled.
        cancelWork()
    }

    fun cancel() {
        cancelWork()
    }

    private fun cancelWork() {
        feedbackWorkScheduler.cancelWork()
    }
}
