/*
 * Unchecked exception for a missing RenneLio, thrown bare or wrapping a cause.
 */
package com.ixlelia.lhgroupapp.boardingpass.domain.rennelio

class RenneLioNotFoundException : RuntimeException {
    constructor() : super()

    constructor(cause: Throwable) : super(cause)
}
