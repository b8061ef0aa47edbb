/*
 * Runs as a WorkManager coroutine job that first has the send interactor send stored feedback,
 * then releases the URI permission for each "image" parameter value. Both steps run in sequence
 * inside one try, so an error in either is reported and the run fails, while cancellation is
 * passed through.
 */
package com.ixlelia.lhgroupapp.feedback.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.flightstatus.support.FeedbackParametersUseCase
import app.flightstatus.support.SendFeedbackInteractor
import logging.Logger
import app.logging3.CrashReporter
import feedback.storage.UriPermissionManager
import java.util.concurrent.CancellationException

/**
 * This class is responsible for sending local feedbacks to backend
 * and releasing the persisted URI permissions of their image attachments afterwards
 */
class FeedbackWorker(
    context: Context,
    params: WorkerParameters,
    private val sendFeedbackInteractor: SendFeedbackInteractor,
    private val getFeedbackAttachmentsInteractor: FeedbackParametersUseCase,
    private val persistentUriProvider: UriPermissionManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            Logger.log(message = "FeedbackAF FeedbackWorker start")
            sendFeedbackInteractor.sendFeedbacksAndCleanOld()
            // Runs only after sending returns without throwing, so if sending fails the attachment
            // permissions stay held for a later run.
            cleanUpSentAttachments()

            Result.success()
        } catch (ignore: CancellationException) {
            // Rethrowing CancellationException results in work
            // being marked as cancelled rather than failed
            throw ignore
        } catch (t: Throwable) {
            // This also catches errors from releasing permissions after the feedback was already
            // sent. WorkManager does not retry a failure result.
            CrashReporter.reportExceptionWithMessage(t, "FeedbackWorker finished with an Error")

            Result.failure()
        }
    }

    private suspend fun cleanUpSentAttachments() {
        getFeedbackAttachmentsInteractor
            .fetchFeedbackParameters("image")
            .map { it.value }
            .forEach { value ->
                val uri = Uri.parse(value)
                persistentUriProvider.releaseUriPermission(uri)
            }
    }
}
