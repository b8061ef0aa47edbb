/*
 * Process-wide LogSink that forwards every call to a replaceable delegate; until setDelegate
 * supplies one, or after it is set to null, all log calls are dropped without error.
 */
package app.logging3

object AppLogger : LogSink {
    private var delegate: LogSink? = null

    override fun logInfo(message: String, vararg args: Any?) {
        delegate?.logInfo(message, *args)
    }

    override fun logWarning(message: String, vararg args: Any?) {
        delegate?.logWarning(message, *args)
    }

    override fun logError(t: Throwable?, message: String, vararg args: Any?) {
        delegate?.logError(t, message, *args)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        delegate?.logDebug(message, *args)
    }

    fun setDelegate(delegate: LogSink?) {
        this.delegate = delegate
    }
}
