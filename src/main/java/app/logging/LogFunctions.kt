package app.logging

/** Writes the message through the app's log facade, with the throwable's stack trace when one is given. */
fun log(message: String, throwable: Throwable? = null) = logging.Logger.log(message, throwable)

/** Writes this throwable, with its stack trace, through the app's log facade. */
fun Throwable.log() = logging.Logger.error(this)
