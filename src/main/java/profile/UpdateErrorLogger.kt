/*
 * Logs a failure to write profile data, giving the throwable's localized message and the throwable
 * itself, for use as a doOnError consumer.
 */
package profile

import io.reactivex.rxjava3.functions.Consumer
import logging.logMessage

internal object UpdateErrorLogger : Consumer<Throwable> {

    private fun logUpdateError(throwable: Throwable) {
        logMessage("Error when updating profile data: ${throwable.localizedMessage}", throwable)
    }

    override fun accept(throwable: Throwable) {
        logUpdateError(throwable)
    }
}
