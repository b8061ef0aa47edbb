package datasync

import synchronization.SyncReporter

/**
 * Records the outcome of the booking synchronization steps: the trips' refresh [logSuccess] (the
 * booking sync's time the data sync state shows), a failure [logError]; each handed on to the
 * sync's [reporter], which also logs it.
 */
class DataSyncEventTrigger(private val reporter: SyncReporter) {

    fun logSuccess(message: String) {
        reporter.bookingCompleted(message)
    }

    fun logError(throwable: Throwable) {
        reporter.bookingFailed(throwable)
    }
}
