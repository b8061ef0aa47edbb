package com.ixlelia.lhgroupapp.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.logging3.CrashReporter
import app.refresh.TriggerRefreshInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await

/**
 * The periodic background synchronization that app.sync2.DataSynchronizationWorkScheduler enqueues
 * (app.sync2.WorkRequestFactory): one soft refresh of the booking data per run.
 */
class DataSynchronizationWorker(
    context: Context,
    params: WorkerParameters,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            triggerRefreshInteractor.softRefresh().await()
            Result.success()
        } catch (cancelled: CancellationException) {
            // Cancelled work stays cancelled rather than failed.
            throw cancelled
        } catch (t: Throwable) {
            CrashReporter.reportException(t)
            // The next period runs the synchronization again.
            Result.failure()
        }
    }
}
