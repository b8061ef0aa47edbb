package feedback.repository

/**
 * Schedules the background work that sends stored feedback.
 */
interface FeedbackScheduler {
    fun enqueueSendFeedbackWorker()
}
