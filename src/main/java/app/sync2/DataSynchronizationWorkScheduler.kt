/*
 * Applies schedule and cancel decisions to one uniquely named periodic WorkManager job and records
 * the active bracket name in storage. Both methods launch the storage write on the given scope and
 * then call WorkManager at once. The write and the WorkManager call are therefore not ordered
 * against each other.
 */
package app.sync2

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.coroutines.CoroutineExceptionHandlers
import app.defaults.emptyString
import app.logging.Logger2
import app.lorvato.storage.StorageWriter
import id.TimeInterval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataSynchronizationWorkScheduler(
    private val workManager: WorkManager,
    private val workRequestFactory: WorkRequestFactory,
    private val setCurrentBracketInteractor: StorageWriter,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        private const val WORK_NAME = "DataSynchronizationWork"
    }

    fun cancelWork() {
        Logger2.log("DataSynchronizationWorkScheduler#cancelWork")
        coroutineScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
            val defaultEvent = emptyString()
            setCurrentBracketInteractor.writeValue(defaultEvent)
        }
        // Cancelling a unique name with no enqueued work has no further effect, so repeated cancel
        // events only rewrite the stored bracket.
        workManager.cancelUniqueWork(WORK_NAME)
    }

    fun scheduleWork(repeatInterval: TimeInterval) {
        val workRequest = workRequestFactory.createWorkRequest(repeatInterval)
        Logger2.log("DataSynchronizationWorkScheduler#scheduleWork $workRequest")
        coroutineScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
            setCurrentBracketInteractor.writeValue(repeatInterval.bracket)
        }
        // UPDATE changes the interval and constraints of an existing job with this name in place,
        // rather than cancelling it and enqueueing a new one.
        workManager.enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }
}
