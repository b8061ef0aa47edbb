package app.security

import app.logging3.CrashReporter
import Uu.e_2

object EncryptionErrorLogger : e_2<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }

    private fun logError(it: Throwable) {
        // Calls logError, whereas PreferencesErrorLogger calls reportException for failures.
        CrashReporter.logError(it)
    }
}
