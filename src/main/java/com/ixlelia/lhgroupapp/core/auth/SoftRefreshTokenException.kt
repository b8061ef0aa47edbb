/*
 * A data-class subtype of RefreshTokenException whose wrapped throwable becomes the IOException
 * cause.
 */
package com.ixlelia.lhgroupapp.core.auth

data class SoftRefreshTokenException(private val src: Throwable) : RefreshTokenException(src)
