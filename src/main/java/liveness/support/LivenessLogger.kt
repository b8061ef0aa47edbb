/*
 * Logger for the liveness module that writes tagged lines to Logcat and to a file through a
 * combined logger built on first use. The level field picks the prefix for debug, info and warning
 * messages, while error always writes with an E prefix. Missing-class and null-pointer failures
 * during logging are swallowed rather than thrown.
 */
package liveness.support

import com.wellenix.bento.logger.Logger
import com.wellenix.bento.logger.Loggers
import com.wellenix.idfb.liveness.Liveness
import diagnostics.LogLevel

import java.io.File
import java.io.IOException

object LivenessLogger {
    private val TAG = Liveness::class.java.simpleName
    private var logLevel: LogLevel = LogLevel.Debug
    private var logFile: File = File("")

    /**
     * Built once, on first write, using the file that getLogFile returns at that moment. A missing
     * class or null pointer during setup leaves it null, so later writes do nothing.
     */
    private val logger: Logger? by lazy {
        try {
            Loggers.loggers(
                // Print logs to Logcat
                Loggers.logcat("MJCS"),
                // Print logs to a File
                Loggers.fileLogger(getLogFile())
            )
        } catch (e: NoClassDefFoundError) {
            null
        } catch (e: NullPointerException) {
            null
        }
    }

    fun getLogLevel(): LogLevel {
        return logLevel
    }

    fun getLogFile(): File {
        return logFile
    }

    @JvmStatic
    fun ensureLogFile(): Boolean {
        var created = false
        // Only a rooted path is created. The result is true only when a new file was made, and
        // false if it already existed, the path is not rooted or an IOException occurred.
        if (logFile.isRooted) {
            try {
                created = logFile.createNewFile()
            } catch (e: IOException) {
            }
        }
        return created
    }

    @JvmStatic
    private fun writeLog(message: String) {
        try {
            logger?.log(message)
        } catch (e: NoClassDefFoundError) {
        } catch (e: NullPointerException) {

        }
    }

    @JvmStatic
    fun debug(className: String, message: String?) {
        // At Debug or Info the message gets a D prefix. At Warning or Error the same message is
        // relabelled with that level's prefix rather than dropped.
        when (logLevel) {
            LogLevel.Debug, LogLevel.Info -> {
                writeLog("D/ $TAG / $className : $message")
            }

            LogLevel.Warning -> {
                writeLog("W/ $TAG / $className : $message")
            }

            LogLevel.Error -> {
                writeLog("E/ $TAG / $className : $message")
            }

            else -> {}
        }
    }

    @JvmStatic
    fun error(className: String, message: String?) {
        writeLog("E/ $TAG / $className : $message")
    }

    @JvmStatic
    fun info(className: String, message: String?) {
        when (logLevel) {
            LogLevel.Debug -> {
                writeLog("D/ $TAG / $className : $message")
            }

            LogLevel.Info -> {
                writeLog("I/ $TAG / $className : $message")
            }

            LogLevel.Warning -> {
                writeLog("W/ $TAG / $className : $message")
            }

            LogLevel.Error -> {
                writeLog("E/ $TAG / $className : $message")
            }

            else -> {}
        }
    }

    @JvmStatic
    fun warning(className: String, message: String?) {
        when (logLevel) {
            // Below Error, warnings keep the W prefix; at Error they are written with E.
            LogLevel.Debug, LogLevel.Info, LogLevel.Warning -> {
                writeLog("W/ $TAG / $className : $message")
            }

            LogLevel.Error -> {
                writeLog("E/ $TAG / $className : $message")
            }

            else -> {}
        }
    }
}
