package app.security

import app.logging3.CrashReporter
import Uu.e_2

object PreferencesErrorLogger : e_2<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }

    private fun logError(it: Throwable) {
        // Reports as an exception, unlike EncryptionErrorLogger, which calls logError.
        CrashReporter.reportException(it)
    }
}
