/*
 * An open IOException that keeps the wrapped throwable as its cause, for subclasses to extend.
 */
package com.ixlelia.lhgroupapp.core.auth

import java.io.IOException

open class RefreshTokenException(private val source: Throwable) : IOException(source)
