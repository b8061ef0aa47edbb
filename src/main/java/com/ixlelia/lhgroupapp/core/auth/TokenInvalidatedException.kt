/*
 * The same wrapper as its sibling, but only code in this module can construct it.
 */
package com.ixlelia.lhgroupapp.core.auth

data class TokenInvalidatedException internal constructor(
    private val src: Throwable
) : RefreshTokenException(src)
