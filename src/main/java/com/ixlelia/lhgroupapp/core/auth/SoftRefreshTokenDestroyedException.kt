/*
 * A data exception that carries only a message and no cause, so equality compares the message.
 */
package com.ixlelia.lhgroupapp.core.auth

data class SoftRefreshTokenDestroyedException(
    override val message: String,
) : Exception()
