package logging

/**
 * Top-level shorthands of the log facade. Each writes at the level its name says; the ones taking
 * a throwable pass it on, so its stack trace is written with the message.
 */
fun log(message: String, throwable: Throwable? = null) = Logger.log(message, throwable)

fun logd(message: String) = Logger.debug(message)

fun logDebug(message: String) = Logger.debug(message)

fun logMessage(message: String, throwable: Throwable? = null) = Logger.log(message, throwable)

fun logSubscription(message: String, throwable: Throwable? = null) = Logger.log(message, throwable)

fun logW(message: String, throwable: Throwable? = null) = Logger.warn(message, throwable)

fun loge(message: String, throwable: Throwable? = null) = Logger.error(message, throwable)
