package dalsatia

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import logging.Logger2
import work.WorkEnqueuer

internal class DalsaTiaEnqueuer(
    private val workManager: WorkManager,
    private val workRequestFactory: DalsaTiaRequestFactory
) : WorkEnqueuer {

    override fun enqueue() {
        val workRequest = workRequestFactory.createWorkRequest()

        Logger2.log("DalsaTia enqueueHelpCenterWorkerAsOneTimeWhenOnline")

        // With KEEP, a pending or running DalsaTia causes this request to be dropped, so
        // repeated calls never queue a second run.
        workManager.enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    companion object {

        private const val UNIQUE_WORK_NAME = "DalsaTia"
    }
}
