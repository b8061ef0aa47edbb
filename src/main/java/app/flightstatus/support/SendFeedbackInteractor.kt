/*
 * Deletes stored feedback older than thirty days, then sends every remaining feedback concurrently
 * and deletes each one once it is sent. Ordinary send failures are reported and kept as Result
 * values so the other sends keep going, and the first one is rethrown after all sends finish;
 * cancellation is rethrown at once.
 */
package app.flightstatus.support

import datetime.DateProvider
import feedback.repository.FeedbackRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.logging3.AppLogger
import app.logging3.CrashReporter
import app.feedback.model.FeedbackModel

class SendFeedbackInteractor(
    private val feedbackRepository: FeedbackRepository,
    private val currentDateTimeProvider: DateProvider,
) {

    suspend fun sendFeedbacksAndCleanOld() {
        // Cleanup runs before sendFeedbacks reads the stored list, so expired entries are never
        // sent.
        cleanOldFeedbacks()
        sendFeedbacks()
    }

    private suspend fun cleanOldFeedbacks() {
        val thirtyDaysAgo = currentDateTimeProvider.getNow().minusDays(30)
        feedbackRepository.deleteExpiredFeedbacks(thirtyDaysAgo)
        AppLogger.logInfo("DeleteOldFeedbacks succeed")
    }

    // Sends all stored feedbacks concurrently and rethrows the first failure, if any.
    private suspend fun sendFeedbacks() {
        val feedbacks = feedbackRepository.getAllFeedbacks()
        val sendingResults = coroutineScope {
            // coroutineScope waits for every async child, and since sendSingleFeedback catches
            // ordinary failures, one failed send does not cancel its siblings.
            feedbacks.map { async { sendSingleFeedback(it) } }.awaitAll()
        }
        sendingResults
            .firstOrNull { it.isFailure }
            ?.exceptionOrNull()
            ?.let { throw it }
    }

    private suspend fun sendSingleFeedback(feedback: FeedbackModel): Result<Unit> =
        runCatching {
            feedbackRepository.sendFeedback(feedback.id)
            // The delete runs only if sendFeedback returned without throwing, so failed feedback
            // stays stored for a later run.
            feedbackRepository.deleteFeedback(feedback.id)
            AppLogger.logInfo("SendFeedback succeed")
        }.onFailure { exception ->
            if (exception is CancellationException) {
                // Rethrowing lets cancellation reach the enclosing scope instead of being kept as
                // a failed Result.
                throw exception
            } else {
                CrashReporter.reportException(exception)
            }
        }

    companion object
}
