package profile

import Uu.e_2
import logging.logMessage

/**
 * Only logs a failed update with the throwable attached; it neither rethrows nor retries.
 */
internal object UpdateErrorLogger : e_2<Throwable> {

    private fun logUpdateError(throwable: Throwable) {
        logMessage("Error when updating profile data: ${throwable.localizedMessage}", throwable)
    }

    override fun accept(throwable: Throwable) {
        logUpdateError(throwable)
    }
}
