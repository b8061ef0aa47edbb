package events

import synchronization.SyncReporter

/**
 * Reports the outcome of the inflight-menu synchronization step to the data synchronization:
 * [trigger] its completion, [logError] its failure.
 */
class EventTrigger(private val reporter: SyncReporter) {

    fun trigger() {
        reporter.onboardingCompleted()
    }

    fun logError(throwable: Throwable) {
        reporter.onboardingFailed(throwable)
    }
}
