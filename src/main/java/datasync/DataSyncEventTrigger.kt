package datasync

import app.logging3.CrashReporter
import logging.Logger

/**
 * Records the outcome of a data synchronization step: successes go to the log, failures to the log
 * and to the crash reporter.
 */
class DataSyncEventTrigger {

    fun logSuccess(message: String) {
        Logger.log(message)
    }

    fun logError(throwable: Throwable) {
        Logger.log("Data synchronization failed", throwable)
        CrashReporter.reportException(throwable)
    }
}
