package com.ixlelia.lhgroupapp.core.repository.irregmessages

/**
 * Thrown when processing an invalid irregular message.
 */
class IrregularMessageInvalidException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
