/*
 * Routes errors and log lines to Crashlytics and the Logger. reportExceptionWithMessage picks one
 * path per throwable. Ignored kinds are only logged at info level. SSL, retryable-network and HTTP
 * errors go through report(), which prepends a frame named after the error class and records the
 * error. Anything else is wrapped by reportWrapped in a RuntimeException whose stack is stripped
 * of this object's frames, then logged and recorded. Every recording passes through the
 * synchronized recordToCrashlytics, which sets the ExceptionName key and any extra keys just
 * before recordException. Both Crashlytics helpers catch NullPointerException and
 * IllegalStateException.
 */
package app.logging2

import app.error.ThrowableRetryPolicy
import app.errors.HttpErrorMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.core.errorhandler.network.SSLConnectionError
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError
import app.errorreporting.ErrorReporter as ErrorReporterContract
import com.orhanobut.logger.Logger
import net.quavotia.RetryableNetworkErrors
import net.quavotia.SslErrors
import retrofit2.HttpException

object ErrorReporter : ErrorReporterContract {

    /** The reporter itself, for callers that reach it as ErrorReporter.instance. */
    @JvmStatic
    val instance: ErrorReporter get() = this

    /**
     * These matchers are consulted only in reportExceptionWithMessage, and the first matching
     * branch there wins.
     */
    private val ignoredErrorMatcher = RetryableNetworkErrors()
    private val sslErrorMatcher = SslErrors()
    private val networkErrorMatcher = ThrowableRetryPolicy()
    private val httpErrorMapper = HttpErrorMapper()

    /**
     * Returns a new array one element longer than the throwable's stack. Element 0 uses header as
     * both class and file name, has an empty method name and line -1, so the recorded trace starts
     * with the error's simple class name.
     */
    private fun buildStackTrace(header: String, throwable: Throwable): Array<StackTraceElement> {
        // Create a custom stack trace element with the error header
        val reportFrame = StackTraceElement(
            /* declaringClass = */ header,
            /* methodName    = */ "",
            /* fileName      = */ header,
            /* lineNumber    = */ -1
        )
        // Combine it with the original throwable stack
        return arrayOf(reportFrame) + throwable.stackTrace
    }

    /**
     * Wraps the throwable as the cause of a new RuntimeException. With a null message, the
     * standard RuntimeException(cause) constructor uses cause.toString() as the message.
     */
    private fun createReportException(message: String?, throwable: Throwable): RuntimeException {
        val reportException = if (message != null) {
            RuntimeException(message, throwable)
        } else {
            RuntimeException(throwable)
        }.also {
            // Remove this reporter's own frames from the stack trace.
            val filteredStack = filterReporterFrames(it)
            // The wrapper's stack was captured inside this object. After filtering, element 0 is
            // the first frame whose class is not ErrorReporter, normally the code that called into
            // the reporter.
            it.stackTrace = filteredStack

            // Insert the first filtered frame at the top of every cause's stack trace.
            it.cause?.let { cause ->
                addStackTraceEntry(cause, 0, filteredStack[0])
            }
        }

        return reportException
    }

    /**
     * Drops every frame whose class name equals this object's canonical name, leaving frames of
     * other classes in their original order.
     */
    private fun filterReporterFrames(reportException: RuntimeException) =
        reportException.stackTrace
            .filterNot { it.className == ErrorReporter::class.java.canonicalName }
            .toTypedArray()

    /**
     * Inserts entry at position in this throwable's stack, then does the same for each cause down
     * the chain. For example, with chain A caused by B, both A and B end up with entry at index 0.
     */
    private fun addStackTraceEntry(throwable: Throwable, position: Int, entry: StackTraceElement) {
        throwable.stackTrace = throwable.stackTrace.toMutableList()
            .apply { add(position, entry); }
            .toTypedArray()

        throwable.cause?.let {
            addStackTraceEntry(it, position, entry)
        }
    }

    /**
     * Logs the wrapper with its full cause chain first, then records it. The Logger call runs
     * whether or not Crashlytics is available.
     */
    private fun reportWrapped(throwable: Throwable, message: String?) {
        val reportException = createReportException(message, throwable)

        // always log
        Logger.e(reportException, "Error!")
        // report to Crashlytics
        recordToCrashlytics(reportException)
    }

