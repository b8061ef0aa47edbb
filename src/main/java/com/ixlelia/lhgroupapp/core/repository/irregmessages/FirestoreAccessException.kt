/*
 * A RuntimeException that wraps an underlying cause together with a message.
 */
package com.ixlelia.lhgroupapp.core.repository.irregmessages

class FirestoreAccessException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
