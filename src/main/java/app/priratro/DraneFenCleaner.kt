/*
 * Deletes the cached server-driven UI data for the Profile page and then for the SeatChange page,
 * and logs the result. Nothing is deleted until the Completable returned by clearAll is
 * subscribed. If the first clear throws, the second is skipped, and the error is logged and passed
 * on to the caller.
 */
package app.priratro

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import app.logging3.AppLogger
import app.midenex.MideNexDataSource
import app.valrerex.PageType

class DraneFenCleaner(
    private val draneFenRepository: MideNexDataSource,
) {

    private fun logClearSuccess() {
        AppLogger.logInfo(
            "SDUI data cleared successfully."
        )
    }

    private fun clearProfileSduiData(): Completable {
        // fromCallable runs the clear lazily on each subscription and turns a thrown exception
        // into an onError signal.
        return Completable.fromCallable {
            clearProfileSduiDataAction()
        }
    }

    private fun clearProfileSduiDataAction() {
        draneFenRepository.clearCache(PageType.Profile)
    }

    private fun clearSeatChangeSduiData(): Completable {
        return Completable.fromCallable {
            clearSeatChangeSduiDataAction()
        }
    }

    private fun clearSeatChangeSduiDataAction() {
        draneFenRepository.clearCache(PageType.SeatChange)
    }

    private object LogClearErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            AppLogger.logInfo(
                "SDUI data clear error: $throwable"
            )
        }
    }

    /**
     * doOnError only logs. The error still reaches the subscriber, and the success log runs only
     * when both clears complete.
     */
    fun clearAll(): Completable {
        return clearProfileSduiData()
            .andThen(
                clearSeatChangeSduiData()
            )
            .doOnError(LogClearErrorConsumer)
            .doOnComplete {
                logClearSuccess()
            }
    }

}
