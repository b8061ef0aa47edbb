/*
 * Clears the file cache and then re-runs the pre-download in sequence. Each step sends its own
 * error to the crash reporter, and the event trigger is told of success or failure.
 */
package app.obriza

import app.logging3.CrashReporter
import app.onboard.CalteVioFileRepository
import events.EventTrigger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.exceptions.CompositeException

class CalteVioSyncCoordinator(
    private val calteVioRepository: CalteVioFileRepository,
    private val calteVioPreDownloadInteractor: CalteVioPreDownloadInteractor,
    private val eventTrigger: EventTrigger
) {

    fun syncCalteVio(): Completable =
        Completable
            .concatArray(
                calteVioRepository.clearCache()
                    .doOnError { ErrorLogger.logError(it) },
                calteVioPreDownloadInteractor.preDownload()
                    .doOnError { CompositeErrorLogger.logError(it) }
            )
            .doOnComplete { eventTrigger.trigger() }
            .doOnError { eventTrigger.logError(it) }

    object ErrorLogger {
        fun logError(throwable: Throwable) {
            CrashReporter.reportException(throwable)
        }
    }

    object CompositeErrorLogger {
        fun logError(throwable: Throwable) {
            // Several failed merged downloads arrive as a CompositeException, which is reported
            // with its inner exception list as the message.
            if (throwable is CompositeException) {
                CrashReporter.reportExceptionWithMessage(
                    throwable,
                    throwable.exceptions.toString()
                )
            } else {
                CrashReporter.reportException(throwable)
            }
        }
    }
}
