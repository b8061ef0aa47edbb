package com.wellenix.bento.logger

import android.util.Log
import java.io.File
import java.io.IOException

/**
 * The loggers of the scanning SDK: to Logcat, to a file, or to several at once.
 */
object Loggers {

    /** Writes each statement to every one of [loggers], in order. */
    @JvmStatic
    fun loggers(vararg loggers: Logger): Logger = Logger { message ->
        loggers.forEach { it.log(message) }
    }

    /** Writes each statement to Logcat under [tag]. */
    @JvmStatic
    fun logcat(tag: String): Logger = Logger { message -> Log.d(tag, message) }

    /** Appends each statement as one line to [file]; a file that can't be written (none set: "") is skipped, so a log call never throws into its caller. */
    @JvmStatic
    fun fileLogger(file: File): Logger = Logger { message ->
        synchronized(file) {
            try {
                file.appendText(message + "\n")
            } catch (e: IOException) {
            }
        }
    }
}
