package logging

import com.orhanobut.logger.Logger as Printer

/**
 * The app's log facade. Every call goes to the orhanobut printer unformatted (a message holding
 * '%' is written as it is); the adapters that LoggingInitializer adds decide what is written and
 * what is reported. A throwable's stack trace is appended to the message by the printer.
 */
object Logger {

    @JvmStatic
    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null) {
        Printer.log(Printer.DEBUG, null, message, throwable)
    }

    @JvmStatic
    fun d(message: String) {
        debug(message)
    }

    @JvmStatic
    fun v(message: String) {
        Printer.log(Printer.VERBOSE, null, message, null)
    }

    @JvmStatic
    fun logMe(message: String) {
        debug(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Printer.log(Printer.DEBUG, null, message, null)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Printer.log(Printer.DEBUG, tag, message, null)
    }

    @JvmStatic
    fun info(message: String) {
        Printer.log(Printer.INFO, null, message, null)
    }

    @JvmStatic
    fun logInfo(message: String) {
        info(message)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(message: String, throwable: Throwable? = null) {
        Printer.log(Printer.WARN, null, message, throwable)
    }

    @JvmStatic
    fun warn(throwable: Throwable, message: String) {
        warn(message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) {
        Printer.log(Printer.ERROR, null, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) {
        Printer.log(Printer.ERROR, null, message, throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        error(throwable, message)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(message: String, throwable: Throwable? = null) {
        error(message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        error(throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        error(throwable)
    }
}
