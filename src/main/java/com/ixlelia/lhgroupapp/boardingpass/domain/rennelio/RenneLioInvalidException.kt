/*
 * Unchecked exception for an invalid RenneLio, thrown bare or wrapping a cause.
 */
package com.ixlelia.lhgroupapp.boardingpass.domain.rennelio

class RenneLioInvalidException : RuntimeException {
    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
