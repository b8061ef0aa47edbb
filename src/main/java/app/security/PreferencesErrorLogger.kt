/*
 * Rx error consumer that forwards each Throwable to CrashReporter.reportException;
 * EncryptionPreferences attaches it to key saves.
 */
package app.security

import app.logging3.CrashReporter
import io.reactivex.rxjava3.functions.Consumer

object PreferencesErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }

    private fun logError(it: Throwable) {
        CrashReporter.reportException(it)
    }
}
