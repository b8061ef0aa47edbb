/*
 * Rx error consumer that forwards each Throwable to CrashReporter.logError; used when saving a new
 * key fails.
 */
package app.security

import app.logging3.CrashReporter
import io.reactivex.rxjava3.functions.Consumer

object EncryptionErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }

    private fun logError(it: Throwable) {
        CrashReporter.logError(it)
    }
}
