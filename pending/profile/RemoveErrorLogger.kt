package profile

import Uu.e_2
import logging.logMessage

/**
 * Only logs a failed clear with the throwable attached; it neither rethrows nor retries.
 */
internal object RemoveErrorLogger : e_2<Throwable> {

    private fun logRemoveError(throwable: Throwable) {
        logMessage("Error when removing profile data: ${throwable.localizedMessage}", throwable)
    }

    override fun accept(throwable: Throwable) {
        logRemoveError(throwable)
    }
}
