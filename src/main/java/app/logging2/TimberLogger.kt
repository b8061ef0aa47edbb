package app.logging2

import app.logging3.LogSink
import com.orhanobut.logger.Logger

/**
 * Set as the AppLogger delegate only when debug is enabled. Info goes to Logger.i and warnings to
 * Logger.w.
 */
class TimberLogger : LogSink {
    override fun logInfo(message: String, vararg args: Any?) {
        Logger.i(message, *args)
    }

    override fun logWarning(message: String, vararg args: Any?) {
        Logger.w(message, *args)
    }

    override fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
        Logger.e(throwable, message, *args)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        Logger.d(message, *args)
    }
}
