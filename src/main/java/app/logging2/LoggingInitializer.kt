/*
 * Installs the app's logging at startup. The debug sink is set only when debug is enabled.
 * ErrorReporter always becomes the CrashReporter delegate. Both Logger adapters are added on every
 * call.
 */
package app.logging2

import app.defaults.RuntimeConfig
import app.logging3.AppLogger
import app.logging3.CrashReporter
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

class LoggingInitializer(
    private val androidLogAdapter: AndroidLogAdapter,
    private val logReporter: ReportingLogTree
) {

    fun initLogging() {
        if (RuntimeConfig.debugEnabled) {
            AppLogger.setDelegate(TimberLogger())
        }
        CrashReporter.setDelegate(ErrorReporter)
        Logger.addLogAdapter(androidLogAdapter)
        // Once added, every Logger message, including those from ErrorReporter itself, is also
        // sent as a Crashlytics breadcrumb.
        Logger.addLogAdapter(logReporter)
    }
}
