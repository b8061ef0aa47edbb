/*
 * Process-wide ErrorReporter that forwards each report, log message and global error to a delegate
 * installed with setDelegate; with no delegate, every call does nothing. The extra
 * single-throwable methods all end in reportException, and logException ends in
 * reportExceptionWithMessage, so replacing the delegate changes every reporting path at once.
 */
package app.logging3

import app.errorreporting.ErrorReporter
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

object CrashReporter : ErrorReporter {
    private var delegate: ErrorReporter? = null

    override fun report(throwable: Throwable, vararg customKeys: Pair<String, String>) {
        delegate?.report(throwable, *customKeys)
    }

    override fun log(message: String) {
        delegate?.log(message)
    }

    override fun reportException(throwable: Throwable) {
        delegate?.reportException(throwable)
    }

    override fun reportExceptionWithMessage(throwable: Throwable, message: String?) {
        delegate?.reportExceptionWithMessage(throwable, message)
    }

    override fun reportGlobalError(globallyReportedError: GloballyReportedError) {
        delegate?.reportGlobalError(globallyReportedError)
    }

    /* The app's other call forms: each reports the throwable as reportException does. */

    fun recordException(throwable: Throwable) = reportException(throwable)

    fun record(throwable: Throwable) = reportException(throwable)

    fun reportError(throwable: Throwable) = reportException(throwable)

    fun logError(throwable: Throwable) = reportException(throwable)

    /**
     * The message defaults to null and is passed unchanged to reportExceptionWithMessage.
     */
    fun logException(throwable: Throwable, message: String? = null) =
        reportExceptionWithMessage(throwable, message)

    fun setDelegate(delegate: ErrorReporter?) {
        this.delegate = delegate
    }
}
