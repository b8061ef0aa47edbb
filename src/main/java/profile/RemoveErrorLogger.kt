/*
 * Logs a failure to clear stored profile data, giving the throwable's localized message and the
 * throwable itself. It only logs and does not handle the error.
 */
package profile

import io.reactivex.rxjava3.functions.Consumer
import logging.logMessage

internal object RemoveErrorLogger : Consumer<Throwable> {

    private fun logRemoveError(throwable: Throwable) {
        logMessage("Error when removing profile data: ${throwable.localizedMessage}", throwable)
    }

    override fun accept(throwable: Throwable) {
        logRemoveError(throwable)
    }
}
