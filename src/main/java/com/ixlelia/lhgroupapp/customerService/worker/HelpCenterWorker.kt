/*
 * Background work that asks the stream trigger for a hard trigger of the OTHER help-center stream
 * only when the repository reports it is not enabled, and otherwise succeeds without doing
 * anything. Any error becomes a failed result that is sent to the crash reporter, except
 * cancellation, which is rethrown.
 */
package com.ixlelia.lhgroupapp.customerService.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import helpcenter.HelpCenterStream
import app.logging3.CrashReporter
import app.stream.StreamRepository
import app.stream.StreamTrigger
import java.util.concurrent.CancellationException

class HelpCenterWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: StreamRepository,
    private val synchronizer: StreamTrigger,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = runCatching {
        if (repository.isEnabled.not()) {
            synchronizer.hardTrigger(HelpCenterStream.OTHER, null, false)
        }
    }.fold(
        onSuccess = { Result.success() },
        onFailure = {
            if (it is CancellationException) throw it
            CrashReporter.report(HelpCenterWorkerException(it))
            Result.failure()
        },
    )

    class HelpCenterWorkerException(root: Throwable) : Exception(root) {
        // A fixed message replaces the cause's own message, while the cause stays attached to the
        // exception.
        override val message: String
            get() = "HelpCenterWorker finished with an Error"
    }
}
