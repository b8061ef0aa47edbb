/*
 * Reports a bot detection as a global error. It wraps a fresh Throwable, which captures the stack
 * at the call site.
 */
package weltevel

import app.errorreporting.ErrorReporter
import com.ixlelia.lhgroupapp.core.weltevel.BotDetectedError

class BotDetectedReporter(private val errorReportLogger: ErrorReporter) {
    fun reportBotDetected() {
        errorReportLogger.reportGlobalError(BotDetectedError(Throwable()))
    }
}
