/*
 * RuntimeException with a required cause and an optional message, open to subclassing.
 */
package com.ixlelia.lhgroupapp.foundation.error

open class GloballyReportedError(
    message: String?,
    throwable: Throwable,
) : RuntimeException(message, throwable)
