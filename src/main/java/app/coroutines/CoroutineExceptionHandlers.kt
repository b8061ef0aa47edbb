/*
 * Supplies coroutine exception handlers that only write a debug log line naming the uncaught
 * exception.
 */
package app.coroutines

import app.logging3.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptionHandlers {

/**
 * This is one shared element keyed by CoroutineExceptionHandler, so adding it to a context
 * replaces any other handler already there.
 */
val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                  CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AppLogger.logDebug("CoroutineExceptionHandler got $exception")
            }
        }

    /** A new handler that does what exceptionHandler does, for a scope of its own. */
    fun create(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception -> exceptionHandler.handleException(EmptyCoroutineContext, exception) }
}
