/*
 * Sorts a throwable that reached this consumer, after unwrapping an UndeliverableException to its
 * cause. I/O and interruption failures are dropped without a report. Null-pointer,
 * illegal-argument and illegal-state errors go to the current thread's uncaught exception handler.
 * Anything else is reported with a message.
 */
package app.error

import app.logging2.ErrorReporter
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException

internal class RxErrorHandler : Consumer2<Throwable> {
    override fun accept(throwable: Throwable) {
        var exception = throwable
        if (exception is UndeliverableException) {
            // Falls back to the wrapper itself when it has no cause, so the checks below always
            // see a non-null throwable.
            exception = exception.cause ?: exception
        }
        // Network and interruption failures end here silently, with nothing reported or rethrown.
        if (exception is IOException || exception is SocketException) {
            return
        }
        if (exception is InterruptedException) {
            return
        }
        // If the current thread has no uncaught exception handler, the safe call makes these
        // errors vanish without any report.
        if (exception is NullPointerException || exception is IllegalArgumentException) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
            return
        }
        if (exception is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
            return
        }
        // Reached only by throwables that matched none of the types above.
        ErrorReporter
                .reportExceptionWithMessage(exception, "Undeliverable exception received, not sure what to do")
    }
}
