/*
 * Schedules the feedback worker as a unique periodic job named FeedbackWork, taking its request
 * from the factory.
 */
package app.feedback.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import feedback.repository.FeedbackScheduler
import logging.Logger2

class FeedbackWorkScheduler(
    private val workManager: WorkManager,
    private val workRequestFactory: FeedbackWorkRequestFactory,
) : FeedbackScheduler {

    override fun enqueueSendFeedbackWorker() {
        val workRequest = workRequestFactory.createWorkRequest()
        Logger2.log("FeedbackAF enqueueSendFeedbackWorkerAsOneTimeWhenOnline")
        // REPLACE cancels any job already enqueued under this name and enqueues the new request,
        // so repeated calls leave one job.
        workManager.enqueueUniquePeriodicWork(
            "FeedbackWork",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }


    companion object
}
