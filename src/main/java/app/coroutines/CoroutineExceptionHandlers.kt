package app.coroutines

import app.logging3.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Uncaught coroutine exceptions are only logged at debug level here; nothing is rethrown.
 */
val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                  CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AppLogger.logDebug("CoroutineExceptionHandler got $exception")
            }
        }
