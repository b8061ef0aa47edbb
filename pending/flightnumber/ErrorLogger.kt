package flightnumber

import app.logging3.CrashReporter

/**
 * Shared error callback that sends every subscription error to the crash reporter.
 */
object ErrorLogger : Uu.e_2<Throwable> {
    override fun accept(it: Throwable) {
        CrashReporter.reportException(it)
    }
}
