package com.ixlelia.lhgroupapp.common.tracking

/**
 * Thrown when the screens buffer overflows.
 *
 * @param message the exception message
 */
internal class ScreensBufferOverflowException(override val message: String) : RuntimeException(message)
