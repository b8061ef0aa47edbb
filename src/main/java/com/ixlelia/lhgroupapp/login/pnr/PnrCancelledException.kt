/*
 * Unchecked exception that wraps the given throwable as its cause.
 */
package com.ixlelia.lhgroupapp.login.pnr

class PnrCancelledException(source: Throwable) : RuntimeException(source)
