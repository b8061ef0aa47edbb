/*
 * Rx error consumer that hands each received throwable to the crash reporter.
 */
package flightnumber

import app.logging3.CrashReporter
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        CrashReporter.reportException(it)
    }
}