    /**
     * Adds a breadcrumb line to Crashlytics. If Crashlytics cannot be obtained, the line is
     * dropped silently.
     */
    private fun logToCrashlytics(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: NullPointerException) {
            // intentionally ignored
        } catch (e: IllegalStateException) {
            // intentionally ignored
        }
    }

    /**
     * Synchronized on this object, so one thread's custom keys cannot be overwritten by another
     * thread before its recordException runs.
     */
    @Synchronized
    private fun recordToCrashlytics(throwable: Throwable, vararg customKeys: Pair<String, String>) {
        try {
            val instance = FirebaseCrashlytics.getInstance()

            // add cause key-value
            if (throwable.cause != null) {
                // The value is the class name of the wrapped cause.
                instance.setCustomKey("ExceptionName", throwable.cause?.javaClass?.name.orEmpty())
            } else {
                instance.setCustomKey("ExceptionName", throwable.javaClass.name)
            }

            // add custom keys
            for ((key, value) in customKeys) {
                // These are set after ExceptionName, so a caller-supplied "ExceptionName" pair
                // overrides the computed one.
                instance.setCustomKey(key, value)
            }

            // record exception
            instance.recordException(throwable)
        } catch (e: NullPointerException) {
            Logger.w("Report error failed! Crashlytics is not initialized.")
        } catch (e: IllegalStateException) {
            Logger.w("Report error failed! Crashlytics is not initialized.")
        }
    }

    /**
     * Records any throwable given, with no ignore checks. It replaces the caller's throwable stack
     * trace in place before recording.
     */
    override fun report(
        throwable: Throwable,
        vararg customKeys: Pair<String, String>
    ) {
        Logger.i("reportNonFatal: ${throwable.javaClass.simpleName}")

        // After this, the first frame of the trace carries the simple class name, for example
        // "SocketTimeoutException", as both its class and file.
        throwable.stackTrace =
            buildStackTrace(
                header = throwable.javaClass.simpleName,
                throwable = throwable
            )
        // report to Crashlytics
        recordToCrashlytics(throwable, *customKeys)
    }

    override fun log(message: String) {
        logToCrashlytics(message)
    }

    override fun reportException(throwable: Throwable) {
        reportExceptionWithMessage(throwable, null)
    }

    /**
     * The branch order decides the path. A throwable that is both SSL and retryable takes the SSL
     * branch, because that check comes first.
     */
    override fun reportExceptionWithMessage(throwable: Throwable, message: String?) {
        when {
            // ignored errors are only logged
            throwable is GloballyReportedError ||
                throwable is SoftRefreshTokenException ||
                ignoredErrorMatcher.isRetryable(throwable) -> {
                Logger.i("reportError: ignored, ${throwable.javaClass.simpleName}")
            }
            // Only the original message is carried into the new SSLConnectionError; the original
            // class and stack trace are not passed on.
            sslErrorMatcher.isSslError(throwable) -> {
                report(
                    SSLConnectionError(
                        message = throwable.message
                    )
                )
            }
            // Recorded as the same throwable object; the message argument is not used here.
            networkErrorMatcher.isRetryable(throwable) -> {
                report(
                    throwable = throwable
                )
            }
            // The HttpException is replaced by whatever HttpErrorMapper builds from it, and that
            // object is what gets reported.
            throwable is HttpException -> {
                report(
                    httpErrorMapper.mapToHttpError(
                        throwable = throwable
                    )
                )
            }
            else -> {
                // The only branch that uses message; it goes to the wrapper and, when null, falls
                // back to the cause's toString().
                reportWrapped(
                    throwable = throwable,
                    message = message
                )
            }
        }
    }

    /**
     * Goes straight to reportWrapped, so a GloballyReportedError is recorded here even though
     * reportExceptionWithMessage only logs one.
     */
    override fun reportGlobalError(globallyReportedError: GloballyReportedError) {
        reportWrapped(throwable = globallyReportedError, message = null)
    }

    /* Call forms other callers use. */
    /** A non-fatal error goes to Crashlytics as report() sends it. */
    fun reportNonFatal(throwable: Throwable) = report(throwable)

    /** Logged or reported by the same rules as reportException. */
    override fun logException(throwable: Throwable) = reportException(throwable)

    /**
     * Same rules as reportException.
     */
    fun reportError(throwable: Throwable) = reportException(throwable)
}
