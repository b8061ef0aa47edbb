/*
 * Unchecked exception that carries a message and an optional underlying cause.
 */
package com.ixlelia.lhgroupapp.irreg.data.irregularmessage

internal class IrregularMessageInvalidException(message: String, cause: Throwable?) :
    RuntimeException(message, cause)
