package app.errorreporting

import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

/**
 * Reports and logs exceptions.
 */
interface ErrorReporter {

    /**
     * Report [throwable] using optional [customKeys] [Pair]s.
     */
    fun report(throwable: Throwable, vararg customKeys: Pair<String, String>)

    /**
     * Report [throwable] with an optional [message] that is attached to the report.
     */
    fun reportExceptionWithMessage(throwable: Throwable, message: String?)

    /**
     * Unlike report, this takes a non-null throwable and no custom keys.
     */
    fun reportException(throwable: Throwable)
    fun log(message: String)
    fun reportGlobalError(error: GloballyReportedError)

    /** Logged or reported by the same rules as reportException. */
    fun logException(throwable: Throwable) = reportException(throwable)
}
