package app.crash

import app.logging2.ErrorReporter

/**
 * Exception handler wrapper that reports CannotDeliverBroadcastException as a non-fatal error
 * instead of crashing.
 *
 * This Handler:
 * - Catches CannotDeliverBroadcastException
 * - Reports it as non-fatal
 * - Allows real crashes to propagate normally
 */
class BroadcastSafeExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    /**
     * Matched by simple class name rather than by type, so a class with this name in any package
     * matches.
     */
    private fun isBroadcastDeliveryException(exception: Throwable): Boolean =
        exception::class.simpleName == "CannotDeliverBroadcastException"

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // On this path the default handler never runs, so its crash handling is skipped for this
        // exception.
        if (isBroadcastDeliveryException(exception)) {
            // Report as non-fatal instead of crashing
            ErrorReporter.report(exception)
        } else {
            // All other exceptions propagate normally
            defaultHandler.uncaughtException(thread, exception)
        }
    }
}
