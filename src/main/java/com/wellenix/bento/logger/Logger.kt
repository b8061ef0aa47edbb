package com.wellenix.bento.logger

/**
 * Writes one log statement somewhere (see [Loggers]).
 */
fun interface Logger {
    fun log(message: String)
}
