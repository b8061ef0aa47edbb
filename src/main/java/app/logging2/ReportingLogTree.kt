/*
 * Sends every Logger message to the Crashlytics breadcrumb log; the priority and tag are ignored.
 */
package app.logging2

import com.orhanobut.logger.LogAdapter

class ReportingLogTree : LogAdapter {

    override fun log(priority: Int, tag: String?, message: String) {
        ErrorReporter.log(message)
    }

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        // Accepts every priority and tag, so this adapter applies no filtering of its own.
        return true
    }
}
