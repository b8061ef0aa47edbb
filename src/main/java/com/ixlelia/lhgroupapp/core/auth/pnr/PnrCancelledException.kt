/*
 * Module-internal runtime exception that carries another throwable as its cause.
 */
package com.ixlelia.lhgroupapp.core.auth.pnr

internal class PnrCancelledException(source: Throwable) : RuntimeException(source)
